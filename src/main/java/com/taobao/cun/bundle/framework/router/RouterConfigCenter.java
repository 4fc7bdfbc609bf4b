/*
 * Stores route actions two ways: by name for exact lookup, and in a list sorted by descending
 * priority for pattern lookup. findAction filters by scheme, tries the route key as a name, then
 * takes the first pattern matching the whole URI, and returns a copy carrying the message's
 * runtime conditions.
 */
package com.taobao.cun.bundle.framework.router;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class RouterConfigCenter {

  private final Map<String, RouterAction> actionsByName;
  private final ArrayList<RouterAction> actionList;
  private String[] allowedSchemes;
  private boolean rejectEmptyScheme;

  public RouterConfigCenter() {
    actionsByName = new HashMap<>();
    actionList = new ArrayList<>();
  }

  /**
   * find route action
   * 
   * @param message
   * @return
   */
  public RouterAction findAction(RouterMessage message) {
    if (message.routeKey == null) {
    	return null;
    }
    if (!isSchemeAllowed(message.scheme)) {
      return null;
    }
    String key = message.routeKey;
    // 先精确匹配
    RouterAction action = actionsByName.get(key);
    if (action != null) {
      return action.copyWithParams(message.runtimeConditions);
    } else {
    	// 根据正则式匹配
    	for (RouterAction ac : actionList) {
	        // matches() needs the pattern to cover the full URI, query included, not just the
	        // route key.
	        if (ac.pattern.matcher(message.uri.toString()).matches()) {
	            return ac.copyWithParams(message.runtimeConditions);
	        }
    	}
    	return null;
    }
  }

  public void addAction(RouterAction action) {
	  if (action != null) {
		  if (!TextUtils.isEmpty(action.name)) {
			  actionsByName.put(action.name, action);
		  }
		  if (action.pattern != null) {
			  insertSorted(action);
		  }
	  }
  }
  
  public void removeAction(RouterAction action) {
	  actionsByName.remove(action.name);
	  if (action.pattern != null) {
		String removePattern = action.pattern.pattern();
        int actionIndex = actionList.size();
        while (actionIndex-- > 0) {
            // Every action with the same pattern text is removed; walking backwards keeps indexes
            // valid after each removal.
            if (actionList.get(actionIndex).pattern.pattern().equals(removePattern)) {
            	actionList.remove(actionIndex);
            }
        }
	  }
  }
  
  void setSchemeFilter(String[] allowedSchemes, boolean rejectEmptyScheme) {
	    this.allowedSchemes = allowedSchemes;
	    this.rejectEmptyScheme = rejectEmptyScheme;
	  }

	  private boolean isSchemeAllowed(String scheme) {
	    boolean schemeAllowed = true;
	    // No list, or an empty one, allows every scheme; an empty or missing scheme passes unless
	    // rejectEmptyScheme is set; otherwise a case-insensitive match is required.
	    if (allowedSchemes != null && allowedSchemes.length != 0) {
	      if (scheme == null || scheme.isEmpty()) {
	        schemeAllowed = !rejectEmptyScheme;
	      } else {
	        schemeAllowed = false;
	        for (String s : allowedSchemes) {
	          if (s.equalsIgnoreCase(scheme)) {
	            schemeAllowed = true;
	            break;
	          }
	        }
	      }
	    }
	    return schemeAllowed;
	  }
  
  private void insertSorted(RouterAction action) {
      boolean inserted = false;
      for (int i = 0; i < actionList.size(); i++) {
          // Inserting before the first entry of equal or lower priority keeps the list descending
          // and puts newer equal-priority actions first: adding 5 to [9, 5, 3] lands at index 1.
          if (actionList.get(i).priority <= action.priority) { //降序排列
              actionList.add(i, action);
              inserted = true;
              break;
          }
      }
      if (!inserted) {
          actionList.add(actionList.size(), action);
      }

     }
	}
