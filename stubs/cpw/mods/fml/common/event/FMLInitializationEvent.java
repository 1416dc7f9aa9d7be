// Stand-in for FML's FMLInitializationEvent: only what Teleport Pipes uses.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}
