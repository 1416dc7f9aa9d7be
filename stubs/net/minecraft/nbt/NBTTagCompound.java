// Stand-in for Minecraft's NBTTagCompound: a map of named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound
{
	private final Map<String, Object> tags = new HashMap<String, Object>();
	
	public boolean func_74764_b(String key)
	{
		return tags.containsKey(key);
	}
	
	public NBTTagCompound func_74775_l(String key)
	{
		return tags.containsKey(key) ? (NBTTagCompound) tags.get(key) : new NBTTagCompound();
	}
	
	public boolean func_74767_n(String key)
	{
		return tags.containsKey(key) && (Boolean) tags.get(key);
	}
	
	public int func_74762_e(String key)
	{
		return tags.containsKey(key) ? (Integer) tags.get(key) : 0;
	}
	
	public String func_74779_i(String key)
	{
		return tags.containsKey(key) ? (String) tags.get(key) : "";
	}
	
	/**
	 * Minecraft stores a boolean as a byte tag holding 1 or 0, but this stub keeps a Boolean
	 * object.
	 */
	public void func_74757_a(String key, boolean value)
	{
		tags.put(key, value);
	}
	
	public void func_74768_a(String key, int value)
	{
		tags.put(key, value);
	}
	
	public void func_74778_a(String key, String value)
	{
		tags.put(key, value);
	}
	
	public void func_74782_a(String key, NBTTagCompound value)
	{
		tags.put(key, value);
	}
}
