/*
 * Item transport whose output check opens a side only toward an adjacent item-carrying pipe or an
 * inventory block.
 */
package com.fennebex.telepipes.pipe;

import buildcraft.transport.Pipe;
import buildcraft.transport.PipeTransportItems;
import buildcraft.transport.TileGenericPipe;

import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public class PipeTransportItemTeleport extends PipeTransportItems {
	
	public boolean outputOpen(ForgeDirection to) {
		TileEntity tile = container.getTile(to);
		// Pipes are tested before inventories, so a pipe tile whose transport isn't item-based
		// returns false even if the tile also implements IInventory.
		if (tile instanceof TileGenericPipe) {
			Pipe<?> otherPipe = ((TileGenericPipe) tile).pipe;
			if (otherPipe.transport instanceof PipeTransportItems)
				return true;
			else
				return false;
		}
		else if (tile instanceof IInventory)
			return true;
		else
			return false;
	}
}
