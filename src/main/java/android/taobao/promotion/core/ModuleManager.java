/*
 * Keeps the live modules in an insertion-ordered list, which ModuleContainer starts, pauses,
 * searches by type and prunes.
 */
package android.taobao.promotion.core;

import android.taobao.promotion.core.Module.Type;

import com.pnf.dex2jar0;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块管理
 *
 */
public class ModuleManager {
    private List<Module> modules = new ArrayList<Module>();

    public List<Module> getModules() {
        // This returns the internal list itself, so callers see later additions and removals and
        // can change its contents.
        return modules;
    }

    public void addModule(Module module) {
        // There is no duplicate check, so the same module, or several modules of one type, can be
        // added.
        modules.add(module);
    }

    public void removeModule(Module module) {
        // Removes the first element equal to the module, as decided by equals.
        modules.remove(module);
    }

    public boolean hasModule(Type type) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        for (Module module : modules) {
            // Types are enum constants, so == is an exact match; the first module of the type
            // wins, the same one findModule returns.
            if (module.getType() == type) {
                return true;
            }
        }
        return false;
    }

    public Module findModule(Type type) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        for (Module module : modules) {
            if (module.getType() == type) {
                return module;
            }
        }
        // null means no module of this type is held.
        return null;
    }

}
