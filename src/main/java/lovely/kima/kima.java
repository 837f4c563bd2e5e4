package lovely.kima;

import com.google.common.eventbus.EventBus;

import lovely.kima.modules.api.ModuleManager;

public class kima {

    private static kima inst;

    private final EventBus eventBus = new EventBus();
    private final ModuleManager moduleManager;

    public kima() {
        inst = this;
        moduleManager = new ModuleManager();
    }

    public static kima getInst() {
        return inst;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }
}
