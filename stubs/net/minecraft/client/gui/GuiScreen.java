// Stand-in for Minecraft's GuiScreen: only what Teleport Pipes and its host use.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen
{
	public Minecraft field_73882_e;
	public FontRenderer field_73886_k;
	public int field_73880_f;
	public int field_73881_g;
	public List<GuiButton> field_73887_h = new ArrayList<GuiButton>();
	
	public void func_73866_w_()
	{
	}
	
	/**
	 * Empty in this stub, so nothing is drawn, whereas in Minecraft's GuiScreen this method draws
	 * the screen's buttons.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
	}
	
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
	}
	
	protected void func_73875_a(GuiButton button)
	{
	}
	
	protected void func_73869_a(char typedChar, int keyCode)
	{
	}
	
	public void func_73874_b()
	{
	}
	
	public boolean func_73868_f()
	{
		return true;
	}
	
	/** Host: a mouse click at x, y. */
	public void mouseClicked(int x, int y)
	{
		for (GuiButton button : new ArrayList<GuiButton>(field_73887_h))
			if (x >= button.x && y >= button.y && x < button.x + button.width && y < button.y + button.height)
				func_73875_a(button);
	}
}
