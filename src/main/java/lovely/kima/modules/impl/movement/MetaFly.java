package lovely.kima.modules.impl.movement;

import com.google.common.eventbus.Subscribe;

import lovely.kima.events.EventUpdate;
import lovely.kima.modules.api.Category;
import lovely.kima.modules.api.Module;
import lovely.kima.modules.api.ModuleRegister;
import lovely.kima.utils.player.MoveUtility;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;

@ModuleRegister(name = "MetaFly", category = Category.Movement)
public class MetaFly extends Module {

    private int ticks = 0;

    @Subscribe
    private void OnUpdate(EventUpdate update) {
        LogicSpeed();
    }

    private boolean jumped = false;
    private int fallDelay = 0;

    private boolean isJumpingLogic = false;
    private int ticksSinceJump = 0;

    private void LogicSpeed() {
        Minecraft mc = Minecraft.getInstance();
        ClientPlayerEntity player = mc.player;

        if (player == null) return;

        if (player.isOnGround() && mc.gameSettings.keyBindJump.isKeyDown()) {
            player.jump();
            isJumpingLogic = true;
            ticksSinceJump = 0;
        }

        if (isJumpingLogic) {
            ticksSinceJump++;

            if (ticksSinceJump == 1 && player.getMotion().y > 0.01) {
                player.setMotion(player.getMotion().x, 0.01, player.getMotion().z);
            }

            if (ticksSinceJump > 1 && !player.isOnGround()) {
                double downwardBoost = -0.003;
                player.setMotion(player.getMotion().x, player.getMotion().y - 0.005, player.getMotion().z);

                MoveUtility.setMotion(0.5);
            }

            if (player.isOnGround() && ticksSinceJump > 1) {
                isJumpingLogic = false;
            }
        }
    }
}
