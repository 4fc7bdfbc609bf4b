/*
 * Keeps named conditions in a map and turns a router action's extra params into an ordered list of
 * conditions. Each condition is placed after its dependencies, using depth-first recursion.
 * Results come back as codes: 0 for success, 2 when a name is not registered, and 1 when a name
 * reappears on its own dependency path.
 */
package com.taobao.cun.bundle.framework.condition;

import com.taobao.cun.bundle.framework.router.RouterAction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConditionManager {
    private final Map<String, Condition> conditions = new HashMap<String, Condition>();

    public void addCondition(Condition condition) {
        if (condition != null) {
            // A second condition with the same name replaces the first.
            conditions.put(condition.name, condition);
        }
    }

    public void removeCondition(Condition condition) {
        if (condition != null) {
            conditions.remove(condition.name);
        }
    }

    /**
     * Clears out first, so it holds only this call's result. Null or empty extras give 0 and an
     * empty list. Every param is cast to String. After the first nonzero code, later params are
     * skipped and that code is returned.
     */
    public int resolveConditions(RouterAction action, List<Condition> out) {
        out.clear();
        HashSet<String> nameSet = new HashSet<String>();
        if (action.extraParams != null && !action.extraParams.isEmpty()) {
            int code = 0;

            for (Iterator i = action.extraParams.iterator(); i.hasNext(); ) {
                Object param = i.next();
                if (code == 0) {
                    code = resolveCondition(((String) param), out, nameSet);
                }
            }
            return code;
        } else {
            return 0;
        }
    }

    private int resolveCondition(String conditionName, List<Condition> outList, HashSet<String> hashSet) {
        if (conditionName != null && conditionName.length() != 0) {
            if (outList.contains(conditionName)) {
                return 0;
            } else {
                Condition condition = (Condition) conditions.get(conditionName);
                if (condition == null) {
                    return 2;
                } else if (hashSet.contains(conditionName)) {
                    return 1;
                } else {
                    if (condition.dependencies != null) {
                        // The name stays in the set only while its dependencies resolve, so a
                        // dependency shared by two branches is not taken for a loop. A needing B
                        // while B needs A returns 1.
                        hashSet.add(conditionName);
                        String[] deps = condition.dependencies;

                        for (String str : deps) {
                            int code = resolveCondition(str, outList, hashSet);
                            if (code != 0) {
                                return code;
                            }
                        }

                        hashSet.remove(conditionName);
                    }

                    if (!outList.contains(condition)) {
                        outList.add(condition);
                    }

                    return 0;
                }
            }
        } else {
            return 0;
        }
    }
}
