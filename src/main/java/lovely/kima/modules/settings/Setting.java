package lovely.kima.modules.settings;

import java.util.function.Supplier;

public abstract class Setting<T, S extends Setting<T, S>> {

    private final String name;
    private T value;
    private Supplier<Boolean> visible = () -> true;

    public Setting(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public S visibleIf(Supplier<Boolean> condition) {
        visible = condition;
        return (S) this;
    }

    public boolean isVisible() {
        return visible.get();
    }
}
