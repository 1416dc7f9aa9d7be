// Stand-in for Minecraft's ResourceLocation: only what Teleport Pipes and its host use.
package net.minecraft.util;

public class ResourceLocation
{
	public final String domain;
	public final String path;
	
	public ResourceLocation(String domain, String path)
	{
		this.domain = domain;
		this.path = path;
	}
}
