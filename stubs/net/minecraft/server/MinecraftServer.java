// Stand-in for Minecraft's server: one world in a folder; its start and stop fire the events the mod hooks.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraft.world.World;
import net.minecraft.world.storage.SaveHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer
{
	private static MinecraftServer server;
	
	private final World world;
	
	public MinecraftServer(File worldDirectory)
	{
		world = new World(new SaveHandler(worldDirectory));
	}
	
	public static MinecraftServer func_71276_C()
	{
		return server;
	}
	
	public World func_71218_a(int dimension)
	{
		return world;
	}
	
	/** Host: world actions from here on are the server's. */
	public void start() throws Exception
	{
		server = this;
		FMLCommonHandler.instance().side = Side.SERVER;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		Loader.post(new FMLServerStartingEvent());
	}
	
	/** Host */
	public void stop() throws Exception
	{
		Loader.post(new FMLServerStoppingEvent());
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
	}
}
