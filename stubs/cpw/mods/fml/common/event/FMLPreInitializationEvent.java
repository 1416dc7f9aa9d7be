// Stand-in for FML's FMLPreInitializationEvent: only what Teleport Pipes uses.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
	private final File configurationFile;
	
	public FMLPreInitializationEvent(File configurationFile)
	{
		this.configurationFile = configurationFile;
	}
	
	public File getSuggestedConfigurationFile()
	{
		return configurationFile;
	}
}
