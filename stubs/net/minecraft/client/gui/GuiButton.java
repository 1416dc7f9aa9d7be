// Stand-in for Minecraft's GuiButton: its id, place and size.
package net.minecraft.client.gui;

public class GuiButton
{
	public final int field_73741_f;
	/** Host */
	public final int x, y, width, height;
	
	public GuiButton(int id, int x, int y, int width, int height, String label)
	{
		this.field_73741_f = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
