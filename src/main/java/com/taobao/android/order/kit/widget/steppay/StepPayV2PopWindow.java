/*
 * Shows an order's step-payment details as a bottom sheet over a translucent full-screen backdrop,
 * with an optional warning banner, a list of name/value rows and a row of action buttons. The
 * constructor merges detailInfo and then multiDetailInfo into one row list, and builds and fills
 * the whole window once through buildPopWindow and fillView. After that, show and dismiss only run
 * the animations and open or close the PopupWindow. Tapping a button turns its OperateEvent tag
 * into an event posted to the EventCenter named by centerName, and then closes the window. Set
 * centerName before any tap so the lookup uses the intended center.
 */
package com.taobao.android.order.kit.widget.steppay;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.order.kit.model.OperateEvent;
import com.taobao.android.order.kit.utils.ImageManagerHelper;
import com.taobao.android.order.kit.utils.TextPriceHelper;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.result.DetailInfoDO;
import com.taobao.order.result.TailOrderDetailDO;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.order.utils.WarnCode;

import java.util.ArrayList;
import java.util.List;

public class StepPayV2PopWindow implements View.OnClickListener {


    private Activity activity;
    private View popView;
    private PopupWindow popWindow;
    private TailOrderDetailDO orderDetail;
    /**
     * Rows read live by TailAdapter: the detailInfo entries come first, then the multiDetailInfo
     * entries, so an index equal to detailInfo's size marks where the second group starts.
     */
    private List<DetailInfoDO> detailInfos;
    /**
     * Full-screen backdrop that holds popView at its bottom edge; both the fades and the backdrop
     * tap-to-dismiss act on it.
     */
    private LinearLayout container;

    private TranslateAnimation slideIn;
    private TranslateAnimation slideOut;
    private AlphaAnimation fadeIn;
    private AlphaAnimation fadeOut;

    /**
     * Name passed to EventCenterCluster.getInstance on every post; it stays null until
     * setCenterName is called.
     */
    private String centerName;

    public void setCenterName(String centerName){
        this.centerName = centerName;
    }
    /**
     * A null orderDetail, or null detail lists, still builds the window, with an empty row list.
     */
    public StepPayV2PopWindow(Activity activity, TailOrderDetailDO orderDetail) {
        this.activity = activity;
        this.orderDetail = orderDetail;
        detailInfos = new ArrayList<DetailInfoDO>();
        if (this.orderDetail != null && this.orderDetail.detailInfo != null) {
            detailInfos.addAll(this.orderDetail.detailInfo);
        }
        if (this.orderDetail != null && this.orderDetail.multiDetailInfo != null) {
            detailInfos.addAll( this.orderDetail.multiDetailInfo);
        }
        buildPopWindow();
    }

    private void buildPopWindow() {
        popView = LayoutInflater.from(activity).inflate(R.layout.order_step_popwindow, null);
        // Sheet height is 60% of the screen height; for example, a 2000 px screen gives 1200 px.
        int screenHeight = (int) (Tools.getScreenHeight(popView.getContext()) * 0.6);
        ViewGroup.LayoutParams params = popView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.6));
            popView.setLayoutParams(params);
        }
        // These assignments run whether the params came from the inflated layout or from the
        // fallback above, so the sheet ends up full width and exactly screenHeight tall either
        // way.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = screenHeight;
        // 增加个Container容器做动画
        container = new LinearLayout(popView.getContext());
        container.setGravity(Gravity.BOTTOM);
        container.setBackgroundColor(Color.parseColor("#7F000000"));
        container.addView(popView);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The backdrop is disabled first so that further taps during the fade-out produce
                // no more clicks; show re-enables it.
                container.setEnabled(false);
                dismiss();
            }
        });

        fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(200);

        fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(200);
        // When the backdrop fade-out ends, the listener closes the window.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationStart(Animation animation) {

            }
        });
        // Starts one full own-height below the resting position and slides up to it; slideOut runs
        // the reverse path, and all four animations take 200 ms.
        slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(200);

        slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        slideOut.setDuration(200);

        // 填充View
        fillView(popView);
        // 此处直接是手机屏幕那么大。
        ViewGroup.LayoutParams flp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The backdrop is wrapped in a FrameLayout inside a MATCH_PARENT window, so it covers the
        // whole screen while popView sits at the bottom through Gravity.BOTTOM.
        FrameLayout fparent = new FrameLayout(popView.getContext());
        fparent.addView(container, flp);
        popWindow = new PopupWindow(fparent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
    }

    /**
     * When orderDetail or a given field is null, the layout's default text stays in place. The
     * warning banner is hidden when warnTips is null, and its icon is hidden when the icon URL is
     * empty.
     */
    private void fillView(View popView) {
        TextView title = (TextView) popView.findViewById(R.id.step_pay_title);
        if (orderDetail != null && orderDetail.title != null) {
            title.setText(orderDetail.title);
        }
        View warnTipsView = popView.findViewById(R.id.warn_tips_view);
        if (orderDetail!= null && orderDetail.warnTips != null) {
            warnTipsView.setVisibility(View.VISIBLE);
            TextView warnTitle = (TextView) popView.findViewById(R.id.warn_tips_title);
            AliImageView warnIcon = (AliImageView) popView.findViewById(R.id.warn_tips_icon);

            warnTitle.setText(TextUtils.isEmpty(orderDetail.warnTips.desc)? "": orderDetail.warnTips.desc);
            if(!TextUtils.isEmpty(orderDetail.warnTips.icon)){
                warnIcon.setVisibility(View.VISIBLE);
                ImageManagerHelper.getInstance().loadImage(orderDetail.warnTips.icon, warnIcon,true);
            }else{
                warnIcon.setVisibility(View.GONE);
            }

        } else {
            warnTipsView.setVisibility(View.GONE);
        }


        ListView listView = (ListView) popView.findViewById(R.id.step_pay_listview);
        TailAdapter adapter = new TailAdapter();
        listView.setAdapter(adapter);


        LinearLayout opLayout = (LinearLayout) popView.findViewById(R.id.steppay_op_view);
        // Clears any buttons already in the layout before adding new ones, so a refill does not
        // duplicate them.
        opLayout.removeAllViews();
        // A warning is logged both when the response has no op list and when the events built from
        // it come out null or empty; in those cases no buttons are added.
        if (orderDetail != null && orderDetail.op != null && orderDetail.op.size() > 0) {

            List<OperateEvent> addOpList = Tools.buildOperateEvents(orderDetail.op, "orderop", null, null, null);

            if(addOpList==null || addOpList.size() == 0){
                OrderProfiler.onWarn(WarnCode.FROM_LIST, "21007","预售浮层模板没有按钮");
            }
            if (addOpList != null) {
                for (OperateEvent ope : addOpList) {
                    Button btn = (Button) LayoutInflater.from(activity).inflate(R.layout.order_step_pop_button, opLayout,
                            false);
                    btn.setText(ope.text);
                    // Highlighted operations get the red drawable and the others get a flat colour
                    // background; both use the same text colour.
                    if (ope.highlight) {// 判断是否是红色
                        btn.setBackgroundResource(R.drawable.order_step_btn_red);
                        btn.setTextColor(activity.getResources().getColor(R.color.order_normal_color));
                    } else {
                        btn.setBackgroundColor(activity.getResources().getColor(R.color.order_b_b));
                        btn.setTextColor(activity.getResources().getColor(R.color.order_normal_color));
                    }
                    // onClick reads the tagged OperateEvent back to decide which event to post.
                    btn.setTag(ope);
                    btn.setOnClickListener(this);
                    opLayout.addView(btn);
                }
            }
        }else{
            OrderProfiler.onWarn(WarnCode.FROM_LIST, "21007","预售浮层接口无按钮");
        }
    }

    public void show() {
        // Re-enables the backdrop, which a previous backdrop tap disabled.
        container.setEnabled(true);
        container.startAnimation(fadeIn);
        popView.startAnimation(slideIn);
        popWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        // Starts both exit animations and then closes the window right away; the fade-out listener
        // also closes it when the fade ends.
        container.startAnimation(fadeOut);
        popView.startAnimation(slideOut);
        popWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        StorageComponent component = new StorageComponent();
        component.setMainOrderId(orderDetail.mainOrderId);
        OperateEvent op = (OperateEvent) v.getTag();
        if (op != null) {
            if(!TextUtils.isEmpty(op.eventType)){
                EventParam param = new EventParam(op.eventType);
                param.setData(op.eventData);
                param.setComponent(component);
                postEvent(10, param);
            }else{
                postEvent(8, new EventParam(op.eventData, component));
            }

        }
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * The center is looked up by name on every call. If no center is found, the event is dropped
     * without any error. The anonymous Event returns the captured id and payload.
     */
    protected void postEvent(final int eventId, final Object data) {
        EventCenter center = EventCenterCluster.getInstance(centerName);
        if (center != null) {
            center.postEvent(new Event() {

                @Override
                public int getEventId() {
                    return eventId;
                }

                @Override
                public Object getParam() {
                    return data;
                }
            });
        }
    }

    public class TailAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getDetailInfo(position);
        }

        @Override
        public int getCount() {
            // Reports zero rows when the list is null.
            return detailInfos == null ? 0 : detailInfos.size();
        }

        public DetailInfoDO getDetailInfo(int position) {
            return detailInfos == null ? null : detailInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(activity).inflate(R.layout.order_step_pop_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.title = (TextView) convertView.findViewById(R.id.item_title);
                viewHolder.titleTips = (TextView) convertView.findViewById(R.id.item_title_tips);
                viewHolder.value = (TextView) convertView.findViewById(R.id.item_value);
                viewHolder.valueTips = (TextView) convertView.findViewById(R.id.item_value_tips);
                viewHolder.divider = convertView.findViewById(R.id.line_divider);
                convertView.setTag(viewHolder);
            }
            boolean isLastItem = false;
            if (orderDetail != null && orderDetail.detailInfo != null) {
                // Flags the row whose index equals detailInfo's size, which is the first
                // multiDetailInfo row. For example, with 3 detailInfo and 2 multiDetailInfo
                // entries, only position 3 (the fourth row) is flagged.
                isLastItem = position == orderDetail.detailInfo.size();
            }
            bindHolder(viewHolder, getDetailInfo(position), isLastItem);
            return convertView;

        }

        /**
         * Highlighted values are passed through TextPriceHelper.formatPrice at the big price size
         * in the highlight colour; other values are set as plain text in the head colour. The
         * divider is shown only on the flagged row.
         */
        private void bindHolder(ViewHolder holder, DetailInfoDO dido, boolean isLastItem) {
            holder.title.setText(dido.name);
            Tools.fillTextView(holder.titleTips, dido.nameTips, new Tools.TextViewFillViewCallback());
            if (dido.highLight) {
                holder.value.setTextColor(activity.getResources()
                        .getColor(R.color.order_detail_highlight_text_color));
                holder.value.setText(TextPriceHelper.formatPrice(
                        dido.value,
                        activity.getResources().getDimensionPixelSize(R.dimen.order_detail_price_big_size),
                        activity.getResources().getColor(R.color.order_detail_highlight_text_color)));
            } else {
                holder.value.setTextColor(activity.getResources().getColor(R.color.order_detail_head_text_color));
                holder.value.setText(dido.value);
            }
            Tools.fillTextView(holder.valueTips, dido.valueTips, new Tools.TextViewFillViewCallback());
            holder.divider.setVisibility(isLastItem ? View.VISIBLE : View.GONE);

        }

        /**
         * Stored in the row view's tag so that recycled rows skip the findViewById lookups.
         */
        class ViewHolder {
            TextView title;
            TextView titleTips;
            TextView value;
            TextView valueTips;
            View divider;
        }
    }

    public boolean isShowing() {
        return popWindow.isShowing();
    }
}
