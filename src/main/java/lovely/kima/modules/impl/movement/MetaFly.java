package lovely.kima.modules.impl.movement;

import com.google.common.eventbus.Subscribe;

import lovely.kima.events.EventUpdate;
import lovely.kima.modules.api.Category;
import lovely.kima.modules.api.Module;
import lovely.kima.modules.api.ModuleRegister;
import lovely.kima.utils.player.MoveUtility;

import net.minecraft.client.entity.player.ClientPlayerEntity;

@ModuleRegister(name = "MetaFly", category = Category.Movement)
public class MetaFly extends Module {

    private int ticks = 0;

    @Subscribe
    private void onUpdate(EventUpdate update) {
        handleFly();
    }

    private boolean jumped = false;
    private int fallDelay = 0;

    private boolean isJumping = false;
    private int ticksSinceJump = 0;

    private void handleFly() {
        ClientPlayerEntity player = mc.player;

        if (player == null) return;

        if (player.isOnGround() && mc.gameSettings.keyBindJump.isKeyDown()) {
            player.jump();
            isJumping = true;
            ticksSinceJump = 0;
        }

        if (isJumping) {
            ticksSinceJump++;

            if (ticksSinceJump == 1 && player.getMotion().y > 0.01) {
                player.setMotion(player.getMotion().x, 0.01, player.getMotion().z);
            }

            if (ticksSinceJump > 1 && !player.isOnGround()) {
                player.setMotion(player.getMotion().x, player.getMotion().y - 0.005, player.getMotion().z);

                MoveUtility.setMotion(0.5);
            }

            if (player.isOnGround() && ticksSinceJump > 1) {
                isJumping = false;
            }
        }
    }
}
