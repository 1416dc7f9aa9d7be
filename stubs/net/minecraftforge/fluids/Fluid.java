// Stand-in for Forge's Fluid: only what Teleport Pipes and its host use.
package net.minecraftforge.fluids;

public class Fluid
{
	public final String name;
	
	public Fluid(String name)
	{
		this.name = name;
	}
}
