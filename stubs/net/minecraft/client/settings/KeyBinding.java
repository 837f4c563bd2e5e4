// Stand-in for the Minecraft client class net.minecraft.client.settings.KeyBinding: whether the key is held.
package net.minecraft.client.settings;

public class KeyBinding {
    private boolean pressed;

    public boolean isKeyDown() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
