/*
 * Checks that private channel owners are written to the world folder and read back when that
 * folder is loaded again, and that each pipe type keeps its receive flag, channel and owner
 * through NBT. The server is started once for the class by Host.start; the first test stops it and
 * starts other servers.
 */
package com.fennebex.telepipes;

import static org.junit.Assert.*;

import buildcraft.transport.BlockGenericPipe;
import buildcraft.transport.Pipe;

import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

import org.junit.BeforeClass;
import org.junit.Test;

public class SaveTest
{
	private static File folder;
	
	@BeforeClass
	public static void startServer() throws Exception
	{
		// The world folder is kept so the save test can look for the channel file and restart a
		// server on the same folder.
		folder = Host.start(Side.SERVER);
	}
	
	@Test
	public void privateChannelsAreSavedWithTheWorld() throws Exception
	{
		TeleportPipes.instance.setChannelPrivate(7, "Steve");
		// func_71276_C returns the running server; stopping it must write telepipes_channels.bin
		// and clear the owners held in memory, so channel 7 reads as not private.
		MinecraftServer.func_71276_C().stop();
		assertTrue(new File(folder, "telepipes_channels.bin").exists());
		assertFalse(TeleportPipes.instance.isChannelPrivate(7));
		
		// Restarting on the same folder brings back Steve as owner; a server on a new empty folder
		// then finds no owner for channel 7, so saved channels do not carry over between worlds.
		MinecraftServer server = new MinecraftServer(folder);
		server.start();
		assertEquals("Steve", TeleportPipes.instance.getOwner(7));
		server.stop();
		new MinecraftServer(Files.createTempDirectory("telepipes").toFile()).start();
		assertFalse(TeleportPipes.instance.isChannelPrivate(7));
	}
	
	@Test
	public void pipeSettingsAreKeptInNbt() throws Exception
	{
		TeleportPipes mod = TeleportPipes.instance;
		for (int id : new int[] { mod.itemPipeId, mod.liquidPipeId, mod.powerPipeId })
		{
			// createPipe builds the pipe by reflection from its registered class, with no world or
			// tile.
			Pipe<?> pipe = BlockGenericPipe.createPipe(id);
			((ITeleportPipe) pipe).receive(true);
			((ITeleportPipe) pipe).channel(12);
			((ITeleportPipe) pipe).owner("Steve");
			NBTTagCompound data = new NBTTagCompound();
			pipe.writeToNBT(data);
			
			Pipe<?> loaded = BlockGenericPipe.createPipe(id);
			loaded.readFromNBT(data);
			ITeleportPipe settings = (ITeleportPipe) loaded;
			assertEquals("true 12 Steve", settings.receive() + " " + settings.channel() + " " + settings.owner());
			try
			{
				// An empty compound has no Teleport key, and reading it must throw; fail() is
				// reached only if nothing is thrown.
				loaded.readFromNBT(new NBTTagCompound());
				fail();
			}
			catch (RuntimeException e)
			{
				assertEquals("Teleport pipe NBT data does not contain Teleport key", e.getMessage());
			}
		}
	}
}
