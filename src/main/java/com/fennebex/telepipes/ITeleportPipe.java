/*
 * Declares the accessors a teleport pipe exposes: a receive flag, an integer channel and an owner
 * name as getter/setter pairs, plus its pipe type and tile entity.
 */
package com.fennebex.telepipes;

import buildcraft.api.transport.IPipeTile;

import net.minecraft.tileentity.TileEntity;

public interface ITeleportPipe
{
	public boolean receive();
	public void receive(boolean newReceive);
	
	public int channel();
	public void channel(int newChannel);
	
	public String owner();
	public void owner(String newOwner);
	
	public IPipeTile.PipeType getPipeType();
	public TileEntity getTileEntity();
}
