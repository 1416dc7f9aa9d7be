/*
 * Links a BuildCraft power pipe to the TeleportRegistry, so that energy entering a transmitting
 * pipe is pushed into other pipes on the same channel, and a receiving pipe's energy requests are
 * passed on to one of them. Each instance joins the world's registry in initialize and leaves it
 * in onBlockRemoval, in both cases only on the server side. The receive, channel and owner fields
 * are its shared state: they are saved under a "Teleport" compound and changed through the GUI
 * that activation opens. receiveEnergy and requestEnergy carry out the IPipeTransportPowerHook
 * side and choose between local buffering and teleporting by the receive flag.
 */
package com.fennebex.telepipes.pipe;

import buildcraft.api.core.IIconProvider;
import buildcraft.api.transport.IPipeTile;
import buildcraft.transport.IPipeTransportPowerHook;
import buildcraft.transport.Pipe;
import buildcraft.transport.PipeTransport;
import buildcraft.transport.PipeTransportPower;
import buildcraft.transport.TileGenericPipe;

import com.fennebex.telepipes.ITeleportPipe;
import com.fennebex.telepipes.TeleportPipes;
import com.fennebex.telepipes.TeleportRegistry;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public class PipePowerTeleport extends Pipe<PipeTransportPowerTeleport> implements IPipeTransportPowerHook, ITeleportPipe {

	/**
	 * One generator shared by all instances; it picks random output sides and random partner
	 * pipes.
	 */
	private static final Random RANDOM = new Random();
	
	/**
	 * Defaults for a new pipe: it transmits on channel 0 and has no owner until first activated.
	 */
	private boolean receive = false;
	private int channel = 0;
	private String owner = "";
	
	public PipePowerTeleport(int itemID)
	{
		super(new PipeTransportPowerTeleport(), itemID);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound data)
	{
		super.readFromNBT(data);
		// Reads back the keys that writeToNBT stores. A tag without the "Teleport" compound
		// throws, so such a pipe cannot load.
		if (data.func_74764_b("Teleport"))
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
		// The settings go in their own nested compound, so their keys stay apart from those the
		// superclass writes into data.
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
		// The registry is filled only on the server, so a client-side copy of the pipe never joins
		// a channel.
		if (FMLCommonHandler.instance().getEffectiveSide().isServer())
			TeleportRegistry.instance(getContainer().field_70331_k).add(this);
	}
	
	@Override
	public void onBlockRemoval()
	{
		super.onBlockRemoval();
		if (FMLCommonHandler.instance().getEffectiveSide().isServer())
			TeleportRegistry.instance(getWorld()).remove(this);
	}
	
	public boolean blockActivated(EntityPlayer entityPlayer)
	{
    	// Nothing happens unless the field_72995_K flag is false. The method still returns true,
    	// so the activation counts as handled either way.
    	if (!container.field_70331_k.field_72995_K)
    	{
    		// The first player to activate an unowned pipe becomes its owner. After that, only a
    		// name matching the owner (case ignored) opens the GUI.
    		if (owner().equals("") || entityPlayer.field_71092_bJ.equalsIgnoreCase(owner()))
    		{
    			if (owner().equals(""))
    				owner(entityPlayer.field_71092_bJ);
    			TeleportPipes.proxy.openGuiFor((Player) entityPlayer, this);
    		}
    	}
		return true;
	}
	
	public float receiveEnergy(ForgeDirection from, float val)
	{
		// Receivers, and any pipe whose world has field_72995_K set, buffer locally. Example:
		// maxPower 100, buffer 80, val 30 gives 110, so val becomes 30 - 10 = 20, the buffer is
		// capped at 100, and 20 is returned.
		if (receive() || getTileEntity().field_70331_k.field_72995_K)
		{
	    	transport.internalNextPower[from.ordinal()] += val;
	    	if (transport.internalNextPower[from.ordinal()] > transport.maxPower)
	    	{
				val -= transport.internalNextPower[from.ordinal()] - transport.maxPower;
				transport.internalNextPower[from.ordinal()] = transport.maxPower;
	    	}
	    	return val;
		}
		else
		{
			TeleportRegistry registry = TeleportRegistry.instance(getWorld());
			// The channel list is copied before filtering, so pruning here leaves the registry's
			// own list unchanged.
			List<ITeleportPipe> otherPipes = new LinkedList<ITeleportPipe>(registry.getChannel(this));
			TeleportRegistry.filterTransmittersAndSelf(otherPipes, this);
			if (otherPipes.isEmpty())
				return val;
			// Partners are served in list order, and each one takes what remains of val. A partner
			// with no open output, or with a non-power transport, is skipped.
			for (ITeleportPipe otherPipe : otherPipes)
			{
				LinkedList<ForgeDirection> outputs = new LinkedList<ForgeDirection>();
				for (ForgeDirection o : ForgeDirection.VALID_DIRECTIONS)
					if (((Pipe<?>) otherPipe).outputOpen(o))
						outputs.add(o);
				if (outputs.isEmpty())
					continue;
				ForgeDirection newDirection = outputs.get(RANDOM.nextInt(outputs.size()));
				TileGenericPipe otherTile = ((Pipe<?>) otherPipe).container;
				PipeTransport otherTransport = otherTile.pipe.transport;
				if (!(otherTransport instanceof PipeTransportPower))
					continue;
				PipeTransportPower otherPipePower = (PipeTransportPower) otherTransport;
				for (int i = 0; i < ForgeDirection.VALID_DIRECTIONS.length; i++)
				{
					if (val == 0)
						return 0;
					// Only sides with a positive nextPowerQuery get energy, and at most the
					// smaller of that query and what remains. The partner's receiveEnergy result
					// becomes the new val.
					if (otherPipePower.nextPowerQuery[i] > 0)
						val = otherPipePower.receiveEnergy(ForgeDirection.values()[i].getOpposite(), Math.min(otherPipePower.nextPowerQuery[i], val));
				}
			}
			// If there are no partners, the full input comes back unchanged. Otherwise the value
			// left after all partners have been offered energy comes back.
			return val;
		}
	}
	
	public float requestEnergy(ForgeDirection from, float amount)
	{
		// Forwarding happens only for receivers whose world has field_72995_K false. Every other
		// case just returns amount.
		if (receive() && !getTileEntity().field_70331_k.field_72995_K)
		{
			TeleportRegistry registry = TeleportRegistry.instance(getWorld());
			List<ITeleportPipe> otherPipes = new LinkedList<ITeleportPipe>(registry.getChannel(this));
			TeleportRegistry.filterReceiversAndSelf(otherPipes, this);
			if (otherPipes.isEmpty())
				return 0.0F;
			// Each call forwards to one randomly chosen partner, so over repeated calls the
			// requests spread across the channel.
			ITeleportPipe otherPipe = otherPipes.get(RANDOM.nextInt(otherPipes.size()));
			LinkedList<ForgeDirection> outputs = new LinkedList<ForgeDirection>();
			for (ForgeDirection o : ForgeDirection.VALID_DIRECTIONS)
				if (((Pipe<?>) otherPipe).outputOpen(o))
					outputs.add(o);
			if (outputs.isEmpty())
				return 0.0F;
			TileGenericPipe otherTile = ((Pipe<?>) otherPipe).container;
			PipeTransport otherTransport = otherTile.pipe.transport;
			if (!(otherTransport instanceof PipeTransportPower))
				return 0.0F;
			PipeTransportPower otherPipePower = (PipeTransportPower) otherTransport;
			// The same full amount is requested on every open output side of the partner, not
			// divided between them.
			for (ForgeDirection dir : outputs)
				otherPipePower.requestEnergy(dir.getOpposite(), amount);
		}
		// The requested amount is returned whether or not anything was forwarded.
		return amount;
	}
	
	@Override
	public boolean receive()
	{
		return receive;
	}
	
	@Override
	public void receive(boolean receive)
	{
		this.receive = receive;
	}
	
	@Override
	public int channel()
	{
		return channel;
	}
	
	@Override
	public void channel(int channel)
	{
		this.channel = channel;
	}
	
	@Override
	public IPipeTile.PipeType getPipeType()
	{
		return IPipeTile.PipeType.POWER;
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
	
	@SideOnly(Side.CLIENT)
	public IIconProvider getIconProvider()
	{
		return (IIconProvider) TeleportPipes.proxy.getIconProvider();
	}
	
	/**
	 * Every side uses icon index 2.
	 */
	public int getIconIndex(ForgeDirection direction)
	{
		return 2;
	}
}
