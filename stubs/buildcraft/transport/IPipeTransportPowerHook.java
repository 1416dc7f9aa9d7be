// Stand-in for BuildCraft's IPipeTransportPowerHook: only what Teleport Pipes uses.
package buildcraft.transport;

import net.minecraftforge.common.ForgeDirection;

public interface IPipeTransportPowerHook
{
	public float receiveEnergy(ForgeDirection from, float val);
	public float requestEnergy(ForgeDirection from, float amount);
}
