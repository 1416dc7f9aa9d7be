/*
 * Tracks which teleport pipes are loaded on each channel, with one registry per world held in a
 * static map. Pipes are filed by type (item, fluid, power) and channel number into lists. add and
 * remove look up the pipe's current channel, so a registered pipe must be removed before its
 * channel changes. When no pipe of any type is left on a channel, the channel is made public
 * again. The static filters trim a channel list down to the pipes a given pipe should send to or
 * receive from.
 */
package com.fennebex.telepipes;

import buildcraft.api.transport.IPipeTile;

import cpw.mods.fml.common.FMLLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TeleportRegistry
{
	/**
	 * Keyed by World; entries come only from create, so instance() gives null for a world never
	 * created or already destroyed. Calling create again for the same world replaces its registry
	 * and drops all its entries.
	 */
	private static HashMap<World, TeleportRegistry> worldInstanceMap = new HashMap<World, TeleportRegistry>();
	
	public static TeleportRegistry instance(World world)
	{
		return worldInstanceMap.get(world);
	}
	
	public static void create(World world)
	{
		worldInstanceMap.put(world, new TeleportRegistry());
	}
	
	public static void destroy(World world)
	{
		worldInstanceMap.remove(world);
	}
	
	//-----------------------------------------------
	
	private HashMap<Integer, List<ITeleportPipe>> itemTeleportMap = new HashMap<Integer, List<ITeleportPipe>>();
	/**
	 * Each map goes from channel number to the pipes of that type on it. A key can also hold an
	 * empty list left behind by a getChannel lookup.
	 */
	private HashMap<Integer, List<ITeleportPipe>> liquidTeleportMap = new HashMap<Integer, List<ITeleportPipe>>();
	private HashMap<Integer, List<ITeleportPipe>> powerTeleportMap = new HashMap<Integer, List<ITeleportPipe>>();
	
	public void add(ITeleportPipe teleportPipe)
	{
		TileEntity te = teleportPipe.getTileEntity();
		FMLLog.finer(TeleportPipes.getTag() + " Loaded " + teleportPipe.getPipeType() + " teleport pipe @ %s %s %s", te.field_70329_l, te.field_70330_m, te.field_70327_n);
		// Duplicates aren't checked: adding the same pipe twice lists it twice, and one remove
		// takes out only one copy.
		getChannel(getMapFor(teleportPipe.getPipeType()), teleportPipe.channel()).add(teleportPipe);
	}
	
	public void remove(ITeleportPipe teleportPipe)
	{
		TileEntity te = teleportPipe.getTileEntity();
		FMLLog.finer(TeleportPipes.getTag() + " Unloaded " + teleportPipe.getPipeType() + " teleport pipe @ %s %s %s", te.field_70329_l, te.field_70330_m, te.field_70327_n);
		List<ITeleportPipe> channelSet = getChannel(getMapFor(teleportPipe.getPipeType()), teleportPipe.channel());
		channelSet.remove(teleportPipe);
		// Emptying the list drops the channel key for this type; once no type has pipes on that
		// channel, its private owner is cleared.
		if (channelSet.isEmpty())
		{
			getMapFor(teleportPipe.getPipeType()).remove(teleportPipe.channel());
			if (!itemTeleportMap.containsKey(teleportPipe.channel()) && !liquidTeleportMap.containsKey(teleportPipe.channel()) && !powerTeleportMap.containsKey(teleportPipe.channel()))
				TeleportPipes.instance.setChannelPublic(teleportPipe.channel());
		}
	}
	
	public HashMap<Integer, List<ITeleportPipe>> getMapFor(IPipeTile.PipeType pipeType)
	{
		switch (pipeType)
		{
			case ITEM:
				return this.itemTeleportMap;
			case FLUID:
				return this.liquidTeleportMap;
			case POWER:
				return this.powerTeleportMap;
		}
		// Any other pipe type yields null, and getChannel would then fail on map.get.
		return null;
	}
	
	public List<ITeleportPipe> getChannel(HashMap<Integer, List<ITeleportPipe>> map, int id)
	{
		// A missing channel is created and stored, so a lookup alone adds an empty list to the
		// map; callers get the live list, not a copy.
		List<ITeleportPipe> channelSet = map.get(id);
		if (channelSet == null)
		{
			channelSet = new ArrayList<ITeleportPipe>();
			map.put(id, channelSet);
		}
		return channelSet;
	}
	
	public List<ITeleportPipe> getChannel(ITeleportPipe pipe, int id)
	{
		return getChannel(getMapFor(pipe.getPipeType()), id);
	}
	
	public List<ITeleportPipe> getChannel(ITeleportPipe pipe)
	{
		return getChannel(pipe, pipe.channel());
	}
	
	/**
	 * Returns only the item map; fluid and power pipes are not in it.
	 */
	public HashMap<Integer, List<ITeleportPipe>> getTeleportMap()
	{
		return this.itemTeleportMap;
	}
	
	//-----------------------------------------------
	
	public static void filterTransmittersAndSelf(List<ITeleportPipe> otherPipes, ITeleportPipe teleportPipe)
	{
		// Removes entries from the list passed in, so a list taken straight from getChannel would
		// change the registry. Afterwards only receiving pipes other than teleportPipe remain.
		for (Iterator<ITeleportPipe> iter = otherPipes.iterator(); iter.hasNext();)
		{
			ITeleportPipe p = iter.next();
			if (p == null || p == teleportPipe || !p.receive())
				iter.remove();
		}
	}
	
	public static void filterReceiversAndSelf(List<ITeleportPipe> otherPipes, ITeleportPipe teleportPipe)
	{
		// Mirror of the filter above: afterwards only sending pipes other than teleportPipe
		// remain.
		for (Iterator<ITeleportPipe> iter = otherPipes.iterator(); iter.hasNext();)
		{
			ITeleportPipe p = iter.next();
			if (p == null || p == teleportPipe || p.receive())
				iter.remove();
		}
	}
}
