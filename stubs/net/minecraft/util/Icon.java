// Stand-in for Minecraft's Icon: only its name.
package net.minecraft.util;

public class Icon
{
	public final String name;
	
	public Icon(String name)
	{
		this.name = name;
	}
}
