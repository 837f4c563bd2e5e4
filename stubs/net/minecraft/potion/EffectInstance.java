// Stand-in for the Minecraft client class net.minecraft.potion.EffectInstance: an effect and its level.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect potion;
    private final int amplifier;

    public EffectInstance(Effect potion, int amplifier) {
        this.potion = potion;
        this.amplifier = amplifier;
    }

    public Effect getPotion() {
        return potion;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
