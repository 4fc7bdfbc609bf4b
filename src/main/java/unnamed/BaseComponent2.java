/*
 * Shared base for home page sections. parseJson reads the id, title and items array from a
 * section's JSON and hands the items to the overridable parseItems hook. applyStyle then takes a
 * background color from the theme. Subclasses supply getType and getView from Component2.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseComponent2 implements Component2 {
    public int id = 0;
    public String title = "";
    public String name;
    /**
     * This stays null until applyStyle runs with a non-null theme or a factory method assigns it
     * directly.
     */
    public Integer backgroundColor;

    public ArrayList<ComponentItem> items = new ArrayList<>();

    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }

        // Missing keys give 0 and an empty string, following org.json's opt methods.
        id = json.optInt("id");
        title = json.optString("title");

        // The items are parsed only when "items" is present as an array; otherwise the item state
        // keeps whatever it already held.
        JSONArray itemsJson = json.optJSONArray("items");
        if (itemsJson != null) {
            parseItems(itemsJson);
        }
    }

    /**
     * By default, one ComponentItem is appended for each object entry and non-object slots are
     * skipped. The list is not cleared first, so parsing twice appends the items again.
     */
    protected void parseItems(JSONArray items) {
        for (int i = 0; i < items.length(); i++) {
            ComponentItem item = ComponentItem.fromJson(items.optJSONObject(i));
            if (item != null) {
                this.items.add(item);
            }
        }
    }

    public void applyStyle(MarketTheme theme) {
        if (theme != null) {
            // The theme's color string is parsed with the body background resource color as the
            // fallback.
            int defaultBg = MarketViews.getColor2(Resources3.ColorRes.default_body_background, Color.WHITE);
            backgroundColor = MarketViews.parseColor(theme.backgroundColor, defaultBg);
        }
    }

    public static class ComponentItem {
        public String title;
        public String targetUrl;
        public String imageUrl;

        /**
         * Returns null for a null entry so that parseItems can skip it. Absent fields become empty
         * strings.
         */
        static ComponentItem fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            ComponentItem item = new ComponentItem();
            item.title = json.optString("title");
            item.targetUrl = json.optString("targetUrl");
            item.imageUrl = json.optString("imageUrl");
            return item;
        }
    }
}
