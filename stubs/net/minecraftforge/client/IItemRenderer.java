// Stand-in for Forge's IItemRenderer: only what Teleport Pipes uses.
package net.minecraftforge.client;

public interface IItemRenderer
{
}
