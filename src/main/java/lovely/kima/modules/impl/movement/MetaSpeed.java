package lovely.kima.modules.impl.movement;

import com.google.common.eventbus.Subscribe;

import lovely.kima.events.EventPacket;
import lovely.kima.events.EventUpdate;
import lovely.kima.modules.api.Category;
import lovely.kima.modules.api.Module;
import lovely.kima.modules.api.ModuleRegister;
import lovely.kima.modules.impl.combat.HitAura;
import lovely.kima.modules.settings.impl.CheckBoxSetting;
import lovely.kima.modules.settings.impl.ModeSetting;
import lovely.kima.modules.settings.impl.SliderSetting;
import lovely.kima.utils.player.MoveUtility;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

@ModuleRegister(name = "MetaSpeed", category = Category.Movement)
public class MetaSpeed extends Module {

    // Environment settings
    private final ModeSetting environmentMode = new ModeSetting(
            "Environment Mode",
            "Auto",
            "Auto", "Ground", "Water", "Jesus"
    );

    // Anti-flag settings
    private final CheckBoxSetting antiFlag = new CheckBoxSetting("АнтиФлаг", true);
    private final SliderSetting antiFlagDuration = new SliderSetting(
            "Время АнтиФлага", 7.0f, 0.5f, 10.0f, 0.1f
    );

    // Ground settings
    private final ModeSetting groundMode = new ModeSetting(
            "Режим земли",
            "Viper",
            "Vanilla", "RAC", "Viper"
    ).visibleIf(() -> environmentMode.is("Ground"));

    private final SliderSetting groundSpeed = new SliderSetting(
            "Скорость", 1.0f, 0.1f, 5.0f, 0.1f
    ).visibleIf(() -> environmentMode.is("Ground") && groundMode.is("Vanilla"));

    private final CheckBoxSetting autoJump = new CheckBoxSetting("Авто-прыжок", false)
            .visibleIf(() -> environmentMode.is("Ground") && groundMode.is("Vanilla"));

    // Viper settings
    private final CheckBoxSetting yJitter = new CheckBoxSetting("Мини прыжки", true)
            .visibleIf(() -> environmentMode.is("Ground") && groundMode.is("Viper"));
    private final CheckBoxSetting entityBoost = new CheckBoxSetting("Буст от энтити", true)
            .visibleIf(() -> environmentMode.is("Ground") && groundMode.is("Viper"));
    private final CheckBoxSetting periodicBoost = new CheckBoxSetting("Периодический буст", false)
            .visibleIf(() -> environmentMode.is("Ground") && groundMode.is("Viper"));

    // Periodic boost settings
    private final SliderSetting boostValue = new SliderSetting(
            "Значение буста", 0.1f, 0.01f, 1.0f, 0.01f
    ).visibleIf(() -> environmentMode.is("Ground") && periodicBoost.isEnabled());

    private final SliderSetting boostInterval = new SliderSetting(
            "Интервал (сек)", 1.0f, 0.1f, 10.0f, 0.1f
    ).visibleIf(() -> environmentMode.is("Ground") && periodicBoost.isEnabled());

    private final SliderSetting boostDuration = new SliderSetting(
            "Длительность (сек)", 0.5f, 0.1f, 5.0f, 0.1f
    ).visibleIf(() -> environmentMode.is("Ground") && periodicBoost.isEnabled());

    // Ground distance setting
    private final SliderSetting groundDistance = new SliderSetting(
            "Дистанция до земли", 1.5f, 0.1f, 3.0f, 0.1f
    ).visibleIf(() -> environmentMode.is("Ground") && (periodicBoost.isEnabled() || entityBoost.isEnabled()));

    // Water settings
    private final ModeSetting waterMode = new ModeSetting(
            "Режим воды",
            "Speed",
            "Speed", "Boost", "BrainlyBoost"
    ).visibleIf(() -> environmentMode.is("Water"));

    private final CheckBoxSetting waterFix = new CheckBoxSetting("Фикс", false)
            .visibleIf(() -> environmentMode.is("Water"));

    // Water boost settings
    private final SliderSetting waterBoostInterval = new SliderSetting(
            "Интервал бустов", 710.0f, 100.0f, 1000.0f, 10.0f
    ).visibleIf(() -> environmentMode.is("Water") && !waterMode.is("Speed"));

    private final SliderSetting waterBoostStrength = new SliderSetting(
            "Сила буста", 1.7f, 0.1f, 5.0f, 0.1f
    ).visibleIf(() -> environmentMode.is("Water") && !waterMode.is("Speed"));

    // Jesus settings
    private final ModeSetting jesusMode = new ModeSetting(
            "Режим Jesus",
            "Long Boost",
            "Long Boost", "Short Boost", "CustomBoost"
    ).visibleIf(() -> environmentMode.is("Jesus"));

    // Jesus custom boost settings
    private final SliderSetting jesusSpeed = new SliderSetting(
            "Скорость", 0.2f, 0.2f, 1.05f, 0.01f
    ).visibleIf(() -> environmentMode.is("Jesus") && jesusMode.is("CustomBoost"));

    private final SliderSetting jesusBoostExtra = new SliderSetting(
            "Ускорение", 0.5f, 0.1f, 1.0f, 0.01f
    ).visibleIf(() -> environmentMode.is("Jesus") && jesusMode.is("CustomBoost"));

    private final SliderSetting jesusBoostInterval = new SliderSetting(
            "Интервал (сек)", 5.0f, 1.0f, 10.0f, 0.1f
    ).visibleIf(() -> environmentMode.is("Jesus") && jesusMode.is("CustomBoost"));

    private final SliderSetting jesusBoostDuration = new SliderSetting(
            "Длит. (сек)", 1.5f, 0.5f, 3.0f, 0.1f
    ).visibleIf(() -> environmentMode.is("Jesus") && jesusMode.is("CustomBoost"));

    private final CheckBoxSetting autoBlockJump = new CheckBoxSetting("Запрыгивание на блоки", true)
            .visibleIf(() -> environmentMode.is("Jesus"));

    // State variables
    private int waterTicks = 0;
    private boolean isFlagActive = false;
    private long flagStartTime = 0;

    private float currentGroundSpeed = 0.36f;
    private int ticks = 0;

    // Ground boost state
    private long lastGroundBoostTime = 0;
    private long groundBoostStartTime = 0;
    private boolean isGroundBoosting = false;

    // Water state
    private boolean isWaterBoosting = false;
    private long waterBoostStartTime = 0;
    private float currentWaterBoost = 0;
    private float baseWaterSpeed = 0;
    private long lastWaterBoostTime = 0;

    // Jesus state
    private long lastJesusBoostTime = 0;
    private long jesusBoostingUntil = 0;
    private long jesusAntiFlaggedUntil = 0;
    private float currentJesusSpeed = 0;
    private boolean jesusFlagged = false;
    private long jesusFlagTime = 0;
    private long lastJumpTime = 0;

    public MetaSpeed() {
        addSettings(
                environmentMode, antiFlag, antiFlagDuration,
                groundMode, groundSpeed, autoJump,
                yJitter, entityBoost, periodicBoost,
                boostValue, boostInterval, boostDuration, groundDistance,
                waterMode, waterFix, waterBoostInterval, waterBoostStrength,
                jesusMode, jesusSpeed, jesusBoostExtra, jesusBoostInterval, jesusBoostDuration,
                autoBlockJump
        );
    }

    @Override
    public void onEnable() {
        resetState();
        super.onEnable();
    }

    @Override
    public void onDisable() {
        mc.timer.timerSpeed = 1.0f;
        resetState();
        super.onDisable();
    }

    private void resetState() {
        isGroundBoosting = false;
        isFlagActive = false;
        lastGroundBoostTime = 0;
        groundBoostStartTime = 0;
        flagStartTime = 0;
        isWaterBoosting = false;
        jesusFlagged = false;
    }

    @Subscribe
    public void onPacket(EventPacket e) {
        if (!antiFlag.isEnabled() || e.getType() != EventPacket.Type.RECEIVE) return;

        if (e.getPacket() instanceof SPlayerPositionLookPacket) {
            activateAntiFlag();
        } else if (e.getPacket() instanceof SEntityVelocityPacket) {
            SEntityVelocityPacket velocityPacket = (SEntityVelocityPacket) e.getPacket();
            if (velocityPacket.getEntityID() == mc.player.getEntityId() && velocityPacket.getMotionY() > 0) {
                activateAntiFlag();
            }
        }
    }

    private void activateAntiFlag() {
        isFlagActive = true;
        flagStartTime = System.currentTimeMillis();
        isGroundBoosting = false;
        isWaterBoosting = false;

        if (environmentMode.is("Auto")) {
            boolean inWater = mc.player.isInWater() || mc.player.isInLava();
            boolean swimming = mc.player.isSwimming();

            if (inWater && swimming) {
                isWaterBoosting = false;
            } else if (inWater) {
                jesusFlagged = true;
                jesusFlagTime = System.currentTimeMillis();
                long duration = (long) (antiFlagDuration.getValue() * 1000);
                jesusAntiFlaggedUntil = System.currentTimeMillis() + duration;
            } else {
                isGroundBoosting = false;
            }
        } else if (environmentMode.is("Jesus")) {
            jesusFlagged = true;
            jesusFlagTime = System.currentTimeMillis();
            long duration = (long) (antiFlagDuration.getValue() * 1000);
            jesusAntiFlaggedUntil = System.currentTimeMillis() + duration;
        }
    }

    private void updateAntiFlagStatus() {
        if (isFlagActive) {
            long flagDuration = (long) (antiFlagDuration.getValue() * 1000);
            if (System.currentTimeMillis() - flagStartTime > flagDuration) {
                isFlagActive = false;
            }
        }

        if ((environmentMode.is("Auto") || environmentMode.is("Jesus")) && jesusFlagged) {
            if (System.currentTimeMillis() > jesusFlagTime + (long)(antiFlagDuration.getValue() * 1000)) {
                jesusFlagged = false;
            }
        }
    }

    @Subscribe
    public void onUpdate(EventUpdate event) {
        if (mc.player == null) return;

        updateWaterTicks();
        updateAntiFlagStatus();

        boolean inWater = mc.player.isInWater() || mc.player.isInLava();
        boolean swimming = mc.player.isSwimming();
        boolean onGround = mc.player.isOnGround() && !inWater;

        // Определяем режим
        String effectiveMode = environmentMode.getValue();
        if (environmentMode.is("Auto")) {
            if (inWater && swimming) {
                effectiveMode = "Water";
            } else if (inWater) {
                effectiveMode = "Jesus";
            } else {
                effectiveMode = "Ground";
            }
        }

        boolean shouldSkip = false;
        if (antiFlag.isEnabled()) {
            if (effectiveMode.equals("Ground") && isFlagActive) {
                shouldSkip = true;
            } else if (effectiveMode.equals("Water") && isFlagActive) {
                shouldSkip = true;
            } else if (effectiveMode.equals("Jesus") && jesusFlagged) {
                shouldSkip = System.currentTimeMillis() < jesusAntiFlaggedUntil;
            }
        }

        if (!shouldSkip) {
            if (effectiveMode.equals("Water") && inWater && swimming) {
                handleWaterSpeed();
            } else if (effectiveMode.equals("Jesus") && inWater) {
                handleJesus();
            } else if (effectiveMode.equals("Ground")) {
                handleGroundSpeed();
            }
        }
    }

    private void updateWaterTicks() {
        if (mc.player.isInWater() || mc.player.isInLava()) {
            waterTicks = 10;
        } else if (waterTicks > 0) {
            waterTicks--;
        }
    }

    private void handleWaterSpeed() {
        baseWaterSpeed = calculateBaseWaterSpeed();

        switch (waterMode.getValue()) {
            case "Speed" -> handleWaterSpeedMode();
            case "Boost" -> handleWaterBoostMode();
            case "BrainlyBoost" -> handleWaterBrainlyBoostMode();
        }
    }

    private float calculateBaseWaterSpeed() {
        ItemStack offhand = mc.player.getHeldItemOffhand();
        String itemName = offhand.getDisplayName().getString();
        EffectInstance speedEffect = mc.player.getActivePotionEffect(Effects.SPEED);

        boolean hasMelonSlice = itemName.contains("Ломтик Дыни");
        boolean hasBoostItem = itemName.contains("Шар Аида 2") || itemName.contains("Шар Геракла 2") ||
                itemName.contains("Шар CHAMPION") || itemName.contains("Шар GOD") ||
                itemName.contains("КУБИК-РУБИК");
        boolean hasVenomTalisman = itemName.contains("Талисман Венома");

        if (hasMelonSlice && speedEffect != null && speedEffect.getAmplifier() == 2) {
            return 0.7837f;
        }

        if (speedEffect == null) {
            float speed = 0.4012f;
            if (hasBoostItem) {
                speed = 0.504f;
            } else if (hasVenomTalisman) {
                speed = 0.52919996f;
            }
            return speed;
        }

        int amplifier = speedEffect.getAmplifier();
        if (amplifier == 2) {
            float speed = 0.6372f;
            if (hasBoostItem) {
                speed = 0.676f;
            } else if (hasVenomTalisman) {
                speed = 0.70979995f;
            }
            return speed;
        } else if (amplifier == 1) {
            float speed = 0.59f;
            if (hasBoostItem) {
                speed = 0.71655995f;
            } else if (hasVenomTalisman) {
                speed = 0.7523879f;
            }
            return speed;
        }

        float speed = 0.4012f;
        if (hasBoostItem) {
            speed = 0.504f;
        } else if (hasVenomTalisman) {
            speed = 0.52919996f;
        }
        return speed;
    }

    private void handleWaterSpeedMode() {
        EffectInstance slownessEffect = mc.player.getActivePotionEffect(Effects.SLOWNESS);
        float finalSpeed = baseWaterSpeed;

        if (slownessEffect != null) {
            finalSpeed *= 0.85f;
        }

        if (waterFix.getValue() && HitAura.target != null) {
            finalSpeed *= 0.45f;
        }
        MoveUtility.setSpeed(finalSpeed);
    }

    private void handleWaterBoostMode() {
        long currentTime = System.currentTimeMillis();
        EffectInstance slownessEffect = mc.player.getActivePotionEffect(Effects.SLOWNESS);
        float finalSpeed = baseWaterSpeed;

        if (slownessEffect != null) {
            finalSpeed *= 0.85f;
        }

        if (currentTime - lastWaterBoostTime >= waterBoostInterval.getValue().longValue()) {
            isWaterBoosting = true;
            waterBoostStartTime = currentTime;
            lastWaterBoostTime = currentTime;
            currentWaterBoost = 0;
        }

        if (isWaterBoosting) {
            long elapsed = currentTime - waterBoostStartTime;
            float progress = Math.min(elapsed / 200f, 1.0f);
            currentWaterBoost = (float) (waterBoostStrength.getValue() * Math.pow(progress, 2));
            if (progress >= 1.0f) {
                isWaterBoosting = false;
            }
        } else {
            currentWaterBoost = 0;
        }

        MoveUtility.setSpeed(finalSpeed + currentWaterBoost);
    }

    private void handleWaterBrainlyBoostMode() {
        EffectInstance slownessEffect = mc.player.getActivePotionEffect(Effects.SLOWNESS);
        float finalSpeed = baseWaterSpeed;

        if (slownessEffect != null) {
            finalSpeed *= 0.85f;
        }

        if (waterFix.getValue() && HitAura.target != null) {
            finalSpeed *= 0.45f;
        }

        long currentTime = System.currentTimeMillis();

        if (currentTime - lastWaterBoostTime >= waterBoostInterval.getValue().longValue()) {
            isWaterBoosting = true;
            waterBoostStartTime = currentTime;
            lastWaterBoostTime = currentTime;
            currentWaterBoost = 0;
        }

        if (isWaterBoosting) {
            long elapsed = currentTime - waterBoostStartTime;
            float progress = Math.min(elapsed / 200f, 1.0f);
            currentWaterBoost = (float) (waterBoostStrength.getValue() * Math.pow(progress, 3));
            if (progress >= 1.0f) {
                isWaterBoosting = false;
            }
        } else {
            currentWaterBoost = 0;
        }

        MoveUtility.setSpeed(finalSpeed + currentWaterBoost);
    }

    private void handleJesus() {
        // Проверка anti-flag статуса для Jesus
        boolean underAntiFlag = jesusFlagged && System.currentTimeMillis() < jesusAntiFlaggedUntil;

        if (underAntiFlag) {
            // Во время anti-flag не выполняем логику Jesus
            return;
        }

        EffectInstance speedEffect = mc.player.getActivePotionEffect(Effects.SPEED);
        EffectInstance slownessEffect = mc.player.getActivePotionEffect(Effects.SLOWNESS);
        ItemStack offhand = mc.player.getHeldItemOffhand();
        String itemName = offhand.getDisplayName().getString();

        float finalSpeed = 0;

        switch (jesusMode.getValue()) {
            case "Long Boost", "Short Boost", "CustomBoost" -> {
                if (itemName.contains("Ломтик Дыни") && speedEffect != null &&
                        speedEffect.getAmplifier() == 2) {
                    finalSpeed = 0.492775f;
                } else if (speedEffect != null && (speedEffect.getAmplifier() == 2 || speedEffect.getAmplifier() == 1)) {
                    if (speedEffect.getAmplifier() == 2) {
                        finalSpeed = 0.489325f;
                        if (itemName.contains("Шар Аида 2") || itemName.contains("КУБИК-РУБИК") || itemName.contains("Шар Геракла 2")) {
                            finalSpeed = 0.431f;
                        }
                    } else if (speedEffect.getAmplifier() == 1) {
                        finalSpeed = 0.4255f;
                        if (itemName.contains("Шар Аида 2") || itemName.contains("КУБИК-РУБИК") || itemName.contains("Шар Геракла 2")) {
                            finalSpeed = 0.5f;
                        }
                    }
                } else {
                    finalSpeed = 0.28934002f;
                    if (itemName.contains("Шар Аида 2") || itemName.contains("КУБИК-РУБИК") || itemName.contains("Шар Геракла 2")) {
                        finalSpeed = 0.365f;
                    }
                }

                if (slownessEffect != null) finalSpeed *= 0.85f;

                long now = System.currentTimeMillis();

                if (jesusMode.is("Long Boost")) {
                    if (now - lastJesusBoostTime >= 4200) {
                        lastJesusBoostTime = now;
                        jesusBoostingUntil = now + 500;
                    }
                    if (now < jesusBoostingUntil) {
                        finalSpeed += 0.911f;
                    }
                } else if (jesusMode.is("Short Boost")) {
                    if (now - lastJesusBoostTime >= 800) {
                        lastJesusBoostTime = now;
                        jesusBoostingUntil = now + 500;
                    }
                    if (now < jesusBoostingUntil) {
                        finalSpeed += 0.281f;
                    }
                } else if (jesusMode.is("CustomBoost")) {
                    long interval = (long) (jesusBoostInterval.getValue() * 1000);
                    if (now - lastJesusBoostTime >= interval) {
                        lastJesusBoostTime = now;
                        jesusBoostingUntil = now + (long) (jesusBoostDuration.getValue() * 1000);
                    }
                    if (now < jesusBoostingUntil) {
                        finalSpeed += jesusBoostExtra.getValue();
                    }
                }

                currentJesusSpeed = finalSpeed;
                MoveUtility.setSpeed(finalSpeed);
            }
        }

        boolean isMoving = mc.gameSettings.keyBindForward.isKeyDown() ||
                mc.gameSettings.keyBindBack.isKeyDown() ||
                mc.gameSettings.keyBindLeft.isKeyDown() ||
                mc.gameSettings.keyBindRight.isKeyDown();

        if (!isMoving) {
            mc.player.setMotion(0.0, mc.player.getMotion().y, 0.0);
        }

        double motionY = mc.gameSettings.keyBindJump.isKeyDown() ? 0.019 : 0.003;

        if (autoBlockJump.isEnabled() && isMoving && System.currentTimeMillis() - lastJumpTime > 500) {
            Vector3d lookVec = mc.player.getLookVec();
            Vector3d checkPos = mc.player.getPositionVec()
                    .add(lookVec.x * 0.5, mc.player.getEyeHeight() - 0.5, lookVec.z * 0.5);

            BlockPos blockPos = new BlockPos(checkPos);
            BlockPos abovePos = blockPos.up();

            if (!mc.world.isAirBlock(blockPos) && mc.world.isAirBlock(abovePos)) {
                double distance = mc.player.getPositionVec().distanceTo(
                        new Vector3d(blockPos.getX() + 0.5, blockPos.getY(), blockPos.getZ() + 0.5));
                if (distance < 1.2) {
                    motionY = 0.25;
                    lastJumpTime = System.currentTimeMillis();
                }
            }
        }

        mc.player.setMotion(mc.player.getMotion().x, motionY, mc.player.getMotion().z);
    }

    private void handleGroundSpeed() {
        if (shouldSkipUpdate()) return;

        // Проверяем, не активен ли anti-flag для выбранных режимов Ground/Auto
        if (isFlagActive && (environmentMode.is("Ground") || environmentMode.is("Auto"))) {
            return;
        }

        ticks++;
        currentGroundSpeed = calculateGroundSpeed();

        // Обновляем статус периодического буста (если не активен anti-flag)
        updateGroundBoostStatus();

        if (entityBoost.getValue()) {
            if (canBoost()) {
                applyEntityBoost();
            }
        }

        if (periodicBoost.getValue() && isGroundBoosting) {
            if (canBoost()) {
                currentGroundSpeed += boostValue.getValue();
            }
        }

        switch (groundMode.getValue()) {
            case "Vanilla" -> handleVanillaMode();
            case "RAC" -> handleRACMode();
            case "Viper" -> handleViperMode();
        }
    }

    private void updateGroundBoostStatus() {
        if (isFlagActive) return;

        long currentTime = System.currentTimeMillis();
        long interval = (long) (boostInterval.getValue() * 1000);
        long duration = (long) (boostDuration.getValue() * 1000);

        if (isGroundBoosting) {
            if (currentTime - groundBoostStartTime >= duration) {
                isGroundBoosting = false;
                lastGroundBoostTime = currentTime;
            }
        } else {
            if (currentTime - lastGroundBoostTime >= interval) {
                isGroundBoosting = true;
                groundBoostStartTime = currentTime;
            }
        }
    }

    private void handleVanillaMode() {
        MoveUtility.setMotion(groundSpeed.getValue());
        if (autoJump.getValue() && mc.player.isOnGround() && !mc.player.isInWater() && !mc.player.isInLava()) {
            mc.player.jump();
        }
    }

    private void handleRACMode() {
        if (mc.player.onGround && !mc.player.isJumping) {
            MoveUtility.setSpeed((float) MathHelper.clamp(
                    (MoveUtility.getSpeed() * (mc.player.rayGround ? 1.8D : 0.8D)), 0.2,
                    MoveUtility.isMovingForward() && mc.player.isSprinting() ? 1.715499997138977D : 1.7450000047683716D));
            mc.player.rayGround = mc.player.onGround;
        } else {
            mc.player.serverSprintState = true;
            MoveUtility.setSpeed((float) MathHelper.clamp((MoveUtility.getSpeed()
                            * (!mc.player.onGround && !mc.player.rayGround ? 1.2D : 1.0D)),
                    0.195D, 1.823585033416748D),0.12f);
            mc.player.rayGround = mc.player.onGround;
        }
    }

    private void handleViperMode() {
        if (shouldSkipUpdate()) return;

        if (mc.player.onGround) {
            if (yJitter.isEnabled() && !isAttacking()) {
                applyJitter();
            }

            MoveUtility.setSpeed(currentGroundSpeed);
        } else {
            MoveUtility.setSpeed(currentGroundSpeed * 1.435f);
        }
    }

    private void applyEntityBoost() {
        AxisAlignedBB aabb = mc.player.getBoundingBox().grow(0.1);
        int armorStands = mc.world.getEntitiesWithinAABB(ArmorStandEntity.class, aabb).size();
        int livingEntities = mc.world.getEntitiesWithinAABB(LivingEntity.class, aabb).size();

        if ((armorStands > 1 || livingEntities > 1) && !mc.player.isOnGround()) {
            float boostFactor = armorStands > 1 ? (1.0f / armorStands) : 0.17f;
            mc.player.jumpMovementFactor = boostFactor;
        }
    }

    private void applyJitter() {
        if (mc.gameSettings.keyBindSneak.isKeyDown() ||
                mc.gameSettings.keyBindJump.isKeyDown() ||
                isOnEdge()) {
            return;
        }

        float jitter = (ticks % 2 == 0) ? 0.13f : -0.13f;
        mc.player.setMotion(
                mc.player.getMotion().x,
                mc.player.getMotion().y + jitter,
                mc.player.getMotion().z
        );
    }

    private boolean isOnEdge() {
        BlockPos playerPos = mc.player.getPosition();
        BlockPos belowPos = playerPos.down();

        if (mc.world.getBlockState(belowPos).isAir()) {
            return true;
        }

        double motionX = mc.player.getMotion().x;
        double motionZ = mc.player.getMotion().z;

        if (Math.abs(motionX) > Math.abs(motionZ)) {
            int checkX = motionX > 0 ? 1 : -1;
            if (mc.world.getBlockState(belowPos.add(checkX, 0, 0)).isAir()) {
                return true;
            }
        } else if (Math.abs(motionZ) > 0) {
            int checkZ = motionZ > 0 ? 1 : -1;
            if (mc.world.getBlockState(belowPos.add(0, 0, checkZ)).isAir()) {
                return true;
            }
        }

        return false;
    }

    private boolean isAttacking() {
        return mc.gameSettings.keyBindAttack.isKeyDown() &&
                mc.objectMouseOver != null &&
                mc.objectMouseOver.entityHit != null;
    }

    private boolean shouldSkipUpdate() {
        return mc.player == null ||
                mc.player.abilities.isFlying ||
                mc.player.isElytraFlying() ||
                mc.player.isInWater() ||
                mc.player.isInLava() ||
                mc.player.areEyesInFluid(FluidTags.WATER) ||
                mc.player.areEyesInFluid(FluidTags.LAVA) ||
                waterTicks > 0;
    }

    private float calculateGroundSpeed() {
        ItemStack offhand = mc.player.getHeldItemOffhand();
        EffectInstance speedEffect = mc.player.getActivePotionEffect(Effects.SPEED);
        EffectInstance slownessEffect = mc.player.getActivePotionEffect(Effects.SLOWNESS);

        float speed;
        String itemName = offhand.getDisplayName().getString();

        boolean hasBoostItem = itemName.contains("Шар Геракла 2") ||
                itemName.contains("Шар CHAMPION") ||
                itemName.contains("Шар Аида 2") ||
                itemName.contains("Шар GOD") ||
                itemName.contains("КУБИК-РУБИК");

        boolean hasVenomTalisman = itemName.contains("Талисман Венома");

        if (speedEffect != null) {
            if (speedEffect.getAmplifier() == 2) {
                if (hasVenomTalisman) {
                    speed = 0.5115f;
                } else if (hasBoostItem) {
                    speed = 0.49665f;
                } else {
                    speed = 0.4159f;
                }
            } else if (speedEffect.getAmplifier() == 1) {
                if (hasVenomTalisman) {
                    speed = 0.4565f;
                } else if (hasBoostItem) {
                    speed = 0.43f;
                } else {
                    speed = 0.36f;
                }
            } else {
                if (hasVenomTalisman) {
                    speed = 0.307f;
                } else if (hasBoostItem) {
                    speed = 0.2924f;
                } else {
                    speed = 0.24480002f;
                }
            }
        } else {
            if (hasVenomTalisman) {
                speed = 0.3157f;
            } else if (hasBoostItem) {
                speed = 0.2924f;
            } else {
                speed = 0.24480002f;
            }
        }

        if (slownessEffect != null) {
            speed *= 0.815f;
        }

        return speed;
    }

    private boolean isNearGround() {
        if (mc.player == null || mc.world == null) return false;

        BlockPos playerPos = new BlockPos(mc.player.getPositionVec());
        int dist = Math.round(groundDistance.getValue());

        for (int i = 0; i <= dist; i++) {
            BlockPos checkPos = playerPos.down(i);
            if (!mc.world.isAirBlock(checkPos)) {
                return true;
            }
        }
        return false;
    }

    private boolean canBoost() {
        return !isFlagActive && isNearGround() && waterTicks <= 0;
    }
}
