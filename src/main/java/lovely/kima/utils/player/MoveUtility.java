package lovely.kima.utils.player;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;

public class MoveUtility {

    private static final Minecraft mc = Minecraft.getInstance();

    public static boolean isMovingForward() {
        return mc.gameSettings.keyBindForward.isKeyDown();
    }

    private static boolean isMoving() {
        GameSettings keys = mc.gameSettings;
        return keys.keyBindForward.isKeyDown() || keys.keyBindBack.isKeyDown()
                || keys.keyBindLeft.isKeyDown() || keys.keyBindRight.isKeyDown();
    }

    // The yaw, in radians, that the held movement keys point to.
    private static double getDirection() {
        GameSettings keys = mc.gameSettings;
        int forward = (keys.keyBindForward.isKeyDown() ? 1 : 0) - (keys.keyBindBack.isKeyDown() ? 1 : 0);
        int strafe = (keys.keyBindLeft.isKeyDown() ? 1 : 0) - (keys.keyBindRight.isKeyDown() ? 1 : 0);

        float yaw = mc.player.rotationYaw;
        if (forward < 0) {
            yaw += 180;
        }
        float turn = forward == 0 ? 90 : 45;
        yaw -= strafe * (forward < 0 ? -turn : turn);
        return Math.toRadians(yaw);
    }

    public static double getSpeed() {
        return Math.hypot(mc.player.getMotion().x, mc.player.getMotion().z);
    }

    public static void setSpeed(float speed) {
        if (isMoving()) {
            setHorizontal(getDirection(), speed);
        }
    }

    public static void setSpeed(float speed, float smooth) {
        if (isMoving()) {
            double current = Math.atan2(-mc.player.getMotion().x, mc.player.getMotion().z);
            double wanted = getDirection();
            double turn = Math.atan2(Math.sin(wanted - current), Math.cos(wanted - current));
            setHorizontal(current + turn * smooth, speed);
        }
    }

    public static void setMotion(double speed) {
        if (isMoving()) {
            setHorizontal(getDirection(), speed);
        } else {
            setHorizontal(0, 0);
        }
    }

    private static void setHorizontal(double direction, double speed) {
        mc.player.setMotion(-Math.sin(direction) * speed, mc.player.getMotion().y, Math.cos(direction) * speed);
    }
}
