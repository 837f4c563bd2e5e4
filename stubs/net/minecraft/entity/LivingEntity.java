// Stand-in for the Minecraft client class net.minecraft.entity.LivingEntity: potion effects, the off-hand item and the movement fields the client sets.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;

public class LivingEntity extends Entity {
    private final Map<Effect, EffectInstance> activePotionEffects = new HashMap<>();

    public float rotationYawHead;
    public int hurtTime;
    public float jumpMovementFactor = 0.02f;
    public boolean isJumping;
    public boolean elytraFlying;
    public ItemStack heldItemOffhand = ItemStack.EMPTY;

    public void jump() {
        // Only the vertical motion is set, to 0.42; the game's jump also adds Jump Boost and,
        // while sprinting, a forward push.
        setMotion(getMotion().x, 0.42, getMotion().z);
    }

    public void addPotionEffect(EffectInstance effect) {
        activePotionEffects.put(effect.getPotion(), effect);
    }

    public EffectInstance getActivePotionEffect(Effect effect) {
        return activePotionEffects.get(effect);
    }

    public boolean isPotionActive(Effect effect) {
        return activePotionEffects.containsKey(effect);
    }

    public ItemStack getHeldItemOffhand() {
        return heldItemOffhand;
    }

    public boolean isElytraFlying() {
        return elytraFlying;
    }
}
