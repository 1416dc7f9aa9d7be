/*
 * Screen that shows and edits one teleport pipe's settings: its channel, stepped by 100, 10 or 1,
 * plus a receive toggle and a private toggle. The proxy's packet handler fills the public fields.
 * Each button press sends the pipe position and the current settings to the server as a custom
 * payload. serverLocked remembers the last lock value the server knows, so the lock entry is sent
 * only when it has changed. The torch and chest icons show the receive and lock state at a glance.
 */
package com.fennebex.telepipes.client.gui;

import com.fennebex.telepipes.TeleportPipes;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiTeleportConfig extends GuiScreen
{
	private static RenderItem ITEM_RENDERER = new RenderItem();
	/**
	 * The lit torch shows receive mode and the unlit torch shows transmit mode.
	 */
	private static final ItemStack REDSTONE_TORCH_ON = new ItemStack(Block.field_72035_aQ, 1);
	private static final ItemStack REDSTONE_TORCH_OFF = new ItemStack(Block.field_72049_aP, 1);
	/**
	 * The plain chest shows an unlocked pipe and the ender chest shows a private one.
	 */
	private static final ItemStack CHEST = new ItemStack(Block.field_72077_au, 1);
	private static final ItemStack ENDER_CHEST = new ItemStack(Block.field_72066_bS, 1);
	private static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("telepipes", "gui/BLANK_GUI.png");
	
	public boolean locked = false;
	public boolean receive = false;
	public int channel = 0;
	public int otherPipes = 0;
	public int x = 0, y = 0, z = 0;
	
	public GuiTeleportConfig()
	{
		super();
	}

    /**
     * Button positions are offsets from the screen centre. Ids 1–3 subtract, 4–6 add, 7 toggles
     * receive and 8 toggles private, and the click handler switches on these ids.
     */
    public void func_73866_w_()
    {
		this.field_73887_h.add(new GuiButton(1, field_73880_f / 2 - 120, field_73881_g / 2 - 36, 30, 20, "-100"));
		this.field_73887_h.add(new GuiButton(2, field_73880_f / 2 - 120, field_73881_g / 2 - 8, 30, 20, "-10"));
		this.field_73887_h.add(new GuiButton(3, field_73880_f / 2 - 120, field_73881_g / 2 + 20, 30, 20, "-1"));
		
		this.field_73887_h.add(new GuiButton(4, field_73880_f / 2 - 50, field_73881_g / 2 - 36, 30, 20, "+100"));
		this.field_73887_h.add(new GuiButton(5, field_73880_f / 2 - 50, field_73881_g / 2 - 8, 30, 20, "+10"));
		this.field_73887_h.add(new GuiButton(6, field_73880_f / 2 - 50, field_73881_g / 2 + 20, 30, 20, "+1"));

		this.field_73887_h.add(new GuiButton(7, field_73880_f / 2 - 10, field_73881_g / 2 + 20, 45, 20, "Receive"));
		this.field_73887_h.add(new GuiButton(8, field_73880_f / 2 - 10, field_73881_g / 2 - 8, 45, 20, "Private"));
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    	
        if(BACKGROUND_TEXTURE != null)
        {
	        this.field_73882_e.func_110434_K().func_110577_a(BACKGROUND_TEXTURE);
	        // The 256-pixel texture is drawn from 128 left of centre and 64 above it.
	        int left = (field_73880_f / 2) - 128, top = (field_73881_g / 2) - 64;
	        func_73729_b(left, top, 0, 0, 256, 256);
        }
        
        // The buttons are drawn after the background so they sit on top of it.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    	
        RenderHelper.func_74520_c();
        ITEM_RENDERER.func_77015_a(field_73886_k, Minecraft.func_71410_x().field_71446_o, (receive ? REDSTONE_TORCH_ON : REDSTONE_TORCH_OFF), field_73880_f / 2 + 35, field_73881_g / 2 + 20);
        ITEM_RENDERER.func_77015_a(field_73886_k, Minecraft.func_71410_x().field_71446_o, (locked ? ENDER_CHEST : CHEST), field_73880_f / 2 + 35, field_73881_g / 2 - 8);
        RenderHelper.func_74518_a();
        
        field_73886_k.func_78276_b("Channel:", field_73880_f / 2 - 90, field_73881_g / 2 - 56, 0x404040);
        
        String text = String.valueOf(channel);
        // Subtracting half the text width centres the number on centre−69. For example, a
        // 12-pixel-wide "100" starts 6 pixels further left.
        field_73886_k.func_78276_b(text, field_73880_f / 2 - 69 - field_73886_k.func_78256_a(text) / 2, field_73881_g / 2 - 2, 0x404040);
        
        text = String.valueOf(otherPipes);
        // The offset uses only the width of the number, not the label.
        field_73886_k.func_78276_b("Connected Pipes: " + text, field_73880_f / 2 - 6 - field_73886_k.func_78256_a(text) / 2, field_73881_g / 2 - 56, 0x404040);
    }
    
    @Override
    protected void func_73875_a(GuiButton button)
    {
    	switch(button.field_73741_f)
    	{
    		case 1: channel -= 100; break;
    		case 2: channel -= 10; break;
    		case 3: channel -= 1; break;
    		case 4: channel += 100; break;
    		case 5: channel += 10; break;
    		case 6: channel += 1; break;
    		case 7: receive = !receive; break;
    		case 8: locked = !locked; break;
    		// Unknown button ids return here, so nothing is sent.
    		default: return;
    	}
    	
    	// Only a lower clamp exists: at channel 5, pressing −10 gives −5, which becomes 0.
    	if(channel < 0)
    		channel = 0;
    	
    	push();
    }
    
    /**
     * Starts from locked's initial false value, then follows packets from the server and each send
     * in push.
     */
    public boolean serverLocked = locked;
    
    private void push()
    {
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
		
			// The payload is a 0 byte, the pipe coordinates, then a count of typed entries in the
			// format the proxy reads. The count is 2 when the lock is unchanged and 3 when it
			// changed: type 4 lock, then type 0 channel, then type 3 receive.
			dos.writeByte(0);
			dos.writeInt(x);
			dos.writeInt(y);
			dos.writeInt(z);
			
			dos.writeShort(serverLocked == locked ? 2 : 3);
			
			if(serverLocked != locked)
			{
				dos.writeByte(4);
				dos.writeBoolean(locked);
				// Recording the sent value means the next press sends only the channel and receive
				// entries.
				serverLocked = locked;
			}
			
			dos.writeByte(0);
			dos.writeInt(channel);
			dos.writeByte(3);
			dos.writeBoolean(receive);
			
			PacketDispatcher.sendPacketToServer(new Packet250CustomPayload(TeleportPipes.MOD_ID, baos.toByteArray()));
		}
		catch(Throwable t)
		{
			// Any stream failure is rethrown unchecked, so nothing is sent.
			throw new RuntimeException(t);
		}
    }
    
    @Override
    protected void func_73869_a(char typedChar, int keyCode)
    {
        super.func_73869_a(typedChar, keyCode);
	}
    
    @Override
    public void func_73874_b()
    {
    	super.func_73874_b();
    }
    
    @Override
    public boolean func_73868_f()
    {
        return false;
    }    
}
