/*
 * Fluid pipe that works like the item teleport pipe. On the server, a transmitting pipe hands each
 * fill to a random receiver on the same channel and splits the amount evenly across that
 * receiver's open outputs. A receiving pipe, or any client-side call, fills its own tank for the
 * incoming side instead. Registry membership, "Teleport" NBT storage and first-player ownership
 * work the same way as for item pipes. Each forwarded fill returns the total the receiver
 * accepted, so the source learns how much actually left.
 */
package com.fennebex.telepipes.pipe;

import buildcraft.api.core.IIconProvider;
import buildcraft.api.transport.IPipeTile;
import buildcraft.transport.IPipeTransportFluidsHook;
import buildcraft.transport.Pipe;
import buildcraft.transport.PipeTransport;
import buildcraft.transport.PipeTransportFluids;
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
import net.minecraftforge.fluids.FluidStack;

public class PipeLiquidTeleport extends Pipe<PipeTransportLiquidTeleport> implements IPipeTransportFluidsHook, ITeleportPipe
{
	/**
	 * One generator, shared by all fluid pipes, picks the receiving pipe.
	 */
	private final static Random RANDOM = new Random();
	
	private boolean receive = false;
	private int channel = 0;
	
	/** Cannot be null! Empty string is all */
	private String owner = "";
	
	public PipeLiquidTeleport(int itemID)
	{
		super(new PipeTransportLiquidTeleport(), itemID);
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
		// Only server-side pipes are registered, so only they can send or receive.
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
		// The GUI logic runs on the server only, yet activation returns true on both sides.
		if(!container.field_70331_k.field_72995_K)
			if(owner().equals("") || entityPlayer.field_71092_bJ.equalsIgnoreCase(owner()))
			{
				if(owner().equals(""))
					owner(entityPlayer.field_71092_bJ);
				
				TeleportPipes.proxy.openGuiFor((Player)entityPlayer, this);
			}
		
		return true;
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		if(!receive() && !getTileEntity().field_70331_k.field_72995_K)
		{
			TeleportRegistry registry = TeleportRegistry.instance(getWorld());
			List<ITeleportPipe> otherPipes = new LinkedList<ITeleportPipe>(registry.getChannel(this));
			TeleportRegistry.filterTransmittersAndSelf(otherPipes, this);
			
			// With no candidates, 0 is returned, which means nothing was accepted.
			if(otherPipes.isEmpty())
				return 0;
			
			ITeleportPipe otherPipe = null;
			do
			{
				// The draw repeats until it yields a non-null pipe other than this one that is in
				// receive mode.
				otherPipe = otherPipes.get(RANDOM.nextInt(otherPipes.size()));
			}
			while(otherPipe == null || otherPipe == this || !otherPipe.receive());
			
			LinkedList<ForgeDirection> outputs = new LinkedList<ForgeDirection>();
			for(ForgeDirection o : ForgeDirection.VALID_DIRECTIONS)
				if(((Pipe<?>)otherPipe).outputOpen(o))
				{
					outputs.add(o);
				}
			
			if(outputs.isEmpty())
			{
				return 0;
			}
			
			TileGenericPipe otherTile = ((Pipe<?>)otherPipe).container;
			
			PipeTransport otherTransport = otherTile.pipe.transport;
			
			// A target without fluid transport accepts nothing.
			if(!(otherTransport instanceof PipeTransportFluids))
			{
				return 0;
			}
			
			PipeTransportFluids otherPipeFluids = (PipeTransportFluids)otherTransport;
			
			// Split the incoming amount evenly across the open outputs
			int amount = resource.amount / outputs.size();
			// Integer division drops the remainder. For example, 1000 over three outputs offers
			// 333 to each, 999 in all. used counts only what the target's fill accepts.
			int used = 0;
			
			for(ForgeDirection dir : outputs)
			{
				FluidStack part = new FluidStack(resource, amount);
				// doFill is passed through, so a simulated fill stays simulated at the receiver.
				used += otherPipeFluids.fill(dir, part, doFill);
			}
			
			return used;
		}

		// Fluid goes into the internal tank for the side it arrived from.
		int filled = transport.internalTanks[from.ordinal()].fill(resource, doFill);
		// Only a real fill from a known side marks that side as Output. Simulated fills and
		// UNKNOWN leave the state alone.
		if(filled > 0 && doFill && from != ForgeDirection.UNKNOWN)
			transport.transferState[from.ordinal()] = PipeTransportFluids.TransferState.Output;
		
		return filled;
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
		return IPipeTile.PipeType.FLUID;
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

    /**
     * Client-only, because icons exist only on the client.
     */
    @SideOnly(Side.CLIENT)
	@Override
	public IIconProvider getIconProvider()
	{
		return (IIconProvider)TeleportPipes.proxy.getIconProvider();
	}

	@Override
	public int getIconIndex(ForgeDirection direction)
	{
		//No sides so we don't care about the param
		return 1;
	}
}
