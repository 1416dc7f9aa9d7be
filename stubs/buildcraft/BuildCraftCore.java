// Stand-in for BuildCraft's BuildCraftCore: only what Teleport Pipes uses.
package buildcraft;

import net.minecraft.item.Item;

public class BuildCraftCore
{
	public static Item diamondGearItem = new Item(3804).func_77655_b("diamondGearItem");
}
