// Stand-in for Forge's TextureStitchEvent: only what Teleport Pipes uses.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraftforge.event.Event;

public class TextureStitchEvent extends Event
{
	public final TextureMap map;
	
	public TextureStitchEvent(TextureMap map)
	{
		this.map = map;
	}
	
	public static class Pre extends TextureStitchEvent
	{
		public Pre(TextureMap map)
		{
			super(map);
		}
	}
}
