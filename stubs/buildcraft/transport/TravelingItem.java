// Stand-in for BuildCraft's TravelingItem: a stack, where it is and which way it goes.
package buildcraft.transport;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;

public class TravelingItem
{
	/** Host: the stack, its place, the pipe it is in and the way it goes. */
	public final ItemStack stack;
	public double x, y, z;
	public PipeTransportItems pipe;
	public ForgeDirection input;
	
	public TravelingItem(ItemStack stack)
	{
		this.stack = stack;
	}
	
	public void setPosition(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
