// Stand-in for the Minecraft client class net.minecraft.tags.FluidTags.
package net.minecraft.tags;

public enum FluidTags {
    WATER, LAVA
}
