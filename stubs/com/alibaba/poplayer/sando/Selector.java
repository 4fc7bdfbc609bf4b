// Stand-in for the pop-layer SDK's view selector (outside code, not available): finds views of the
// current screen by a selector, "#name" for the view whose id has that resource name, any other
// text for views whose content description or tag equals it. Found views are remembered per
// selector until cleared.
package com.alibaba.poplayer.sando;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Selector {
    private final Map<String, View[]> cache = new HashMap<String, View[]>();

    public View[] select(String selector, boolean multiple) {
        View[] cached = cache.get(selector);
        if (cached != null) {
            return cached;
        }
        PopLayer popLayer = PopLayer.getInstance();
        Activity activity = popLayer == null ? null : popLayer.getCurrentActivity();
        ViewGroup content = Utils.getContentView(activity);
        if (content == null || selector == null) {
            return new View[0];
        }
        List<View> found = new ArrayList<View>();
        collect(content, selector, multiple, found);
        View[] views = found.toArray(new View[found.size()]);
        if (views.length > 0) {
            cache.put(selector, views);
        }
        return views;
    }

    public void clearSelector(String selector) {
        cache.remove(selector);
    }

    private static void collect(View view, String selector, boolean multiple, List<View> found) {
        if (!multiple && !found.isEmpty()) {
            return;
        }
        if (matches(view, selector)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), selector, multiple, found);
            }
        }
    }

    private static boolean matches(View view, String selector) {
        if (selector.startsWith("#")) {
            if (view.getId() == View.NO_ID) {
                return false;
            }
            try {
                return selector.substring(1).equals(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                return false;
            }
        }
        CharSequence description = view.getContentDescription();
        return (description != null && selector.contentEquals(description))
                || (view.getTag() != null && selector.equals(String.valueOf(view.getTag())));
    }
}
