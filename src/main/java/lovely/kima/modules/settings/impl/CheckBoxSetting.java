package lovely.kima.modules.settings.impl;

import lovely.kima.modules.settings.Setting;

public class CheckBoxSetting extends Setting<Boolean, CheckBoxSetting> {

    public CheckBoxSetting(String name, boolean value) {
        super(name, value);
    }

    public boolean isEnabled() {
        return getValue();
    }
}
