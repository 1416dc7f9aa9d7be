// Stand-in for Minecraft's IconRegister: only what Teleport Pipes uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public interface IconRegister
{
	public Icon func_94245_a(String name);
}
