/*
 * Shows one full-width image taken from the first item of a SingleComponent; a tap posts the
 * parsed target URL on EventBus3.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import pnf.this_.object.does.not.Exist;

public class SingleItemHolder implements View.OnClickListener {

    public View view;

    public ImageView item;

    private String link;

    public SingleItemHolder(Context context) {
        view = View.inflate(context, Resources3.LayoutResources.component_market_single_item, null);
        item = (ImageView) view.findViewById(Resources3.IdResources.item);
        item.setOnClickListener(this);

        view.setTag(this);
    }

    public void bind(SingleComponent component) {
        Exist.record(Exist.probe() ? 1 : 0);
        // With no items nothing changes, so a reused view keeps its earlier image and link.
        if (!component.items.isEmpty()) {
            // Requested at screen width, with the banner_holder placeholder.
            MarketViews.loadImage(item, component.items.get(0).imageUrl,DialogHelper.getScreenWidth(view.getContext()),
                    Resources3.DimenResources.banner_holder);
            link = component.items.get(0).targetUrl;
        }
    }

    @Override
    public void onClick(View view) {
        Exist.record(Exist.probe() ? 1 : 0);
        // The stored link goes to LinkParser with no blank check.
        EventBus3.getInstance().post(
                LinkParser.parse(link));
    }
}
