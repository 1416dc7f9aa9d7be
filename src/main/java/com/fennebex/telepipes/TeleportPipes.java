/*
 * Sets up the mod: reads pipe item IDs from the config, then registers three teleport pipe items
 * with BuildCraft's pipe map, the game registry and crafting recipes. It also keeps a map from
 * private channel numbers to owner usernames; channels missing from the map are public. The map is
 * loaded from a file when a server starts and written back, then cleared, when it stops, so
 * channel privacy lasts across restarts of the same world.
 */
package com.fennebex.telepipes;

import buildcraft.BuildCraftCore;
import buildcraft.BuildCraftTransport;
import buildcraft.core.utils.Localization;
import buildcraft.transport.BlockGenericPipe;
import buildcraft.transport.ItemPipe;

import com.fennebex.telepipes.item.ItemPipeTeleport;
import com.fennebex.telepipes.pipe.PipeItemTeleport;
import com.fennebex.telepipes.pipe.PipeLiquidTeleport;
import com.fennebex.telepipes.pipe.PipePowerTeleport;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Properties;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.SaveHandler;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid = TeleportPipes.MOD_ID, name = TeleportPipes.NAME, version = TeleportPipes.VERSION,
dependencies = "after:BuildCraft|Transport;after:BuildCraft|Silicon;after:BuildCraft|Factory"
)
@NetworkMod(clientSideRequired = true, serverSideRequired = false,
			channels = { TeleportPipes.MOD_ID }, packetHandler = PacketHandler.class)
public class TeleportPipes
{
	public static final String MOD_ID = "TelePipes";
	public static final String NAME = "Teleport Pipes";
	public static final String VERSION = "1.0.0";
	
	// Resource path prefix; the localization directory and the default properties file are
	// resolved under it.
	public static final String ROOT = "/com/fennebex/telepipes/";
	
	// FML fills this with CommonProxy on a dedicated server or ClientProxy on the client; packet
	// handling, render and texture registration all go through it.
	@SidedProxy(serverSide = "com.fennebex.telepipes.CommonProxy", clientSide = "com.fennebex.telepipes.client.ClientProxy")
	public static CommonProxy proxy;
	
	@Mod.Instance(MOD_ID)
	public static TeleportPipes instance;
	
	// Set in preInit and read in onInit to build the pipe items, so preInit must run first.
	public int itemPipeId;
	public int liquidPipeId;
	public int powerPipeId;
	
	// Only channels present here are private; loadChannelData may replace the whole map.
	private HashMap<Integer, String> privateChannels = new HashMap<Integer, String>();
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration configuration = new Configuration(event.getSuggestedConfigurationFile());
		configuration.load();
		
		// Defaults 999, 1000 and 1001 apply when the config has no such key; the save call below
		// writes any added keys back to the file.
		itemPipeId = configuration.getBlock("itemPipe", 999).getInt();
		liquidPipeId = configuration.getBlock("liquidPipe", 1000).getInt();
		powerPipeId = configuration.getBlock("powerPipe", 1001).getInt();
		
		configuration.save();
		
		Properties props = null;
		
		Localization.addLocalization(TeleportPipes.ROOT + "lang/", "en_US");
		// A localization failure is logged as severe but not rethrown, so mod loading continues.
		try
		{
			props = new Properties();
			props.load(getClass().getResourceAsStream(TeleportPipes.ROOT + "lang/en_US.properties"));
			LanguageRegistry.instance().addStringLocalization(props);
		}
		catch (Throwable t)
		{
			FMLLog.severe(getTag() + " Failed to load default localization: %s", t.getMessage());
		}
	}
	
	@Mod.EventHandler
	public void onInit(FMLInitializationEvent event)
	{
		MinecraftForge.EVENT_BUS.register(proxy);
		
		proxy.registerClientTextureHook();
		
		// Each pipe gets its own second argument (0, 1, 2), and its item ID field is mapped to the
		// pipe class it builds.
		ItemPipe itemPipe = new ItemPipeTeleport(itemPipeId, 0x0, "TeleportItems");
		proxy.registerRender(itemPipe);
		BlockGenericPipe.pipes.put(itemPipe.field_77779_bT, PipeItemTeleport.class);
		GameRegistry.registerItem(itemPipe, "teleport-items");
		
		ItemPipe liquidPipe = new ItemPipeTeleport(liquidPipeId, 0x1, "TeleportLiquid");
		proxy.registerRender(liquidPipe);
		BlockGenericPipe.pipes.put(liquidPipe.field_77779_bT, PipeLiquidTeleport.class);
		GameRegistry.registerItem(liquidPipe, "teleport-liquids");
		
		ItemPipe powerPipe = new ItemPipeTeleport(powerPipeId, 0x2, "TeleportPower");
		proxy.registerRender(powerPipe);
		BlockGenericPipe.pipes.put(powerPipe.field_77779_bT, PipePowerTeleport.class);
		GameRegistry.registerItem(powerPipe, "teleport-power");
	    
	    GameRegistry.addRecipe(new ItemStack(itemPipe, 1), new Object[]{ " E ", "DGD", "   ",
	    	'E', Item.field_77730_bn,
	    	'D', BuildCraftCore.diamondGearItem,
	    	'G', Block.field_71946_M
	    });
	    
	    GameRegistry.addRecipe(new ItemStack(liquidPipe, 1), new Object[]{ " E ", "DGD", "   ",
	    	'E', Item.field_77730_bn,
	    	'D', BuildCraftCore.diamondGearItem,
	    	'G', Block.field_71946_M
	    });
	    
	    // Liquid and power pipes can also be made shapelessly from one item teleport pipe plus one
	    // other item.
	    GameRegistry.addShapelessRecipe(new ItemStack(liquidPipe, 1), new Object[]{ new ItemStack(itemPipe, 1), new ItemStack(BuildCraftTransport.pipeWaterproof, 1) });
	    GameRegistry.addShapelessRecipe(new ItemStack(powerPipe, 1), new Object[]{ new ItemStack(itemPipe, 1), new ItemStack(Item.field_77767_aC, 1) });
	}
	
	// Builds a log prefix such as "[TelePipes|C]" on the client side or "[TelePipes|S]" on the
	// server side.
	public static String getTag()
	{
		return "[" + MOD_ID + "|" + (FMLCommonHandler.instance().getEffectiveSide().isClient() ? "C" : "S") + "]";
	}
	
	public boolean isChannelPrivate(int channel)
	{
		return this.privateChannels.containsKey(channel);
	}
	
	// First claim wins: a channel that is already private keeps its owner and the new username is
	// ignored.
	public void setChannelPrivate(int channel, String username)
	{
		if (!isChannelPrivate(channel))
			this.privateChannels.put(channel, username);
	}
	
	// Does nothing for a channel that is already public.
	public void setChannelPublic(int channel)
	{
		if (isChannelPrivate(channel))
			this.privateChannels.remove(Integer.valueOf(channel));
	}
	
	// Returns the owning username, or null when the channel is public.
	public String getOwner(int channel)
	{
		if (isChannelPrivate(channel))
			return this.privateChannels.get(channel);
		return null;
	}
	
	//S
	
	@Mod.EventHandler
	public void startHook(FMLServerStartingEvent event)
	{
		// Any load failure, such as an unreadable file, is rethrown unchecked instead of being
		// ignored.
		try
		{
			loadChannelData();
		}
		catch (Throwable t)
		{
			throw new RuntimeException(t);
		}
	}
	
	@Mod.EventHandler
	public void stopHook(FMLServerStoppingEvent event)
	{
		try
		{
			saveChannelData();
		}
		catch (Throwable t)
		{
			throw new RuntimeException(t);
		}
		// Clearing after saving means the next server start begins with an empty map unless that
		// world has its own file.
		this.privateChannels.clear();
	}
	
	@SuppressWarnings("unchecked")
	public void loadChannelData() throws ClassNotFoundException, IOException
	{
		// The file sits in the directory given by the server's SaveHandler; when it is missing the
		// current map is kept unchanged.
		File file = new File(((SaveHandler)MinecraftServer.func_71276_C().func_71218_a(0).func_72860_G()).func_75765_b(), "telepipes_channels.bin");
		if (file.exists())
		{
			FileInputStream fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(fis);
			// Replaces the map with the deserialized one, discarding any channels set before the
			// load.
			this.privateChannels = (HashMap<Integer, String>) ois.readObject();
			ois.close();
			ois.close();
		}
	}
	
	public void saveChannelData() throws IOException
	{
		// Same path as loadChannelData; the file is overwritten with a Java serialization of the
		// full map, even when it is empty.
		File file = new File(((SaveHandler)MinecraftServer.func_71276_C().func_71218_a(0).func_72860_G()).func_75765_b(), "telepipes_channels.bin");
		FileOutputStream fos = new FileOutputStream(file);
		ObjectOutputStream oos = new ObjectOutputStream(fos);
		oos.writeObject(this.privateChannels);
		oos.close();
		fos.close();
	}
}
