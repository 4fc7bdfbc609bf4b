/*
 * Shows the item's service guarantees as labels in a wrapping container. A tap anywhere in the
 * section opens RightListFragment listing them. renderRights rebuilds the labels from the model's
 * rights: full-width labels with descriptions when the model is simplified, and compact
 * wrap-content labels otherwise. createRightView inflates each label and applies theme styles.
 * Both createRightView and onClick read the holder's model field rather than the argument passed
 * to bindData.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.fragment.RightListFragment;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.model.node.RightsNode;
import com.taobao.android.detail.sdk.vmodel.main.RightsViewModel;

public class RightsViewHolder extends DetailViewHolder<RightsViewModel>
        implements View.OnClickListener {

    private AutoWrapLineLayout serviceContainer;
    private TextView moreText;
    private LinearLayout rootView;

    public RightsViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootView = (LinearLayout) View.inflate(context, R.layout.detail_main_protection, null);
        serviceContainer = (AutoWrapLineLayout) rootView.findViewById(R.id.detail_service_container);
        // The same d6 dimension sets the spacing both between items and between lines.
        serviceContainer.setItemSpacing(context.getResources().getDimensionPixelSize(R.dimen.detail_d6));
        serviceContainer.setLineSpacing(context.getResources().getDimensionPixelSize(R.dimen.detail_d6));
        moreText = (TextView) rootView.findViewById(R.id.more);
        rootView.setOnClickListener(this);
        return rootView;
    }

    @Override
    protected void bindData(RightsViewModel data) {
        renderRights(data);
    }

    private void renderRights(RightsViewModel model) {
        // A null or empty list returns before clearing, so labels from an earlier bind stay in
        // place.
        if (model.rights == null
                || model.rights.size() == 0) {
            return;
        }
        if (serviceContainer.getChildCount() > 0) {
            serviceContainer.removeAllViews();
        }

        boolean isSimplifiedRights = model.isSimplified();
        // Simplified mode passes 4 to setSimplifiedMode and the other mode passes 1. With more
        // than one right, the "more" text is pinned to the bottom; otherwise its gravity stays as
        // it was.
        if(isSimplifiedRights) {
            serviceContainer.setSimplifiedMode(true, 4);
            if (model.rights.size() > 1) {
                moreText.setGravity(Gravity.BOTTOM);
            }
        } else {
            serviceContainer.setSimplifiedMode(true, 1);
            moreText.setGravity(Gravity.CENTER);
        }

        for (RightsNode.RightItem item : model.rights) {
            // Simplified labels fill the row width, so each sits on its own line with its
            // description; otherwise labels wrap their content and flow side by side.
            RelativeLayout.LayoutParams params = isSimplifiedRights ?
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            serviceContainer.addView(createRightView(item, isSimplifiedRights), params);
        }
    }

    private View createRightView(RightsNode.RightItem item, boolean isSimplifiedRights) {

        LinearLayout detailLabel = (LinearLayout) View.inflate(context, R.layout.detail_main_protection_label, null);
        TextView logoText = (TextView) detailLabel.findViewById(R.id.detail_service_icon);
        TextView labelText = (TextView) detailLabel.findViewById(R.id.detail_service_name);
        detailLabel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (item.name != null) {
            labelText.setText(item.name);
        }

        // Only simplified labels fill in the description view.
        if (isSimplifiedRights) {
            // 绘制详细信息
            TextView descView = (TextView) detailLabel.findViewById(R.id.detail_service_desc);
            descView.setText(item.description);
        }

        // Theme styles are looked up by key against the holder's model, and the root style is
        // applied again for every label.
        ThemeEngine.applyStyle(rootView, model, "Rights");
        ThemeEngine.applyStyle(logoText, model, "RightsIcon");
        ThemeEngine.applyStyle(labelText, model, "RightsText");

        return detailLabel;
    }

    @Override
    public void onClick(View view) {
        if(model != null) {
            if(context instanceof FragmentActivity) {
                // isSimplifiedList picks the rights list for the fragment, otherwise allRights is
                // used. The fragment opens only from a FragmentActivity, but the click is tracked
                // whenever a model is present.
                if(((RightsViewModel)model).isSimplifiedList()) {
                    RightListFragment.startFragment((FragmentActivity)context, "服务说明", ((RightsViewModel)model).rights);
                } else {
                    RightListFragment.startFragment((FragmentActivity)context, "服务说明", ((RightsViewModel)model).allRights);
                }
            }
            TrackUtils.trackClick(TrackType.BUTTON, "CustomProtection");
        }
    }
}
