package lovely.kima.modules.impl.movement;

import com.google.common.eventbus.Subscribe;

import lovely.kima.events.EventPacket;
import lovely.kima.events.EventUpdate;
import lovely.kima.modules.api.Category;
import lovely.kima.modules.api.Module;
import lovely.kima.modules.api.ModuleRegister;
import lovely.kima.modules.settings.impl.CheckBoxSetting;
import lovely.kima.modules.settings.impl.ModeSetting;
import lovely.kima.modules.settings.impl.SliderSetting;
import lovely.kima.utils.player.MoveUtility;

import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

@ModuleRegister(name = "Jesus", category = Category.Movement)
public class Jesus extends Module {

    public ModeSetting mode = new ModeSetting("Mode", "MaC", "MaC");
    private final CheckBoxSetting antiFlag = new CheckBoxSetting("АнтиФлаг", true);
    private final SliderSetting antiFlagDuration = new SliderSetting("Время АнтиФлага", 7.0f, 5.0f, 10.0f, 0.5f)
            .visibleIf(() -> antiFlag.isEnabled());
    private final CheckBoxSetting autoJump = new CheckBoxSetting("Автопрыжок", false);

    private long lastBoostTime = 0;
    private long boostingUntil = 0;
    private long antiFlaggedUntil = 0;

    private final float BOOST_EXTRA_SPEED = 0.351f;
    private float currentSpeed = 0.0f;

    private boolean flagged = false;
    private long flagTime = 0;

    private final float SPEED_BOOST_20 = 0.2f;
    private final float SPEED_BOOST_25 = 0.25f;

    public Jesus() {
        addSettings(mode, antiFlag, antiFlagDuration, autoJump);
    }

    @Subscribe
    public void onPacket(EventPacket e) {
        if (antiFlag.isEnabled()) {
            if (e.getPacket() instanceof SPlayerPositionLookPacket ||
                    (e.getPacket() instanceof SEntityVelocityPacket && ((SEntityVelocityPacket) e.getPacket()).getEntityID() == mc.player.getEntityId()
                            && ((SEntityVelocityPacket) e.getPacket()).getMotionY() > 0)) {
                flagged = true;
                flagTime = System.currentTimeMillis();

                long duration = (long)(antiFlagDuration.getValue() * 1000);
                antiFlaggedUntil = System.currentTimeMillis() + duration;
            }
        }
    }

    private boolean is20SpeedItem(String name) {
        return name.contains("Шар Аида 2") || name.contains("КУБИК-РУБИК") || name.contains("Шар Геракла 2");
    }

    private boolean isVenomTalisman(String name) {
        return name.contains("Талисман Венома");
    }

    @Subscribe
    public void onUpdate(EventUpdate event) {
        if (mc.player == null) return;

        if (mc.player.isInWater() || mc.player.isInLava()) {

            if (mc.player.hurtTime > 0 && antiFlag.isEnabled()) {
                flagged = true;
                flagTime = System.currentTimeMillis();
                long duration = (long)(antiFlagDuration.getValue() * 1000);
                antiFlaggedUntil = System.currentTimeMillis() + duration;
            }

            boolean underAntiFlag = false;
            long now = System.currentTimeMillis();
            if (antiFlag.isEnabled() && flagged) {
                long duration = (long)(antiFlagDuration.getValue() * 1000);
                if (now < flagTime + duration) {
                    underAntiFlag = true;
                } else {
                    flagged = false;
                }
            }

            EffectInstance speedEffect = mc.player.getActivePotionEffect(Effects.SPEED);
            EffectInstance slownessEffect = mc.player.getActivePotionEffect(Effects.SLOWNESS);

            ItemStack offhand = mc.player.getHeldItemOffhand();
            String itemName = offhand.getDisplayName().getString();

            float finalSpeed = 0.0f;

            if (itemName.contains("Ломтик Дыни") && speedEffect != null && speedEffect.getAmplifier() == 2) {
                finalSpeed = 0.492775f;
            } else {
                if (speedEffect != null && (speedEffect.getAmplifier() == 2 || speedEffect.getAmplifier() == 1)) {
                    if (speedEffect.getAmplifier() == 2) {
                        finalSpeed = 0.489325f;

                        if (is20SpeedItem(itemName)) {
                            finalSpeed *= 1.20f;
                        } else if (isVenomTalisman(itemName)) {
                            finalSpeed *= 1.25f;
                        }
                    } else if (speedEffect.getAmplifier() == 1) {
                        finalSpeed = 0.4255f;

                        if (is20SpeedItem(itemName)) {
                            finalSpeed *= 1.20f;
                        } else if (isVenomTalisman(itemName)) {
                            finalSpeed *= 1.25f;
                        }
                    }
                } else {
                    finalSpeed = 0.28934002f;

                    if (is20SpeedItem(itemName)) {
                        finalSpeed *= 1.20f;
                    } else if (isVenomTalisman(itemName)) {
                        finalSpeed *= 1.25f;
                    }
                }
            }

            if (slownessEffect != null) {
                finalSpeed *= 0.85f;
            }

            if (!underAntiFlag && now > antiFlaggedUntil) {
                if (mc.player.hurtTime == 0) {
                    if (now - lastBoostTime >= 800) {
                        lastBoostTime = now;
                        boostingUntil = now + 500;
                    }
                }

                if (now < boostingUntil) {
                    finalSpeed += BOOST_EXTRA_SPEED;
                }
            }

            currentSpeed = finalSpeed;

            MoveUtility.setSpeed(finalSpeed);

            boolean isMoving = mc.gameSettings.keyBindForward.isKeyDown()
                    || mc.gameSettings.keyBindBack.isKeyDown()
                    || mc.gameSettings.keyBindLeft.isKeyDown()
                    || mc.gameSettings.keyBindRight.isKeyDown();

            if (!isMoving) {
                mc.player.motion.x = 0;
                mc.player.motion.z = 0;
            }

            if (autoJump.isEnabled()) {
                mc.gameSettings.keyBindJump.setPressed(true);
                mc.player.motion.y = 0.019;
            } else {
                mc.gameSettings.keyBindJump.setPressed(mc.gameSettings.keyBindJump.isKeyDown());
                mc.player.motion.y = mc.gameSettings.keyBindJump.isKeyDown() ? 0.019 : 0.003;
            }
        }
    }
}
