// Stand-in for Forge's Configuration: a real file of key=value lines.
package net.minecraftforge.common;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

public class Configuration
{
	private final File file;
	private final Properties values = new Properties();
	
	public Configuration(File file)
	{
		this.file = file;
	}
	
	public void load()
	{
		if (!file.exists())
			return;
		try (Reader reader = new FileReader(file))
		{
			values.load(reader);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Returns the stored or default value as is; Forge's version also files it under a block
	 * category.
	 */
	public Property getBlock(String key, int defaultValue)
	{
		if (!values.containsKey(key))
			values.setProperty(key, String.valueOf(defaultValue));
		return new Property(values.getProperty(key));
	}
	
	public void save()
	{
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file))
		{
			values.store(writer, null);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
