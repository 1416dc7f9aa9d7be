// Stand-in for BuildCraft's PipeTransportFluids: a tank a side and one in the centre.
package buildcraft.transport;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

public class PipeTransportFluids extends PipeTransport
{
	public enum TransferState
	{
		None, Input, Output
	}
	
	public final FluidTank[] internalTanks = new FluidTank[ForgeDirection.values().length];
	
	public PipeTransportFluids()
	{
		for (int i = 0; i < internalTanks.length; i++)
			internalTanks[i] = new FluidTank(250);
	}
	
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		if (container.pipe instanceof IPipeTransportFluidsHook)
			return ((IPipeTransportFluidsHook) container.pipe).fill(from, resource, doFill);
		return internalTanks[from.ordinal()].fill(resource, doFill);
	}
}
