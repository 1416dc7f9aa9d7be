// Stand-in for BuildCraft's IIconProvider: only what Teleport Pipes uses.
package buildcraft.api.core;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.util.Icon;

public interface IIconProvider
{
	public Icon getIcon(int iconIndex);
	public void registerIcons(IconRegister iconRegister);
}
