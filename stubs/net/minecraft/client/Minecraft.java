// Stand-in for the Minecraft client class net.minecraft.client.Minecraft: the one client instance and the state the client reads.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.Timer;
import net.minecraft.util.math.RayTraceResult;

public class Minecraft {

    private static final Minecraft instance = new Minecraft();

    public ClientPlayerEntity player;
    public ClientWorld world;
    public GameSettings gameSettings = new GameSettings();
    public Timer timer = new Timer();
    public RayTraceResult objectMouseOver;

    public static Minecraft getInstance() {
        return instance;
    }
}
