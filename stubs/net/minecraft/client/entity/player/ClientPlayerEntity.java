// Stand-in for the Minecraft client class net.minecraft.client.entity.player.ClientPlayerEntity: the player and the fields the client sets on it.
package net.minecraft.client.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerAbilities;

public class ClientPlayerEntity extends LivingEntity {
    public final PlayerAbilities abilities = new PlayerAbilities();
    public boolean rayGround;
    public boolean serverSprintState;
}
