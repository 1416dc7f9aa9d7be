// Stand-in for Minecraft's FontRenderer: prints the text and its place; standard output is the screen here.
package net.minecraft.client.gui;

public class FontRenderer
{
	public void func_78276_b(String text, int x, int y, int color)
	{
		System.out.println("[screen] " + text + " @ " + x + "," + y);
	}
	
	public int func_78256_a(String text)
	{
		return text.length() * 6;
	}
}
