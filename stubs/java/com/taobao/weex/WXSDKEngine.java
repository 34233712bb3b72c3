// Stand-in for weex's com.taobao.weex.WXSDKEngine as the DCloud UniMP SDK uses it (no registry serves
// it): the registry of native modules a mini program page can call, by name.
package com.taobao.weex;

import java.util.LinkedHashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<?>> MODULES = new LinkedHashMap<>();

    public static synchronized boolean registerModule(String moduleName, Class<?> moduleClass) {
        if (moduleName == null || moduleName.isEmpty() || moduleClass == null) {
            return false;
        }
        MODULES.put(moduleName, moduleClass);
        return true;
    }

    /** The registered modules, by name; the stand-in's mini program page creates one of each. */
    public static synchronized Map<String, Class<?>> getModules() {
        return new LinkedHashMap<>(MODULES);
    }
}
