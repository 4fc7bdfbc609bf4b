/*
 * Binds one order item row: picture, title, quantity, prices and SKU text from an ItemComponent,
 * plus at most one operation button from an OrderOpComponent. createView inflates the row, caches
 * its views and resolves colors and the price text size once. bindComponents hides the button,
 * then walks the cell's components in order, binding items with bindItem and operations with
 * bindOperates. The button carries an OperateEntry as its tag and is handled by a
 * TagClickListener.
 */
package unnamed;

import android.graphics.Paint;
import android.taobao.util.StringEscapeUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.ItemComponent;
import com.taobao.order.sdk.component.biz.OrderOpComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;
import java.util.List;

public class ItemSection extends BaseCell2 {

    /**
     * Set from each ItemComponent bound; the most recent one wins.
     */
    ItemComponent item;

    private TUrlImageView imageView;
    private TextView titleView;
    private TextView originalPriceView;
    private TextView promotionPriceView;
    private TextView quantityView;
    private TextView skuView;
    private Button refundButton;

    private View dividerView;
    private int priceTextSize = 0;//价格文字大小
    private int grayTextColor;
    private int auctionTextColor; //拍卖文字颜色
    private int auctionBgColor; //拍卖背景色
    private int transparentColor; //透明色

    private View.OnClickListener refundClickListener = new TagClickListener(this);

    /**
     * One candidate operation. info is filled only when the extras lacked a text or URL for the
     * code and the template supplied a BasicInfo. extraText and url keep whatever the extras held,
     * possibly empty.
     */
    public static class OperateEntry {
        public String code;
        public String extraText;
        public String url;
        public BasicInfo info;

        public OperateEntry(String code, String extraText, String url, BasicInfo basicInfo) {
            this.code = code;
            this.extraText = extraText;
            this.url = url;
            this.info = basicInfo;
        }
    }

    public ItemSection(AbsFragment act) {
        super(act);
    }

    @Override
    protected boolean onBind(Object info) {
        return bindComponents((Cell) info);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View  view = LayoutInflater.from(activity).inflate(
                AppResources5.Layout2.orderdetail_auction_listitem, parent, false);
        if (view != null) {
            imageView = (TUrlImageView) view.findViewById(AppResources5.Id.imgv_goodsimage);
            imageView.setStrategyConfig(ImageStrategyFactory2.buildDefaultImageConfig());
            imageView.setFadeIn(true);
            imageView.setPlaceHoldImageResId(AppResources5.Drawable2.tupian_bg);

            titleView = (TextView) view.findViewById(AppResources5.Id.tv_title);
            quantityView = (TextView) view.findViewById(AppResources5.Id.tv_num);
            originalPriceView = (TextView) view.findViewById(AppResources5.Id.tv_originalFee);
            promotionPriceView = (TextView) view.findViewById(AppResources5.Id.tv_promotionFee);
            skuView = (TextView) view.findViewById(AppResources5.Id.tv_skuInfo);
            dividerView = view.findViewById(AppResources5.Id.divider);
            refundButton =(Button)view.findViewById(AppResources5.Id.bt_refund);
            refundButton.setOnClickListener(refundClickListener);

            grayTextColor = activity.getResources().getColor(AppResources5.ColorIds.orderdetail_gray_text_color);
            auctionTextColor = activity.getResources().getColor(AppResources5.ColorIds.orderdetail_auction_text_color);
            auctionBgColor = activity.getResources().getColor(AppResources5.ColorIds.orderdetail_auction_bg_color);
            transparentColor = activity.getResources().getColor(AppResources5.ColorIds.transparent);
            priceTextSize = activity.getResources().getDimensionPixelSize(AppResources5.DimenIds.order_detail_price_small_size);
        }
        return view;
    }

    private boolean bindItem(ItemComponent info) {
        item = info;
        if (info != null) {
            String getPic = info.getPic();
            if (TextUtils.isEmpty(getPic)) {
                imageView.setVisibility(View.GONE);

                // 将分割线与价格区域底边对齐
                RelativeLayout.LayoutParams lp =(RelativeLayout.LayoutParams)dividerView.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_BOTTOM,AppResources5.Id.layout_fee);
                dividerView.setLayoutParams(lp);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageUrl(getPic);

                RelativeLayout.LayoutParams lp =(RelativeLayout.LayoutParams)dividerView.getLayoutParams();
                // A rule value of 0 removes ALIGN_BOTTOM, undoing the rule that the no-picture
                // branch may have left on this divider in an earlier bind.
                lp.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                dividerView.setLayoutParams(lp);
            }

            String title = StringEscapeUtil.unescapeHtml(info.getTitle());
            setTextOrHide(titleView, title);

            String quantity = info.getQuantity();
            if (TextUtils.isEmpty(quantity)) {
                setTextOrHide(quantityView, null);
            } else {
                // For example, quantity "2" shows as "× 2".
                setTextOrHide(quantityView, "× " + quantity);
            }

            boolean isPromotion = false;
            String originalPrice = null;
            String promotionPrice = null;
            ItemComponent.Price price = info.getPrice();
            if (price != null) {
                // Only a non-empty promotion price counts. Without a Price object, both prices are
                // bound as null and the original price is drawn without strike-through.
                isPromotion = !TextUtils.isEmpty(price.promotion);
                originalPrice = price.original;
                promotionPrice = price.promotion;
            }
            bindText(promotionPriceView, promotionPrice, priceTextSize);
            bindText(originalPriceView, originalPrice, priceTextSize);
            // 如果有促销价格，则显示原价+删除线，文字颜色改为灰色；
            // 如果没有促销价格，则不加删除线，使用商品文字颜色
            if (isPromotion){
                originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originalPriceView.setTextColor(grayTextColor);
            } else{
                // The strike-through flag is cleared as well as set, because paint flags stay on
                // the view between binds.
                originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                originalPriceView.setTextColor(auctionTextColor);
            }
            setTextOrHide(skuView, info.getSkuText());
            return true; 
        }
        return false;
    }
    
    /**
     * Shows the first usable operation on refundButton and returns whether one was shown.
     */
    private boolean bindOperates(OrderOpComponent operateComponent) {
        if(operateComponent == null){
            return false;
        }

        List<String> btCodes = operateComponent.getOrderOperate();
        // An early return here leaves refundButton as it is; bindComponents hides it before each
        // bind.
        if (btCodes == null || btCodes.isEmpty()) {
            return false;
        }

        JSONObject textObj = operateComponent.getExtraInfo();
        JSONObject urlObj = operateComponent.getExtraUrl();
        String tag = operateComponent.getTag();

        List<OperateEntry> buttons = new ArrayList<OperateEntry>();
        for (String code : btCodes) {
            String text = textObj.getString(code);
            String btUrl = urlObj.getString(code);
            // 如果文字或url为空，则在模板中找
            if (TextUtils.isEmpty(btUrl) ||
                    TextUtils.isEmpty(text)) {
                BasicInfo basicInfo = OrderEventFacade.getInstance()
                        .getBasicInfo(tag, code);
                if(basicInfo!=null) {
                    buttons.add(new OperateEntry(code, text, btUrl, basicInfo));
                }
            } else{
                buttons.add(new OperateEntry(code, text, btUrl, null));
            }
        }

        if(buttons.isEmpty()){
            refundButton.setVisibility(View.GONE);
            return false;
        }

        refundButton.setVisibility(View.VISIBLE);
        // 只显示第一个
        OperateEntry entry = buttons.get(0);
        // When extraText is empty, the entry came from the template branch, so info is non-null
        // here. For example, a code with no extras text shows the template's text.
        String refundText = TextUtils.isEmpty(entry.extraText)?
                entry.info.text:entry.extraText;
        setTextOrHide(refundButton, refundText);
        // The entry travels on the tag to refundClickListener.
        refundButton.setTag(entry);

        return true;
    }

    /**
     * Returns false if the component list is null or an item fails to bind. The results of
     * bindOperates are ignored, and a later ItemComponent rebinds the same views.
     */
    protected boolean bindComponents(Cell cell) {

        List<Component> components = cell.getComponents();
        if (components == null) {
            return false;
        }

        if (!SdkInitHelper.isSdkReady()) {
            SdkInitHelper.initSdk(activity);
        }

        // The button is hidden up front, so it shows only when some OrderOpComponent in this cell
        // yields an entry.
        refundButton.setVisibility(View.GONE);

        for (Component obj : components) {
            if (obj instanceof ItemComponent) {
                if(!bindItem((ItemComponent) obj)){
                    return false;
                }
            }else if(obj instanceof OrderOpComponent){
                bindOperates((OrderOpComponent) obj);
            }
        }
        return true;
    }
}
