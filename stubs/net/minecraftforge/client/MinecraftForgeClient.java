// Stand-in for Forge's MinecraftForgeClient: records the item renderers.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

public class MinecraftForgeClient
{
	public static final Map<Integer, IItemRenderer> itemRenderers = new HashMap<Integer, IItemRenderer>();
	
	public static void registerItemRenderer(int itemID, IItemRenderer renderer)
	{
		itemRenderers.put(itemID, renderer);
	}
}
