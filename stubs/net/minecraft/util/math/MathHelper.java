// Stand-in for the Minecraft client class net.minecraft.util.math.MathHelper.
package net.minecraft.util.math;

public class MathHelper {
    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
