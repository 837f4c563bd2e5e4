package lovely.kima.modules.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lovely.kima.kima;
import lovely.kima.modules.settings.Setting;

import net.minecraft.client.Minecraft;

public abstract class Module {

    protected static final Minecraft mc = Minecraft.getInstance();

    private final String name;
    private final List<Setting<?, ?>> settings = new ArrayList<>();
    private boolean enabled;

    public Module() {
        name = getClass().getAnnotation(ModuleRegister.class).name();
    }

    public void addSettings(Setting<?, ?>... settings) {
        this.settings.addAll(Arrays.asList(settings));
    }

    public String getName() {
        return name;
    }

    public List<Setting<?, ?>> getSettings() {
        return settings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void toggle() {
        enabled = !enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    public void onEnable() {
        kima.getInst().getEventBus().register(this);
    }

    public void onDisable() {
        kima.getInst().getEventBus().unregister(this);
    }
}
