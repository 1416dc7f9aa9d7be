// Stand-in for BuildCraft's TransportProxyClient: only what Teleport Pipes uses.
package buildcraft.transport;

import net.minecraftforge.client.IItemRenderer;

public class TransportProxyClient
{
	public static IItemRenderer pipeItemRenderer = new IItemRenderer() { };
}
