// Stand-in for BuildCraft's IPipeTile: only what Teleport Pipes uses.
package buildcraft.api.transport;

public interface IPipeTile
{
	public enum PipeType
	{
		ITEM, FLUID, POWER
	}
}
