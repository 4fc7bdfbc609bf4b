/*
 * Renders up to three action buttons for one refund list row and runs the chosen action when one
 * is tapped. createView inflates the row and records the screen density. bindData rebuilds the
 * buttons from the item's button list and tags each one with its ApiOperateData, which onClick
 * passes to a lazily created RefundOperateHelper. When the helper reports success with a status
 * that calls for a refresh, the returned module and the row position stored on the root view go to
 * the activity's notifyDataSetChanged.
 */
package com.taobao.refundorder.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.order.pojo.refundorder.operate.RefundOperateData;
import com.order.pojo.refundorder.querylist.ApiOperateData;
import com.order.share.RequestRemoteListener;
import com.taobao.android.magic.MagicViewHolder;
import com.taobao.cun.bundle.order.R;
import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.refundorder.magic.RefundMagicData;
import com.taobao.refundorder.utils.RefundOperateHelper;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 退款单列表item界面操作部分信息
 */
public class RefundOrderOperateHolder extends RefundOrderItemView implements View.OnClickListener,
        MagicViewHolder<RefundMagicData> {

    private View operateRootView;
    private RelativeLayout operateButtonLayout;
    private RefundOperateHelper operateHelper;
    /**
     * Pixels per dp, read in createView and used to turn the 10dp margin and the 8dp/4dp padding
     * into pixels.
     */
    private float screenDensity;

    public RefundOrderOperateHolder(RefundOrderListActivity listActivity) {
        super(listActivity);
    }

    @Override
    public View createView() {
        operateRootView = LayoutInflater.from(activity).inflate(R.layout.refund_order_list_operate_item, null);
        operateButtonLayout = (RelativeLayout) operateRootView.findViewById(R.id.refund_order_list_button_layout);
        screenDensity = activity.getResources().getDisplayMetrics().density;

        return operateRootView;
    }

    @Override
    public void bindData(RefundMagicData refundMagicData) {
        // Old buttons are removed first because the holder is reused. Without this, each bind
        // would add to the buttons of the previous row.
        operateButtonLayout.removeAllViews();
        if (refundMagicData != null && refundMagicData.getModules() != null) {
            List<ApiOperateData> buttons = refundMagicData.getModules().buttonList;
            if (buttons == null || buttons.size() == 0) {
                operateButtonLayout.setVisibility(View.GONE);

            } else {
                operateButtonLayout.setVisibility(View.VISIBLE);
                // Only list indexes 0 to 2 are examined, and skipped entries still use up a slot.
                // For example, with [null, Pay, Cancel, Extra] only Pay and Cancel are shown and
                // Extra is never reached.
                for (int i = 0; i < buttons.size() && i < 3; i++) {
                    ApiOperateData apiOperateData = buttons.get(i);
                    //如果是无必要的数据，则忽略显示
                    if (apiOperateData == null || TextUtils.isEmpty(apiOperateData.name)) {
                        continue;
                    }
                    Button editButton = (Button) LayoutInflater.from(activity).inflate(R.layout.refund_order_list_item_button, null);
                    editButton.setFocusable(false);
                    editButton.setText(apiOperateData.name);
                    editButton.setOnClickListener(this);
                    editButton.setTag(apiOperateData);
                    // Ids 1 to 3 come from the list index and give each button a positive id for
                    // the LEFT_OF rule below to anchor to.
                    editButton.setId(i + 1);
                    // Only the exact text "gray" picks the gray style. Any other value, including
                    // null, gives a red button with white text.
                    if ("gray".equals(apiOperateData.bgColor)) {
                        editButton.setBackgroundResource(R.drawable.refund_order_list_other_btn_bg);
                        editButton.setTextColor(activity.getResources().getColor(R.color.B_E));
                    } else {
                        editButton.setBackgroundResource(R.drawable.refund_order_red_btn_bg);
                        editButton.setTextColor(activity.getResources().getColor(R.color.white));
                    }
                    //找相似隐藏
                    if("findSimilar".equals(apiOperateData.code)) {
                        // INVISIBLE rather than GONE keeps the button's space, so the next button
                        // still lays out to its left.
                        editButton.setVisibility(View.INVISIBLE);
                    }
                    int height = activity.getResources().getDimensionPixelSize(R.dimen.operate_btn_height);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    // The first added button sits at the right edge. Each later button goes left of
                    // the id of the button added just before it.
                    if (operateButtonLayout.getChildCount() == 0) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    } else {
                        // For list order Pay, Cancel, Pay sits at the right edge and Cancel to its
                        // left. The gap is 10dp, which is 30 px at density 3.0.
                        layoutParams.addRule(RelativeLayout.LEFT_OF, operateButtonLayout.getChildAt(operateButtonLayout.getChildCount() - 1).getId());
                        layoutParams.rightMargin=(int)(10 * screenDensity);
                    }
                    editButton.setLayoutParams(layoutParams);
                    // Padding is 8dp at the sides and 4dp at top and bottom, for example 24 px and
                    // 12 px at density 3.0.
                    editButton.setPadding((int) (8 * screenDensity), (int) (4 * screenDensity), (int) (8 * screenDensity), (int) (4 * screenDensity));
                    operateButtonLayout.addView(editButton);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof ApiOperateData) {
            final ApiOperateData tag = (ApiOperateData) v.getTag();
            // The helper is created on the first tap and reused for later taps on this holder.
            if(operateHelper == null){
                operateHelper = new RefundOperateHelper(activity);
            }
            operateHelper.dispatchOperate(tag, new RequestRemoteListener(){
                @Override
                public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o, int id) {
                    // A response whose data is not a RefundOperateData ends here with no change to
                    // the UI.
                    if(baseOutDo == null || baseOutDo.getData() == null || !(baseOutDo.getData() instanceof  RefundOperateData)){
                        return;
                    }
                    RefundOperateData refundOperateData = (RefundOperateData) baseOutDo.getData();
                    if(TextUtils.isEmpty(refundOperateData.status) || RefundOperateHelper.UpdateUiType.NONE.getText().equals(refundOperateData.status)){
                        //不需要更新界面
                        return;
                    }
                    // Expects the root view to carry the row position as an Integer tag under this
                    // id. The cast unboxes it, so that tag must be present when a success arrives.
                    int position = (Integer) operateRootView.getTag(R.id.refund_order_list_button_layout);
                    // A status that asks for an update but comes with no module gives no refresh.
                    if(refundOperateData.module != null){
                        activity.notifyDataSetChanged(refundOperateData.module, position, refundOperateData.status);
                    }

                }

                @Override
                public void onError(int i, MtopResponse mtopResponse, Object o, int id) {

                }
            }, null);
        }
    }
}
