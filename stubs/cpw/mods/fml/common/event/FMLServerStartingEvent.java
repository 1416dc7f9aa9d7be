// Stand-in for FML's FMLServerStartingEvent: only what Teleport Pipes uses.
package cpw.mods.fml.common.event;

public class FMLServerStartingEvent
{
}
