package lovely.kima.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lovely.kima.KimaTestBase;
import lovely.kima.modules.impl.movement.MetaSpeed;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;

class MetaSpeedTest extends KimaTestBase {

    private static final double WATER = 0.4012;
    private static final double JESUS = 0.28934;

    private MetaSpeed metaSpeed;

    @BeforeEach
    void enableMetaSpeed() {
        metaSpeed = modules.getMetaSpeed();
        metaSpeed.toggle();
    }

    @Test
    void autoPicksTheEnvironmentFromThePlayer() {
        tick();
        assertEquals(0.2448, horizontalSpeed(), DELTA);

        mc.player.inWater = true;
        mc.player.swimming = true;
        tick();
        assertEquals(WATER, horizontalSpeed(), DELTA);

        mc.player.swimming = false;
        tick();
        assertEquals(JESUS + 0.911, horizontalSpeed(), DELTA);
        assertEquals(0.003, mc.player.getMotion().y, DELTA);
    }

    @Test
    void groundModes() {
        set(metaSpeed, "Environment Mode", "Ground");
        tick();
        assertEquals(-0.13, mc.player.getMotion().y, DELTA);
        tick();
        assertEquals(0, mc.player.getMotion().y, DELTA);

        set(metaSpeed, "Режим земли", "Vanilla");
        set(metaSpeed, "Скорость", 2f);
        set(metaSpeed, "Авто-прыжок", true);
        tick();
        assertEquals(2, horizontalSpeed(), DELTA);
        assertEquals(0.42, mc.player.getMotion().y, DELTA);

        set(metaSpeed, "Режим земли", "RAC");
        resetMotion();
        tick();
        assertEquals(0.2, horizontalSpeed(), DELTA);
        tick();
        assertEquals(0.36, horizontalSpeed(), DELTA);
        mc.player.onGround = false;
        tick();
        assertEquals(0.36, horizontalSpeed(), DELTA);
        assertTrue(mc.player.serverSprintState);
        tick();
        assertEquals(0.432, horizontalSpeed(), DELTA);
    }

    @Test
    void waterSpeedAndFixWhileHitAuraHoldsATarget() {
        set(metaSpeed, "Environment Mode", "Water");
        mc.player.inWater = true;
        mc.player.swimming = true;
        tick();
        assertEquals(WATER, horizontalSpeed(), DELTA);

        LivingEntity target = new LivingEntity();
        target.setPosition(0.5, 1, 2);
        mc.world.addEntity(target);
        modules.getHitAura().toggle();
        set(metaSpeed, "Фикс", true);
        tick();
        tick();
        assertEquals(WATER * 0.45, horizontalSpeed(), DELTA);

        set(metaSpeed, "Режим воды", "BrainlyBoost");
        tick();
        assertEquals(WATER * 0.45, horizontalSpeed(), DELTA);
    }

    @Test
    void waterBoostsPeakAfterTheirRise() throws InterruptedException {
        for (String mode : new String[] {"Boost", "BrainlyBoost"}) {
            setUpScene();
            metaSpeed = modules.getMetaSpeed();
            metaSpeed.toggle();
            set(metaSpeed, "Режим воды", mode);
            mc.player.inWater = true;
            mc.player.swimming = true;
            tick();
            assertEquals(WATER, horizontalSpeed(), DELTA, mode);
            Thread.sleep(250);
            tick();
            assertEquals(WATER + 1.7, horizontalSpeed(), DELTA, mode);
        }
    }

    @Test
    void jesusBoostsStopAndClimb() {
        set(metaSpeed, "Environment Mode", "Jesus");
        mc.player.inWater = true;
        tick();
        assertEquals(JESUS + 0.911, horizontalSpeed(), DELTA);
        set(metaSpeed, "Режим Jesus", "Short Boost");
        tick();
        assertEquals(JESUS + 0.281, horizontalSpeed(), DELTA);
        set(metaSpeed, "Режим Jesus", "CustomBoost");
        tick();
        assertEquals(JESUS + 0.5, horizontalSpeed(), DELTA);
        mc.player.addPotionEffect(new EffectInstance(Effects.SPEED, 0));
        tick();
        assertEquals(JESUS + 0.5, horizontalSpeed(), DELTA);

        mc.gameSettings.keyBindForward.setPressed(false);
        tick();
        assertEquals(0, horizontalSpeed(), DELTA);

        mc.gameSettings.keyBindForward.setPressed(true);
        mc.player.setPosition(0.5, 1.8, 0.9);
        mc.world.setBlockState(new BlockPos(0, 2, 1), new BlockState(false));
        tick();
        assertEquals(0.25, mc.player.getMotion().y, DELTA);
    }

    @Test
    void setBackPausesTheActiveEnvironment() {
        receive(new SPlayerPositionLookPacket());
        tick();
        assertEquals(0, horizontalSpeed(), DELTA);

        mc.player.inWater = true;
        receive(new SPlayerPositionLookPacket());
        tick();
        assertEquals(0, horizontalSpeed(), DELTA);
        assertEquals(0, mc.player.getMotion().y, DELTA);

        mc.player.swimming = true;
        tick();
        assertEquals(0, horizontalSpeed(), DELTA);
    }
}
