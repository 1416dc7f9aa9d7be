// Stand-in for BuildCraft's IPipeTransportFluidsHook: only what Teleport Pipes uses.
package buildcraft.transport;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;

public interface IPipeTransportFluidsHook
{
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill);
}
