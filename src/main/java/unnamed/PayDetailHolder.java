/*
 * Renders the payment summary of an order. It shows a notice picked from the order status, then
 * rows for the extra pay infos, promotions and post fees of the first PayDetailComponent, and
 * finally the actual fee in the title and price views. The order status comes from
 * storageComponent, so the parent must set that before binding. The price text sizes are read once
 * in createView and reused by every bind.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.PayDetailComponent;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class PayDetailHolder extends BaseCell2 {
    private TextView payTitle;
    private TextView payPrice;
    private TextView noticeText;
    /**
     * Pixel size passed to bindText for fee values that contain a dot.
     */
    private int smallTextSize;
    /**
     * Pixel size passed to bindText for the actual fee price.
     */
    private int bigTextSize;


    @Override
    protected boolean onBind(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        return bindPayDetail((Cell) data);
    }

    public PayDetailHolder(AbsFragment fragment) {
        super(fragment);
    }

    @Override
    protected View createView(ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_paydetail, parent, false);
        payTitle = (TextView) view.findViewById(AppResources5.Id.tv_order_total_pay_title);
        payPrice = (TextView) view.findViewById(AppResources5.Id.tv_order_total_pay_price);
        noticeText = (TextView) view.findViewById(AppResources5.Id.tv_notice);

        smallTextSize = activity.getResources().getDimensionPixelSize(AppResources5.DimenIds.order_detail_price_small_size);
        bigTextSize = activity.getResources().getDimensionPixelSize(AppResources5.DimenIds.order_detail_price_big_size);
        return view;
    }

    protected boolean bindPayDetail(Cell data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (data.getComponents() == null)
            return false;

        // "2_1" and "2_2" each pick their own notice string; any other status, including null,
        // gets the normal notice.
        String orderStatus = storageComponent.getOrderStatus();
        if ("2_1".equals(orderStatus)) {
            noticeText.setText(AppResources5.StringIds.order_status_notice_wait_send);
        } else if ("2_2".equals(orderStatus)) {
            noticeText.setText(AppResources5.StringIds.order_status_notice_wait_confirm);
        } else {
            noticeText.setText(AppResources5.StringIds.order_status_notice_normal);
        }

        List<Component> components = data.getComponents();
        for (Component component : components) {
            if (component == null || !(component instanceof PayDetailComponent))
                continue;

            PayDetailComponent payDetailComponent = (PayDetailComponent) component;
            // Walks extra pay infos, promotions and post fees in turn, inserting a row for each fee
            int state = 0;
            List<PayDetailComponent.FeeInfo> feeInfos = null;
            PayDetailComponent.FeeInfo feeInfo = null;
            int index = 0;
            // Rows start at child index 2 of the root, after its first two children, and the index
            // grows so rows keep source order: extra [a], no promotions and post fees [b, c] put a
            // at 2, b at 3 and c at 4.
            int insertIndex = 2;
            // States 0, 2 and 4 load the next list and jump to the following loader when it is
            // null or empty. States 1, 3 and 5 step through a list and fall through to add a row.
            // An empty or exhausted post fee list ends the loop.
            while (true) {
                if (state == 0) {
                    feeInfos = payDetailComponent.getExtraPayInfos();
                    if (feeInfos == null || feeInfos.isEmpty()) {
                        state = 2;
                    } else {
                        index = 0;
                        state = 1;
                    }
                    continue;

                } else if (state == 1) {
                    // The index is checked before reading, so reaching the list size moves on to
                    // the next loader without adding a row.
                    if (index == feeInfos.size()) {
                        state = 2;
                        continue;
                    } else {
                        feeInfo = feeInfos.get(index);
                        index++;
                    }

                } else if (state == 2) {
                    feeInfos = payDetailComponent.getPromotions();
                    if (feeInfos == null || feeInfos.isEmpty()) {
                        state = 4;
                    } else {
                        index = 0;
                        state = 3;
                    }
                    continue;

                } else if (state == 3) {
                    if (index == feeInfos.size()) {
                        state = 4;
                        continue;
                    } else {
                        feeInfo = feeInfos.get(index);
                        index++;
                    }

                } else if (state == 4) {
                    feeInfos = payDetailComponent.getPostFees();
                    if (feeInfos == null || feeInfos.isEmpty()) {
                        break;
                    } else {
                        index = 0;
                        state = 5;
                        continue;
                    }

                } else if (state == 5) {
                    if (index == feeInfos.size()) {
                        break;
                    } else {
                        feeInfo = feeInfos.get(index);
                        index++;
                    }
                }

                // A null entry, or one missing its name or value, adds no row but still advances
                // the index.
                if (feeInfo != null && !TextUtils.isEmpty(feeInfo.name) && !TextUtils.isEmpty(feeInfo.value)) {
                    View itemView = LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_paydetail_item, (ViewGroup) view, false);
                    TextView name = (TextView) itemView.findViewById(AppResources5.Id.tv_payinfo_name);
                    setTextOrHide(name, feeInfo.name);

                    TextView value = (TextView) itemView.findViewById(AppResources5.Id.tv_payinfo_value);

                    // Values containing a dot go through bindText at the small size; other values
                    // are set as plain text.
                    if (containsDot(feeInfo.value)) {
                        bindText(value, feeInfo.value, smallTextSize);
                    } else {
                        setTextOrHide(value, feeInfo.value);
                    }

                    ((ViewGroup) view).addView(itemView, insertIndex);
                    insertIndex++;
                }
            }

            // A null actual fee leaves the title and price as they were.
            if(payDetailComponent.getActualFee() != null){
                setTextOrHide(payTitle, payDetailComponent.getActualFee().name);
                bindText(payPrice, payDetailComponent.getActualFee().value, bigTextSize);
            }
            // Only the first PayDetailComponent is used; the method also returns true when none is
            // found, and false only when the component list is null.
            break;

        }
        return true;
    }
}
