// Stand-in for the Minecraft client class net.minecraft.potion.Effects: the effects the client reads.
package net.minecraft.potion;

public class Effects {
    public static final Effect SPEED = new Effect();
    public static final Effect SLOWNESS = new Effect();
}
