// Stand-in for Minecraft's World: only what Teleport Pipes and its host use.
package net.minecraft.world;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.storage.SaveHandler;

public class World
{
	public boolean field_72995_K;
	private final SaveHandler saveHandler;
	private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<List<Integer>, TileEntity>();
	
	public World(SaveHandler saveHandler)
	{
		this.saveHandler = saveHandler;
	}
	
	public TileEntity func_72796_p(int x, int y, int z)
	{
		return tileEntities.get(Arrays.asList(x, y, z));
	}
	
	public SaveHandler func_72860_G()
	{
		return saveHandler;
	}
	
	/** Host: put a tile entity at x, y, z. */
	public void setTileEntity(int x, int y, int z, TileEntity tileEntity)
	{
		tileEntity.field_70331_k = this;
		tileEntity.field_70329_l = x;
		tileEntity.field_70330_m = y;
		tileEntity.field_70327_n = z;
		tileEntities.put(Arrays.asList(x, y, z), tileEntity);
	}
}
