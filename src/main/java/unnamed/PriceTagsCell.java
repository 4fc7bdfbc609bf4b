/*
 * Lays out a row of price tags inside a padded container, each tag a small colored text badge or
 * an icon, in a wrapping line layout. createView builds the container and wrap layout once and
 * returns the same container afterwards. Binding only appends tag views and never clears them. The
 * wrap layout therefore has to be emptied by recycle before the cell is bound to another model, or
 * old tags stay in front of the new ones.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.sdk.model.node.PriceNode;

public class PriceTagsCell extends BaseCell {

    /**
     * Default background for text tags without their own color, resolved once at class load.
     */
    private static final int orangeColor = UiUtils.getResources2().getColor(R.color.detail_orange);

    private RelativeLayout container;
    private AutoWrapLineLayout wrapLayout;

    public PriceTagsCell(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        if (container == null) {
            container = new RelativeLayout(context);
            // The horizontal padding on both sides comes from the main view margin dimension;
            // there is no vertical padding.
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.taodetail_main_view_horizontal_margin);
            container.setPadding(padding, 0, padding, 0);
            wrapLayout = new AutoWrapLineLayout(context);
            wrapLayout.setLineGravity(Gravity.BOTTOM);
            wrapLayout.setItemSpacing(UiUtils.dp4);
            container.addView(wrapLayout);
        }
        return container;
    }

    @Override
    protected void bindData(BaseComponentModel componentModel) {
        Component30004 tagsModel = (Component30004) componentModel;
        bindPriceTags(tagsModel);
    }

    protected void bindPriceTags(Component30004 model) {
        addTags(model, wrapLayout);
    }

    private void addTags(Component30004 model, ViewGroup container) {
        // A null or empty tag list adds nothing and leaves any views already in the layout.
        if (model.tags != null && !model.tags.isEmpty()) {
            for (PriceNode.PriceTag tag : model.tags) {
                View tagView = createTagView(tag);
                if (tagView != null) {
                    container.addView(tagView);
                }
            }
        }
    }

    private View createTagView(PriceNode.PriceTag tag) {
        View view = null;
        if (tag != null) {
            // Text wins over an icon. A tag with neither yields null and is skipped, so the number
            // of views can be smaller than the number of tags.
            if (!TextUtils.isEmpty(tag.text)) {
                TextView textView = new TextView(context);
                textView.setPadding(UiUtils.dp2, 0, UiUtils.dp2, 0);
                textView.setText(tag.text);
                textView.setTextSize(1, 10.0F);
                textView.setTextColor(-1);
                textView.setBackgroundColor(TextUtils.isEmpty(tag.bgColor) ? orangeColor : ColorUtils.parseColor(tag.bgColor));
                textView.setIncludeFontPadding(false);
                view = textView;
            } else if (!TextUtils.isEmpty(tag.iconUrl)) {
                // Unlike PriceCell's icons, these get no explicit layout params and are loaded
                // without a Span.
                WidthVariableImageView imageView = new WidthVariableImageView(context);
                view = imageView;
                int w = UiUtils.dpToPx(6);
                int maxW = UiUtils.dpToPx(60);
                int h = UiUtils.dpToPx(12);
                imageView.setWidthRange(w,maxW);
                imageView.setHeight(h);
                ImageLoader.getInstance(context).load(imageView, tag.iconUrl);
            }
        }
        return view;
    }

    @Override
    public void recycle() {
        super.recycle();
        if (wrapLayout != null) {
            // This clears every tag of the wrap layout.
            wrapLayout.removeAllViews();
        }
    }
}
