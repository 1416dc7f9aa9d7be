// Stand-in for Forge's Event: only what Teleport Pipes uses.
package net.minecraftforge.event;

public class Event
{
}
