// Stand-in for BuildCraft's BlockGenericPipe: the pipe classes by item id, and placing a pipe in a world.
package buildcraft.transport;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

public class BlockGenericPipe
{
	@SuppressWarnings("rawtypes")
	public static final Map<Integer, Class<? extends Pipe>> pipes = new HashMap<Integer, Class<? extends Pipe>>();
	
	/** Host: make the pipe for an item id. */
	public static Pipe<?> createPipe(int itemID) throws Exception
	{
		// An id with no class throws here, where BuildCraft returns null.
		return pipes.get(itemID).getConstructor(int.class).newInstance(itemID);
	}
	
	/** Host: place the pipe for an item id in a world. */
	public static TileGenericPipe placePipe(World world, int x, int y, int z, int itemID) throws Exception
	{
		TileGenericPipe tile = new TileGenericPipe(createPipe(itemID));
		world.setTileEntity(x, y, z, tile);
		tile.pipe.initialize();
		return tile;
	}
}
