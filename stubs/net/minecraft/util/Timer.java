// Stand-in for the Minecraft client class net.minecraft.util.Timer.
package net.minecraft.util;

public class Timer {
    public float timerSpeed = 1.0f;
}
