/*
 * Dispatches custom-payload packets on the mod's channel by their first byte. ID 0 hands the rest
 * of the stream to the proxy's GUI update handler, other IDs are only logged, and any read error
 * is printed rather than thrown.
 */
package com.fennebex.telepipes;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketHandler implements IPacketHandler
{
	@Override
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player)
	{
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
		try
		{
			// The stream is left just past this byte, so the proxy reads its payload from there.
			final byte id = dis.readByte();
			switch (id)
			{
				case 0:
					TeleportPipes.proxy.handleGuiUpdatePacket(dis, player);
					break;
				default:
					FMLLog.info(TeleportPipes.getTag() + " Unknown packet with ID: %s", id);
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}
}
