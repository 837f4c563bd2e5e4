package lovely.kima.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import lovely.kima.KimaTestBase;

class MetaFlyTest extends KimaTestBase {

    @Test
    void jumpCapsTheRiseThenGlidesUntilLanding() {
        modules.getMetaFly().toggle();
        mc.gameSettings.keyBindJump.setPressed(true);
        tick();
        assertEquals(0.01, mc.player.getMotion().y, DELTA);

        mc.gameSettings.keyBindJump.setPressed(false);
        mc.player.onGround = false;
        tick();
        assertEquals(0.005, mc.player.getMotion().y, DELTA);
        assertEquals(0.5, horizontalSpeed(), DELTA);
        tick();
        assertEquals(0, mc.player.getMotion().y, DELTA);

        mc.player.onGround = true;
        tick();
        mc.player.onGround = false;
        resetMotion();
        tick();
        assertEquals(0, horizontalSpeed(), DELTA);
    }
}
