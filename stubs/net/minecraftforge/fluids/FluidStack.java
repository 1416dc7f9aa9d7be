// Stand-in for Forge's FluidStack: only what Teleport Pipes and its host use.
package net.minecraftforge.fluids;

public class FluidStack
{
	public final Fluid fluid;
	public int amount;
	
	public FluidStack(Fluid fluid, int amount)
	{
		this.fluid = fluid;
		this.amount = amount;
	}
	
	public FluidStack(FluidStack stack, int amount)
	{
		this(stack.fluid, amount);
	}
}
