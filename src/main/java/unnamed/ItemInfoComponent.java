/*
 * A component model of type 30002 holding an item's display fields. It is filled either from full
 * detail data or from a seed that supplies only the title.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

import pnf.this_.object.does.not.Exist;

public class ItemInfoComponent extends BaseComponentModel {
    public String title;
    public String subtitle;
    public String itemId;
    public String highlight;
    public String iconUrl;
    public String tag;
    public String actionUrl;
    /**
     * Defaults to 1 and keeps that value unless promotion info is present.
     */
    public int promoStyle = 1;
    public String promoText;

    public ItemInfoComponent(ComponentModel model, DetailData data) {
        super(model, data);
        title = data.itemInfo.title;
        subtitle = data.itemInfo.subtitle;
        itemId = data.itemInfo.itemId;
        highlight = data.itemInfo.highlight;
        iconUrl = data.resource.icon.url;
        // Only the first tag and the first action are kept, and empty lists leave tag and
        // actionUrl null. itemInfo, resource, icon and both lists must be non-null here.
        if (!data.itemInfo.tags.isEmpty()) {
            tag = data.itemInfo.tags.get(0);
        }
        if (!data.resource.actions.isEmpty()) {
            actionUrl = data.resource.actions.get(0).url;
        }
        // Promotion and its info may be absent, in which case promoText stays null and promoStyle
        // stays 1.
        if (data.promotion != null && data.promotion.info != null) {
            promoText = data.promotion.info.text;
            promoStyle = data.promotion.info.style;
        }
    }

    public ItemInfoComponent(ComponentModel model, ItemSeed itemSeed) {
        super(model);
        title = itemSeed.title;
        // Subtitle and item id become empty strings rather than null, while the remaining fields
        // stay null.
        subtitle = "";
        itemId = "";
    }

    @Override
    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return 30002;
    }
}
