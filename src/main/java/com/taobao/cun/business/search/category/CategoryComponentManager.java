/*
 * Registers every component class so the content adapter can give ListView a fixed view-type count
 * and a stable type id per component. The id is the class's position in the registration order, so
 * the count and the ids always agree and lie in the range from 0 to the count minus 1.
 */
package com.taobao.cun.business.search.category;

import com.taobao.cun.business.search.category.component.CategoryIconTitleComponent;
import com.taobao.cun.business.search.category.component.CategoryTitleComponent;
import com.taobao.cun.business.search.category.component.HistoryItemComponent;
import com.taobao.cun.business.search.category.component.HotCategoryComponent;
import com.taobao.cun.business.search.category.component.HotKeywordComponent;
import com.taobao.cun.business.search.category.component.IComponent;
import com.taobao.cun.business.search.category.component.SeparatorComponent;
import com.taobao.cun.business.search.category.component.SubCategoryComponent;

import java.util.ArrayList;

/**
 * 记录所有实现的Component
 *
 */
public class CategoryComponentManager {

    /**
     * Static and filled once when the class loads, so all adapters share the same type numbering.
     */
    private static ArrayList<Class<? extends IComponent>> componentTypes = new ArrayList<Class<? extends IComponent>>();

    static {
        componentTypes.add(CategoryIconTitleComponent.class);
        componentTypes.add(HistoryItemComponent.class);
        componentTypes.add(HotCategoryComponent.class);
        componentTypes.add(HotKeywordComponent.class);
        componentTypes.add(CategoryTitleComponent.class);
        componentTypes.add(SubCategoryComponent.class);
        componentTypes.add(SeparatorComponent.class);
    }

    public static int getComponentTypeCount() {
        return componentTypes.size();
    }

    /**
     * indexOf matches by exact class, so a subclass or an unregistered component gets -1, which
     * ListView treats as a type whose views are not recycled.
     */
    public static int getComponentTypeIndex(IComponent component) {
        return componentTypes.indexOf(component.getClass());
    }
}
