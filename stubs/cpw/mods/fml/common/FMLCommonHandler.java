// Stand-in for FML's FMLCommonHandler: only what Teleport Pipes and its host use.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	
	/** Host: set by the loader, the server's start and each packet delivery. */
	public Side side = Side.CLIENT;
	
	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}
	
	public Side getEffectiveSide()
	{
		return side;
	}
}
