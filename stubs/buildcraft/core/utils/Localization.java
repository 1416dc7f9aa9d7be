// Stand-in for BuildCraft's Localization: loads a language file from the classpath.
package buildcraft.core.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Localization
{
	private static final Properties mappings = new Properties();
	
	public static void addLocalization(String path, String lang)
	{
		try (InputStream stream = Localization.class.getResourceAsStream(path + lang + ".properties"))
		{
			mappings.load(stream);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
