// Stand-in for BuildCraft's PipeTransport: only what Teleport Pipes uses.
package buildcraft.transport;

import net.minecraftforge.common.ForgeDirection;

public class PipeTransport
{
	public TileGenericPipe container;
	
	public boolean outputOpen(ForgeDirection to)
	{
		return true;
	}
}
