// Stand-in for Minecraft's Packet250CustomPayload: only what Teleport Pipes and its host use.
package net.minecraft.network.packet;

public class Packet250CustomPayload
{
	/** Host */
	public final String channel;
	public final byte[] field_73629_c;
	
	/**
	 * Payloads of any length are kept here, unlike Minecraft, which throws beyond 32767 bytes.
	 */
	public Packet250CustomPayload(String channel, byte[] data)
	{
		this.channel = channel;
		this.field_73629_c = data;
	}
}
