package lovely.kima.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lovely.kima.KimaTestBase;
import lovely.kima.modules.impl.movement.Jesus;

import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

class JesusTest extends KimaTestBase {

    private static final double BASE = 0.28934;

    private Jesus jesus;

    @BeforeEach
    void enableJesusInWater() {
        jesus = modules.getJesus();
        jesus.toggle();
        mc.player.inWater = true;
    }

    @Test
    void waterSpeedWithBoostFloatsAndStops() {
        tick();
        assertEquals(BASE + 0.351, horizontalSpeed(), DELTA);
        assertEquals(0.003, mc.player.getMotion().y, DELTA);

        mc.gameSettings.keyBindForward.setPressed(false);
        set(jesus, "Автопрыжок", true);
        tick();
        assertEquals(0, horizontalSpeed(), DELTA);
        assertEquals(0.019, mc.player.getMotion().y, DELTA);
        assertTrue(mc.gameSettings.keyBindJump.isKeyDown());
    }

    @Test
    void setBackStopsTheBoostAndEffectsAndItemsSetTheSpeed() {
        receive(new SPlayerPositionLookPacket());
        tick();
        assertEquals(BASE, horizontalSpeed(), DELTA);

        mc.player.addPotionEffect(new EffectInstance(Effects.SPEED, 0));
        tick();
        assertEquals(BASE, horizontalSpeed(), DELTA);

        mc.player.addPotionEffect(new EffectInstance(Effects.SPEED, 2));
        mc.player.heldItemOffhand = new ItemStack("Талисман Венома");
        tick();
        assertEquals(0.489325 * 1.25, horizontalSpeed(), DELTA);

        mc.player.addPotionEffect(new EffectInstance(Effects.SPEED, 1));
        mc.player.heldItemOffhand = new ItemStack("Шар Аида 2");
        mc.player.addPotionEffect(new EffectInstance(Effects.SLOWNESS, 0));
        tick();
        assertEquals(0.4255 * 1.2 * 0.85, horizontalSpeed(), DELTA);
    }

    @Test
    void upwardVelocityOfThePlayerStopsTheBoost() {
        receive(new SEntityVelocityPacket(mc.player.getEntityId() + 1, 100));
        tick();
        assertEquals(BASE + 0.351, horizontalSpeed(), DELTA);

        receive(new SEntityVelocityPacket(mc.player.getEntityId(), 100));
        tick();
        assertEquals(BASE, horizontalSpeed(), DELTA);
    }

    @Test
    void beingHurtStopsTheBoost() {
        mc.player.hurtTime = 5;
        tick();
        mc.player.hurtTime = 0;
        tick();
        assertEquals(BASE, horizontalSpeed(), DELTA);
    }
}
