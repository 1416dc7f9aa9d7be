// Stand-in for FML's @Mod: only what Teleport Pipes uses.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
	String modid();
	String name();
	String version();
	String dependencies() default "";
	
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Instance
	{
		String value();
	}
	
	@Retention(RetentionPolicy.RUNTIME)
	public @interface EventHandler
	{
	}
}
