// Stand-in for Minecraft's TextureManager: binding checks that the texture is there.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	public void func_110577_a(ResourceLocation location)
	{
		String path = "/assets/" + location.domain + "/" + location.path;
		if (getClass().getResource(path) == null)
			throw new IllegalStateException("Missing texture " + path);
	}
}
