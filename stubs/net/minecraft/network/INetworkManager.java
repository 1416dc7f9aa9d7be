// Stand-in for Minecraft's INetworkManager: only what Teleport Pipes uses.
package net.minecraft.network;

public interface INetworkManager
{
}
