/*
 * Item form of a teleport pipe: it takes icons from the proxy's icon provider when one is given,
 * picks its icon by index, sets its name and always reports rare rarity.
 */
package com.fennebex.telepipes.item;

import buildcraft.api.core.IIconProvider;
import buildcraft.transport.ItemPipe;

import com.fennebex.telepipes.TeleportPipes;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;

public class ItemPipeTeleport extends ItemPipe
{
	public ItemPipeTeleport(int itemID, int index, String name)
	{
		super(itemID);
		
		Object iconProvider = TeleportPipes.proxy.getIconProvider();
		// With no provider, only the icon index and name are applied.
		if(iconProvider != null)
			setPipesIcons((IIconProvider)iconProvider);
		
		setPipeIconIndex(index);
		func_77655_b(name);
	}
	
	@Override
    public EnumRarity func_77613_e(ItemStack itemStack)
    {
        return EnumRarity.rare;
    }
}
