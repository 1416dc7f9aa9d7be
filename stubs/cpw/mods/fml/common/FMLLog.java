// Stand-in for FML's FMLLog: only what Teleport Pipes uses.
package cpw.mods.fml.common;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FMLLog
{
	private static final Logger LOGGER = Logger.getLogger("ForgeModLoader");
	
	public static void info(String format, Object... args)
	{
		LOGGER.log(Level.INFO, String.format(format, args));
	}
	
	public static void severe(String format, Object... args)
	{
		LOGGER.log(Level.SEVERE, String.format(format, args));
	}
	
	public static void finer(String format, Object... args)
	{
		LOGGER.log(Level.FINER, String.format(format, args));
	}
}
