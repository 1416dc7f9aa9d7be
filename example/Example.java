// The start: plays the host. Loads Teleport Pipes as a single-player client, starts a world and acts as the player.
import buildcraft.transport.BlockGenericPipe;
import buildcraft.transport.PipeTransportItems;
import buildcraft.transport.TileGenericPipe;
import buildcraft.transport.TravelingItem;

import com.fennebex.telepipes.TeleportPipes;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

/**
 * Runs the mod end to end in one process: it places two pipes, works their screens as the player,
 * then injects an item into one pipe and prints where it ends up.
 */
public class Example
{
	/**
	 * A bare inventory tile entity, set one block past the receiving pipe on x so that pipe has an
	 * inventory beside it.
	 */
	static class Chest extends TileEntity implements IInventory
	{
	}
	
	public static void main(String[] args) throws Exception
	{
		// The first argument picks the game folder, else a fresh temporary one; the loader puts
		// the mod's config file under its config folder.
		File folder = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("telepipes").toFile();
		// Loading as a client also creates the Minecraft singleton that func_71410_x returns
		// below.
		Loader.load(TeleportPipes.class, Side.CLIENT, folder);
		MinecraftServer server = new MinecraftServer(folder);
		// Starting switches the shared side to SERVER and fires the world-load and server-starting
		// events, so world changes after this are the server's.
		server.start();
		World world = server.func_71218_a(0);
		Minecraft minecraft = Minecraft.func_71410_x();
		// Packets sent to the server are delivered as coming from this player, so the player must
		// be set before any pipe is clicked.
		EntityPlayer steve = minecraft.player = new EntityPlayer("Steve", world);
		
		int itemPipe = TeleportPipes.instance.itemPipeId;
		TileGenericPipe sender = BlockGenericPipe.placePipe(world, 0, 64, 0, itemPipe);
		TileGenericPipe receiver = BlockGenericPipe.placePipe(world, 10, 64, 0, itemPipe);
		// The chest sits at x 11, right next to the receiving pipe at x 10.
		world.setTileEntity(11, 64, 0, new Chest());
		
		System.out.println("Steve right-clicks the sending pipe at 0,64,0:");
		sender.pipe.blockActivated(steve);
		// Draws whatever screen the click opened, and fails if none opened; the stub font renderer
		// prints its text to standard output.
		minecraft.field_71462_r.func_73863_a(0, 0, 0);
		minecraft.func_71373_a(null);
		
		System.out.println("Steve right-clicks the receiving pipe at 10,64,0 and presses Receive:");
		receiver.pipe.blockActivated(steve);
		// With the fixed 400 by 240 window this clicks at 200,145, and every button whose box
		// holds that point is pressed.
		minecraft.field_71462_r.mouseClicked(minecraft.width / 2, minecraft.height / 2 + 25);
		minecraft.field_71462_r.func_73863_a(0, 0, 0);
		minecraft.func_71373_a(null);
		
		// Three of item 264, whose name becomes "item.diamond" because func_77655_b adds the
		// "item." prefix.
		TravelingItem diamonds = new TravelingItem(new ItemStack(new Item(264).func_77655_b("diamond"), 3));
		((PipeTransportItems) sender.pipe.transport).injectItem(diamonds, ForgeDirection.UP);
		// The pipe the item belongs to after injection shows where it was carried.
		TileGenericPipe reached = diamonds.pipe.container;
		// The check against receiver decides whether "receiving" or "sending" is printed; any pipe
		// other than the receiver counts as the sending one.
		System.out.println(diamonds.stack.count + " " + diamonds.stack.name + " reached the "
				+ (reached == receiver ? "receiving" : "sending") + " pipe at " + reached.field_70329_l + "," + reached.field_70330_m + "," + reached.field_70327_n
				+ ", placed at " + diamonds.x + "," + diamonds.y + "," + diamonds.z + ", heading " + diamonds.input);
		// Fires the server-stopping event, then unloads the world.
		server.stop();
	}
}
