// Stand-in for FML's loader: makes the @Mod class, fills its fields and fires its events, as FML does.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

public class Loader
{
	private static Object mod;
	
	public static void load(Class<?> modClass, Side side, File gameFolder) throws Exception
	{
		FMLCommonHandler.instance().side = side;
		if (side.isClient())
			new Minecraft();
		mod = modClass.newInstance();
		for (Field field : modClass.getFields())
		{
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null)
				field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
			if (field.isAnnotationPresent(Mod.Instance.class))
				field.set(null, mod);
		}
		NetworkMod network = modClass.getAnnotation(NetworkMod.class);
		for (String channel : network.channels())
			PacketDispatcher.handlers.put(channel, network.packetHandler().newInstance());
		String modid = modClass.getAnnotation(Mod.class).modid();
		post(new FMLPreInitializationEvent(new File(gameFolder, "config/" + modid + ".cfg")));
		post(new FMLInitializationEvent());
		// Only one stitch event, with one new map, is posted here; Minecraft fires one for its
		// block map and one for its item map on each texture reload.
		if (side.isClient())
			MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(new TextureMap()));
	}
	
	/** Calls the mod's @Mod.EventHandler methods that take the event. */
	public static void post(Object event) throws Exception
	{
		for (Method method : mod.getClass().getMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				method.invoke(mod, event);
	}
}
