/*
 * Handles the server side of the teleport pipe GUI. It keeps one TeleportRegistry per server world
 * through world load and unload events, reads GUI update packets sent by a player, and writes
 * state packets back. Incoming and outgoing payloads share one layout: a leading byte, a short
 * count, then that many entries, each tagged by a byte. Updates change the pipe's channel, receive
 * mode or channel privacy through TeleportRegistry and TeleportPipes. A channel change re-files
 * the pipe in the registry before the reply is built. The render and icon hooks are empty here.
 */
package com.fennebex.telepipes;

import buildcraft.transport.TileGenericPipe;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.WorldEvent;

public class CommonProxy
{
	//Client/Server
	
	public void registerRender(Item item) { }
	public void registerClientTextureHook() { }
	
	public Object getIconProvider() { return null; }
	
	//Server
	
	@ForgeSubscribe
	public void onWorldLoad(WorldEvent.Load event)
	{
		// Only worlds whose field_72995_K is false get a registry, so TeleportRegistry.instance
		// returns null for any other world.
		if (!event.world.field_72995_K)
			TeleportRegistry.create(event.world);
	}
	
	@ForgeSubscribe
	public void onWorldUnload(WorldEvent.Unload event)
	{
		if (!event.world.field_72995_K)
			TeleportRegistry.destroy(event.world);
	}
	
	public static DataInputStream buildDataInputStream(Packet250CustomPayload packet)
	{
		return new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
	}
	
	public void handleGuiUpdatePacket(DataInputStream dis, Player player) throws Throwable
	{
		// Reads three ints from the stream and passes them to func_72796_p on the player's
		// field_70170_p; the tile entity found there must be a BuildCraft TileGenericPipe.
		TileEntity te = ((EntityPlayer)player).field_70170_p.func_72796_p(dis.readInt(), dis.readInt(), dis.readInt());
		if (te != null && (te instanceof TileGenericPipe))
		{
			TileGenericPipe tileGenericPipe = (TileGenericPipe) te;
			// Only a player whose field_71092_bJ matches the pipe's owner(), ignoring case, may
			// change it; for anyone else the rest of the packet is not read.
			if (tileGenericPipe.pipe != null && (tileGenericPipe.pipe instanceof ITeleportPipe) && ((EntityPlayer)player).field_71092_bJ.equalsIgnoreCase(((ITeleportPipe)tileGenericPipe.pipe).owner()))
			{
				ITeleportPipe teleportPipe = (ITeleportPipe) tileGenericPipe.pipe;
				// The short is the number of tagged entries that follow, each a tag byte then its
				// value; a tag not listed below consumes no value bytes.
				for (short s = dis.readShort(); s > 0; s--)
				{
					byte b = dis.readByte();
					switch (b)
					{
						// Tag 0 carries the requested channel as an int; a null owner from
						// getOwner means the channel is public.
						case 0:
							try
							{
								int channel = dis.readInt();
								String owner = TeleportPipes.instance.getOwner(channel);
								// skip records that the requested channel was refused, so the
								// reply must tell the client where the pipe ended up. Example: the
								// pipe is on 5, the player asks for 4, 4 is owned by another
								// player and 3 is public; since 5 > 4 the loop steps down to 3 and
								// the pipe lands on 3.
								boolean skip = owner != null && !owner.equals(((EntityPlayer)player).field_71092_bJ);
								// Someone else's private channel: step past it, and any such channels next to it, in the direction of travel
								for (String next = owner; next != null && !next.equals(((EntityPlayer)player).field_71092_bJ); next = TeleportPipes.instance.getOwner(channel))
									channel = teleportPipe.channel() > channel ? channel - 1 : channel + 1;
								TeleportRegistry reg = TeleportRegistry.instance(teleportPipe.getTileEntity().field_70331_k);
								// The pipe is removed under its old channel before channel()
								// changes, because the registry finds a pipe's list by its current
								// channel; re-adding files it under the new one.
								if (channel != teleportPipe.channel())
								{
									reg.remove(teleportPipe);
									teleportPipe.channel(channel);
									reg.add(teleportPipe);
								}
								ByteArrayOutputStream baos = new ByteArrayOutputStream();
								DataOutputStream dos = new DataOutputStream(baos);
								dos.writeByte(0x0);
									// The reply holds 2 entries (tags 1 and 4), or 3 when tag 0
									// also carries the adjusted channel back.
									dos.writeShort(skip ? 3 : 2);
									dos.writeByte(0x1);
										// Tag 1 is the count of other pipes of the same type on
										// the channel, the list size less this pipe; with 3 pipes
										// listed it sends 2.
										dos.writeInt(reg.getChannel(teleportPipe).size() - 1);
									dos.writeByte(0x4);
										dos.writeBoolean(TeleportPipes.instance.isChannelPrivate(channel));
									if (skip)
									{
										dos.writeByte(0x0);
											dos.writeInt(channel);
									}
								PacketDispatcher.sendPacketToPlayer(new Packet250CustomPayload(TeleportPipes.MOD_ID, baos.toByteArray()), player);
							}
							catch (Throwable t)
							{
								// Any read, lookup or send failure is rethrown unchecked, which
								// also abandons the remaining entries.
								throw new RuntimeException(t);
							}
							break;
						// Tag 3 sets the pipe's receive flag, which the registry filters use to
						// split receivers from senders.
						case 3:
							teleportPipe.receive(dis.readBoolean());
							break;
						// Tag 4 asks to lock (true) or unlock the current channel. Nothing happens
						// if the channel already has that state. Locking makes this player the
						// owner, and unlocking only works for the recorded owner, compared
						// case-sensitively.
						case 4:
							boolean locked = dis.readBoolean();
							if (TeleportPipes.instance.isChannelPrivate(teleportPipe.channel()) != locked)
							{
								if (locked)
									 TeleportPipes.instance.setChannelPrivate(teleportPipe.channel(), ((EntityPlayer)player).field_71092_bJ);
								else if (((EntityPlayer)player).field_71092_bJ.equals(TeleportPipes.instance.getOwner(teleportPipe.channel())))
									TeleportPipes.instance.setChannelPublic(teleportPipe.channel());
							}
							break;
					}
				}
			}
		}
	}
	
	public void handleGuiOpenPacket(DataInputStream dis, Player player) { }
	
	/**
	 * Sends the full GUI state as five tagged entries: 0 channel, 1 count of other pipes on it, 2
	 * three int position fields of the tile entity, 3 receive flag, 4 privacy flag.
	 */
	public void openGuiFor(Player player, ITeleportPipe teleportPipe)
	{
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			TileEntity te = teleportPipe.getTileEntity();
			dos.writeByte(0x0);
				dos.writeShort(5);
				dos.writeByte(0x0);
					dos.writeInt(teleportPipe.channel());
				dos.writeByte(0x1);
					// Needs a registry for the tile entity's field_70331_k; without one,
					// instance() returns null and the call throws, which is rewrapped below.
					dos.writeInt(TeleportRegistry.instance(te.field_70331_k).getChannel(teleportPipe).size() - 1);
				dos.writeByte(0x2);
					dos.writeInt(te.field_70329_l);
					dos.writeInt(te.field_70330_m);
					dos.writeInt(te.field_70327_n);
				dos.writeByte(0x3);
					dos.writeBoolean(teleportPipe.receive());
				dos.writeByte(0x4);
					dos.writeBoolean(TeleportPipes.instance.isChannelPrivate(teleportPipe.channel()));
			PacketDispatcher.sendPacketToPlayer(new Packet250CustomPayload(TeleportPipes.MOD_ID, baos.toByteArray()), player);
		}
		catch (Throwable t)
		{
			throw new RuntimeException(t);
		}
	}
}
