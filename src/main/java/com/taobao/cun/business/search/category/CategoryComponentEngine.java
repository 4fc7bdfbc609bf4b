/*
 * Builds the ordered list of display components for the category content area from the
 * CategoryModel and SearchHistoryModel singletons. getComponents picks the page from the model's
 * selectedIndex: 0 gives the default page of search history, hot keywords and hot categories, k
 * from 1 to the size of opsCategories gives the page for opsCategories[k-1], and anything else
 * gives an empty list. Hot categories and sub-categories are packed three nodes per row component,
 * and the last row is padded with nulls.
 */
package com.taobao.cun.business.search.category;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.category.component.CategoryIconTitleComponent;
import com.taobao.cun.business.search.category.component.CategoryTitleComponent;
import com.taobao.cun.business.search.category.component.HistoryItemComponent;
import com.taobao.cun.business.search.category.component.HotCategoryComponent;
import com.taobao.cun.business.search.category.component.HotKeywordComponent;
import com.taobao.cun.business.search.category.component.IComponent;
import com.taobao.cun.business.search.category.component.SeparatorComponent;
import com.taobao.cun.business.search.category.component.SubCategoryComponent;
import com.taobao.cun.business.search.event.CleanHistory;
import com.taobao.cun.business.search.model.CategoryModel;
import com.taobao.cun.business.search.model.CategoryNode;
import com.taobao.cun.business.search.model.SearchHistoryModel;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 从Model中读取的原始数据，构造出页面上的所有Component
 *
 */
public class CategoryComponentEngine {
    private CategoryModel categoryModel;
    private SearchHistoryModel historyModel;

    /**
     * The model singletons are fetched once here, but their fields are read again on every
     * getComponents call, so each rebuild reflects current model data.
     */
    public CategoryComponentEngine() {
        categoryModel = CategoryModel.getInstance();
        historyModel = SearchHistoryModel.getInstance();
    }
    /* 获取组件数据 */
    public ArrayList<IComponent> getComponents() {
        // Tab 0 is the default page and tab k>0 maps to opsCategories[k-1], so selectedIndex 3
        // picks opsCategories.get(2); a negative or too-large index falls through to an empty list
        // instead of throwing.
        int selectedIndex = categoryModel.selectedIndex;
        if (selectedIndex == 0) { // 默认页
            return buildComponents();
        } else if (selectedIndex - 1 >= 0 && selectedIndex - 1 < categoryModel.opsCategories.size()){ // 子分类
            return buildCategoryComponents(categoryModel.opsCategories.get(selectedIndex - 1));
        }
        return new ArrayList<IComponent>();
    }

    /* 默认页内容：搜索历史、热词、热门分类 */
    private ArrayList<IComponent> buildComponents() {
        ArrayList<IComponent> components = new ArrayList<IComponent>();
        // 搜索历史
        ArrayList<String> histories = historyModel.getHistory();
        // The history section is skipped when the list is null or empty; otherwise a separator
        // follows the header and each entry, so two entries give header, separator, h1, separator,
        // h2, separator, which is six components.
        if (histories != null && histories.size() > 0) {
            components.add(new CategoryIconTitleComponent(R.drawable.category_search_history,
                    CunAppContext.getApplication().getString(R.string.search_history),
                    CunAppContext.getApplication().getString(R.string.search_clean), new CleanHistory()));
            components.add(new SeparatorComponent());
            for (String h : histories) {
                components.add(new HistoryItemComponent(h));
                components.add(new SeparatorComponent());
            }
        }

        // 热词
        components.add(new CategoryIconTitleComponent(R.drawable.category_hot_word,
                CunAppContext.getApplication().getString(R.string.hot_word), null, null));
        // The hot keyword header and component are added even when hotQueries is empty, and the
        // list is passed as it is.
        components.add(new HotKeywordComponent(categoryModel.hotQueries));
        // 热门商品分类
        components.add(new CategoryIconTitleComponent(R.drawable.category_hot_type,
                CunAppContext.getApplication().getString(R.string.hot_category2), null, null));
        // A null parent name stops buildHotComponents from adding its own text title, because the
        // icon title above already heads this section.
        components.addAll(buildHotComponents(null, categoryModel.hotCategories));
        return components;
    }

    /**
     * The sub-category page is the hot grid titled by the node's name, then one titled grid per
     * second-level child that has children; categoryNode must not be null because its fields are
     * read directly.
     */
    private static ArrayList<IComponent> buildCategoryComponents(CategoryNode categoryNode) {
        ArrayList<IComponent> result = new ArrayList<IComponent>();
        result.addAll(buildHotComponents(categoryNode.name, categoryNode.hotChildren));
        if (categoryNode.opsChildren != null) {
            for (CategoryNode secondNode : categoryNode.opsChildren) {
                addSubComponents(result, categoryNode.name, secondNode);
            }
        }
        return result;
    }

    private static ArrayList<IComponent> buildHotComponents(String parentName, ArrayList<CategoryNode> hotChildren) {
        ArrayList<IComponent> components = new ArrayList<IComponent>();
        // A null list yields no components, but a non-null empty list with a non-empty parent name
        // still yields the lone title.
        if (hotChildren != null) {
            if (StringUtil.isNotEmpty(parentName)) {
                components.add(new CategoryTitleComponent(CunAppContext.getApplication().getString(R.string.hot_category)));
            }

            int index = 0;
            // Each pass consumes up to three nodes, so seven nodes give rows (1,2,3), (4,5,6) and
            // (7,null,null) with row indexes 0, 1 and 2.
            for (Iterator<CategoryNode> it = hotChildren.iterator(); it.hasNext();) {
                CategoryNode firstNode = it.next();
                CategoryNode secondNode = it.hasNext() ? it.next() : null;
                CategoryNode thirdNode = it.hasNext() ? it.next() : null;
                components.add(new HotCategoryComponent(index++, firstNode, secondNode, thirdNode, parentName));
            }
        }
        return components;
    }

    private static void addSubComponents(ArrayList<IComponent> components, String parentName, CategoryNode parentNode) {
        // Second-level nodes without children are skipped, so no title appears with an empty grid
        // under it.
        if (parentNode == null || parentNode.opsChildren == null || parentNode.opsChildren.size() == 0) {
            return;
        }
        components.add(new CategoryTitleComponent(parentNode.name));
        for (Iterator<CategoryNode> it = parentNode.opsChildren.iterator(); it.hasNext();) {
            CategoryNode firstNode = it.next();
            CategoryNode secondNode = it.hasNext() ? it.next() : null;
            CategoryNode thirdNode = it.hasNext() ? it.next() : null;
            // parentName is the top-level category name, not the second-level name used for the
            // title above.
            components.add(new SubCategoryComponent(firstNode, secondNode, thirdNode, parentName));
        }
    }
}
