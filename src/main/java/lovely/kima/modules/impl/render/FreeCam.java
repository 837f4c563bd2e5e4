package lovely.kima.modules.impl.render;

import lovely.kima.modules.api.Category;
import lovely.kima.modules.api.Module;
import lovely.kima.modules.api.ModuleRegister;

@ModuleRegister(name = "FreeCam", category = Category.Render)
public class FreeCam extends Module {
}
