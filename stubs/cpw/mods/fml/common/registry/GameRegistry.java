// Stand-in for FML's GameRegistry: records what it is given.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GameRegistry
{
	public static final Map<String, Item> items = new HashMap<String, Item>();
	/** Each recipe as { output, ingredients }. */
	public static final List<Object[]> recipes = new ArrayList<Object[]>();
	public static final List<Object[]> shapelessRecipes = new ArrayList<Object[]>();
	
	public static void registerItem(Item item, String name)
	{
		items.put(name, item);
	}
	
	/**
	 * Only stores the arguments, unparsed; FML instead builds the recipe and adds it to the
	 * crafting manager.
	 */
	public static void addRecipe(ItemStack output, Object... ingredients)
	{
		recipes.add(new Object[] { output, ingredients });
	}
	
	public static void addShapelessRecipe(ItemStack output, Object... ingredients)
	{
		shapelessRecipes.add(new Object[] { output, ingredients });
	}
}
