// Stand-in for BuildCraft's ItemPipe: only what Teleport Pipes and its host use.
package buildcraft.transport;

import buildcraft.api.core.IIconProvider;

import net.minecraft.item.Item;
import net.minecraft.util.Icon;

public class ItemPipe extends Item
{
	private IIconProvider iconProvider;
	private int pipeIconIndex;
	
	public ItemPipe(int itemID)
	{
		super(itemID);
	}
	
	public void setPipesIcons(IIconProvider iconProvider)
	{
		this.iconProvider = iconProvider;
	}
	
	public void setPipeIconIndex(int index)
	{
		this.pipeIconIndex = index;
	}
	
	/** Host: the item's icon. */
	public Icon getIcon()
	{
		return iconProvider.getIcon(pipeIconIndex);
	}
}
