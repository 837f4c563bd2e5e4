// Stand-in for the Minecraft client class net.minecraft.client.GameSettings: the key bindings the client reads.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
    public KeyBinding keyBindForward = new KeyBinding();
    public KeyBinding keyBindBack = new KeyBinding();
    public KeyBinding keyBindLeft = new KeyBinding();
    public KeyBinding keyBindRight = new KeyBinding();
    public KeyBinding keyBindJump = new KeyBinding();
    public KeyBinding keyBindSneak = new KeyBinding();
    public KeyBinding keyBindAttack = new KeyBinding();
}
