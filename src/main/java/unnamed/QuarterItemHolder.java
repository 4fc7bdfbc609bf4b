/*
 * Fills a four-image grid from a QuarterComponent and routes taps to each image's target URL. bind
 * loads up to four images at a fixed request width, stores their target URLs by slot, and hides
 * unused slots while setting their links to an empty string. onClick finds the tapped slot by
 * identity and posts the parsed link on EventBus3.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import pnf.this_.object.does.not.Exist;

public class QuarterItemHolder implements View.OnClickListener {

    public View view;

    public ImageView first;

    public ImageView second;

    public ImageView third;

    public ImageView fourth;

    private ImageView[] items;

    private String[] links;

    public QuarterItemHolder(Context context) {
        view = View.inflate(context, Resources3.LayoutResources.component_market_quarter_item, null);
        first = (ImageView) view.findViewById(Resources3.IdResources.first);
        first.setOnClickListener(this);

        second = (ImageView) view.findViewById(Resources3.IdResources.second);
        second.setOnClickListener(this);

        third = (ImageView) view.findViewById(Resources3.IdResources.thrid);
        third.setOnClickListener(this);

        fourth = (ImageView) view.findViewById(Resources3.IdResources.fourth);
        fourth.setOnClickListener(this);

        view.setTag(this);

        items = new ImageView[] {
                first, second, third, fourth
        };
        links = new String[items.length];
    }

    public void bind(QuarterComponent component) {
        Exist.record(Exist.probe() ? 1 : 0);
        // The request width is 260 dp converted to pixels and does not depend on screen width.
        int width = DialogHelper.floatDpToPx(view.getContext(), 260);
        // At most four items are used, one per slot in array order.
        int length = Math.min(items.length, component.items.size());

        for (int i = 0; i < length; i ++) {
            items[i].setVisibility(View.VISIBLE);
            MarketViews.loadImage(items[i], component.items.get(i).imageUrl, width,
                    Resources3.DimenResources.quarter_item_holder);
            links[i] = component.items.get(i).targetUrl;
        }
        for (int i = length; i < items.length; i ++) {
            items[i].setVisibility(View.INVISIBLE);
            // Unused slots get an empty link, so they do not keep a URL from an earlier bind.
            links[i] = "";
        }
    }

    @Override
    public void onClick(View view) {
        Exist.record(Exist.probe() ? 1 : 0);
        for (int i = 0; i < items.length; i ++) {
            // LinkParser receives the stored string as is, including "" for an unused slot.
            if (items[i] == view) {
                EventBus3.getInstance().post(
                        LinkParser.parse(links[i]));
            }
        }
    }
}
