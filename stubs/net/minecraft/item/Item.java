// Stand-in for Minecraft's Item: only what Teleport Pipes and its host use.
package net.minecraft.item;

public class Item
{
	public static final Item field_77767_aC = new Item(75).func_77655_b("redstone");
	public static final Item field_77730_bn = new Item(112).func_77655_b("enderPearl");
	
	public final int field_77779_bT;
	/** Host: the unlocalized name. */
	public String name;
	
	public Item(int itemID)
	{
		this.field_77779_bT = itemID;
	}
	
	public Item func_77655_b(String name)
	{
		this.name = "item." + name;
		return this;
	}
	
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return EnumRarity.common;
	}
}
