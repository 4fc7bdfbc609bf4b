/*
 * Displays service-protection labels from a Component30008 model in a wrapping layout and opens a
 * rights list screen when the section is tapped. showRights rebuilds the labels only when the
 * model has at least one right. With showDescription on, labels take full width with their
 * descriptions and the line limit is 4; otherwise labels wrap content and the limit is 1. onClick
 * reads the model stored by the base class and picks rights or rightDetails by useRightsList. It
 * starts the fragment only when the context is a FragmentActivity, and sends the tracking event
 * either way.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.fragment.RightListFragment;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.sdk.model.node.RightsNode;

public class RightsView extends BaseCell implements View.OnClickListener {
    private LinearLayout rootLayout;
    private AutoWrapLineLayout serviceLayout;
    private TextView moreView;
    @Override
    protected void bindModel(BaseComponentModel model) {
        updateRights((Component30008) model);
    }

    public RightsView(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootLayout = (LinearLayout) View.inflate(context, R.layout.detail_main_protection, null);
        serviceLayout = (AutoWrapLineLayout) rootLayout.findViewById(R.id.detail_service_container);
        // Items and lines are spaced by the same detail_d6 dimension.
        serviceLayout.setItemSpacing(context.getResources().getDimensionPixelSize(R.dimen.detail_d6));
        serviceLayout.setLineSpacing(context.getResources().getDimensionPixelSize(R.dimen.detail_d6));
        moreView = (TextView) rootLayout.findViewById(R.id.more);
        rootLayout.setOnClickListener(this);
        return rootLayout;
    }

    protected void updateRights(Component30008 component) {
        showRights(component);

    }

    private void showRights(Component30008 component) {
        // A null or empty rights list returns early, so labels from a previous bind stay in place.
        if (component.rights != null && component.rights.size() != 0) {
            if (serviceLayout.getChildCount() > 0) {
                serviceLayout.removeAllViews();
            }
            boolean showDescribe = component.isShowDescription();
            if (showDescribe) {
                serviceLayout.setLineLimit(true, 4);
                // With descriptions, the "more" view is bottom-aligned only when there is more
                // than one right.
                if(component.rights.size() > 1){
                    moreView.setGravity(Gravity.BOTTOM);
                }
            } else {
                serviceLayout.setLineLimit(true, 1);
                moreView.setGravity(Gravity.CENTER);
            }
            for (RightsNode.RightItem ser : component.rights) {
                RelativeLayout.LayoutParams params;
                if (showDescribe) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so described labels fill the
                    // row.
                    params = new RelativeLayout.LayoutParams(-1, -2);
                } else {
                    params = new RelativeLayout.LayoutParams(-2, -2);
                }
                serviceLayout.addView(createRightView(ser, showDescribe), params);
            }
        }
    }

    private View createRightView(RightsNode.RightItem service, boolean showDescribe) {
        LinearLayout v = (LinearLayout) View.inflate(context, R.layout.detail_main_protection_label, null);
        TextView tvIcon = (TextView) v.findViewById(R.id.detail_service_icon);
        TextView tvName = (TextView) v.findViewById(R.id.detail_service_name);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        v.setLayoutParams(params);
        // A null name leaves the label's text as inflated.
        if (service.name != null) {
            tvName.setText(service.name);
        }
        if (showDescribe) {
            TextView tvDescribe = (TextView) v.findViewById(R.id.detail_service_desc);
            tvDescribe.setText(service.description);
        }
      // rootLayout is themed again for every label, using the model field set by the base class.
      ThemeRenderer.renderView(rootLayout, model, "Rights");
      ThemeRenderer.renderView(tvIcon, model, "RightsIcon");
      ThemeRenderer.renderView(tvName, model, "RightsText");

        return v;
    }

    @Override
    public void onClick(View v) {
        // Before any bind the model is null, so the tap is ignored and nothing is tracked.
        if (null == model) {
            return;
        }

        if (context instanceof FragmentActivity) {
            if(((Component30008) model).useRightsList()){
                RightListFragment.startFragment((FragmentActivity) context, "服务说明",
                        ((Component30008) model).rights);
            }else {
                RightListFragment.startFragment((FragmentActivity) context, "服务说明",
                        ((Component30008) model).rightDetails);
            }

        }

        // Tracked even when the context is not a FragmentActivity and no screen opens.
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "CustomProtection");
    }

}
