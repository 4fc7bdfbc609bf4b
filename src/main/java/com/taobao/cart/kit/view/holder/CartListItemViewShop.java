/*
 * Renders a shop header row in the cart: shop title, a select-all check box, a shop-type or custom
 * icon, and an edit/done toggle plus a promotion link. refreshView binds a CartShopComponent and
 * reads its per-shop edit flag into editMode2, next to the base holder's editMode. It then calls
 * updateShopInfo and updateShopIcon, which reset and refill the children so a recycled holder
 * keeps no old state. Checking the box updates the shop's selection and posts the items of the
 * shop's bundle. Taps on the promotion and edit texts post their own events through
 * actionClickListener.
 */
package com.taobao.cart.kit.view.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cart.kit.R;
import com.taobao.cart.kit.utils.CartUtils;
import com.taobao.cart.protocol.global.CartFromPage;
import com.taobao.cart.protocol.global.CartGlobal;
import com.taobao.cart.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.cart.protocol.model.CartShopComponent;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartListItemViewShop extends CartBaseViewHolder implements
        CompoundButton.OnCheckedChangeListener {
    protected CheckBox shopCheckBox;
    protected CartShopComponent shopComponent;
    protected ShopComponent shop;
    protected ImageView shopIcon;
    protected TextView shopIconText;
    public TextView shopTitle;
    protected View splitLine;
    protected TextView editText;
    protected TextView promotionText;
    /**
     * The shop's own edit flag, copied from the component on each bind; it is separate from the
     * inherited editMode and decides whether the edit text reads done or edit.
     */
    private boolean editMode2 = false;
    /**
     * Stays TAOBAO when CartGlobal has no instance; it is read once in the constructor, so later
     * changes are not seen by this holder.
     */
    private CartFromPage fromPage = CartFromPage.TAOBAO;
    /**
     * Optional cache of icons by shop type; while it is null, updateShopIcon loads the drawable
     * from resources on every bind.
     */
    private Map<String, Drawable> shopTypeDrawables = null;

    public CartListItemViewShop(Context context) {
        super(context);
        CartGlobal cartGlobal = CartGlobal.getInstance();
        if (cartGlobal != null) {
            fromPage = cartGlobal.getFromPage();
        }
    }

    private void initViews() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        shopIcon = (ImageView) view.findViewById(R.id.imageview_shop_icon);
        shopIconText = (TextView) view.findViewById(R.id.textview_shop_icon);
        shopTitle = (TextView) view.findViewById(R.id.textview_shop_title);// 店铺标题:文字
        editText = (TextView) view.findViewById(R.id.textview_edit);// 编辑按钮
        splitLine = (View) view.findViewById(R.id.view_split_line);// 分隔线
        promotionText = (TextView) view.findViewById(R.id.textview_promotion);// 店铺优惠信息:文字
        shopCheckBox = (CheckBox) view.findViewById(R.id.checkbox_shop);
    }

    @Override
    protected View createView() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        view = View.inflate(context, R.layout.cart_listview_item_shop, null);
        initViews();
        return view;
    }

    @Override
    protected void refreshView() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // Cleared first so that binding a component of another type leaves no earlier shop behind.
        shopComponent = null;
        if (component instanceof CartShopComponent) {
            shopComponent = (CartShopComponent) component;
        }
        if (shopComponent == null) {
            view.setVisibility(View.GONE);
        } else {
            editMode2 = shopComponent.isEditMode();
            updateShopInfo();
            // 标题右侧箭头只在店铺有id时显示
            Drawable[] drawables = shopTitle.getCompoundDrawables();
            if (drawables != null && drawables.length == 4) {
                // getCompoundDrawables returns left, top, right and bottom, so index 2 is the
                // right arrow; setting alpha 0 hides it without changing the title's layout, for
                // example when the shop id is 0.
                Drawable right = drawables[2];
                if (right != null) {
                    if (shop != null && shop.getShopId() > 0L) {
                        right.setAlpha(255);
                    } else {
                        right.setAlpha(0);
                    }
                }
            }

            updateShopIcon();
            // The listeners are set on every bind; actionClickListener reads the current
            // shopComponent when it is tapped.
            promotionText.setOnClickListener(actionClickListener);
            editText.setOnClickListener(actionClickListener);
        }
    }

    private void updateShopInfo() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        view.setVisibility(View.VISIBLE);
        shop = shopComponent.getShopComponent();
        if (shop != null) {
            shopTitle.setText(CartUtils.formatTitle(shop.getTitle()));
            shopCheckBox.setVisibility(View.VISIBLE);
            // The listener is removed while the stored state is applied, so binding does not run
            // onCheckedChanged and post a selection event.
            shopCheckBox.setOnCheckedChangeListener(null);
            shopCheckBox.setChecked(shop.isChecked());
            shopCheckBox.setOnCheckedChangeListener(this);
        } else {
            shopTitle.setText("");
            shopCheckBox.setVisibility(View.INVISIBLE);
        }

        // The inherited editMode hides the promotion, divider and edit text entirely; otherwise
        // editMode2 chooses the done or edit label.
        if (editMode) {
            promotionText.setVisibility(View.GONE);
            splitLine.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
        } else {
            promotionText.setVisibility(View.VISIBLE);
            splitLine.setVisibility(View.VISIBLE);
            editText.setVisibility(View.VISIBLE);

            if (editMode2) {
                editText.setText(R.string.cart_text_done);
            } else {
                editText.setText(R.string.cart_text_edit);
            }
        }

        // Final promotion visibility, overriding the VISIBLE set just above: hidden in either edit
        // mode, and otherwise shown only for a shop with a promotion when the cart was not opened
        // from TMALL_SUPERMARKET.
        if (editMode || editMode2) {
            promotionText.setVisibility(View.GONE);
        } else {
            if (shop != null && shop.hasPromotion() && fromPage != CartFromPage.TMALL_SUPERMARKET) {
                promotionText.setVisibility(View.VISIBLE);
            } else {
                promotionText.setVisibility(View.GONE);
            }
        }
    }

    private void updateShopIcon() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        Drawable shopTypeDrawable = null;
        // Everything is reset first. A custom icon URL wins over the shop type, type 'C' shows the
        // text badge, and 'B', 'SM', 'HK' and 'YY' map to bundled drawables.
        shopIconText.setVisibility(View.INVISIBLE);
        shopIcon.setImageDrawable(null);
        shopIcon.setVisibility(View.GONE);
        shopIcon.setBackgroundDrawable(null);
        if (shop != null) {
            String shopType = shop.getShopType();

            String shopIconUrl = shop.getShopIconUrl();
            if (!TextUtils.isEmpty(shopIconUrl)) {
                ImageLoaderWrapper.loadImage(shopIconUrl, shopIcon);
                shopIcon.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(shopType)) {
                if (shopType.equals("C")) {
                    shopIconText.setVisibility(View.VISIBLE);
                    shopIcon.setVisibility(View.GONE);
                } else {
                    if (shopTypeDrawables != null) {
                        shopTypeDrawable = shopTypeDrawables.get(shopType);
                    }
                    // For any other type the drawable stays null, so the icon view is shown with
                    // no background.
                    if (shopTypeDrawable == null) {
                        if (shopType.equals("B")) {
                            shopTypeDrawable = context.getResources()
                                    .getDrawable(
                                            R.drawable.tb_icon_public_shoptype_tmall);
                        } else if (shopType.equals("SM")) {// 超市的图标
                            shopTypeDrawable = context.getResources()
                                    .getDrawable(
                                            R.drawable.tb_icon_public_shoptype_sm);
                        } else if (shopType.equals("HK")) {
                            shopTypeDrawable = context.getResources()
                                    .getDrawable(
                                            R.drawable.tb_icon_public_shoptype_hk);
                        } else if (shopType.equals("YY")) {
                            shopTypeDrawable = context.getResources()
                                    .getDrawable(
                                            R.drawable.tb_icon_public_shoptype_yy);
                        }
                        if (shopTypeDrawables != null) {
                            shopTypeDrawables.put(shopType, shopTypeDrawable);
                        }
                    }

                    shopIcon.setBackgroundDrawable(shopTypeDrawable);
                    shopIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private final View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dex2jar2.mark(dex2jar2.check() ? 1 : 0);
            if (view.getId() == R.id.textview_promotion) {
                trackView(view, null);
                postEvent(view, 20015,
                        shopComponent);
            } else if (view.getId() == R.id.textview_edit) {
                // Tracking is recorded only when the shop is not already in edit mode, but the
                // event is posted on every tap.
                if (shopComponent != null && !shopComponent.isEditMode()) {
                    trackView(view, null);
                }
                postEvent(view, 20001, shopComponent);
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (shop != null) {
            // Tracking fires only on a real change from unchecked to checked, and the shop's state
            // is written only when it differs; event 20024 is still posted on every change.
            if (isChecked) {
                if (!shop.isChecked()) {
                    trackView(buttonView, null);
                    shop.setChecked(true, true);
                }
            } else {
                if (shop.isChecked()) {
                    shop.setChecked(false, true);
                }
            }
            postEvent(buttonView, 20024,
                    getShopItems(shop));
        }
    }

    private List<Component> getShopItems(ShopComponent shop) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        List<ItemComponent> list = null;
        String bundleId = null;
        // When the shop's parent is a bundle component, its bundle id is used; otherwise null is
        // passed to the engine.
        Component parent = shop.getParent();
        if (parent != null
                && ComponentTag.getComponentTagByDesc(parent.getTag()) == ComponentTag.BUNDLE
                && parent instanceof BundleComponent) {
            BundleComponent bundle = (BundleComponent) parent;
            bundleId = bundle.getBundleId();
        }

        list = CartEngineForMtop.getInstance().getItemsByBundleId(bundleId);
        List<Component> targetList = null;
        // The ItemComponent list is copied into a List<Component>; the method returns null when
        // the engine gives no list.
        if (list != null) {
            targetList = new ArrayList<Component>(list.size());
            targetList.addAll(list);
        }

        return targetList;
    }
}
