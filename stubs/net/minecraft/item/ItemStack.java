// Stand-in for Minecraft's ItemStack: only what Teleport Pipes and its host use.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack
{
	/** Host: what the stack is, and how many. */
	public final String name;
	public final int count;
	
	public ItemStack(Item item, int count)
	{
		this.name = item.name;
		this.count = count;
	}
	
	public ItemStack(Block block, int count)
	{
		this.name = block.name;
		this.count = count;
	}
}
