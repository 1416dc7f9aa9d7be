// Stand-in for Minecraft's TextureMap: an icon is domain:name, from assets/DOMAIN/textures/blocks/NAME.png.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public class TextureMap implements IconRegister
{
	@Override
	public Icon func_94245_a(String name)
	{
		String[] parts = name.split(":");
		String path = "/assets/" + parts[0] + "/textures/blocks/" + parts[1] + ".png";
		if (getClass().getResource(path) == null)
			throw new IllegalStateException("Missing texture " + path);
		return new Icon(name);
	}
}
