// Stand-in for the Minecraft client class net.minecraft.entity.player.PlayerAbilities.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean isFlying;
}
