/*
 * Holds a banner section's image links and matching target links, filled from the section's JSON
 * items. It renders by binding itself to a banner holder. The theme's subtitle is copied in when
 * styles are applied.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.market.ui.ComponentType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerComponent extends BaseComponent2 {
    public ArrayList<String> imageUrls;
    public ArrayList<String> targetUrls;

    public String subtitle;

    public BannerComponent() {
        imageUrls = new ArrayList<>();
        targetUrls = new ArrayList<>();
    }

    @Override
    public ComponentType getType() {
        return ComponentType.BANNER;
    }

    @Override
    public View getView(Context context, View convertView) {
        // A recycled row is expected to carry its holder as its tag. The cast relies on the
        // adapter passing back only rows of the same view type, and that view type is keyed on
        // getType.
        BannerComponent2 banner = convertView == null ? new BannerComponent2(context)
                : (BannerComponent2)convertView.getTag();
        banner.bind(this);
        return banner.view;
    }

    @Override
    public void applyStyle(MarketTheme theme) {
        super.applyStyle(theme);
        // This runs after the base class sets the background color. HomeSections later blanks this
        // subtitle for every banner after the first one.
        subtitle = theme.subtitle;
    }

    @Override
    protected void parseItems(JSONArray items) {
        // Clearing both lists first makes a repeated parse replace the old entries. The base
        // class's items list is left untouched.
        imageUrls.clear();
        targetUrls.clear();

        for (int i = 0; i < items.length(); i++) {
            JSONObject itemJson = items.optJSONObject(i);
            if (itemJson != null) {
                String url = itemJson.optString("imageUrl");
                // An entry without a non-blank image is dropped together with its target, so index
                // i of both lists refers to the same entry. For example,
                // [{imageUrl:"a",targetUrl:"x"},{targetUrl:"y"}] leaves one entry in each list.
                if (StringUtils2.isNotBlank(url)) {
                    imageUrls.add(url);
                    targetUrls.add(itemJson.optString("targetUrl"));
                }
            }
        }
    }
}
