// Stand-in for the security library's register of the host names it resolves for the app.
package com.taobao.securityjni;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class DnameManager {

    private static final Set<String> names = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static void RegisterName(String... nameList) {
        if (nameList != null) {
            for (String name : nameList) {
                if (name != null) {
                    names.add(name);
                }
            }
        }
    }

    public static Set<String> getNames() {
        return names;
    }
}
