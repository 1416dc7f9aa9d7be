// Stand-in for Forge's MinecraftForge: only what Teleport Pipes uses.
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge
{
	public static final EventBus EVENT_BUS = new EventBus();
}
