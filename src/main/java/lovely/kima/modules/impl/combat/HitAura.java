package lovely.kima.modules.impl.combat;

import java.util.Comparator;

import com.google.common.eventbus.Subscribe;

import lovely.kima.events.EventUpdate;
import lovely.kima.modules.api.Category;
import lovely.kima.modules.api.Module;
import lovely.kima.modules.api.ModuleRegister;

import net.minecraft.entity.LivingEntity;

@ModuleRegister(name = "HitAura", category = Category.Combat)
public class HitAura extends Module {

    private static final double RANGE = 3.0;

    public static LivingEntity target;

    @Subscribe
    public void onUpdate(EventUpdate e) {
        target = mc.world.getEntitiesWithinAABB(LivingEntity.class, mc.player.getBoundingBox().grow(RANGE)).stream()
                .filter(entity -> entity != mc.player && distanceTo(entity) <= RANGE)
                .min(Comparator.comparingDouble(this::distanceTo))
                .orElse(null);
    }

    private double distanceTo(LivingEntity entity) {
        return mc.player.getPositionVec().distanceTo(entity.getPositionVec());
    }

    @Override
    public void onDisable() {
        target = null;
        super.onDisable();
    }
}
