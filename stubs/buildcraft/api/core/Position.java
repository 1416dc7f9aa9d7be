// Stand-in for BuildCraft's Position: only what Teleport Pipes uses.
package buildcraft.api.core;

public class Position
{
}
