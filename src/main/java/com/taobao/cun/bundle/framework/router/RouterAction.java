/*
 * Describes one route entry. copyWithParams builds a new action over copies of both lists and
 * merges the given parameters into the copy, so runtime additions leave the registered action
 * unchanged.
 */
package com.taobao.cun.bundle.framework.router;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class RouterAction {
  public final String name;
  public final Pattern pattern;
  public final String target;
  public final int priority;
  public final ArrayList<String> conditionNames;
  public final ArrayList<String> extraParams;

  public RouterAction(String actionName, Pattern p, String target, int priority,
      ArrayList<String> conditionNames, ArrayList<String> extraParams) {
    this.name = actionName;
    this.pattern = p;
    this.target = target;
    this.priority = priority;
    // Null lists become empty ones, so later code can iterate and add without null checks.
    this.conditionNames = (conditionNames == null ? new ArrayList<String>() : conditionNames);
    this.extraParams = (extraParams == null ? new ArrayList<String>() : extraParams);
  }

  public RouterAction copyWithParams(List<String> extraParams) {
    RouterAction action = new RouterAction(name, pattern, target, priority,
        new ArrayList<String>(conditionNames), new ArrayList<String>(this.extraParams));
    action.addParams(extraParams);

    return action;
  }

  public RouterAction addParams(List<String> extraParams) {

    if (extraParams != null) {
      for (String eparms : extraParams) {
        // Skips values already present: adding [a, b] to [a] gives [a, b].
        if (!this.extraParams.contains(eparms)) {
          this.extraParams.add(eparms);
        }
      }
    }
    return this;
  }
}
