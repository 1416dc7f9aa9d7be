// Stand-in for FML's Player: only what Teleport Pipes uses.
package cpw.mods.fml.common.network;

public interface Player
{
}
