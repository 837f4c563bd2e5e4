package lovely.kima.modules.settings.impl;

import java.util.List;

import lovely.kima.modules.settings.Setting;

public class ModeSetting extends Setting<String, ModeSetting> {

    private final List<String> modes;

    public ModeSetting(String name, String value, String... modes) {
        super(name, value);
        this.modes = List.of(modes);
    }

    public boolean is(String mode) {
        return getValue().equals(mode);
    }

    @Override
    public void setValue(String value) {
        if (modes.contains(value)) {
            super.setValue(value);
        }
    }
}
