package lovely.kima;

import org.junit.jupiter.api.BeforeEach;

import lovely.kima.events.EventPacket;
import lovely.kima.events.EventUpdate;
import lovely.kima.example.Example;
import lovely.kima.modules.api.Module;
import lovely.kima.modules.api.ModuleManager;
import lovely.kima.modules.impl.combat.HitAura;
import lovely.kima.modules.impl.movement.Speed;
import lovely.kima.modules.settings.Setting;

import net.minecraft.client.Minecraft;
import net.minecraft.network.IPacket;
import net.minecraft.util.Timer;

// Each test starts from the example's scene, with a new kima.
public abstract class KimaTestBase {

    protected static final double DELTA = 1e-5;
    protected final Minecraft mc = Minecraft.getInstance();
    protected kima client;
    protected ModuleManager modules;

    @BeforeEach
    protected void setUpScene() {
        Example.setUpScene();
        mc.timer = new Timer();
        mc.objectMouseOver = null;
        Speed.waterTicks = 0;
        HitAura.target = null;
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
