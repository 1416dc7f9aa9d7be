/*
 * Item pipe that, when not in receive mode, sends each entering item to a random receiving pipe on
 * the same channel. The item is injected there toward a random open output. On the server, pipes
 * join a per-world TeleportRegistry in initialize and leave it on block removal, and entityEntered
 * draws its candidates from that registry. Channel, receive flag and owner are saved in a
 * "Teleport" NBT compound. The first player to activate an unowned pipe becomes its owner. After
 * that, only a player whose name matches the owner, ignoring case, can open its GUI.
 */
package com.fennebex.telepipes.pipe;

import buildcraft.api.core.IIconProvider;
import buildcraft.api.core.Position;
import buildcraft.api.transport.IPipeTile;
import buildcraft.transport.IPipeTransportItemsHook;
import buildcraft.transport.Pipe;
import buildcraft.transport.PipeTransport;
import buildcraft.transport.PipeTransportItems;
import buildcraft.transport.TileGenericPipe;
import buildcraft.transport.TravelingItem;

import com.fennebex.telepipes.ITeleportPipe;
import com.fennebex.telepipes.TeleportPipes;
import com.fennebex.telepipes.TeleportRegistry;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.Player;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public class PipeItemTeleport extends Pipe<PipeTransportItemTeleport> implements IPipeTransportItemsHook, ITeleportPipe
{
	/**
	 * One generator, shared by all item pipes, picks both the target pipe and the output side.
	 */
	private final static Random RANDOM = new Random();
	
	private boolean receive = false;
	private int channel = 0;
	
	/** Cannot be null! Empty string is all */
	private String owner = "";
	
	public PipeItemTeleport(int itemID)
	{
		super(new PipeTransportItemTeleport(), itemID);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound data)
	{
		super.readFromNBT(data);
		
		// Data without the compound is rejected with an exception rather than loaded with
		// defaults.
		if(data.func_74764_b("Teleport"))
		{
			data = data.func_74775_l("Teleport");
			
			receive = data.func_74767_n("receive");
			channel = data.func_74762_e("channel");
			owner = data.func_74779_i("owner");
		}
		else
			throw new RuntimeException("Teleport pipe NBT data does not contain Teleport key");
	}
	
	@Override
	public void writeToNBT(NBTTagCompound data)
	{
		super.writeToNBT(data);
		
		NBTTagCompound teleportNBT = new NBTTagCompound();
		teleportNBT.func_74757_a("receive", receive);
		teleportNBT.func_74768_a("channel", channel);
		teleportNBT.func_74778_a("owner", owner);
		
		data.func_74782_a("Teleport", teleportNBT);
	}
	
	@Override
	public void initialize()
	{
		super.initialize();
		// Only server-side pipes enter the registry, so client copies are never teleport targets.
		if(FMLCommonHandler.instance().getEffectiveSide().isServer())
			TeleportRegistry.instance(getContainer().field_70331_k).add(this);
	}
	
	@Override
	public void onBlockRemoval()
	{
		super.onBlockRemoval();
		if(FMLCommonHandler.instance().getEffectiveSide().isServer())
			TeleportRegistry.instance(getWorld()).remove(this);
	}
	
	@Override
	public boolean blockActivated(EntityPlayer entityPlayer)
	{
		// The GUI logic runs on the server only, yet the method returns true on both sides.
		if(!container.field_70331_k.field_72995_K)
			if(owner().equals("") || entityPlayer.field_71092_bJ.equalsIgnoreCase(owner()))
			{
				// An empty owner means the pipe is unclaimed, so the activating player claims it.
				if(owner().equals(""))
					owner(entityPlayer.field_71092_bJ);
				
				TeleportPipes.proxy.openGuiFor((Player)entityPlayer, this);
			}
		
		return true;
	}
	
	@Override
	public LinkedList<ForgeDirection> filterPossibleMovements(LinkedList<ForgeDirection> possibleOrientations, Position pos, TravelingItem item)
	{
		return possibleOrientations;
	}

	@Override
	public void entityEntered(TravelingItem item, ForgeDirection orientation)
	{
		// Receiving pipes and client-side calls leave the item to ordinary transport.
		if(!receive() && !getTileEntity().field_70331_k.field_72995_K)
		{
			TeleportRegistry registry = TeleportRegistry.instance(getWorld());
			// The registry's channel list is copied so that pruning it does not change the
			// registry.
			List<ITeleportPipe> otherPipes = new LinkedList<ITeleportPipe>(registry.getChannel(this));
			TeleportRegistry.filterTransmittersAndSelf(otherPipes, this);
			
			// With no candidate, the method returns and the item stays in this pipe.
			if(otherPipes.isEmpty())
				return;
						
			ITeleportPipe otherPipe = otherPipes.get(RANDOM.nextInt(otherPipes.size()));
			
			LinkedList<ForgeDirection> outputs = new LinkedList<ForgeDirection>();
			// Only sides where the target reports an open output can be picked.
			for(ForgeDirection o : ForgeDirection.VALID_DIRECTIONS)
				if(((Pipe<?>)otherPipe).outputOpen(o))
					outputs.add(o);
			
			if(outputs.isEmpty())
				return;
			
			// For example, with outputs [NORTH, UP], nextInt(2) picks one of them with even odds.
			ForgeDirection newDirection = outputs.get(RANDOM.nextInt(outputs.size()));
			
			TileGenericPipe otherTile = ((Pipe<?>)otherPipe).container;
			
			PipeTransport otherTransport = otherTile.pipe.transport;
			
			// A target whose transport does not carry items leaves the item where it is.
			if(!(otherTransport instanceof PipeTransportItems))
				return;
			
			PipeTransportItems otherPipeItems = (PipeTransportItems)otherTransport;
			// The item is moved to the target block's centre in x and z, at its base y, before
			// injection.
			item.setPosition(otherTile.field_70329_l + 0.5, otherTile.field_70330_m, otherTile.field_70327_n + 0.5);
			
			otherPipeItems.injectItem(item, newDirection);
		}
	}

	/**
	 * Left empty, so this pipe does not change an item's speed.
	 */
	@Override
	public void readjustSpeed(TravelingItem item)
	{
		
	}

	@Override
	public boolean receive()
	{
		return receive;
	}

	@Override
	public int channel()
	{
		return channel;
	}

	@Override
	public void receive(boolean receive)
	{
		this.receive = receive;
	}

	@Override
	public void channel(int channel)
	{
		this.channel = channel;
	}

	@Override
	public IPipeTile.PipeType getPipeType()
	{
		return IPipeTile.PipeType.ITEM;
	}

	@Override
	public TileEntity getTileEntity()
	{
		return getContainer();
	}

	@Override
	public String owner()
	{
		return owner;
	}

	@Override
	public void owner(String owner)
	{
		this.owner = owner;
	}

	@Override
	public IIconProvider getIconProvider()
	{
		return (IIconProvider)TeleportPipes.proxy.getIconProvider();
	}

	@Override
	public int getIconIndex(ForgeDirection direction)
	{
		//No sides so we don't care about the param
		return 0;
	}
}
