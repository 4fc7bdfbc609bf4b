/*
 * Shows the seller nickname and, when the order offers a talkww operation, a tappable contact row.
 * bindOrderCell fills the views cached by createView. It finds the cell's first talk-seller
 * component and looks up each key that component lists as an orderop operation. A tap on the row
 * passes the looked-up operation info, kept as the view tag, to a button click action.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.TalkSellerComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

/**
 * 联系卖家 组件
 *
 */
public class TalkSellerCell extends BaseCell2 implements View.OnClickListener {
    
    View talkSellerContainer;
    TextView sellerNickView;
    /**旺旺Icon*/
    View wwIcon;
    /**联系卖家*/
    TextView contactWwView;
    
    public TalkSellerCell(AbsFragment fragment) {
        super(fragment);
    }
    
    @Override
    protected boolean onBind(Object pageModel) {
        return bindOrderCell((Cell) pageModel);
    }

    @Override
    protected View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup orderView = (ViewGroup) inflater.inflate(AppResources5.Layout2.orderdetail_talkseller, parent, false);
        
        wwIcon = orderView.findViewById(AppResources5.Id.iv_ww);

        contactWwView = (TextView) orderView.findViewById(AppResources5.Id.tv_contact_ww);
        sellerNickView = (TextView) orderView.findViewById(AppResources5.Id.tv_order_seller_nick);
        talkSellerContainer = orderView;
        return orderView;
    }
    
    /**
     * 绑定数据
     */
    protected boolean bindOrderCell(Cell orderCell) {
        boolean valid = false;
        if (orderCell.getComponents() != null) {
            // Makes sure the SDK is up before the seller nick and operation infos are read.
            if (!SdkInitHelper.isSdkReady()) {
                SdkInitHelper.initSdk(activity);
            }
            sellerNickView.setText(storageComponent.getSellerNick());
            for (Component comp : orderCell.getComponents()) {
                if (comp == null) {
                    continue;
                }
                if (comp instanceof TalkSellerComponent) {
                    TalkSellerComponent talkSellerComponent = (TalkSellerComponent) comp;
                    List<String> talkSellerValues = talkSellerComponent.getTalkSellerValues();
                    if (talkSellerValues != null && !talkSellerValues.isEmpty()) {
                        for (String key : talkSellerValues) {
                            BasicInfo info = OrderEventFacade.getInstance().getBasicInfo(
                                    "orderop", key);
                            // Keys that resolve to no info are skipped and leave the views as they
                            // are.
                            if (info != null) {
                                // Key order matters. With talkww followed by another resolved key,
                                // the icon and label end up hidden, yet the row stays clickable
                                // and the bind still succeeds.
                                if ("talkww".equals(key)) {
                                    talkSellerContainer.setOnClickListener(this);
                                    talkSellerContainer.setTag(info);
                                    // 旺旺的优先级是一般 只支持 有 或无
                                    wwIcon.setVisibility(View.VISIBLE);
                                    contactWwView.setVisibility(View.VISIBLE);
                                    valid = true;
                                } else {
                                    // 不认识的组件
                                    wwIcon.setVisibility(View.GONE);
                                    contactWwView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // With a talk-seller component, binding succeeds only if its talkww key
                    // resolved to operation info.
                    return valid;
                }
            }
            // 没有联系卖家组件时视为绑定成功
            return true;
        }
        return valid;
    }

    @Override
    public void onClick(View v) {
        // Only the contact row carries a BasicInfo tag, so only taps on it reach the click action.
        if (v.getTag() instanceof BasicInfo) {
            ClickAction clickAction = ComponentFactory7.createButtonComponent(
                    0, false);
            if (clickAction != null) {
                clickAction.handleClick(fragment, storageComponent, v.getTag());
            }
        }

    }
}
