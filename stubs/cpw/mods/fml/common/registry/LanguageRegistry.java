// Stand-in for FML's LanguageRegistry: only what Teleport Pipes and its host use.
package cpw.mods.fml.common.registry;

import java.util.Properties;

public class LanguageRegistry
{
	private static final LanguageRegistry INSTANCE = new LanguageRegistry();
	
	private final Properties strings = new Properties();
	
	public static LanguageRegistry instance()
	{
		return INSTANCE;
	}
	
	public void addStringLocalization(Properties properties)
	{
		strings.putAll(properties);
	}
	
	/** Host: look a key up. */
	public String getStringLocalization(String key)
	{
		return strings.getProperty(key);
	}
}
