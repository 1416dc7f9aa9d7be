// Stand-in for BuildCraft's TileGenericPipe: the tile entity that holds a pipe.
package buildcraft.transport;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public class TileGenericPipe extends TileEntity
{
	public final Pipe<?> pipe;
	
	public TileGenericPipe(Pipe<?> pipe)
	{
		this.pipe = pipe;
		pipe.container = this;
		pipe.transport.container = this;
	}
	
	public TileEntity getTile(ForgeDirection to)
	{
		return field_70331_k.func_72796_p(field_70329_l + to.offsetX, field_70330_m + to.offsetY, field_70327_n + to.offsetZ);
	}
}
