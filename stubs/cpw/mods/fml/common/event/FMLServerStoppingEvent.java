// Stand-in for FML's FMLServerStoppingEvent: only what Teleport Pipes uses.
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent
{
}
