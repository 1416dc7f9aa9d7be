// Stand-in for BuildCraft's Pipe: only what Teleport Pipes and its host use.
package buildcraft.transport;

import buildcraft.api.core.IIconProvider;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public abstract class Pipe<T extends PipeTransport>
{
	public final T transport;
	public TileGenericPipe container;
	
	/**
	 * This stub ignores itemID, whereas BuildCraft's Pipe keeps it in its itemID field.
	 */
	public Pipe(T transport, int itemID)
	{
		this.transport = transport;
	}
	
	public TileGenericPipe getContainer()
	{
		return container;
	}
	
	public World getWorld()
	{
		return container.field_70331_k;
	}
	
	public boolean outputOpen(ForgeDirection to)
	{
		return transport.outputOpen(to);
	}
	
	public void initialize()
	{
	}
	
	public void onBlockRemoval()
	{
	}
	
	public void readFromNBT(NBTTagCompound data)
	{
	}
	
	public void writeToNBT(NBTTagCompound data)
	{
	}
	
	public boolean blockActivated(EntityPlayer entityPlayer)
	{
		return false;
	}
	
	public abstract IIconProvider getIconProvider();
	
	public abstract int getIconIndex(ForgeDirection direction);
}
