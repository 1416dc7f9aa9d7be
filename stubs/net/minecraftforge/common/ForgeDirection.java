// Stand-in for Forge's ForgeDirection: only what Teleport Pipes and its host use.
package net.minecraftforge.common;

public enum ForgeDirection
{
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0), UNKNOWN(0, 0, 0);
	
	public static final ForgeDirection[] VALID_DIRECTIONS = { DOWN, UP, NORTH, SOUTH, WEST, EAST };
	
	public final int offsetX, offsetY, offsetZ;
	
	private ForgeDirection(int offsetX, int offsetY, int offsetZ)
	{
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}
	
	public ForgeDirection getOpposite()
	{
		// Opposites stand in pairs: DOWN/UP, NORTH/SOUTH, WEST/EAST
		return this == UNKNOWN ? UNKNOWN : values()[ordinal() ^ 1];
	}
}
