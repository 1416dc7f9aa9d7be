package com.fennebex.telepipes;

import static org.junit.Assert.*;

import com.fennebex.telepipes.pipe.PipeItemTeleport;
import com.fennebex.telepipes.pipe.PipeLiquidTeleport;
import com.fennebex.telepipes.pipe.PipePowerTeleport;

import buildcraft.transport.TravelingItem;

import cpw.mods.fml.relauncher.Side;

import java.nio.file.Files;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.Test;

public class TeleportTest
{
	/**
	 * Item ids of the three pipe types as loaded, read once after the host starts.
	 */
	private static int items, fluids, power;
	
	@BeforeClass
	public static void startServer() throws Exception
	{
		Host.start(Side.SERVER);
		items = TeleportPipes.instance.itemPipeId;
		fluids = TeleportPipes.instance.liquidPipeId;
		power = TeleportPipes.instance.powerPipeId;
	}
	
	@Test
	public void registryKeepsEachWorldsChannelsPerType() throws Exception
	{
		// A running server's world has a registry, and it is gone once that server stops.
		MinecraftServer server = new MinecraftServer(Files.createTempDirectory("telepipes").toFile());
		server.start();
		World world = server.func_71218_a(0);
		assertNotNull(TeleportRegistry.instance(world));
		server.stop();
		assertNull(TeleportRegistry.instance(world));
		
		TeleportRegistry registry = TeleportRegistry.instance(Host.world);
		PipeItemTeleport first = Host.place(items, 0, 5, false);
		PipeItemTeleport second = Host.place(items, 10, 5, true);
		PipeLiquidTeleport fluid = Host.place(fluids, 20, 5, false);
		PipePowerTeleport energy = Host.place(power, 30, 5, false);
		// Two item pipes share channel 5, while the fluid and power pipes on 5 each count only
		// themselves, so channels are kept apart by pipe type.
		assertEquals(2, registry.getChannel(first).size());
		assertEquals(1, registry.getChannel(fluid).size());
		assertEquals(1, registry.getChannel(energy).size());
		
		// Channel 5 stays private while any pipe of any type is left on it: removing both item
		// pipes and the fluid pipe keeps it private, and only removing the power pipe frees it.
		TeleportPipes.instance.setChannelPrivate(5, "Steve");
		first.onBlockRemoval();
		assertEquals(1, registry.getChannel(second).size());
		assertTrue(TeleportPipes.instance.isChannelPrivate(5));
		second.onBlockRemoval();
		fluid.onBlockRemoval();
		assertTrue(TeleportPipes.instance.isChannelPrivate(5));
		energy.onBlockRemoval();
		assertFalse(TeleportPipes.instance.isChannelPrivate(5));
	}
	
	@Test
	public void itemsGoToAReceiverOutOfAnOpenSide() throws Exception
	{
		PipeItemTeleport sender = Host.place(items, 100, 1, false);
		TravelingItem item = new TravelingItem(new ItemStack(Item.field_77767_aC, 3));
		// With no receiver on channel 1, the item stays in the sender.
		sender.transport.injectItem(item, ForgeDirection.UP);
		assertSame(sender.transport, item.pipe);
		
		// There is now a receiver, but its only neighbour is a fluid pipe, and the item is still
		// expected to stay in the sender.
		PipeItemTeleport receiver = Host.place(items, 110, 1, true);
		Host.place(fluids, 109, 0, false);
		sender.transport.injectItem(item, ForgeDirection.UP);
		assertSame(sender.transport, item.pipe);
		
		// With a chest at x=111, east of the receiver, the item moves into the receiver and leaves
		// the sender empty. It heads EAST and sits at the receiver's block centre: 110 + 0.5, 64,
		// 0 + 0.5.
		Host.world.setTileEntity(111, 64, 0, new Host.Chest());
		sender.transport.injectItem(item, ForgeDirection.UP);
		assertSame(receiver.transport, item.pipe);
		assertTrue(sender.transport.items.isEmpty());
		assertEquals(ForgeDirection.EAST, item.input);
		assertEquals("110.5 64.0 0.5", item.x + " " + item.y + " " + item.z);
	}
	
	@Test
	public void fluidsAreSplitOverTheReceiversOpenSides() throws Exception
	{
		Fluid water = new Fluid("water");
		PipeLiquidTeleport sender = Host.place(fluids, 200, 2, false);
		// With no receiver on channel 2, the sender takes none of the 200.
		assertEquals(0, sender.transport.fill(ForgeDirection.UP, new FluidStack(water, 200), true));
		
		PipeLiquidTeleport receiver = Host.place(fluids, 210, 2, true);
		Host.world.setTileEntity(211, 64, 0, new Host.Chest());
		Host.place(fluids, 209, 0, false);
		// The receiver has a chest on its east side and a fluid pipe on its west side; a simulated
		// fill (doFill false) reports all 200 as taken but stores nothing.
		assertEquals(200, sender.transport.fill(ForgeDirection.UP, new FluidStack(water, 200), false));
		assertNull(receiver.transport.internalTanks[ForgeDirection.EAST.ordinal()].fluid);
		
		FluidStack resource = new FluidStack(water, 200);
		// A real fill takes 200, leaves the amount of the passed stack unchanged, and splits it
		// evenly over the two open sides: 200 / 2 = 100 in the east tank and 100 in the west tank.
		assertEquals(200, sender.transport.fill(ForgeDirection.UP, resource, true));
		assertEquals(200, resource.amount);
		assertEquals(100, receiver.transport.internalTanks[ForgeDirection.EAST.ordinal()].fluid.amount);
		assertEquals(100, receiver.transport.internalTanks[ForgeDirection.WEST.ordinal()].fluid.amount);
	}
	
	@Test
	public void powerGoesToTheReceiversThatAsked() throws Exception
	{
		// Two receivers sit on channel 3, but only the one at x=310, with a chest on its east
		// side, asks for power.
		PipePowerTeleport sender = Host.place(power, 300, 3, false);
		Host.place(power, 320, 3, true);
		PipePowerTeleport receiver = Host.place(power, 310, 3, true);
		Host.world.setTileEntity(299, 64, 0, new Host.Chest());
		Host.world.setTileEntity(311, 64, 0, new Host.Chest());
		
		// The receiver's request of 1500 from the east side shows up as a query on the sender's
		// east side; the 0 is the allowed float delta.
		receiver.transport.requestEnergy(ForgeDirection.EAST, 1500);
		assertEquals(1500, sender.transport.nextPowerQuery[ForgeDirection.EAST.ordinal()], 0);
		assertEquals(1000, sender.transport.receiveEnergy(ForgeDirection.UP, 5000), 0);
		assertEquals(1000, receiver.transport.internalNextPower[ForgeDirection.WEST.ordinal()], 0);
	}
}
