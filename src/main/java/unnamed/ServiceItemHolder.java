/*
 * Fills four text-and-icon service entries from a ServiceComponent. Each TextView shows its item's
 * title in component.color, and its image becomes the top compound drawable through MarketViews.
 * Unused entries are removed with GONE and their links set to an empty string. A tap passes the
 * slot's link to ServiceLinkBuilder and posts the result on EventBus3.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

public class ServiceItemHolder implements View.OnClickListener {

    public View view;

    public TextView first;

    public TextView second;

    public TextView third;

    public TextView fourth;

    private TextView[] items;

    private String[] links;

    public ServiceItemHolder(Context context) {
        view = View.inflate(context, Resources3.LayoutResources.component_market_service_item, null);
        first = (TextView) view.findViewById(Resources3.IdResources.first);
        first.setOnClickListener(this);

        second = (TextView) view.findViewById(Resources3.IdResources.second);
        second.setOnClickListener(this);

        third = (TextView) view.findViewById(Resources3.IdResources.thrid);
        third.setOnClickListener(this);

        fourth = (TextView) view.findViewById(Resources3.IdResources.fourth);
        fourth.setOnClickListener(this);

        view.setTag(this);

        items = new TextView[] {
                first, second, third, fourth
        };
        links = new String[items.length];
    }

    public void bind(ServiceComponent component) {
        Exist.record(Exist.probe() ? 1 : 0);
        int length = Math.min(items.length, component.items.size());

        // A quarter of the screen width (>> 2), since four entries share a row.
        int width = DialogHelper.getScreenWidth(view.getContext()) >> 2;

        for (int i = 0; i < length; i ++) {
            BaseComponent2.ComponentItem item = component.items.get(i);
            items[i].setVisibility(View.VISIBLE);
            items[i].setText(item.title);
            items[i].setTextColor(component.color);
            // On a TextView the placeholder and the loaded image both become the top compound
            // drawable, above the title.
            MarketViews.loadImage(items[i], item.imageUrl, width, Resources3.DimenResources.service_item_holder);
            links[i] = item.targetUrl;
        }

        for (int i = length; i < items.length; i ++) {
            // GONE removes an unused entry from the layout instead of keeping its space.
            items[i].setVisibility(View.GONE);
            links[i] = "";
        }
    }

    @Override public void onClick(View view) {
        Exist.record(Exist.probe() ? 1 : 0);
        for (int i = 0; i < items.length; i ++) {
            if (items[i] == view) {
                String link = links[i];
                // The link goes to ServiceLinkBuilder as is, including "" for an unused entry.
                EventBus3.getInstance().post(ServiceLinkBuilder.build(link));
            }
        }
    }
}
