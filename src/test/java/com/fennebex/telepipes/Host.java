package com.fennebex.telepipes;

import buildcraft.transport.BlockGenericPipe;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Plays the host for the tests, as the example does: the mod loaded by FML, a server world and Steve. */
public class Host
{
	public static World world;
	
	public static class Chest extends TileEntity implements IInventory
	{
	}
	
	/**
	 * Each call makes a fresh temporary folder, so configuration and saved channels from other
	 * runs are never seen.
	 */
	public static File start(Side side) throws Exception
	{
		File folder = Files.createTempDirectory("telepipes").toFile();
		Loader.load(TeleportPipes.class, side, folder);
		MinecraftServer server = new MinecraftServer(folder);
		server.start();
		world = server.func_71218_a(0);
		// Only a client start gets a player, and tests check owners against the name Steve.
		if (side.isClient())
			Minecraft.func_71410_x().player = new EntityPlayer("Steve", world);
		return folder;
	}
	
	/** Places a pipe at x, 64, 0 and moves it to the channel, as the screen's packet does. */
	@SuppressWarnings("unchecked")
	public static <P extends ITeleportPipe> P place(int itemID, int x, int channel, boolean receive) throws Exception
	{
		P pipe = (P) BlockGenericPipe.placePipe(world, x, 64, 0, itemID).pipe;
		// The pipe leaves the registry before its channel and mode change and rejoins after, the
		// order the screen's packet uses.
		TeleportRegistry.instance(world).remove(pipe);
		pipe.channel(channel);
		pipe.receive(receive);
		TeleportRegistry.instance(world).add(pipe);
		return pipe;
	}
}
