// Stand-in for the Minecraft client class net.minecraft.util.math.RayTraceResult: what the crosshair points at.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceResult {
    public Entity entityHit;
}
