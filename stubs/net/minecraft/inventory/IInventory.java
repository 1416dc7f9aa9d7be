// Stand-in for Minecraft's IInventory: only what Teleport Pipes uses.
package net.minecraft.inventory;

public interface IInventory
{
}
