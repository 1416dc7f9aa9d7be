// Stand-in for BuildCraft's BuildCraftTransport: only what Teleport Pipes uses.
package buildcraft;

import net.minecraft.item.Item;

public class BuildCraftTransport
{
	public static Item pipeWaterproof = new Item(3808).func_77655_b("pipeWaterproof");
}
