package lovely.kima.example;

import lovely.kima.events.EventPacket;
import lovely.kima.events.EventUpdate;
import lovely.kima.kima;
import lovely.kima.modules.impl.movement.Speed;

import net.minecraft.block.BlockState;
import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

// Does the host's part: sets the Minecraft stand-in up, starts kima, enables Speed and posts a few ticks and a packet.
public class Example {

    // A 7x7 floor at y 0, the player standing on it facing +z, the forward key held.
    public static void setUpScene() {
        Minecraft mc = Minecraft.getInstance();
        mc.world = new ClientWorld();
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                mc.world.setBlockState(new BlockPos(x, 0, z), new BlockState(false));
            }
        }
        mc.player = new ClientPlayerEntity();
        mc.player.setPosition(0.5, 1, 0.5);
        mc.player.onGround = true;
        mc.world.addEntity(mc.player);
        mc.gameSettings = new GameSettings();
        mc.gameSettings.keyBindForward.setPressed(true);
    }

    public static void main(String[] args) {
        setUpScene();
        Minecraft mc = Minecraft.getInstance();
        kima client = new kima();
        Speed speed = client.getModuleManager().getSpeed();
        speed.toggle();
        System.out.println(speed.getName() + " enabled: " + speed.isEnabled());

        for (int tick = 1; tick <= 4; tick++) {
            if (tick == 3) {
                client.getEventBus().post(new EventPacket(new SPlayerPositionLookPacket(), EventPacket.Type.RECEIVE));
                System.out.println("received SPlayerPositionLookPacket");
            }
            client.getEventBus().post(new EventUpdate());
            Vector3d motion = mc.player.getMotion();
            System.out.printf("tick %d: motion x=%.4f y=%.4f z=%.4f, horizontal speed %.4f%n",
                    tick, motion.x, motion.y, motion.z, Math.hypot(motion.x, motion.z));
        }
    }
}
