/*
 * Renders a collapsible description section. createView stores the model's child items and builds
 * the see-more button. It then shows a collapsed preview of one child, or two when the first item
 * is a division title. onClick toggles between that preview and the full list by comparing the
 * container's child count with the preview size. Children come from DescViewHolderFactory and are
 * stacked in childrenContainer. This code makes the button row visible only when there are more
 * items than the preview shows.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.ArrayList;
import java.util.Map;

public class ExpandableDescHolder extends DescViewHolder implements View.OnClickListener {
    private LinearLayout rootView;
    private ArrayList<DescModel> items = new ArrayList<DescModel>();
    private LinearLayout childrenContainer;
    private String moreText, trackId;
    private LinearLayout moreButtonContainer;
    private DescViewHolderFactory holderFactory = new DescViewHolderFactory();
    /**
     * Set when the first item's style key is "detail_division_title"; the preview then keeps two
     * children instead of one.
     */
    private boolean hasDivisionTitle;

    public ExpandableDescHolder(Context context) {
        super(context);
        rootView = (LinearLayout) inflater.inflate(R.layout.detail_desc_containerstyle4, null, false);
    }

    /**
     * Must run after items is assigned, because the preview is taken from it. A non-empty "text"
     * style value becomes the button label; otherwise the see-more string resource is used.
     * Example: three items with a title first shows items 0 and 1 and reveals the button; two such
     * items show both with no button.
     */
    private void applyStyleParams(Map<String, String> styleParams) {
        childrenContainer = (LinearLayout) rootView.findViewById(R.id.childrenContainer);

        if (styleParams.containsKey("text")) {
            String more = styleParams.get("text");
            if (!ObjectEmptyUtils.isEmpty(more)) {
                moreText = more;
            }
        }

        moreButtonContainer = (LinearLayout) rootView.findViewById(R.id.btnMore);
        if (TextUtils.isEmpty(moreText)) {
            moreText = resources.getString(R.string.detail_desc_see_more);
        }
        createButton(moreText, this);
        moreButtonContainer.addView(button);

        if (items.size() > 0) {
            if ("detail_division_title".equals(items.get(0).style.key)) {
                hasDivisionTitle = true;
                if (items.size() > 1) {
                    addItemView(items.get(0), false);
                    addItemView(items.get(1), false);
                    if (items.size() > 2) {
                        setMoreButtonVisible(true);
                    }
                }
            } else {
                hasDivisionTitle = false;
                addItemView(items.get(0), false);
                if (items.size() > 1) {
                    setMoreButtonVisible(true);
                }
            }
        }
    }

    /**
     * Creates the child's view, binds it right away and appends it at full width. needMarginTop
     * would add a 15dp top margin scaled by density, but every call here passes false.
     */
    private void addItemView(DescModel data, boolean needMarginTop) {
        DescViewHolder holder = holderFactory.createDescViewHolder(context, data);
        View view = holder.createView(data);
        holder.bindData(data);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (needMarginTop) {
            params.topMargin = (int) (15 * UiUtils.density);
        }
        childrenContainer.addView(view, params);
    }

    private void setMoreButtonVisible(boolean show) {
        if (show) {
            moreButtonContainer.setVisibility(View.VISIBLE);
        } else {
            moreButtonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * If the child count equals the preview size, the section is collapsed: it logs LoadMore with
     * the track id, relabels the button and appends the rest. If the count is larger, it logs
     * LoadLess, restores moreText and trims back to the preview. Example: a title plus five items
     * collapsed shows 2, and expanding adds indices 2 to 4.
     */
    @Override
    public void onClick(View v) {
        int childCount = childrenContainer.getChildCount();
        int contrastChildCount = hasDivisionTitle ? 2 : 1;
        if (childCount == contrastChildCount) {
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "LoadMore" + trackId);
            button.setText(resources.getString(R.string.detail_desc_pack_up));
            if (contrastChildCount < items.size()) {
                for (int i = contrastChildCount; i < items.size(); i++) {
                    addItemView(items.get(i), false);
                }
            }
        } else if (childCount > contrastChildCount) {
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "LoadLess" + trackId);
            button.setText(moreText);
            // Removing from the highest index downward keeps the lower indices valid while views
            // are removed.
            for (int i = childrenContainer.getChildCount() - 1; i >= contrastChildCount; i--) {
                childrenContainer.removeViewAt(i);
            }
        }
    }

    /**
     * Only an ExpandableDescModel builds content; any other model gets the inflated root unchanged
     * and is not marked initialized.
     */
    @Override
    public View createView(DescModel descModel) {
        if (descModel instanceof ExpandableDescModel) {
            ExpandableDescModel data = (ExpandableDescModel) descModel;
            items = data.getItems();
            applyStyleParams(data.styleParams);
            layoutState = LayoutState.INITIALIZED;
            this.trackId = descModel.trackId;
        }
        return rootView;
    }
}
