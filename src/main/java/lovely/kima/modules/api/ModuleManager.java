package lovely.kima.modules.api;

import lovely.kima.modules.impl.combat.HitAura;
import lovely.kima.modules.impl.movement.Jesus;
import lovely.kima.modules.impl.movement.MetaFly;
import lovely.kima.modules.impl.movement.MetaSpeed;
import lovely.kima.modules.impl.movement.Speed;
import lovely.kima.modules.impl.render.FreeCam;

public class ModuleManager {

    private final Speed speed = new Speed();
    private final MetaSpeed metaSpeed = new MetaSpeed();
    private final Jesus jesus = new Jesus();
    private final MetaFly metaFly = new MetaFly();
    private final HitAura hitAura = new HitAura();
    private final FreeCam freeCam = new FreeCam();

    public Speed getSpeed() {
        return speed;
    }

    public MetaSpeed getMetaSpeed() {
        return metaSpeed;
    }

    public Jesus getJesus() {
        return jesus;
    }

    public MetaFly getMetaFly() {
        return metaFly;
    }

    public HitAura getHitAura() {
        return hitAura;
    }

    public FreeCam getFreeCam() {
        return freeCam;
    }
}
