package lovely.kima;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import lovely.kima.modules.impl.combat.HitAura;
import lovely.kima.modules.impl.movement.Speed;
import lovely.kima.utils.player.MoveUtility;

import net.minecraft.entity.LivingEntity;

class ClientTest extends KimaTestBase {

    @Test
    void enabledModuleMovesThePlayerAndStopsOnceDisabled() {
        Speed speed = modules.getSpeed();
        speed.toggle();
        tick();
        assertEquals(0.2448, horizontalSpeed(), DELTA);

        speed.toggle();
        resetMotion();
        tick();
        assertFalse(speed.isEnabled());
        assertEquals(0, horizontalSpeed(), DELTA);
    }

    @Test
    void hitAuraTargetsTheNearestLivingEntityInRange() {
        LivingEntity far = new LivingEntity();
        far.setPosition(0.5, 1, 4.5);
        mc.world.addEntity(far);
        modules.getHitAura().toggle();
        tick();
        assertNull(HitAura.target);

        LivingEntity near = new LivingEntity();
        near.setPosition(0.5, 1, 2);
        LivingEntity nearer = new LivingEntity();
        nearer.setPosition(1.5, 1, 0.5);
        mc.world.addEntity(near);
        mc.world.addEntity(nearer);
        tick();
        assertSame(nearer, HitAura.target);

        modules.getHitAura().toggle();
        assertNull(HitAura.target);
    }

    @Test
    void settingsFollowVisibilityModesAndBounds() {
        Speed speed = modules.getSpeed();
        assertFalse(setting(speed, "Cake Mode").isVisible());
        set(speed, "Mode", "Cake");
        assertTrue(setting(speed, "Cake Mode").isVisible());

        set(speed, "Mode", "Fly");
        assertEquals("Cake", setting(speed, "Mode").getValue());

        set(speed, "Значение буста", 5f);
        assertEquals(1.0f, setting(speed, "Значение буста").getValue());
        set(speed, "Значение буста", -1f);
        assertEquals(0.01f, setting(speed, "Значение буста").getValue());
    }

    @Test
    void moveUtilityFollowsYawAndKeys() {
        mc.gameSettings.keyBindLeft.setPressed(true);
        MoveUtility.setSpeed(1);
        assertEquals(Math.sqrt(0.5), mc.player.getMotion().x, DELTA);
        assertEquals(Math.sqrt(0.5), mc.player.getMotion().z, DELTA);

        mc.gameSettings.keyBindForward.setPressed(false);
        mc.gameSettings.keyBindBack.setPressed(true);
        MoveUtility.setSpeed(1);
        assertEquals(Math.sqrt(0.5), mc.player.getMotion().x, DELTA);
        assertEquals(-Math.sqrt(0.5), mc.player.getMotion().z, DELTA);

        mc.gameSettings.keyBindBack.setPressed(false);
        mc.gameSettings.keyBindLeft.setPressed(false);
        mc.gameSettings.keyBindForward.setPressed(true);
        mc.player.setMotion(0, 0, 1);
        mc.player.rotationYaw = 90;
        MoveUtility.setSpeed(2, 0.5f);
        assertEquals(-Math.sqrt(2), mc.player.getMotion().x, DELTA);
        assertEquals(Math.sqrt(2), mc.player.getMotion().z, DELTA);

        mc.gameSettings.keyBindForward.setPressed(false);
        MoveUtility.setSpeed(1);
        assertEquals(2, MoveUtility.getSpeed(), DELTA);
        MoveUtility.setMotion(1);
        assertEquals(0, MoveUtility.getSpeed(), DELTA);
    }
}
