/*
 * Fluid transport for teleport pipes. It records which sides have just been filled and reports
 * which neighbours can take fluid. fill sends input either to the owning pipe, when it implements
 * IPipeTransportFluidsHook, or to the tank for that side.
 */
package com.fennebex.telepipes.pipe;

import buildcraft.transport.IPipeTransportFluidsHook;
import buildcraft.transport.Pipe;
import buildcraft.transport.PipeTransportFluids;
import buildcraft.transport.TileGenericPipe;

import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class PipeTransportLiquidTeleport extends PipeTransportFluids {

	/**
	 * Holds one state per valid direction (six entries). It has no slot for UNKNOWN.
	 */
	public final TransferState[] transferState = new TransferState[ForgeDirection.VALID_DIRECTIONS.length];
	
	/**
	 * A side counts as open when the neighbour is a generic pipe with a fluid transport, or any
	 * IInventory. Other tiles and empty sides count as closed.
	 */
	public boolean outputOpen(ForgeDirection to) {
		TileEntity tile = container.getTile(to);
		if (tile instanceof TileGenericPipe) {
			Pipe<?> otherPipe = ((TileGenericPipe) tile).pipe;
			if (otherPipe.transport instanceof PipeTransportFluids)
				return true;
			else
				return false;
		}
		else if (tile instanceof IInventory)
			return true;
		else
			return false;
	}
	
	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		int tankIndex = from.ordinal();
		int filled;
		if (container.pipe instanceof IPipeTransportFluidsHook)
			filled = ((IPipeTransportFluidsHook) container.pipe).fill(from, resource, doFill);
		else
			filled = internalTanks[tankIndex].fill(resource, doFill);
		// The state changes only after a real fill (doFill true, amount above zero). UNKNOWN's
		// ordinal equals the array length, so skipping it keeps the write in range.
		if (filled > 0 && doFill && tankIndex != ForgeDirection.UNKNOWN.ordinal())
			transferState[tankIndex] = TransferState.Output;
		return filled;
	}
	
	/**
	 * Draining is allowed from any side and for any fluid.
	 */
	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		return true;
	}
}
