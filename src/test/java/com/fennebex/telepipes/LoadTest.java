/*
 * Loads the mod twice into one temporary folder, first as a server and then as a client, and
 * checks what each load registers. The server load creates config/TelePipes.cfg, which the test
 * reads as Java properties to check the three pipe ids. It then changes the item pipe id in that
 * file, so the client load has to pick up the new value. Between the loads it checks names, item
 * ids, pipe classes, recipes and renderers.
 */
package com.fennebex.telepipes;

import static org.junit.Assert.*;

import buildcraft.transport.BlockGenericPipe;
import buildcraft.transport.TransportProxyClient;

import com.fennebex.telepipes.client.ClientProxy;
import com.fennebex.telepipes.pipe.PipeItemTeleport;
import com.fennebex.telepipes.pipe.PipeLiquidTeleport;
import com.fennebex.telepipes.pipe.PipePowerTeleport;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Properties;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.Test;

public class LoadTest
{
	/**
	 * Turns a recipe into its output's name, a colon, then each input after one space: stacks,
	 * items and blocks by their name, and anything else, such as pattern rows or key characters,
	 * by its string form. For example, an output named item.TeleportLiquid with inputs
	 * item.TeleportItems and item.pipeWaterproof gives "item.TeleportLiquid: item.TeleportItems
	 * item.pipeWaterproof". recipe[0] must be the output stack and recipe[1] the input array, or
	 * the casts throw.
	 */
	private static String describe(Object[] recipe)
	{
		String text = ((ItemStack) recipe[0]).name + ":";
		for (Object o : (Object[]) recipe[1])
			text += " " + (o instanceof ItemStack ? ((ItemStack) o).name : o instanceof Item ? ((Item) o).name : o instanceof Block ? ((Block) o).name : o);
		return text;
	}
	
	@Test
	public void loadsOnAServerThenOnAClientWithTheChangedConfiguration() throws Exception
	{
		// The folder starts empty, so the config read below is the one this load wrote.
		File folder = Files.createTempDirectory("telepipes").toFile();
		Loader.load(TeleportPipes.class, Side.SERVER, folder);
		assertSame(CommonProxy.class, TeleportPipes.proxy.getClass());
		File file = new File(folder, "config/TelePipes.cfg");
		Properties config = new Properties();
		config.load(new FileReader(file));
		// The three ids are joined into one string, so a failure shows all of them at once.
		assertEquals("999 1000 1001", config.getProperty("itemPipe") + " " + config.getProperty("liquidPipe") + " " + config.getProperty("powerPipe"));
		
		LanguageRegistry language = LanguageRegistry.instance();
		assertEquals("Teleport Item Pipe", language.getStringLocalization("item.TeleportItems.name"));
		assertEquals("Teleport Fluid Pipe", language.getStringLocalization("item.TeleportLiquid.name"));
		assertEquals("Teleport Power Pipe", language.getStringLocalization("item.TeleportPower.name"));
		
		// Each registered item's field_77779_bT must equal the id read from the config.
		assertEquals(999, GameRegistry.items.get("teleport-items").field_77779_bT);
		assertEquals(1000, GameRegistry.items.get("teleport-liquids").field_77779_bT);
		assertEquals(1001, GameRegistry.items.get("teleport-power").field_77779_bT);
		assertSame(PipeItemTeleport.class, BlockGenericPipe.pipes.get(999));
		assertSame(PipeLiquidTeleport.class, BlockGenericPipe.pipes.get(1000));
		assertSame(PipePowerTeleport.class, BlockGenericPipe.pipes.get(1001));
		// A server load adds no item renderers; the client load below must add one for each pipe
		// id.
		assertTrue(MinecraftForgeClient.itemRenderers.isEmpty());
		
		// Both shaped recipes share this text after their output name: the pattern rows, then each
		// key character with its ingredient, joined as describe joins them.
		String shaped = ":  E  DGD     E item.enderPearl D item.diamondGearItem G glass";
		assertEquals(2, GameRegistry.recipes.size());
		assertEquals("item.TeleportItems" + shaped, describe(GameRegistry.recipes.get(0)));
		assertEquals("item.TeleportLiquid" + shaped, describe(GameRegistry.recipes.get(1)));
		assertEquals(2, GameRegistry.shapelessRecipes.size());
		assertEquals("item.TeleportLiquid: item.TeleportItems item.pipeWaterproof", describe(GameRegistry.shapelessRecipes.get(0)));
		assertEquals("item.TeleportPower: item.TeleportItems item.redstone", describe(GameRegistry.shapelessRecipes.get(1)));
		
		// Properties.store flushes the writer, so the client load reads itemPipe as 2000 while the
		// other two ids stay 1000 and 1001.
		config.setProperty("itemPipe", "2000");
		config.store(new FileWriter(file), null);
		Loader.load(TeleportPipes.class, Side.CLIENT, folder);
		assertSame(ClientProxy.class, TeleportPipes.proxy.getClass());
		// The new id 2000 takes the place of 999 here and in the renderer loop, which shows that
		// the client load read the changed config.
		assertSame(PipeItemTeleport.class, BlockGenericPipe.pipes.get(2000));
		for (int id : new int[] { 2000, 1000, 1001 })
			assertSame(TransportProxyClient.pipeItemRenderer, MinecraftForgeClient.itemRenderers.get(id));
	}
}
