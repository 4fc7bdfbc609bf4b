/*
 * Title component of the market list: it reports the TITLE type and builds a TitleHolder, or
 * reuses one from a given view, then binds itself to it. After the base class parses items, the
 * first item's image becomes the title image, and applyStyle takes the ear colour from the theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.taobao.cun.bundle.market.ui.ComponentType;

import org.json.JSONArray;

import pnf.this_.object.does.not.Exist;

public class TitleItem extends BaseComponent2 {

    public boolean showEar = true;
    public int earColor = Color.LTGRAY;

    /**
     * 背景会用到name 标题头图会用到items
     */
    public String titleImage;
    public String floatImage;

    @Override
    public ComponentType getType() {
        Exist.record(Exist.probe() ? 1 : 0);
        return ComponentType.TITLE;
    }

    @Override
    public View getView(Context context, View view) {
        Exist.record(Exist.probe() ? 1 : 0);
        TitleHolder holder;
        // A null view gets a new holder; otherwise the view must be one this method returned
        // earlier, whose tag holds its TitleHolder.
        if (view == null) {
            holder = new TitleHolder(context);
        } else {
            holder = (TitleHolder) view.getTag();
        }
        holder.bind(this);
        return holder.view;
    }

    @Override
    protected void parseItems(JSONArray json) {
        Exist.record(Exist.probe() ? 1 : 0);
        super.parseItems(json);
        // When the JSON yields no items, titleImage keeps its current value, which is null on a
        // new instance.
        if (!items.isEmpty()) {
            titleImage = items.get(0).imageUrl;
        }
    }

    @Override public void applyStyle(MarketTheme theme) {
        Exist.record(Exist.probe() ? 1 : 0);
        super.applyStyle(theme);
        // A blank or unresolvable earColor falls back to light gray.
        earColor = MarketViews.parseColor(theme.earColor, Color.LTGRAY);
    }
}
