/*
 * Renders one cart item row and turns taps on it into cart events and quantity changes. createView
 * inflates the row layout and binds the views present in every row. refreshView runs on each bind:
 * it reads the ItemComponent inside a CartGoodsComponent and picks one of three layouts, for edit
 * mode, for an editable item, or for normal display. The edit-only controls sit in a ViewStub that
 * is inflated the first time an item needs them, so those fields stay null until then and are
 * null-checked throughout. Quantity limits read in refreshView are kept in fields for the plus and
 * minus handlers in clickListener, and checkbox changes go through onCheckedChanged.
 */
package com.taobao.cart.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.trade.protocol.ImageLoadEvent;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.cart.kit.R;
import com.taobao.cart.kit.utils.CartUtils;
import com.taobao.cart.protocol.global.CartFromPage;
import com.taobao.cart.protocol.global.CartGlobal;
import com.taobao.cart.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.cart.protocol.model.CartGoodsComponent;
import com.taobao.cart.protocol.utils.DiffSizeTextUtils;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BizIconType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ComponentBizUtil;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.Icon;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemQuantity;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemSkuExt;
import com.taobao.wireless.trade.mcart.sdk.co.biz.Sku;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车商品项View
 */
public class CartListItemViewGoods extends CartBaseViewHolder implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set only when the main image loads for the component still bound to this holder, and cleared
     * to null at the start of every refresh, so it never holds a URL from a previous item.
     */
    private String imageUrl;

    /**
     * The component passed to the last refreshView. clickListener reads it when it sends delete
     * and SKU events, so those events always refer to the row's current item.
     */
    protected CartGoodsComponent goodsComponent;

    /**
     * Business model of the bound item. Every handler null-checks it, because refreshView can
     * receive a goods component whose item is missing.
     */
    protected ItemComponent itemComponent;

    //////////////////// 普通模式安卓自定义的复选框布局控件//////////////
    protected CheckBox checkBox;

    //////////////////// 编辑模式下的布局控件//////////////////////////////////////
    // 编辑模式下，数量button
    protected Button editNumButton;

    // 该商品的标签
    protected TextView goodsTagView;
    /**
     * Image slot for the first ITEM_REGION icon. refreshView hides or shows the parent of this
     * view, which toggles the whole image tag area at once.
     */
    protected ImageView goodsTagIcon;
    /**
     * Image slot for the second ITEM_REGION icon, shown only when the list holds more than one
     * entry.
     */
    protected ImageView goodsTagIcon2;

    // 该商品的icon
    protected ImageView goodsIcon;

    // 该商品的重量
    protected TextView weightView;

    // 分割线
    protected View bottomLine;

    // 编辑模式下的额外信息展示
    protected View editDetailLayout;

    // 编辑模式下的普通信息展示
    protected View normalDetailLayout;

    // 标准价格（显示在右边）
    protected View priceLayout;

    //编辑按钮
    protected ImageView increaseButton, decreaseButton;

    // 商品title
    protected TextView titleView;

    // 商品sku - 非编辑模式下
    protected TextView skuNormalView;

    //税率
    protected TextView taxRateView;


    // 商品sku - 编辑模式下
    protected TextView skuView;

    // 商品真实价格
    protected TextView realPriceView;

    // 商品原始价格
    protected TextView oriPriceView;

    // 编辑sku的布局
    protected View editSkuLayout;

    // 商品无线价格
    protected TextView wirelessPriceView;

    // 无线价格图标
    protected ImageView wirelessPriceIcon;

    // 商品数量
    protected TextView countView;


    //删除商品的TextView
    protected TextView deleteView;

    /**
     * Item id of the bound component; a null id is stored as an empty string.
     */
    private String goodsId;

    // 商品可编辑(普通模式下真实的CheckBox显示)
    private boolean editable;

    // 可买最大数量
    private int maxCount = 1;

    // 可买最小数量
    private int minCount = 0;

    // 可买幅度
    private int countStep = 1;

    // 当前从何页面进入
    private CartFromPage fromPage = CartFromPage.TAOBAO;

    public CartListItemViewGoods(Context context) {
        super(context);
    }


    /**
     * Looks up the views that exist in every row and caches them in fields, so it must run after
     * createView has inflated view. It also reads the entry page from CartGlobal once; refreshView
     * later uses that cached value to decide whether the weight is shown. The checkbox gets this
     * holder as its listener, and refreshView detaches and reattaches it around programmatic
     * setChecked calls.
     */
    private void bindViews() {
        //1.初始化并重写普通区域需要绑住的控件
        CartGlobal global = CartGlobal.getInstance();
        // When getInstance returns null, fromPage keeps its TAOBAO default.
        if (global != null) {
            fromPage = global.getFromPage();
        }
        // 商品标签(左上角文字标签)
        this.goodsTagView = (TextView) view.findViewById(R.id.textview_goods_tag);

        // 商品重量
        this.weightView = (TextView) view.findViewById(R.id.textview_weight);

        this.bottomLine = view.findViewById(R.id.view_bottom_line);

        // 商品图片
        this.goodsIcon = (ImageView) view.findViewById(R.id.imageview_goods_icon);

        //安卓自定义的复选框
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox_goods);
        this.checkBox.setOnCheckedChangeListener(this);

        //普通模式布局信息
        this.normalDetailLayout = view.findViewById(R.id.layout_normal_detail);

        // 价格信息
        this.priceLayout = view.findViewById(R.id.layout_goods_price);
        // 商品标题
        this.titleView = (TextView) view.findViewById(R.id.textview_goods_title);

        //普通模式 - 商品sku信息
        this.skuNormalView = (TextView) view.findViewById(R.id.textview_goods_sku_normal);

        // 税率
        this.taxRateView = (TextView) view.findViewById(R.id.textview_goods_tax_rate);

        // 真实价格
        this.realPriceView = (TextView) view.findViewById(R.id.textview_real_price);
        // 原价
        this.oriPriceView = (TextView) view.findViewById(R.id.textview_ori_price);
        // 原价加删除线
        this.oriPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 无线价格
        this.wirelessPriceView = (TextView) view.findViewById(R.id.textview_wireless_price);
        //无线价格Icon
        this.wirelessPriceIcon = (ImageView) view.findViewById(R.id.imageview_wireless_price);
        // 商品数量
        this.countView = (TextView) view.findViewById(R.id.textview_count);
        //带箭头和文字得标签
        this.goodsTagIcon = (ImageView) view.findViewById(R.id.imageview_goods_tag);
        //带箭头和文字得标签2
        this.goodsTagIcon2 = (ImageView) view.findViewById(R.id.imageview_goods_tag2);

    }


    /**
     * Inflates the edit-mode ViewStub, binds the delete, SKU, plus, minus and number controls
     * inside it, and wires their clicks to clickListener. It must run at most once per holder. A
     * ViewStub removes itself from its parent when inflated, so a second inflate would throw; this
     * is why refreshView calls it only while editDetailLayout is still null.
     */
    private void initEditDetail() {
        //编辑模式 - 商品相关信息的初始化
        //只有当该商品在编辑模式或可编辑的时候才执行

        //绑定删除商品与删除事件
        ViewStub editDetailStubView = (ViewStub) view.findViewById(R.id.layout_edit_detail);

        editDetailStubView.inflate();

        // After inflate the stub is no longer in the tree, so the inflated layout is looked up
        // again by the same id to get the real view.
        this.editDetailLayout = view.findViewById(R.id.layout_edit_detail);
        this.deleteView = (TextView) this.editDetailLayout.findViewById(R.id.textview_delete_item);
        this.deleteView.setOnClickListener(clickListener);

        // sku
        this.skuView = (TextView) this.editDetailLayout.findViewById(R.id.textview_goods_sku);
        // Searched from the row root rather than from editDetailLayout, so the lookup succeeds
        // wherever layout_edit_sku sits in the row.
        this.editSkuLayout = view.findViewById(R.id.layout_edit_sku);
        // 减
        this.decreaseButton = (ImageView) this.editDetailLayout.findViewById(
                R.id.imagebutton_num_decrease);
        this.decreaseButton.setOnClickListener(clickListener);
        // 加
        this.increaseButton = (ImageView) this.editDetailLayout.findViewById(
                R.id.imagebutton_num_increase);
        this.increaseButton.setOnClickListener(clickListener);
        // 中间数字
        this.editNumButton = (Button) this.editDetailLayout.findViewById(R.id.button_edit_num);
    }

    @Override
    protected View createView() {
        // Inflated with no parent ViewGroup. bindViews must follow at once because it reads every
        // control from this.view.
        this.view = View.inflate(context, R.layout.cart_listview_item_goods, null);

        bindViews();

        return this.view;
    }

    /**
     * Rebinds the row for the current component on every call. Each view it handles is set both
     * ways, shown or hidden, so a reused row drops the previous item's state. A component that is
     * not a CartGoodsComponent hides the whole row. Order matters here. The edit stub is inflated
     * before the quantity block reads editNumButton. The mode branch runs after the quantity
     * block, so in normal mode showNormalDetail overrides the number-button listener that was
     * chosen from countStep.
     */
    @Override
    protected void refreshView() {

        if (component instanceof CartGoodsComponent) {
            goodsComponent = (CartGoodsComponent) component;

            view.setVisibility(View.VISIBLE);

            //获取业务数据的model模型
            itemComponent = goodsComponent.getItemComponent();
            // A goods component without an item only gets its checkbox hidden, and the method
            // returns before any other view is updated.
            if (itemComponent == null) {
                //组件缺失时的兜底处理
                this.checkBox.setVisibility(View.INVISIBLE);
                return;
            }

            // 商品id
            this.goodsId = itemComponent.getItemId();
            if (this.goodsId == null) {
                this.goodsId = "";
            }

            // 真实的可编辑属性
            editable = goodsComponent.isEditable();

            //只有当该商品在编辑模式或可编辑的时候才执行以下代码
            if ((editable || editMode) && this.editDetailLayout == null) {
                // Inflates the edit views on the first bind that needs them. A holder that only
                // ever shows normal, non-editable items never creates them, and editNumButton,
                // deleteView and the SKU views stay null.
                initEditDetail();
            }

            //region 有关商品的标签,标签图片分为文字和图片
            if (itemComponent.getIconMap() != null
                    && itemComponent.getIconMap().get(
                            BizIconType.ITEM_REGION.getKey()) != null
                    && !itemComponent.getIconMap().get(
                            BizIconType.ITEM_REGION.getKey()).isEmpty()) {

                // Only the first icon decides between text and image. With no image URL, its text
                // is shown as a label, or the label is hidden when the text is empty. With an
                // image URL, up to two icon images are loaded and the text label is hidden.
                List<Icon> iconList = itemComponent.getIconMap().get(
                        BizIconType.ITEM_REGION.getKey());
                String imgUrl = iconList.get(0).getImageUrl();
                if (TextUtils.isEmpty(imgUrl)) {
                    ((ViewGroup) this.goodsTagIcon.getParent()).setVisibility(View.GONE);
                    String msg = iconList.get(0).getText();
                    if (TextUtils.isEmpty(msg)) {
                        this.goodsTagView.setVisibility(View.GONE);
                    } else {
                        this.goodsTagView.setVisibility(View.VISIBLE);
                        this.goodsTagView.setText(msg);
                    }
                } else {
                    this.goodsTagView.setVisibility(View.GONE);
                    ((ViewGroup) this.goodsTagIcon.getParent()).setVisibility(View.VISIBLE);
                    this.goodsTagIcon.setVisibility(View.VISIBLE);
                    ImageLoaderWrapper.loadImage(stripSumSuffix(imgUrl), this.goodsTagIcon);
                    // A third or later icon in the list is never shown.
                    if (iconList.size() > 1) {
                        imgUrl = iconList.get(1).getImageUrl();
                        this.goodsTagIcon2.setVisibility(View.VISIBLE);
                        ImageLoaderWrapper.loadImage(stripSumSuffix(imgUrl), this.goodsTagIcon2);
                    } else {
                        this.goodsTagIcon2.setVisibility(View.GONE);
                    }
                }
            } else {
                this.goodsTagView.setVisibility(View.GONE);
                ((ViewGroup) this.goodsTagIcon.getParent()).setVisibility(View.GONE);
            }
            //endregion::
            imageUrl = null;
            // 左边的商品ICON
            this.goodsIcon.setImageDrawable(null);


            // The icon was cleared just above, so a reused row shows no stale picture while the
            // new one loads. Any _sum.jpg suffix is trimmed from the URL, and a null or empty
            // result skips loading and leaves the icon blank.
            String url = stripSumSuffix(itemComponent.getImageUrl());
            if (url != null && !url.isEmpty()) {

                final ImageOption option = new ImageOption.ImageOptionBuilder().setMode(97).build();
                // The load finishes later, possibly after this holder has been rebound to another
                // item. The component is therefore captured here, and onSuccess compares it with
                // goodsComponent before writing imageUrl. The loaded URL is still stored on the
                // captured component through setLabel, even if the row has moved on.
                final CartGoodsComponent boundComponent = goodsComponent;
                ImageLoaderWrapper.loadImage(url,
                        this.goodsIcon, option, new ImageLoadListener() {
                            @Override
                            public void onSuccess(ImageLoadEvent event) {
                                if (goodsComponent == boundComponent) {
                                    imageUrl = event.url;
                                }
                                if (boundComponent != null) {
                                    boundComponent.setLabel(event.url);
                                }
                            }

                            // A failed load leaves the icon empty and imageUrl null.
                            @Override
                            public void onFailure(ImageLoadEvent event) {

                            }
                        });

            }

            //计算商品的是否可勾选状态，影响到后续的是否展示复选框
            if (!itemComponent.isCheckable()) {
                //被认为不可编辑,设置checkbox状态
                checkBox.setOnCheckedChangeListener(null);
                // The listener is detached first so that setChecked does not fire onCheckedChanged
                // and send a selection event during binding. In this branch it is not reattached;
                // it stays detached until a later bind takes the checkable branch.
                checkBox.setChecked(itemComponent.isChecked());
                checkBox.setEnabled(false);
            } else {
                checkBox.setEnabled(true);
                checkBox.setVisibility(View.VISIBLE);
                // Detach, set, reattach: the listener must be absent while the stored state is
                // copied in, but back in place before the user can tap.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(itemComponent.isChecked());
                checkBox.setOnCheckedChangeListener(this);
            }

            // 编辑数量的处理
            if (itemComponent.getItemQuantity() != null && editNumButton != null) {
                // 如果编辑数量较特殊,禁止修改
                ItemQuantity component =
                        itemComponent.getItemQuantity();
                // Runs only once the edit stub exists. The text holds the current quantity, which
                // the plus and minus handlers parse back as their starting value.
                editNumButton.setText("" + component.getQuantity());
                // These limits are kept in fields, and clickListener applies them on each plus or
                // minus tap.
                maxCount = (int) component.getMax();

                minCount = component.getMin();
                countStep = component.getStep();
                // With a step other than 1, tapping the number does nothing here. In normal mode,
                // showNormalDetail runs afterwards and resets this listener from isEditable
                // instead.
                if (countStep != 1) {
                    editNumButton.setOnClickListener(null);
                } else {
                    editNumButton.setOnClickListener(clickListener);
                }

            }

            //根据操作模式(编辑/普通而言)
            if (editMode) {
                // In edit mode, the edit area and the price area both show and delete stays
                // hidden. For an editable item outside edit mode, the price area becomes
                // INVISIBLE, keeping its space, and the delete action shows.
                bindSkuDetail();
                showPriceLayout();
                if (deleteView != null) {
                    deleteView.setVisibility(View.GONE);
                }

            } else if (editable) {//可编辑的时候才展示商品真实的编辑数据，决定是否真实展示带编辑框的数量编辑框()
                bindSkuDetail();
                hidePriceLayout();
                if (deleteView != null) {
                    deleteView.setVisibility(View.VISIBLE);
                }

            } else {
                //普通模式的展示
                showNormalDetail();
                showPriceLayout();
                if (deleteView != null) {
                    deleteView.setVisibility(View.GONE);
                }
            }

            // 商品的价格及折扣信息
            if (itemComponent.getPrice() != null) {
                String curPrice = itemComponent.getPrice().getNowPriceText();
                String oriPrice = itemComponent.getPrice().getOriPriceText();
                // 商品的当前真实价格
                if (!TextUtils.isEmpty(curPrice)) {
                    // CartUtils trims trailing zeros before DiffSizeTextUtils styles the text.
                    curPrice = CartUtils.trimTrailingZeros(curPrice);
                    DiffSizeTextUtils.setDiffSizeText(this.realPriceView, curPrice);
                    this.realPriceView.setVisibility(View.VISIBLE);
                } else {
                    this.realPriceView.setVisibility(View.GONE);
                }

                // 商品原价展示
                if (TextUtils.isEmpty(curPrice)
                        || TextUtils.isEmpty(oriPrice)
                        || itemComponent.getPrice().getNowPrice() >= itemComponent.getPrice().getOriPrice()) {
                    // The original price, struck through by the flag set in bindViews, shows only
                    // when both texts exist and the numeric current price is strictly below the
                    // original. For example, now 89 and original 99 shows both prices, while equal
                    // prices hide the original.
                    this.oriPriceView.setVisibility(View.GONE);
                } else {
                    oriPrice = CartUtils.trimTrailingZeros(oriPrice);
                    this.oriPriceView.setText(oriPrice);
                    this.oriPriceView.setVisibility(View.VISIBLE);
                }
            }

            // 商品无线价格
            if (itemComponent.getIconMap() != null
                    && itemComponent.getIconMap().get(
                            BizIconType.PRICE_REGION.getKey()) != null
                    && !itemComponent.getIconMap().get(
                            BizIconType.PRICE_REGION.getKey()).isEmpty()) {

                // Uses the same first-icon rule as the tag region, but only one image is ever
                // loaded here, and the image and the text are never shown together.
                List<Icon> iconList = itemComponent.getIconMap().get(
                        BizIconType.PRICE_REGION.getKey());
                String imgUrl = iconList.get(0).getImageUrl();
                if (TextUtils.isEmpty(imgUrl)) {
                    this.wirelessPriceIcon.setVisibility(View.GONE);
                    String msg = iconList.get(0).getText();
                    if (TextUtils.isEmpty(msg)) {
                        this.wirelessPriceView.setVisibility(View.GONE);
                    } else {
                        this.wirelessPriceView.setVisibility(View.VISIBLE);
                        this.wirelessPriceView.setText(msg);
                    }
                } else {
                    this.wirelessPriceIcon.setVisibility(View.VISIBLE);
                    ImageLoaderWrapper.loadImage(stripSumSuffix(imgUrl), this.wirelessPriceIcon);
                    this.wirelessPriceView.setVisibility(View.GONE);
                }
            } else {
                this.wirelessPriceIcon.setVisibility(View.GONE);
                this.wirelessPriceView.setVisibility(View.GONE);
            }

            // 商品数量
            if (itemComponent.getItemQuantity() != null) {
                // Shown as "x" followed by the quantity; for example, quantity 3 reads "x3".
                this.countView.setText("x" + itemComponent.getItemQuantity().getQuantity());
                this.countView.setVisibility(View.VISIBLE);
            } else {
                this.countView.setVisibility(View.GONE);
            }

            //商品重量
            if (itemComponent.getWeight() != null && fromPage != CartFromPage.TMALL_SUPERMARKET) {
                // The weight stays hidden for the TMALL_SUPERMARKET entry page, whatever the item
                // data holds.
                this.weightView.setText(itemComponent.getWeight().getValue());
                this.weightView.setVisibility(View.VISIBLE);
            } else {
                this.weightView.setVisibility(View.GONE);
            }

            //分割线
            if (goodsComponent.isLast()) {
                // The last item hides its divider.
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }

            //组装购物车背景颜色
            GroupComponent groupComponent = ComponentBizUtil.getGroupComponent(itemComponent);


            if (groupComponent != null && groupComponent.getGroupInfo() != null) {

                // An empty color falls back to #FEF7EA, and a bare hex value such as FFEEDD
                // becomes #FFEEDD before parsing.
                String color = groupComponent.getBackgroundColor();

                if (TextUtils.isEmpty(color)) {
                    color = "#FEF7EA";
                } else if (!color.startsWith("#")) {
                    color = "#" + color;
                }

                // Color.parseColor throws IllegalArgumentException for strings it cannot read. The
                // exception is swallowed, and the row keeps whatever background it already had.
                try {
                    view.setBackgroundColor(Color.parseColor(color));
                } catch (Exception ignored) {
                }
            } else {
                // Zero is fully transparent, which clears a group color left on this row by a
                // previous bind.
                view.setBackgroundColor(0);
            }

        } else {
            // Any other component type hides the whole row.
            view.setVisibility(View.GONE);
        }

    }

    /**
     * 展示普通用户的更多额外信息
     */
    private void showNormalDetail() {

        // Shows the normal detail area and hides the edit area if it has been inflated. The
        // number-button listener follows the quantity's isEditable flag, which replaces the
        // countStep-based choice made earlier in refreshView.
        this.normalDetailLayout.setVisibility(View.VISIBLE);
        if (this.editDetailLayout != null) {
            this.editDetailLayout.setVisibility(View.GONE);
        }
        if (editNumButton != null) {
            if (itemComponent != null && itemComponent.getItemQuantity() != null
                    && itemComponent.getItemQuantity().isEditable()) {
                this.editNumButton.setOnClickListener(clickListener);
            } else {
                this.editNumButton.setOnClickListener(null);
            }
        }
        //1.绑定商品主描述标题
        if (itemComponent != null) {

            // 商品标题描述
            String title = itemComponent.getTitle();
            // An exception while setting the title is caught and ignored, leaving the title view
            // as it was.
            try {
                if (!TextUtils.isEmpty(title)) {
                    this.titleView.setText(title);
                    this.titleView.setVisibility(View.VISIBLE);

                } else {
                    this.titleView.setText("");
                    this.titleView.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        } else {
            this.titleView.setVisibility(View.GONE);
        }

        //2.绑定属性描述信息
        if (itemComponent != null && itemComponent.getSku() != null) {
            Sku sku = itemComponent.getSku();

            String msg = sku.getTitle();

            if (!TextUtils.isEmpty(msg)) {
                this.skuNormalView.setText(TextUtils.isEmpty(msg) ? "" : msg);
                this.skuNormalView.setVisibility(View.VISIBLE);
            } else { //无属性信息时占位展示 - 在item样式中无样式占位将导致itemview高度发生变化
                // An empty SKU title keeps a single space and INVISIBLE so the line still takes up
                // its height. With no SKU object at all, the view is GONE and the row is shorter.
                this.skuNormalView.setText(" ");
                this.skuNormalView.setVisibility(View.INVISIBLE);
            }
        } else { //带样式中的占位展示
            this.skuNormalView.setText(" ");
            this.skuNormalView.setVisibility(View.GONE);
        }

        //3.绑定商品税率信息
        String taxRate = "";
        if (itemComponent != null && itemComponent.getSkuExtList() != null) {
            //首先从skuExt中拿到对应的税率的key，如果存在则赋值，如果不存在则置为空不展示

            for (ItemSkuExt itemSkuExt : itemComponent.getSkuExtList()) {
                // Takes the first extension whose key equals 税率. For example, the value 9% shows
                // "税率:9%". No match or an empty value hides the tax line.
                if ("税率".equals(itemSkuExt.getKey())) {
                    taxRate = itemSkuExt.getValue();
                    break;
                }
            }
            if (!TextUtils.isEmpty(taxRate)) {
                this.taxRateView.setText("税率:" + taxRate);
                this.taxRateView.setVisibility(View.VISIBLE);
            } else {
                this.taxRateView.setText("");
                this.taxRateView.setVisibility(View.GONE);
            }
        } else {
            this.taxRateView.setText("");
            this.taxRateView.setVisibility(View.GONE);
        }

    }

    /**
     * 展示右侧的价格
     */
    private void showPriceLayout() {
        this.priceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 在修改模式下，隐藏右侧的价格
     */
    private void hidePriceLayout() {
        // INVISIBLE rather than GONE, so the price area keeps its width while it is hidden.
        this.priceLayout.setVisibility(View.INVISIBLE);
    }

    // 编辑模式下商品sku信息绑定.
    private void bindSkuDetail() {

        // Shows the edit area when it has been inflated and hides the normal area as INVISIBLE,
        // keeping its size. A missing item or SKU hides the SKU editor and stops here.
        if (this.editDetailLayout != null) {
            this.editDetailLayout.setVisibility(View.VISIBLE);
        }
        this.normalDetailLayout.setVisibility(View.INVISIBLE);

        if (itemComponent == null || itemComponent.getSku() == null) { //无sku编辑区域
            if (this.editSkuLayout != null) {
                this.editSkuLayout.setVisibility(View.GONE);
            }
            return;
        }
        Sku sku = itemComponent.getSku();

        if (this.skuView != null) {
            this.skuView.setText(TextUtils.isEmpty(sku.getTitle()) ? "" : sku.getTitle());
        }
        // The SKU status picks the editor state. NO_SKU and unknown statuses hide it.
        // NEED_SELECT_SKU replaces the title with the select-type prompt. CAN_CHANGE_SKU and
        // CAN_NOT_CHANGE_SKU show the title and stay clickable, and clickListener answers a tap on
        // the latter with a toast instead of an event.
        String sign = sku.getStatus();

        if (this.editSkuLayout != null && !TextUtils.isEmpty(sign)
                && sign.equals("NO_SKU")) {
            //无sku
            this.editSkuLayout.setVisibility(View.GONE);
            this.editSkuLayout.setOnClickListener(null);
        } else if (!TextUtils.isEmpty(sign)
                && sign.equals("NEED_SELECT_SKU")) {
            //需要用户选择
            if (this.skuView != null) {
                this.skuView.setText(R.string.cart_dialog_select_type);
            }
            if (this.editSkuLayout != null) {
                this.editSkuLayout.setOnClickListener(clickListener);
                this.editSkuLayout.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(sign)
                && sign.equals("CAN_CHANGE_SKU")) {
            //可修改sku
            if (this.skuView != null) {
                this.skuView.setText(TextUtils.isEmpty(sku.getTitle()) ? "" : sku.getTitle());
            }

            if (this.editSkuLayout != null) {
                this.editSkuLayout.setOnClickListener(clickListener);
                this.editSkuLayout.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(sign)
                && sign.equals("CAN_NOT_CHANGE_SKU")) {
            //不可修改sku
            if (this.skuView != null) {
                this.skuView.setText(TextUtils.isEmpty(sku.getTitle()) ? "" : sku.getTitle());
            }

            if (this.editSkuLayout != null) {
                this.editSkuLayout.setOnClickListener(clickListener);
                this.editSkuLayout.setVisibility(View.VISIBLE);
            }
        } else {
            //未知状态
            if (this.editSkuLayout != null) {
                this.editSkuLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called only by the number-button handler, after it has checked isEditable. Sends a
     * statistics event and then event 20028 carrying the item.
     */
    private void onEditNumClick(View view) {
        // 点击数量编辑
        if (itemComponent != null && itemComponent.getItemQuantity() != null) {
            sendStatisticsEvent(view, null);
            sendEvent(view, 20028, itemComponent);
        }
    }

    //监听普通模式复选框的事件
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires only on user taps, since refreshView detaches this listener while it sets the
        // state. The model changes only when its flag differs, and a statistics event goes out
        // only on a switch to checked. Event 20024, carrying a one-element list, is sent on every
        // call that has an item, even when the model already matched.
        if (itemComponent != null) {
            if (isChecked) { //如果选中复选框
                if (!itemComponent.isChecked()) {
                    //发送click事件
                    sendStatisticsEvent(buttonView, null);
                    itemComponent.setChecked(true, true);
                }

            } else {
                if (itemComponent.isChecked()) {
                    itemComponent.setChecked(false, true);
                }
            }
            List<ItemComponent> itemComponents = new ArrayList<ItemComponent>(1);
            itemComponents.add(itemComponent);
            sendEvent(buttonView, 20024, itemComponents);
        }
    }

    //视图点击监听
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Dispatches by view id. The plus and minus buttons act only when the quantity is
            // editable. A non-editable quantity shows a toast, and a missing quantity does
            // nothing.
            if (v.getId() == R.id.imagebutton_num_decrease) { // 2.点减号

                // 校验商品数量是否可编辑
                if (itemComponent != null && itemComponent.getItemQuantity() != null
                        && itemComponent.getItemQuantity().isEditable()) {
                    if (editNumButton != null) {
                        sendStatisticsEvent(v, null);
                        try {
                            String text = editNumButton.getText().toString();
                            int count = 0;
                            if (!TextUtils.isEmpty(text)) {
                                count = Integer.parseInt(text);
                            }

                            // Empty text counts as 0. If the reduced count is still above
                            // maxCount, it is rounded down to the largest step multiple within the
                            // maximum. For example, with max 10, step 3 and text 15: 15 - 3 = 12,
                            // then 10 / 3 * 3 = 9.
                            count -= countStep;
                            if (count > maxCount) {
                                count = maxCount / countStep * countStep;
                            }

                            // The new count is applied only when it is at least minCount;
                            // otherwise a toast explains that the quantity cannot go lower.
                            if (count >= minCount) { //不小于最小数量

                                editNumButton.setText("" + count);
                                // The button text and the model quantity change together, so the
                                // next tap starts from the new value.
                                itemComponent.setQuantity(count);

                            } else { // 低于最小数量
                                CartUtils.showToastById(context, R.string.cart_msg_cannot_reduce,
                                        Toast.LENGTH_SHORT);
                            }
                        } catch (NumberFormatException e) {
                            // Non-numeric text leaves both the button and the model untouched.
                            e.printStackTrace();
                        }
                    }
                } else if (itemComponent != null && itemComponent.getItemQuantity() != null
                        && !itemComponent.getItemQuantity().isEditable()) {
                    CartUtils.showToastById(context, R.string.cart_msg_cannot_modify_count,
                            Toast.LENGTH_SHORT);
                }

            } else if (v.getId() == R.id.imagebutton_num_increase) { // 1. 点加号

                // 校验商品数量是否可编辑
                if (itemComponent != null && itemComponent.getItemQuantity() != null
                        && itemComponent.getItemQuantity().isEditable()) {
                    if (editNumButton != null) {
                        sendStatisticsEvent(v, null);
                        try {
                            String text = editNumButton.getText().toString();
                            int count = 0;
                            if (!TextUtils.isEmpty(text)) {
                                count = Integer.parseInt(text);
                            }
                            // Unlike minus, there is no rounding here. Text 9 with step 1 and max
                            // 10 becomes 10 and is applied; the next tap computes 11 and only
                            // shows the toast.
                            count += countStep;
                            if (count <= maxCount) {
                                // 更新item的数量
                                editNumButton.setText("" + count);
                                itemComponent.setQuantity(count);
                            } else { // 编辑数量大于最大数量
                                CartUtils.showToastById(context, R.string.cart_msg_cannot_buy_more,
                                        Toast.LENGTH_SHORT);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (itemComponent != null && itemComponent.getItemQuantity() != null
                        && !itemComponent.getItemQuantity().isEditable()) {
                    CartUtils.showToastById(context, R.string.cart_msg_cannot_modify_count,
                            Toast.LENGTH_SHORT);
                }
            } else if (v.getId() == R.id.textview_delete_item) { //5. 点删除

                // 无商品数据时不可删除(提示前端)
                if (itemComponent == null) {
                    // Without an item, delete shows a toast and returns. Otherwise event 20003
                    // carries the goods component's item.
                    CartUtils.showToastById(context, R.string.cart_msg_cannot_package_goods,
                            Toast.LENGTH_SHORT);
                    return;
                }

                if (goodsComponent.getItemComponent() != null) {
                    sendStatisticsEvent(v, null);
                    sendEvent(v, 20003,
                            goodsComponent.getItemComponent());
                }

            } else if (v.getId() == R.id.layout_edit_sku) { // 2.点sku
                //1.点击商品属性 - 编辑sku
                if (itemComponent == null) {
                    return;
                }

                if (itemComponent.getSku() != null) {
                    // A tap on the SKU editor does nothing when the item has no SKU.
                    String sign = itemComponent.getSku().getStatus();
                    if (!TextUtils.isEmpty(sign)
                            && sign.equals("CAN_NOT_CHANGE_SKU")) {
                        CartUtils.showToastById(context, R.string.cart_msg_cannot_modify,
                                Toast.LENGTH_SHORT);
                    } else {
                        // Event 20009 carries the whole goods component, not just the item.
                        sendEvent(v, 20009, goodsComponent);
                    }
                }
            } else if (v.getId() == R.id.button_edit_num) { //点击数量编辑
                // Tapping the number with no item or no quantity does nothing. A non-editable
                // quantity shows a toast, and an editable one goes to onEditNumClick.
                if (itemComponent == null || itemComponent.getItemQuantity() == null) {
                    return;
                }
                if (itemComponent.getItemQuantity().isEditable()) {
                    onEditNumClick(v);
                } else {
                    CartUtils.showToastById(context, R.string.cart_msg_cannot_modify_count,
                            Toast.LENGTH_SHORT);
                }
            }

        }
    };

    /**
     * Removes one trailing _sum.jpg so images load from the URL without it; for example,
     * a.jpg_sum.jpg becomes a.jpg. Null and other URLs pass through unchanged.
     */
    private String stripSumSuffix(String url) {
        if (url != null && url.endsWith("_sum.jpg")) {
            url = url.substring(0, url.length() - "_sum.jpg".length());
        }

        return url;
    }
}
