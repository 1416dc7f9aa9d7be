// Stand-in for Minecraft's EntityPlayer: only what Teleport Pipes uses.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;

import net.minecraft.world.World;

/**
 * Concrete here with the name first, unlike Minecraft's abstract EntityPlayer taking the world
 * first.
 */
public class EntityPlayer implements Player
{
	public final String field_71092_bJ;
	public World field_70170_p;
	
	public EntityPlayer(String username, World world)
	{
		this.field_71092_bJ = username;
		this.field_70170_p = world;
	}
}
