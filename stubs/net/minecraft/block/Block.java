// Stand-in for Minecraft's Block: only what Teleport Pipes uses.
package net.minecraft.block;

public class Block
{
	public static final Block field_71946_M = new Block("glass");
	public static final Block field_72049_aP = new Block("redstone torch (unlit)");
	public static final Block field_72035_aQ = new Block("redstone torch (lit)");
	public static final Block field_72077_au = new Block("chest");
	public static final Block field_72066_bS = new Block("ender chest");
	
	/** Host: what is drawn. */
	public final String name;
	
	public Block(String name)
	{
		this.name = name;
	}
}
