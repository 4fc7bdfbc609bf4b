/*
 * Fills a left and a right image from a PairComponent and routes taps to their target URLs. bind
 * assigns items in order, loads each at half the screen width with the right_holder placeholder,
 * records the target URLs by slot and hides any slot with no item. onClick finds the tapped slot
 * by identity and posts the parsed link on EventBus3.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import pnf.this_.object.does.not.Exist;

public class PairItemHolder implements View.OnClickListener {

    public View view;

    public ImageView leftItem;

    public ImageView rightItem;

    private ImageView[] items;

    private String[] links;

    public PairItemHolder(Context context) {
        view = View.inflate(context, Resources3.LayoutResources.component_market_pair_item, null);
        leftItem = (ImageView) view.findViewById(Resources3.IdResources.left_item);
        leftItem.setOnClickListener(this);

        rightItem = (ImageView) view.findViewById(Resources3.IdResources.right_item);
        rightItem.setOnClickListener(this);

        view.setTag(this);

        // items and links share indexes: 0 is the left slot and 1 is the right slot.
        items = new ImageView[] {
                leftItem, rightItem
        };
        links = new String[items.length];
    }

    public void bind(PairComponent component) {
        Exist.record(Exist.probe() ? 1 : 0);
        // Only the first two component items are used.
        int length = Math.min(component.items.size(), items.length);
        int width = DialogHelper.getScreenWidth(view.getContext()) >> 1;
        // 显示existing items
        for (int i = 0; i < length; i ++) {
            items[i].setVisibility(View.VISIBLE);
            MarketViews.loadImage(items[i], component.items.get(i).imageUrl, width, Resources3.DimenResources.right_holder);
            links[i] = component.items.get(i).targetUrl;
        }
        // 隐藏invisible items
        for (int i = length; i < items.length; i ++) {
            // INVISIBLE keeps the two-column layout when only one item is present.
            items[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        Exist.record(Exist.probe() ? 1 : 0);
        for (int i = 0; i < items.length; i ++) {
            if (items[i] == view) {
                EventBus3.getInstance().post(
                        LinkParser.parse(links[i]));
            }
        }
    }
}
