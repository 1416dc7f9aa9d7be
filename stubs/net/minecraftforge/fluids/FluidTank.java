// Stand-in for Forge's FluidTank: holds one fluid at a time, up to its capacity.
package net.minecraftforge.fluids;

public class FluidTank
{
	private final int capacity;
	/** Host: what the tank holds, null when empty. */
	public FluidStack fluid;
	
	public FluidTank(int capacity)
	{
		this.capacity = capacity;
	}
	
	public int fill(FluidStack resource, boolean doFill)
	{
		if (fluid != null && fluid.fluid != resource.fluid)
			return 0;
		int held = fluid == null ? 0 : fluid.amount;
		int filled = Math.min(capacity - held, resource.amount);
		if (doFill && filled > 0)
			fluid = new FluidStack(resource.fluid, held + filled);
		return filled;
	}
}
