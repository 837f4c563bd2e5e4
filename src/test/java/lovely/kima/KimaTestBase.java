package lovely.kima;

import org.junit.jupiter.api.BeforeEach;

import lovely.kima.events.EventPacket;
import lovely.kima.events.EventUpdate;
import lovely.kima.modules.api.Module;
import lovely.kima.modules.api.ModuleManager;
import lovely.kima.modules.impl.combat.HitAura;
import lovely.kima.modules.impl.movement.Speed;
import lovely.kima.modules.settings.Setting;

import net.minecraft.block.BlockState;
import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.network.IPacket;
import net.minecraft.util.Timer;
import net.minecraft.util.math.BlockPos;

// A scene as the host sets it up: a 7x7 floor at y 0, the player standing on it facing +z with the forward key held.
public abstract class KimaTestBase {

    protected static final double DELTA = 1e-5;
    protected final Minecraft mc = Minecraft.getInstance();
    protected kima client;
    protected ModuleManager modules;

    @BeforeEach
    protected void setUpScene() {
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
        mc.timer = new Timer();
        mc.objectMouseOver = null;
        Speed.waterTicks = 0;
        HitAura.buffer = null;
        client = new kima();
        modules = client.getModuleManager();
    }

    protected void tick() {
        client.getEventBus().post(new EventUpdate());
    }

    protected void receive(IPacket packet) {
        client.getEventBus().post(new EventPacket(packet, EventPacket.Type.RECEIVE));
    }

    protected double horizontalSpeed() {
        return Math.hypot(mc.player.getMotion().x, mc.player.getMotion().z);
    }

    protected void resetMotion() {
        mc.player.setMotion(0, 0, 0);
    }

    protected static Setting<?, ?> setting(Module module, String name) {
        return module.getSettings().stream().filter(s -> s.getName().equals(name)).findFirst().orElseThrow();
    }

    @SuppressWarnings("unchecked")
    protected static <T> void set(Module module, String name, T value) {
        ((Setting<T, ?>) setting(module, name)).setValue(value);
    }
}
