package com.fennebex.telepipes;

import static org.junit.Assert.*;

import buildcraft.transport.BlockGenericPipe;
import buildcraft.transport.ItemPipe;
import buildcraft.transport.Pipe;

import com.fennebex.telepipes.client.gui.GuiTeleportConfig;
import com.fennebex.telepipes.pipe.PipeItemTeleport;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraftforge.common.ForgeDirection;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScreenTest
{
	// Where the buttons are on the stand-in's 400x240 screen: columns - and +, rows 100, 10 and 1
	private static final int MINUS = 85, PLUS = 155, HUNDRED = 90, TEN = 118, ONE = 146;
	/**
	 * Like each row of presses below, these are passed to click, which uses only the first two
	 * entries, as x and y.
	 */
	private static final int[] RECEIVE = { 195, 146 }, PRIVATE = { 195, 118 };
	
	private static Minecraft mc;
	/**
	 * The item pipe's id as loaded, used for every Host.place call here.
	 */
	private static int items;
	
	@BeforeClass
	public static void startClient() throws Exception
	{
		Host.start(Side.CLIENT);
		mc = Minecraft.func_71410_x();
		items = TeleportPipes.instance.itemPipeId;
	}
	
	private static PipeItemTeleport open(PipeItemTeleport pipe)
	{
		// Closing any open screen first means the screen seen afterwards is the one this
		// activation opened, or none at all; the activating player is the Steve that Host.start
		// made.
		mc.func_71373_a(null);
		pipe.blockActivated(mc.player);
		return pipe;
	}
	
	private static GuiTeleportConfig gui()
	{
		// A closed screen gives null; a screen of another type throws ClassCastException.
		return (GuiTeleportConfig) mc.field_71462_r;
	}
	
	private static void click(int... place)
	{
		// Entries after the first two are ignored, which lets a press row carry its expected
		// channel.
		mc.field_71462_r.mouseClicked(place[0], place[1]);
	}
	
	private static String draw()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream screen = new ByteArrayOutputStream();
		// Standard output is swapped for a buffer during one draw and restored in finally, so a
		// draw that throws does not leave later output captured.
		System.setOut(new PrintStream(screen));
		try
		{
			gui().func_73863_a(0, 0, 0);
		}
		finally
		{
			System.setOut(out);
		}
		return screen.toString();
	}
	
	@Test
	public void rightClickClaimsThePipeAndOpensItsScreenForTheOwnerOnly() throws Exception
	{
		// The sending pipe at x=10 on the same channel is the one other pipe the screen counts.
		PipeItemTeleport pipe = Host.place(items, 0, 20, true);
		Host.place(items, 10, 20, false);
		open(pipe);
		assertEquals("Steve", pipe.owner());
		GuiTeleportConfig gui = gui();
		// Steve's first right-click makes him the owner; the screen shows channel 20, one other
		// pipe, the pipe's own position 0,64,0, receive on and not locked.
		assertEquals("20 1 0,64,0 true false", gui.channel + " " + gui.otherPipes + " " + gui.x + "," + gui.y + "," + gui.z + " " + gui.receive + " " + gui.locked);
		
		mc.func_71373_a(null);
		// Alex is not the owner, so no screen opens; the owner Steve still gets one.
		pipe.blockActivated(new EntityPlayer("Alex", Host.world));
		assertNull(mc.field_71462_r);
		open(pipe);
		assertNotNull(mc.field_71462_r);
	}
	
	@Test
	public void buttonsChangeThePipeOnTheServer() throws Exception
	{
		PipeItemTeleport pipe = open(Host.place(items, 100, 30, false));
		Host.place(items, 110, 0, false);
		// Each row holds column, row and expected channel. From 30, +100 gives 130, +10 gives 140,
		// +1 gives 141, -1 gives 140, -10 gives 130, -100 gives 30, and a second -100 gives 0
		// rather than -70, so the channel does not go below zero.
		int[][] presses = { { PLUS, HUNDRED, 130 }, { PLUS, TEN, 140 }, { PLUS, ONE, 141 }, { MINUS, ONE, 140 }, { MINUS, TEN, 130 }, { MINUS, HUNDRED, 30 }, { MINUS, HUNDRED, 0 } };
		for (int[] press : presses)
		{
			click(press);
			assertEquals(press[2], gui().channel);
			// The pipe already holds the new channel, because the click's packet was handled
			// during the click.
			assertEquals(press[2], pipe.channel());
		}
		// The other pipe sits on channel 0 at x=110, where the presses end.
		assertEquals(1, gui().otherPipes);
		
		// RECEIVE flips the pipe from sending, as it was placed, to receiving.
		click(RECEIVE);
		assertTrue(pipe.receive());
		// PRIVATE toggles: the first press makes channel 0 Steve's and locks the screen, and the
		// second press frees it.
		click(PRIVATE);
		assertEquals("Steve", TeleportPipes.instance.getOwner(0));
		assertTrue(gui().locked);
		click(PRIVATE);
		assertFalse(TeleportPipes.instance.isChannelPrivate(0));
		assertFalse(gui().locked);
	}
	
	@Test
	public void anotherPlayersPrivateChannelsStayHisAndAreSteppedPast() throws Exception
	{
		// Alex owns 41 and 42, and the pipe at x=210 keeps the opened pipe from being alone on 41.
		TeleportPipes.instance.setChannelPrivate(41, "Alex");
		TeleportPipes.instance.setChannelPrivate(42, "Alex");
		Host.place(items, 210, 41, false);
		PipeItemTeleport pipe = open(Host.place(items, 200, 41, false));
		// Steve cannot take Alex's channel: Alex stays the owner, and the pipe moves up past 41
		// and 42 to 43.
		click(PRIVATE);
		assertEquals("Alex", TeleportPipes.instance.getOwner(41));
		assertEquals(43, gui().channel);
		assertEquals(43, pipe.channel());
		// One step down from 43 passes Alex's 42 and 41 and lands on 40.
		click(MINUS, ONE);
		assertEquals(40, gui().channel);
		assertEquals(40, pipe.channel());
	}
	
	@Test
	public void packetsWithAnUnknownIdOrForAnotherPlayersPipeChangeNothing() throws Exception
	{
		final List<String> log = new ArrayList<String>();
		// Collects the messages logged to the ForgeModLoader logger, the one FMLLog writes to, so
		// the test can find the unknown-id message.
		Logger.getLogger("ForgeModLoader").addHandler(new Handler()
		{
			public void publish(LogRecord record)
			{
				log.add(record.getMessage());
			}
			
			public void flush()
			{
			}
			
			public void close()
			{
			}
		});
		PipeItemTeleport pipe = Host.place(items, 300, 70, false);
		// The pipe belongs to Alex, while sendPacketToServer sends as the client's player, Steve.
		pipe.owner("Alex");
		// Id 7 is expected only to be logged as unknown, and id 0 to be refused because the pipe
		// is Alex's; after each send the channel must still be 70.
		for (int id : new int[] { 7, 0 })
		{
			ByteArrayOutputStream packet = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(packet);
			// After the id byte come the pipe's coordinates, 300, 64, 0, matching where Host.place
			// put it.
			data.writeByte(id);
			data.writeInt(300);
			data.writeInt(64);
			data.writeInt(0);
			data.writeShort(1);
			data.writeByte(0);
			data.writeInt(71);
			PacketDispatcher.sendPacketToServer(new Packet250CustomPayload(TeleportPipes.MOD_ID, packet.toByteArray()));
			assertEquals(70, pipe.channel());
		}
		assertTrue(log.toString().contains("Unknown packet with ID: 7"));
	}
	
	@Test
	public void theScreenDrawsTheSettings() throws Exception
	{
		// Channel 50 has one other pipe, at x=410, and is Steve's private channel, so the drawing
		// should show a count of 1.
		Host.place(items, 410, 50, false);
		TeleportPipes.instance.setChannelPrivate(50, "Steve");
		open(Host.place(items, 400, 50, true));
		String screen = draw();
		// The first argument of assertTrue names the missing text when the check fails.
		for (String shown : new String[] { "<redstone torch (lit)>", "<ender chest>", "Channel:", "] 50 @", "Connected Pipes: 1" })
			assertTrue(shown, screen.contains(shown));
		// After receive is switched off and the channel is freed, the drawing changes to an unlit
		// torch and a plain chest.
		click(RECEIVE);
		click(PRIVATE);
		screen = draw();
		assertTrue(screen.contains("<redstone torch (unlit)>"));
		assertTrue(screen.contains("<chest>"));
	}
	
	@Test
	public void pipesAndTheirItemsAnswerTheStitchedIcons() throws Exception
	{
		// For each pipe type, the item's icon and the pipe's icon must have the same stitched
		// name.
		String[] items = { "teleport-items", "teleport-liquids", "teleport-power" };
		String[] icons = { "telepipes:item", "telepipes:liquid", "telepipes:power" };
		for (int i = 0; i < 3; i++)
		{
			ItemPipe item = (ItemPipe) GameRegistry.items.get(items[i]);
			assertEquals(icons[i], item.getIcon().name);
			// The pipe is built from the item's own id, field_77779_bT, and asked for its icon for
			// ForgeDirection.UNKNOWN.
			Pipe<?> pipe = BlockGenericPipe.createPipe(item.field_77779_bT);
			assertEquals(icons[i], pipe.getIconProvider().getIcon(pipe.getIconIndex(ForgeDirection.UNKNOWN)).name);
		}
	}
	
	@Test
	public void privateOnALonePipeStaysUntilThePipeLeaves() throws Exception
	{
		// A pipe alone on channel 60 can still make it private; switching receive keeps the pipe
		// on 60, so 60 stays private, but stepping to 61 leaves 60 with no pipe, and it stops
		// being private.
		open(Host.place(items, 500, 60, false));
		click(PRIVATE);
		assertEquals("Steve", TeleportPipes.instance.getOwner(60));
		assertTrue(gui().locked);
		click(RECEIVE);
		assertTrue(TeleportPipes.instance.isChannelPrivate(60));
		click(PLUS, ONE);
		assertFalse(TeleportPipes.instance.isChannelPrivate(60));
	}
}
