// Stand-in for BuildCraft's PipeTransportItems: the items in a pipe; an item is in one pipe at a time.
package buildcraft.transport;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;

public class PipeTransportItems extends PipeTransport
{
	/** Host */
	public final List<TravelingItem> items = new ArrayList<TravelingItem>();
	
	public void injectItem(TravelingItem item, ForgeDirection inputOrientation)
	{
		if (item.pipe != null)
			item.pipe.items.remove(item);
		item.pipe = this;
		item.input = inputOrientation;
		items.add(item);
		if (container.pipe instanceof IPipeTransportItemsHook)
			((IPipeTransportItemsHook) container.pipe).entityEntered(item, inputOrientation);
	}
}
