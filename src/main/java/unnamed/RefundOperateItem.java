/*
 * Builds the operate-button row of a refund order list entry. getView inflates the layout and must
 * run before setCallback, which fills the button layout from the item's buttonList. A click reads
 * the button's ApiOperateData tag and hands it to a lazily created RefundOperateHelper, together
 * with an OperateCallback that updates this row.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.order.pojo.refundorder.querylist.ApiOperateData;
import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.refundorder.utils.RefundOperateHelper;

import java.util.List;

/**
 * 订单操作按钮
 */
public class RefundOperateItem extends RefundBaseView implements View.OnClickListener,
        ViewHost {

    /**
     * Left package-visible so OperateCallback can read the row position tag from it.
     */
    View rootView;
    private RelativeLayout buttonLayout;
    private RefundOperateHelper operateHelper;
    /**
     * Screen density cached by getView and used to turn dp margins and padding into pixels.
     */
    private float density;

    public RefundOperateItem(RefundOrderListActivity activity) {
        super(activity);
    }

    @Override
    public View getView() {
        rootView = LayoutInflater.from(activity).inflate(AppResources5.Layout2.refund_order_list_operate_item, null);
        buttonLayout = (RelativeLayout) rootView.findViewById(AppResources5.Id.refund_order_list_button_layout);
        density = activity.getResources().getDisplayMetrics().density;
        return rootView;
    }

    @Override
    public void setCallback(RefundOrderItem orderItem) {
        // Old buttons are removed first, so binding another item does not stack buttons.
        buttonLayout.removeAllViews();
        // For a null item or null modules the layout stays empty and its visibility is unchanged.
        if (orderItem != null && orderItem.getViewModules() != null) {
            List<ApiOperateData> buttonList = orderItem.getViewModules().buttonList;
            if (buttonList != null && buttonList.size() != 0) {
                buttonLayout.setVisibility(View.VISIBLE);
                int btnSize = buttonList.size();
                int prevId = 0;
                // At most the first three entries are considered, and a skipped entry still uses a
                // slot: with [null, A, B, C] only A and B are shown.
                for (int i = 0; i < btnSize && i < 3; i++) {
                    ApiOperateData btnData = buttonList.get(i);
                    if (btnData == null || TextUtils.isEmpty(btnData.name)) {
                        continue;
                    }
                    Button button = (Button) LayoutInflater.from(activity).inflate(AppResources5
                            .Layout2.refund_order_list_item_button, null);
                    button.setFocusable(false);
                    button.setText(btnData.name);
                    button.setOnClickListener(this);
                    button.setTag(btnData);
                    // Ids start at 1 so that each button can be placed to the left of the last
                    // button added, whose id is kept in prevId.
                    button.setId(i + 1);
                    // Only the exact value gray selects the grey style; any other value, including
                    // null, gets the red style.
                    if ("gray".equals(btnData.bgColor)) {
                        button.setBackgroundResource(AppResources5.Drawable2.refund_order_list_other_btn_bg);
                        button.setTextColor(activity.getResources().getColor(AppResources5.ColorIds.B_E));
                    } else {
                        button.setBackgroundResource(AppResources5.Drawable2.refund_order_red_btn_bg);
                        button.setTextColor(activity.getResources().getColor(AppResources5.ColorIds.white));
                    }
                    // findSimilar buttons are INVISIBLE rather than GONE, so they still take space
                    // and push later buttons to the left.
                    if ("findSimilar".equals(btnData.code)) {
                        button.setVisibility(View.INVISIBLE);
                    }
                    int height = DialogHelper.dpToPx(32, activity.getResources());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    // The first shown button sits at the right edge, and each later one is placed
                    // left of the previous with a 10dp gap, so buttons run right to left in list
                    // order; at density 2 the gap is 20px and the padding 16px by 8px.
                    if (prevId == 0) {
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    } else {
                        params.addRule(RelativeLayout.LEFT_OF, prevId);
                        params.rightMargin = (int) (density * 10);
                    }
                    button.setLayoutParams(params);
                    button.setPadding((int) (density * 8), (int) (density * 4), (int) (density * 8), (int) (density * 4));
                    buttonLayout.addView(button);
                    // prevId changes only for buttons actually added, so a skipped entry does not
                    // break the left-of chain.
                    prevId = i + 1;
                }
            } else {
                buttonLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks on views without an ApiOperateData tag are ignored.
        if (v.getTag() == null || !(v.getTag() instanceof ApiOperateData)) {
            return;
        }
        ApiOperateData key = (ApiOperateData) v.getTag();
        if (operateHelper == null) {
            operateHelper = new RefundOperateHelper(activity);
        }
        // A new callback for each click, bound to this row.
        OperateCallback callback = new OperateCallback(this);
        operateHelper.handleOperate(key, callback, null);
    }

};
