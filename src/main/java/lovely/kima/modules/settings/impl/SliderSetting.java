package lovely.kima.modules.settings.impl;

import lovely.kima.modules.settings.Setting;

public class SliderSetting extends Setting<Float, SliderSetting> {

    private final float min;
    private final float max;

    public SliderSetting(String name, float value, float min, float max, float step) {
        super(name, value);
        this.min = min;
        this.max = max;
    }

    @Override
    public void setValue(Float value) {
        super.setValue(Math.max(min, Math.min(max, value)));
    }
}
