/*
 * Parses one category from JSON; its ops and hot children are parsed recursively through
 * CategoryModel.parseCategoryNodes, forming nested trees.
 */
package com.taobao.cun.business.search.model;

import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class CategoryNode {
    public String name;

    public String value;

    public String catId;

    public String img;

    public ArrayList<CategoryNode> opsChildren;

    public ArrayList<CategoryNode> hotChildren;

    public static CategoryNode parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            CategoryNode node = new CategoryNode();
            node.name = jsonObject.optString("name", "");
            node.value = jsonObject.optString("value", "");
            node.catId = jsonObject.optString("catId", "");
            node.img = jsonObject.optString("img","");
            // A node is kept only if value or catId has content, and parse returns null when both
            // are blank. A kept node always gets both child lists, which are empty when the arrays
            // are absent.
            if (!StringUtil.isEmptyOrWhitespace(node.value) || !StringUtil.isBlank(node.catId)) {
                node.opsChildren = CategoryModel.parseCategoryNodes(jsonObject.optJSONArray("ctOpsCatDoList"));
                node.hotChildren = CategoryModel.parseCategoryNodes(jsonObject.optJSONArray("ctHotCatDoList"));
                return node;
            }
        }
        return null;
    }

}
