// Stand-in for Minecraft's EnumRarity: only what Teleport Pipes uses.
package net.minecraft.item;

public enum EnumRarity
{
	common, rare
}
