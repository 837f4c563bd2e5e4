// Stand-in for the Minecraft client class net.minecraft.potion.Effect.
package net.minecraft.potion;

public class Effect {
}
