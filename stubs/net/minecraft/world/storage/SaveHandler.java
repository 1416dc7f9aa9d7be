// Stand-in for Minecraft's SaveHandler: only what Teleport Pipes uses.
package net.minecraft.world.storage;

import java.io.File;

public class SaveHandler
{
	private final File worldDirectory;
	
	public SaveHandler(File worldDirectory)
	{
		this.worldDirectory = worldDirectory;
	}
	
	public File func_75765_b()
	{
		return worldDirectory;
	}
}
