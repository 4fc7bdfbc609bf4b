/*
 * Binds one cart goods row. bindData splits a SyntheticCartComponent into its parts and fills a
 * lazily built ViewHolder2 with the tag, image, checkbox, quantity, prices, weight and separators,
 * then picks one of three detail/price layout pairs. A quantity dialog built in the constructor
 * shares state with small listener classes, which read the package-private fields maxNum, minNum,
 * stepNum, quantityInfo, cartItem and viewHolder as set by the latest bind. User actions leave as
 * Messages to the controller (codes 611, 612 and 617), plus delegate callbacks that carry the cart
 * id.
 */
package unnamed;

import com.taobao.cart.kit.utils.CartUtils;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.trade.cart.uikit.extend.feature.view.TUrlImageView;

import java.util.Timer;

import pnf.this_.object.does.not.Exist;

public class CartGoodsItemView extends CartViewHolderBase implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
   private final Context context2;
   /**
    * Null until the first bind with data, because initViewHolder creates it there; the dialog
    * listeners reach editNumEdit through it.
    */
   ViewHolder2 viewHolder;
   /**
    * Inflated once in the constructor and placed inside editDialog; the number field and the
    * dialog's plus and minus buttons are looked up here, not in the row view.
    */
   private final View editView;
   final CartDialog editDialog;
   CartDialog confirmDialog;
   SyntheticCartComponent goodsData;
   ItemComponent2 cartItem;
   Button editNumButton;
   QuantityComponent quantityInfo;
   /**
    * The limits start at max 1, min 0 and step 1, and are overwritten only when a bind has a
    * non-null quantityInfo; otherwise they keep the values from the last such bind.
    */
   int maxNum = 1;
   int minNum = 0;
   int stepNum = 1;
   /**
    * Created on the first message and then reused by showToast.
    */
   private Toast toast;
   private ImageButton decreaseDialogButton;
   private ImageButton increaseDialogButton;
   private ItemInfoComponent2 itemInfo;
   private StateIconComponent promotionInfo;
   private PromotionIconComponent skuInfo;
   private SkuComponent skuText;
   private ItemPayComponent priceInfo;
   private WeightComponent weightInfo;
   ItemOperateComponent serviceInfo;
   private int placeholderResId;
   private Drawable placeholderDrawable;
   private String itemId = null;
   /**
    * Cleared on every bind and set by CartImageLoadListener once the goods image loads; getType
    * returns it.
    */
   String imageUrl = null;
   /**
    * Taken from goodsData.getHidden(); when true and the row is not selected, the delete layout
    * replaces the price layout.
    */
   private Boolean isBundle = Boolean.valueOf(false);

   public CartGoodsItemView(Context context, CartMessageSender settings) {
      super(context, settings);
      this.context2 = context;
      this.editDialog = new CartDialog(this.context2);
      this.editView = LayoutInflater.from(this.context2).inflate(R.layout.cart2_edit_num, null);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      this.editDialog.setCustomView(this.editView, params);
      // Both listeners hold this view, so they validate against whatever limits the most recent
      // bindData stored.
      this.editDialog.setPositiveListener(new CartEditNumClickListener(this));
      this.editDialog.setNegativeListener(new ResetNumClickListener(this));
      if(this.confirmDialog == null) {
         this.confirmDialog = new CartDialog(this.context2);
         this.confirmDialog.setTitle("亲，无法合并下单");
      }

      this.confirmDialog.setPositiveText("我知道了");
      this.confirmDialog.setPositiveListener(new DismissDialogClickListener(this));
   }

   @Override
   protected View createView() {
      Exist.b(Exist.a() ? 1 : 0);
      // A store value of 0 or less means no custom placeholder, so the built-in drawable is used.
      int defaultResId = CartManager.getStore().getPlaceholderResId();
      if(defaultResId <= 0) {
         this.placeholderResId = R.drawable.tupian_bg;
      } else {
         this.placeholderResId = defaultResId;
      }

      this.placeholderDrawable = this.context2.getResources().getDrawable(this.placeholderResId);
      return LayoutInflater.from(this.context2).inflate(R.layout.cart4_list_goods_item, null);
   }

   /**
    * Looks views up only once per holder, because later binds reuse the cached references. Every
    * view comes from the row layout except editNumEdit, which lives in the dialog's editView.
    */
   private void initViewHolder() {
      Exist.b(Exist.a() ? 1 : 0);
      if(this.viewHolder == null) {
         this.viewHolder = new ViewHolder2();
         this.viewHolder.checkBox = (CheckBox)this.view.findViewById(R.id.goods_check);
         this.viewHolder.tagText = (TextView)this.view.findViewById(R.id.tv_goods_tag);
         this.viewHolder.tagImage = (TUrlImageView)this.view.findViewById(R.id.iv_goods_tag);
         this.viewHolder.goodsImage = (TUrlImageView)this.view.findViewById(R.id.iv_cart_goods_icon);
         this.viewHolder.editNumButton = (Button)this.view.findViewById(R.id.btn_cart_edit_num);
         this.viewHolder.editNumEdit = (EditText)this.editView.findViewById(R.id.cart_edit_num);
         this.viewHolder.editDetailLayout = this.view.findViewById(R.id.edit_detail_layout);
         this.viewHolder.normalDetailLayout = this.view.findViewById(R.id.normal_detail_layout);
         this.viewHolder.editPriceLayout = this.view.findViewById(R.id.edit_goods_price_layout);
         this.viewHolder.normalPriceLayout = this.view.findViewById(R.id.normal_goods_price_layout);
         this.viewHolder.realPriceText = (TextView)this.view.findViewById(R.id.goods_real_price);
         this.viewHolder.originalPriceText = (TextView)this.view.findViewById(R.id.goods_ori_price);
         this.viewHolder.wirelessPriceText = (TextView)this.view.findViewById(R.id.tv_wireless_price);
         this.viewHolder.wirelessPriceImage = (TUrlImageView)this.view.findViewById(R.id.iv_wireless_price);
         this.viewHolder.countText = (TextView)this.view.findViewById(R.id.goods_count);
         this.viewHolder.weightText = (TextView)this.view.findViewById(R.id.goods_weight);
         this.viewHolder.bottomBlank = this.view.findViewById(R.id.bottom_blank);
         this.viewHolder.bottomLine = this.view.findViewById(R.id.bottom_line);
         this.viewHolder.bottomLineItem = this.view.findViewById(R.id.bottom_line_item);
         this.viewHolder.titleText = (TextView)this.view.findViewById(R.id.tv_cart_goods_title);
         this.viewHolder.skuText = (TextView)this.view.findViewById(R.id.normal_tv_cart_goods_sku);
      }

   }

   /**
    * A component that is not a SyntheticCartComponent leaves goodsData unchanged, so the row is
    * hidden only when no goods component has been bound yet. Each branch sets both visibility
    * states, so recycled rows do not keep stale views.
    */
   @Override
   public void bindData(Component3 component, int position, View convertView) {
      Exist.b(Exist.a() ? 1 : 0);
      CartLog.debug("CartGoodsViewItem", "set Data");
      if(component instanceof SyntheticCartComponent) {
         this.goodsData = (SyntheticCartComponent)component;
      }

      if(this.goodsData == null) {
         this.view.setVisibility(View.GONE);
      } else {
         this.initViewHolder();
         this.view.setVisibility(View.VISIBLE);
         this.cartItem = this.goodsData.getGoodsInfo();
         this.itemInfo = this.goodsData.getShopInfo();
         this.promotionInfo = this.goodsData.getQuantity();
         this.skuInfo = this.goodsData.getCheckbox();
         this.skuText = this.goodsData.getTags();
         this.quantityInfo = this.goodsData.getPrice();
         this.weightInfo = this.goodsData.getActions();
         this.priceInfo = this.goodsData.getCoupon();
         this.serviceInfo = this.goodsData.getPromotion();
         this.viewHolder.checkBox.setOnCheckedChangeListener(this);
         int checkboxResId = CartManager.getStore().getCheckboxResId();
         if(checkboxResId <= 0) {
            checkboxResId = R.drawable.cart_goods_checkbox;
         }

         Drawable drawable = this.context2.getResources().getDrawable(checkboxResId);
         // setCompoundDrawables uses the drawable's bounds as given, so they must be set first or
         // the checkbox icon has no size.
         drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
         this.viewHolder.checkBox.setCompoundDrawables(null, null, drawable, null);
         if(this.cartItem != null) {
            this.itemId = this.cartItem.getItemId();
         }

         // A missing item id becomes "" rather than staying null.
         if(this.itemId == null) {
            this.itemId = "";
         }

         this.isBundle = Boolean.valueOf(this.goodsData.getHidden());
         // Resets the tag icon to the placeholder first, so a recycled row does not briefly show
         // the previous item's icon.
         this.viewHolder.tagImage.setImageDrawable(this.context2.getResources().getDrawable(R.drawable.tupian_bg));
         tagSection: {
            // Only the first icon in the list is used. A picture URL wins over text, and text is
            // shown only when the picture URL is empty.
            if(this.promotionInfo != null && this.promotionInfo.getIconList() != null && this.promotionInfo.getIconList().size() > 0) {
               String picUrl = this.promotionInfo.getIconList().get(0).getPic();
               if(TextUtils.isEmpty(picUrl)) {
                  this.viewHolder.tagImage.setVisibility(View.GONE);
                  String text = this.promotionInfo.getIconList().get(0).getText();
                  if(TextUtils.isEmpty(text)) {
                     this.viewHolder.tagText.setVisibility(View.GONE);
                  } else {
                     // The icon's own text color is parsed with the orange resource as the
                     // fallback, and a non-zero store color then overrides both.
                     int defaultColor = CartUtils.parseColor(this.promotionInfo.getIconList().get(0).getTextColor(), this.context2.getResources().getColor(R.color.A_orange));
                     int textColor = CartManager.getStore().getTagTextColor();
                     if(textColor != 0) {
                    	 defaultColor = textColor;
                     }

                     this.viewHolder.tagText.setTextColor(defaultColor);
                     this.viewHolder.tagText.setVisibility(View.VISIBLE);
                     this.viewHolder.tagText.setText(text);
                  }
                  break tagSection;
               }

               this.viewHolder.tagImage.setVisibility(View.VISIBLE);
               this.viewHolder.tagImage.setImageUrl(this.stripSumSuffix(picUrl));
               this.viewHolder.tagText.setVisibility(View.GONE);
            } else {
               this.viewHolder.tagText.setVisibility(View.GONE);
               this.viewHolder.tagImage.setVisibility(View.GONE);
            }
         }

         this.imageUrl = null;
         this.viewHolder.goodsImage.setPlaceHoldForground(this.placeholderDrawable);
         if(this.itemInfo != null) {
            String picUrl = this.stripSumSuffix(this.itemInfo.getPic());
            if(picUrl != null && !picUrl.isEmpty()) {
               // Without a provider, the URL with its suffix stripped is loaded unsized.
               if(CartManager.getProvider() != null) {
                  int width = this.viewHolder.goodsImage.getWidth();
                  int height = this.viewHolder.goodsImage.getHeight();
                  // Before layout the view reports 0×0, so the layout params are used instead.
                  // These can be MATCH_PARENT (-1) or WRAP_CONTENT (-2), and that negative value
                  // is what formatLabel receives.
                  if(width <= 0 || height == 0) {
                     ViewGroup.LayoutParams params = this.viewHolder.goodsImage.getLayoutParams();
                     if(params != null) {
                        width = params.width;
                        height = params.height;
                     }
                  }

                  picUrl = CartManager.getProvider().formatLabel(picUrl, width, height);
               }

               this.viewHolder.goodsImage.setImageUrl(picUrl);
               this.viewHolder.goodsImage.succListener(new CartImageLoadListener(this));
            }
         }

         checkBoxSection: {
            if(this.cartItem != null) {
               if(!this.cartItem.isCheckable()) {
                  // INVISIBLE rather than GONE keeps the checkbox's space, so rows that cannot be
                  // checked stay aligned.
                  this.viewHolder.checkBox.setVisibility(View.INVISIBLE);
                  break checkBoxSection;
               }

               this.viewHolder.checkBox.setVisibility(View.VISIBLE);
               // The listener is detached while the bound state is applied, so restoring the state
               // does not reach onCheckedChanged and report a click.
               this.viewHolder.checkBox.setOnCheckedChangeListener(null);
               this.viewHolder.checkBox.setChecked(this.cartItem.isChecked());
               this.viewHolder.checkBox.setOnCheckedChangeListener(this);
            } else {
               this.viewHolder.checkBox.setVisibility(View.INVISIBLE);
            }
         }

         // The same button as viewHolder.editNumButton; the label and listener are set on this
         // reference.
         this.editNumButton = (Button)this.view.findViewById(R.id.btn_cart_edit_num);
         if(this.quantityInfo != null) {
            this.viewHolder.editNumEdit.setText("" + this.quantityInfo.getQuantity());
            this.editNumButton.setText("" + this.quantityInfo.getQuantity());
            this.maxNum = (int)this.quantityInfo.getMax();
            this.minNum = this.quantityInfo.getMin();
            this.stepNum = this.quantityInfo.getMultiple();
            // With a step other than 1 the button is not clickable here, but
            // showNormalDetailLayout, which runs afterwards on the normal path, resets the
            // listener from isEditable. The step rule therefore holds only for selected and bundle
            // rows.
            if(this.stepNum != 1) {
               this.editNumButton.setOnClickListener(null);
            } else {
               this.editNumButton.setOnClickListener(this);
            }
         }

         // Selected rows show the edit detail with the normal price. Unselected bundle rows show
         // the edit detail with the delete layout. All others show both normal layouts.
         if(this.selected) {
            this.showEditLayout(this.viewHolder.editDetailLayout, this.viewHolder.normalDetailLayout);
            this.showNormalPriceLayout(this.viewHolder.editPriceLayout, this.viewHolder.normalPriceLayout);
         } else {
            if(this.isBundle.booleanValue()) {
               this.showEditLayout(this.viewHolder.editDetailLayout, this.viewHolder.normalDetailLayout);
               this.showDeleteLayout(this.viewHolder.editPriceLayout, this.viewHolder.normalPriceLayout);
            } else {
               this.showNormalDetailLayout(this.viewHolder.editDetailLayout, this.viewHolder.normalDetailLayout);
               this.showNormalPriceLayout(this.viewHolder.editPriceLayout, this.viewHolder.normalPriceLayout);
            }
         }

         Typeface mediumTypeface = this.getMediumTypeface(this.context2);
         this.viewHolder.realPriceText.setTypeface(mediumTypeface);
         this.viewHolder.originalPriceText.setTypeface(mediumTypeface);
         if(this.priceInfo != null) {
            String realPriceText = this.priceInfo.getFavorablePriceTitle();
            String priceText = this.priceInfo.getPriceTitle();
            if(!TextUtils.isEmpty(realPriceText)) {
               this.viewHolder.realPriceText.setText(realPriceText);
               this.viewHolder.realPriceText.setVisibility(View.VISIBLE);
            } else {
               this.viewHolder.realPriceText.setVisibility(View.GONE);
            }

            // The original price appears, struck through, only when both titles exist and differ.
            // For example, "80" and "100" show "100" struck out; equal titles hide it.
            if(!TextUtils.isEmpty(realPriceText) && !TextUtils.isEmpty(priceText)) {
               if(realPriceText.equals(priceText)) {
                  this.viewHolder.originalPriceText.setVisibility(View.GONE);
               } else {
                  // The strike-through paint flag is added to the existing paint flags.
                  this.viewHolder.originalPriceText.setPaintFlags(this.viewHolder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                  this.viewHolder.originalPriceText.setText(priceText);
                  this.viewHolder.originalPriceText.setVisibility(View.VISIBLE);
               }
            } else {
               this.viewHolder.originalPriceText.setVisibility(View.GONE);
            }
         }

         wirelessPriceSection: {
            // Follows the tag section's rule: first icon only, with the picture preferred over
            // text, but without any color handling.
            if(this.skuInfo != null && this.skuInfo.getIconList().size() > 0) {
               String picUrl = this.skuInfo.getIconList().get(0).getPic();
               if(TextUtils.isEmpty(picUrl)) {
                  this.viewHolder.wirelessPriceImage.setVisibility(View.GONE);
                  String text = this.skuInfo.getIconList().get(0).getText();
                  if(TextUtils.isEmpty(text)) {
                     this.viewHolder.wirelessPriceText.setVisibility(View.GONE);
                  } else {
                     this.viewHolder.wirelessPriceText.setVisibility(View.VISIBLE);
                     this.viewHolder.wirelessPriceText.setText(text);
                  }
                  break wirelessPriceSection;
               }

               this.viewHolder.wirelessPriceImage.setVisibility(View.VISIBLE);
               this.viewHolder.wirelessPriceImage.setImageUrl(this.stripSumSuffix(picUrl));
               this.viewHolder.wirelessPriceText.setVisibility(View.GONE);
            } else {
               this.viewHolder.wirelessPriceImage.setVisibility(View.GONE);
               this.viewHolder.wirelessPriceText.setVisibility(View.GONE);
            }
         }

         if(this.quantityInfo != null) {
            // A quantity of 3 is shown as "x3".
            this.viewHolder.countText.setText("x" + this.quantityInfo.getQuantity());
            this.viewHolder.countText.setVisibility(View.VISIBLE);
         } else {
            this.viewHolder.countText.setVisibility(View.GONE);
         }

         if(this.weightInfo != null) {
            this.viewHolder.weightText.setText(this.weightInfo.getWeightText());
            this.viewHolder.weightText.setVisibility(View.VISIBLE);
         } else {
            this.viewHolder.weightText.setVisibility(View.GONE);
         }

         // The goods component's selected flag decides between the block-end blank and line and
         // the thin per-item line.
         if(this.goodsData.getSelected()) {
            this.viewHolder.bottomBlank.setVisibility(View.VISIBLE);
            this.viewHolder.bottomLine.setVisibility(View.VISIBLE);
            this.viewHolder.bottomLineItem.setVisibility(View.GONE);
         } else {
            this.viewHolder.bottomBlank.setVisibility(View.GONE);
            this.viewHolder.bottomLine.setVisibility(View.GONE);
            this.viewHolder.bottomLineItem.setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * Normal detail mode: the number button responds only when the quantity exists and is editable.
    * The title and SKU text are hidden when their component is absent or the text is empty.
    */
   private void showNormalDetailLayout(View editLayout, View normalLayout) {
      Exist.b(Exist.a() ? 1 : 0);
      normalLayout.setVisibility(View.VISIBLE);
      editLayout.setVisibility(View.GONE);
      if(this.quantityInfo != null && this.quantityInfo.isEditable()) {
         this.editNumButton.setOnClickListener(this);
      } else {
         this.editNumButton.setOnClickListener(null);
      }

      if(this.itemInfo != null) {
         String text = this.itemInfo.getTitle();
         if(!TextUtils.isEmpty(text)) {
            this.viewHolder.titleText.setText(TextUtils.isEmpty(this.itemInfo.getTitle())?"":text);
            this.viewHolder.titleText.setVisibility(View.VISIBLE);
         } else {
            this.viewHolder.titleText.setVisibility(View.GONE);
         }
      } else {
         this.viewHolder.titleText.setVisibility(View.GONE);
      }

      if(this.skuText != null) {
         String text = this.skuText.getSkuText();
         if(!TextUtils.isEmpty(text)) {
            this.viewHolder.skuText.setText(TextUtils.isEmpty(this.skuText.getSkuText())?"":text);
            this.viewHolder.skuText.setVisibility(View.VISIBLE);
         } else {
            this.viewHolder.skuText.setVisibility(View.GONE);
         }
      } else {
         this.viewHolder.skuText.setVisibility(View.GONE);
      }

   }

   /**
    * Shows a centred short toast; null or empty messages are ignored. The dialog and delete
    * listeners call it too.
    */
   void showToast(String message) {
      Exist.b(Exist.a() ? 1 : 0);
      if(!TextUtils.isEmpty(message)) {
         // One Toast is reused, so a new message replaces the one on screen instead of queuing
         // behind it.
         if(this.toast == null) {
            this.toast = Toast.makeText(this.context2, message, Toast.LENGTH_SHORT);
         } else {
            this.toast.setText(message);
         }

         this.toast.setGravity(Gravity.CENTER, 0, 0);
         this.toast.show();
      }

   }

   private void showNormalPriceLayout(View editPriceLayout, View normalPriceLayout) {
      Exist.b(Exist.a() ? 1 : 0);
      normalPriceLayout.setVisibility(View.VISIBLE);
      editPriceLayout.setVisibility(View.GONE);
   }

   /**
    * Shows the delete bar, using the store's background when it gives a positive resource id. A
    * new DeleteItemClickListener is attached on every call.
    */
   private void showDeleteLayout(View editPriceLayout, View normalPriceLayout) {
      Exist.b(Exist.a() ? 1 : 0);
      editPriceLayout.setVisibility(View.VISIBLE);
      normalPriceLayout.setVisibility(View.GONE);
      TextView delButton = (TextView)this.view.findViewById(R.id.tv_delete_item);
      int deleteBgResId = CartManager.getStore().getDeleteBgResId();
      if(deleteBgResId <= 0) {
         deleteBgResId = R.drawable.button_bg_cart_no_stroke_2;
      }

      delButton.setBackgroundResource(deleteBgResId);
      delButton.setOnClickListener(new DeleteItemClickListener(this));
   }

   /**
    * Callers pass the detail layouts here, despite the parameter names. Fresh plus and minus
    * listeners are attached on every call, both on the row and inside the dialog, and the SKU row
    * is then configured from the SKU status.
    */
   private void showEditLayout(View editPriceLayout, View normalPriceLayout) {
      Exist.b(Exist.a() ? 1 : 0);
      editPriceLayout.setVisibility(View.VISIBLE);
      normalPriceLayout.setVisibility(View.GONE);
      ImageButton decreaseButton = (ImageButton)this.view.findViewById(R.id.cart_num_decrease);
      decreaseButton.setOnClickListener(new QuantityMinusListener(this));
      ImageButton increaseButton = (ImageButton)this.view.findViewById(R.id.cart_num_increase);
      increaseButton.setOnClickListener(new QuantityPlusListener(this));
      this.increaseDialogButton = (ImageButton)this.editView.findViewById(R.id.cart_dialog_num_increase);
      this.increaseDialogButton.setOnClickListener(new QuickPlusListener(this));
      this.decreaseDialogButton = (ImageButton)this.editView.findViewById(R.id.cart_dialog_num_decrease);
      this.decreaseDialogButton.setOnClickListener(new QuickMinusListener(this));
      View skuLayout = this.view.findViewById(R.id.edit_sku_layout);
      skuSection: {
         if(this.skuText != null) {
            TextView skuTextView = (TextView)this.view.findViewById(R.id.tv_cart_goods_sku);
            ImageView indicator = (ImageView)this.view.findViewById(R.id.cart_show_more_icon);
            View splitView = this.view.findViewById(R.id.cart_edit_sku_bottom_line);
            skuTextView.setText(TextUtils.isEmpty(this.skuText.getSkuText())?"":this.skuText.getSkuText());
            // With SKU editing disabled, only the indicator and split line are hidden; skuLayout
            // keeps whatever visibility it had before.
            if(!CartManager.getStore().isSkuEnabled()) {
               indicator.setVisibility(View.GONE);
               splitView.setVisibility(View.GONE);
               break skuSection;
            }

            String state = this.skuText.getSkuStatus();
            // NO_SKU and any unknown or empty status hide the SKU row. NEED_SELECT_SKU shows a
            // prompt in place of the SKU text.
            if(!TextUtils.isEmpty(state) && state.equals("NO_SKU")) {
               skuLayout.setVisibility(View.GONE);
               skuLayout.setOnClickListener(null);
            } else if(!TextUtils.isEmpty(state) && state.equals("NEED_SELECT_SKU")) {
               skuTextView.setText("请先选择宝贝的类型");
               skuLayout.setOnClickListener(this);
               skuLayout.setVisibility(View.VISIBLE);
            } else if(!TextUtils.isEmpty(state) && state.equals("CAN_CHANGE_SKU")) {
               skuTextView.setText(TextUtils.isEmpty(this.skuText.getSkuText())?"":this.skuText.getSkuText());
               skuLayout.setOnClickListener(this);
               skuLayout.setVisibility(View.VISIBLE);
            } else if(!TextUtils.isEmpty(state) && state.equals("CAN_NOT_CHANGE_SKU")) {
               skuTextView.setText(TextUtils.isEmpty(this.skuText.getSkuText())?"":this.skuText.getSkuText());
               skuLayout.setVisibility(View.VISIBLE);
               // CAN_NOT_CHANGE_SKU stays clickable so that onClick can show the refusal toast.
               skuLayout.setOnClickListener(this);
            } else {
               skuLayout.setVisibility(View.GONE);
            }

            indicator.setVisibility(View.VISIBLE);
            splitView.setVisibility(View.VISIBLE);
            break skuSection;
         }

         // Reached only when there is no SKU component.
         skuLayout.setVisibility(View.GONE);
      }

   }

   /**
    * Opens the quantity dialog and focuses its number field, so the delayed keyboard request
    * targets that field.
    */
   private void showEditDialog() {
      Exist.b(Exist.a() ? 1 : 0);
      if(this.editDialog != null) {
         this.editDialog.show();
      }

      this.viewHolder.editNumEdit.requestFocus();
      // The keyboard is requested 100 ms later from a Timer thread, once the dialog has had time
      // to show. A new Timer is created on every call and cancelled when its task runs.
      Timer timer = new Timer();
      ShowKeyboardTask task = new ShowKeyboardTask(this, timer);
      timer.schedule(task, 100L);
   }

   /**
    * Sends code 611 with the goods info as obj, which is left null when there is none, and reports
    * the cart id to the delegate. Nothing happens when no controller is set.
    */
   void sendItemClickMessage(View view) {
      Exist.b(Exist.a() ? 1 : 0);
      if(this.controller != null) {
         Message message = new Message();
         if(this.goodsData.getGoodsInfo() != null) {
            message.obj = this.goodsData.getGoodsInfo();
         }

         message.what = 611;
         this.controller.sendMessage(message);
         if(CartManager.getDelegate() != null && this.goodsData.getGoodsInfo() != null) {
            CartManager.getDelegate().onViewClickedWith(view, this.goodsData.getGoodsInfo().getCartId());
         }
      }

   }

   @Override
   public Component3 getData() {
      Exist.b(Exist.a() ? 1 : 0);
      return this.goodsData;
   }

   /**
    * Returns the loaded image URL, which is null until the image has loaded after the latest bind.
    */
   @Override
   public String getType() {
      Exist.b(Exist.a() ? 1 : 0);
      return this.imageUrl;
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      Exist.b(Exist.a() ? 1 : 0);
      if(this.cartItem != null) {
         if(isChecked) {
            if(this.cartItem.isChecked()) {
               return;
            }

            CartManager.getDelegate().onViewClickedWith(buttonView, this.cartItem.getCartId());
            this.cartItem.setChecked(true, CartManager.getProvider().getPageName());
         } else {
            if(!this.cartItem.isChecked()) {
               return;
            }

            CartManager.getDelegate().onViewClickedWith(buttonView, this.cartItem.getCartId());
            this.cartItem.setChecked(false, CartManager.getProvider().getPageName());
         }
      }

   }

   /**
    * Handles the two views that use this as their listener. A SKU row click either toasts for
    * unchangeable items or sends code 612 with goodsData. A number button click opens the dialog
    * only for an editable quantity.
    */
   @Override
   public void onClick(View view) {
      Exist.b(Exist.a() ? 1 : 0);
      int clickViewId = view.getId();
      if(clickViewId == R.id.edit_sku_layout) {
         String state = this.skuText.getSkuStatus();
         if(!TextUtils.isEmpty(state) && state.equals("CAN_NOT_CHANGE_SKU")) {
            this.showToast("对不起，您无法修改这个宝贝。");
         } else {
            Message message = new Message();
            message.what = 612;
            message.obj = this.goodsData;
            this.controller.sendMessage(message);
         }
      } else if(clickViewId == R.id.btn_cart_edit_num) {
         // The check is repeated here because in edit and bundle layouts the button listener
         // depends on stepNum, not on isEditable.
         if(this.quantityInfo == null || !this.quantityInfo.isEditable()) {
            this.showToast("亲，该宝贝不可修改数量哦");
            return;
         }

         this.showEditDialog();
      }

   }

   /**
    * Removes a trailing "_sum.jpg", which is 8 characters: "a/b.jpg_sum.jpg" becomes "a/b.jpg".
    * Null or other URLs are returned unchanged.
    */
   private String stripSumSuffix(String url) {
      Exist.b(Exist.a() ? 1 : 0);
      if(url != null && url.endsWith("_sum.jpg")) {
         url = url.substring(0, url.length() - 8);
      }

      return url;
   }

   /**
    * Cached view references for one row; editNumEdit belongs to the dialog's view, not the row.
    */
   static class ViewHolder2 {
      CheckBox checkBox;
      TextView tagText;
      TUrlImageView tagImage;
      TUrlImageView goodsImage;
      Button editNumButton;
      EditText editNumEdit;
      View editDetailLayout;
      View normalDetailLayout;
      View editPriceLayout;
      View normalPriceLayout;
      TextView realPriceText;
      TextView originalPriceText;
      TextView wirelessPriceText;
      TUrlImageView wirelessPriceImage;
      TextView countText;
      TextView weightText;
      View bottomBlank;
      View bottomLine;
      View bottomLineItem;
      TextView titleText;
      TextView skuText;

   }
}
