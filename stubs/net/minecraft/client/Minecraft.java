// Stand-in for Minecraft's client: a player, a screen and a fixed window size; what is drawn goes to standard output.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft
{
	private static Minecraft minecraft;
	
	public GuiScreen field_71462_r;
	public TextureManager field_71446_o = new TextureManager();
	/** Host: the client's player, its font renderer and the screen size. */
	public EntityPlayer player;
	public FontRenderer fontRenderer = new FontRenderer();
	public int width = 400, height = 240;
	
	/** Host: made by the loader on a client. */
	public Minecraft()
	{
		minecraft = this;
	}
	
	public static Minecraft func_71410_x()
	{
		return minecraft;
	}
	
	public TextureManager func_110434_K()
	{
		return field_71446_o;
	}
	
	public void func_71373_a(GuiScreen screen)
	{
		field_71462_r = screen;
		if (screen == null)
			return;
		screen.field_73882_e = this;
		screen.field_73886_k = fontRenderer;
		screen.field_73880_f = width;
		screen.field_73881_g = height;
		screen.field_73887_h.clear();
		screen.func_73866_w_();
	}
}
