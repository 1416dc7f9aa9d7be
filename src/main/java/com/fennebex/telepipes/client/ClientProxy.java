/*
 * Client-side proxy: it hooks pipe items into the shared pipe item renderer, hands out one shared
 * icon provider, and applies GUI packets from the server to the teleport config screen. A GUI
 * update packet holds a short count and then that many entries, each a type byte followed by its
 * value. The type byte picks which screen field is set. Icons are loaded on each texture stitch,
 * but only after registerClientTextureHook has put the provider on the Forge event bus.
 */
package com.fennebex.telepipes.client;

import buildcraft.api.core.IIconProvider;
import buildcraft.transport.TransportProxyClient;

import com.fennebex.telepipes.CommonProxy;
import com.fennebex.telepipes.client.gui.GuiTeleportConfig;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.DataInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.item.Item;
import net.minecraft.util.Icon;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

public class ClientProxy extends CommonProxy
{
	public static IIconProvider iconProvider = new IconProvider();
	
	@Override
	public void registerRender(Item item)
	{
		MinecraftForgeClient.registerItemRenderer(item.field_77779_bT, TransportProxyClient.pipeItemRenderer);
	}
	
	@Override
	public IIconProvider getIconProvider()
	{
		return iconProvider;
	}
	
	@Override
	public void handleGuiUpdatePacket(DataInputStream dis, Player player) throws Throwable
	{
		// When this runs on the server side, the packet goes to the common proxy's handler
		// instead.
		if(FMLCommonHandler.instance().getEffectiveSide().isServer())
		{
			super.handleGuiUpdatePacket(dis, player);
			return;
		}
		
		GuiScreen guiScreen = Minecraft.func_71410_x().field_71462_r;
		// If no screen is open, a new config screen is opened so the incoming values have
		// somewhere to land.
		if(guiScreen == null)
			Minecraft.func_71410_x().func_71373_a((guiScreen = new GuiTeleportConfig()));
		
		// If some other screen is open, the packet body is left unread.
		if(guiScreen instanceof GuiTeleportConfig)
		{
			GuiTeleportConfig gui = (GuiTeleportConfig)guiScreen;
			short count = dis.readShort();
			
			// Example: count 2 with entries type 0 and then type 3 reads an int into channel, then
			// a boolean into receive.
			while(count > 0)
			{
				byte type = dis.readByte();
				
				switch(type)
				{
					case 0:	gui.channel = dis.readInt(); break;
					case 1:	gui.otherPipes = dis.readInt(); break;
					case 2:	
						gui.x = dis.readInt();
						gui.y = dis.readInt();
						gui.z = dis.readInt();
						break;
					case 3: gui.receive = dis.readBoolean(); break;
					// The server's lock value is stored both as the shown value and as
					// serverLocked, which push compares against before sending.
					case 4: gui.serverLocked = gui.locked = dis.readBoolean(); break;
					default: break;
				}
				
				count--;
			}
		}
	}
	
	@Override
	public void handleGuiOpenPacket(DataInputStream dis, Player player)
	{
		Minecraft.func_71410_x().func_71373_a(new GuiTeleportConfig());
	}
	
	@Override
	public void registerClientTextureHook()
	{
		MinecraftForge.EVENT_BUS.register(iconProvider);
	}
	
    public static class IconProvider implements IIconProvider
    {
    	/**
    	 * The array order sets the icon indexes: item pipes ask for 0 ("item") and liquid pipes
    	 * ask for 1 ("liquid").
    	 */
    	private static final String[] textures = new String[] { "item", "liquid", "power" };
    	private Icon[] icons;
    	
		@Override
	    @SideOnly(Side.CLIENT)
		public Icon getIcon(int iconIndex)
		{
	        return icons[iconIndex];
	    }
    
		@Override
	    @SideOnly(Side.CLIENT)
	    public void registerIcons(IconRegister iconRegister)
	    {
			icons = new Icon[textures.length];
	        for(int i = 0; i < textures.length; i++)
	            icons[i] = iconRegister.func_94245_a("telepipes:" + textures[i]);
	    }
		
		/**
		 * icons stays unset until the first Pre stitch event, and each later stitch loads a fresh
		 * array.
		 */
		@ForgeSubscribe
		public void onTextureStitch(TextureStitchEvent.Pre event)
		{
			registerIcons(event.map);
		}
    }
}
