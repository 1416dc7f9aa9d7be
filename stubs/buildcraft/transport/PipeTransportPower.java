// Stand-in for BuildCraft's PipeTransportPower: power stored and asked for, a side each.
package buildcraft.transport;

import net.minecraftforge.common.ForgeDirection;

public class PipeTransportPower extends PipeTransport
{
	public float[] internalNextPower = new float[6];
	public float maxPower = 1000;
	public float[] nextPowerQuery = new float[6];
	
	public float receiveEnergy(ForgeDirection from, float val)
	{
		if (container.pipe instanceof IPipeTransportPowerHook)
			return ((IPipeTransportPowerHook) container.pipe).receiveEnergy(from, val);
		float taken = Math.min(val, maxPower - internalNextPower[from.ordinal()]);
		internalNextPower[from.ordinal()] += taken;
		return taken;
	}
	
	public void requestEnergy(ForgeDirection from, float amount)
	{
		if (container.pipe instanceof IPipeTransportPowerHook)
			amount = ((IPipeTransportPowerHook) container.pipe).requestEnergy(from, amount);
		nextPowerQuery[from.ordinal()] += amount;
	}
}
