// Stand-in for FML's PacketDispatcher: hands each packet to the handler of its channel, on the receiving side.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketDispatcher
{
	/** Host: filled by the loader from @NetworkMod. */
	public static final Map<String, IPacketHandler> handlers = new HashMap<String, IPacketHandler>();
	
	public static void sendPacketToServer(Packet250CustomPayload packet)
	{
		deliver(packet, Side.SERVER, Minecraft.func_71410_x().player);
	}
	
	public static void sendPacketToPlayer(Packet250CustomPayload packet, Player player)
	{
		if (Minecraft.func_71410_x() != null)
			deliver(packet, Side.CLIENT, player);
	}
	
	private static void deliver(Packet250CustomPayload packet, Side side, Player player)
	{
		FMLCommonHandler handler = FMLCommonHandler.instance();
		Side previous = handler.side;
		handler.side = side;
		try
		{
			handlers.get(packet.channel).onPacketData(null, packet, player);
		}
		finally
		{
			handler.side = previous;
		}
	}
}
