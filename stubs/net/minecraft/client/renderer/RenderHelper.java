// Stand-in for Minecraft's RenderHelper: the lighting is the renderer's, so nothing to do here.
package net.minecraft.client.renderer;

public class RenderHelper
{
	public static void func_74520_c()
	{
	}
	
	public static void func_74518_a()
	{
	}
}
