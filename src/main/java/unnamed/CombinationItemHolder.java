/*
 * Fills a three-image block, one image on the left and two stacked on the right, from a
 * CombinationComponent and routes taps to each image's target URL. bind fills up to three slots in
 * order from component.items, records each target URL by slot index and hides the unused slots.
 * onClick finds the tapped view's slot by identity and posts the parsed link on EventBus3.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import pnf.this_.object.does.not.Exist;

public class CombinationItemHolder implements View.OnClickListener {

    public View view;

    public ImageView leftItem;

    public ImageView rightTopItem;

    public ImageView rightBottomItem;

    private ImageView[] items;

    private String[] links;

    public CombinationItemHolder(Context context) {
        view = View.inflate(context, Resources3.LayoutResources.component_market_combination_item, null);
        leftItem = (ImageView) view.findViewById(Resources3.IdResources.left_item);
        leftItem.setOnClickListener(this);

        rightTopItem = (ImageView) view.findViewById(Resources3.IdResources.right_top_item);
        rightTopItem.setOnClickListener(this);

        rightBottomItem = (ImageView) view.findViewById(Resources3.IdResources.right_bottom_item);
        rightBottomItem.setOnClickListener(this);

        view.setTag(this);

        // The array order fixes the mapping: item 0 goes to the left image, item 1 to the top
        // right and item 2 to the bottom right.
        items = new ImageView[] {
                leftItem, rightTopItem, rightBottomItem
        };
        // links is indexed in parallel with items.
        links = new String[items.length];
    }

    public void bind(CombinationComponent component) {
        Exist.record(Exist.probe() ? 1 : 0);
        // Items beyond three are ignored; fewer items leave the trailing slots hidden.
        int length = Math.min(component.items.size(), items.length);
        // Half the screen width (>> 1 halves it), used as the requested image size.
        int width = DialogHelper.getScreenWidth(view.getContext()) >> 1;
        // 显示existing items
        for (int i = 0; i < length; i ++) {
            items[i].setVisibility(View.VISIBLE);
            // The left slot uses the left_span_holder placeholder and both right slots use
            // right_holder.
            int dimensionResId =
                    i == 0 ? Resources3.DimenResources.left_span_holder : Resources3.DimenResources.right_holder;
            MarketViews.loadImage(items[i], component.items.get(i).imageUrl, width, dimensionResId);
            links[i] = component.items.get(i).targetUrl;
        }
        // 隐藏invisible items
        for (int i = length; i < items.length; i ++) {
            // INVISIBLE rather than GONE keeps the three-slot layout in place.
            items[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        Exist.record(Exist.probe() ? 1 : 0);
        // The loop does not stop after a match, but only one slot can be the tapped view.
        for (int i = 0; i < items.length; i ++) {
            if (items[i] == view) {
                EventBus3.getInstance().post(
                        LinkParser.parse(links[i]));
            }
        }
    }
}
