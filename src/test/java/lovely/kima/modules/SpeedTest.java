package lovely.kima.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lovely.kima.KimaTestBase;
import lovely.kima.modules.impl.movement.Speed;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

class SpeedTest extends KimaTestBase {

    private Speed speed;

    @BeforeEach
    void enableSpeed() {
        speed = modules.getSpeed();
        speed.toggle();
    }

    @Test
    void macSpeedFromEffectsItemsAndAir() {
        tick();
        assertEquals(0.2448, horizontalSpeed(), DELTA);

        mc.player.addPotionEffect(new EffectInstance(Effects.SPEED, 2));
        mc.player.heldItemOffhand = new ItemStack("Талисман Венома");
        tick();
        assertEquals(0.5115, horizontalSpeed(), DELTA);

        mc.player.addPotionEffect(new EffectInstance(Effects.SPEED, 1));
        mc.player.heldItemOffhand = new ItemStack("Шар Аида 2");
        mc.player.addPotionEffect(new EffectInstance(Effects.SLOWNESS, 0));
        tick();
        assertEquals(0.43 * 0.815, horizontalSpeed(), DELTA);

        mc.player.onGround = false;
        tick();
        assertEquals(0.43 * 0.815 * 1.435, horizontalSpeed(), DELTA);
    }

    @Test
    void miniJumpsAlternateExceptWhileSneakingOrAtAnEdge() {
        tick();
        assertEquals(-0.15, mc.player.getMotion().y, DELTA);
        tick();
        assertEquals(0, mc.player.getMotion().y, DELTA);

        mc.gameSettings.keyBindSneak.setPressed(true);
        tick();
        assertEquals(0, mc.player.getMotion().y, DELTA);

        mc.gameSettings.keyBindSneak.setPressed(false);
        mc.player.setPosition(3.5, 1, 0.5);
        mc.player.setMotion(0.3, 0, 0);
        tick();
        assertEquals(0, mc.player.getMotion().y, DELTA);
    }

    @Test
    void boostsNearTheGroundAndFromEntities() {
        set(speed, "Периодический буст", true);
        set(speed, "Значение буста", 0.3f);
        tick();
        assertEquals(0.2448 + 0.3, horizontalSpeed(), DELTA);

        mc.player.setPosition(0.5, 5, 0.5);
        mc.player.onGround = false;
        tick();
        assertEquals(0.2448 * 1.435, horizontalSpeed(), DELTA);

        mc.player.setPosition(0.5, 1.5, 0.5);
        for (int i = 0; i < 2; i++) {
            ArmorStandEntity stand = new ArmorStandEntity();
            stand.setPosition(0.5, 1.5, 0.5);
            mc.world.addEntity(stand);
        }
        tick();
        assertEquals(0.5f, mc.player.jumpMovementFactor);
    }

    @Test
    void livingEntityAroundGivesTheSmallEntityBoost() {
        LivingEntity other = new LivingEntity();
        other.setPosition(0.5, 1.5, 0.5);
        mc.world.addEntity(other);
        mc.player.setPosition(0.5, 1.5, 0.5);
        mc.player.onGround = false;
        tick();
        assertEquals(0.17f, mc.player.jumpMovementFactor);
    }

    @Test
    void antiFlagStopsBoostsForItsDuration() throws InterruptedException {
        set(speed, "Периодический буст", true);
        set(speed, "Время АнтиФлага", 0.5f);
        receive(new SEntityVelocityPacket(mc.player.getEntityId() + 1000, 100));
        tick();
        assertEquals(0.3448, horizontalSpeed(), DELTA);

        receive(new SEntityVelocityPacket(mc.player.getEntityId(), 100));
        tick();
        assertEquals(0.2448, horizontalSpeed(), DELTA);

        Thread.sleep(600);
        tick();
        assertEquals(0.3448, horizontalSpeed(), DELTA);

        receive(new SPlayerPositionLookPacket());
        tick();
        assertEquals(0.2448, horizontalSpeed(), DELTA);
    }

    @Test
    void pausesInWaterForTenTicksAfterAndWithFreeCam() {
        mc.player.inWater = true;
        tick();
        assertEquals(0, horizontalSpeed(), DELTA);

        mc.player.inWater = false;
        for (int i = 0; i < 9; i++) {
            tick();
        }
        assertEquals(0, horizontalSpeed(), DELTA);
        tick();
        assertEquals(0.2448, horizontalSpeed(), DELTA);

        modules.getFreeCam().toggle();
        resetMotion();
        tick();
        assertEquals(0, horizontalSpeed(), DELTA);
    }

    @Test
    void cakeModesJumpTurnTheHeadAndResetTheTimerOnDisable() {
        set(speed, "Mode", "Cake");
        mc.player.sprinting = true;
        tick();
        assertEquals(0.42, mc.player.getMotion().y, DELTA);
        assertEquals(1.0003f, mc.timer.timerSpeed);
        assertEquals(44.009f, mc.player.rotationYawHead);
        assertEquals(0.008, horizontalSpeed(), DELTA);

        set(speed, "Cake Mode", "#2");
        resetMotion();
        mc.player.rotationYawHead = 0;
        tick();
        assertEquals(0.42, mc.player.getMotion().y, DELTA);
        assertEquals(0, mc.player.rotationYawHead);
        mc.player.onGround = false;
        tick();
        assertEquals(44.009f, mc.player.rotationYawHead);

        speed.toggle();
        assertEquals(1.0f, mc.timer.timerSpeed);
    }

    @Test
    void baseMoveSpeedFromFlyingAndEffects() {
        mc.player.abilities.isFlying = true;
        assertEquals(0.0625, Speed.getBaseMoveSpeed(), DELTA);

        mc.player.abilities.isFlying = false;
        mc.player.addPotionEffect(new EffectInstance(Effects.SPEED, 1));
        assertEquals(0.2873 * 1.4, Speed.getBaseMoveSpeed(), DELTA);
        mc.player.addPotionEffect(new EffectInstance(Effects.SLOWNESS, 0));
        assertEquals(0.2873 * 1.4 / 1.2, Speed.getBaseMoveSpeed(), DELTA);
    }
}
