/*
 * Renders a cart row for an invalid item from a SyntheticCartComponent. bindData reads the goods,
 * shop-info and price parts and fills the status button, image, title, count, similar-items button
 * and invalid reason, hiding each piece whose data is missing. createView must run first, because
 * it loads the placeholder drawable that bindData hands to the image view. Taps and long presses
 * on the image and detail areas, and taps on the similar button, become Message objects sent
 * through the inherited controller; the item id also goes to the CartManager delegate when
 * present.
 */
package unnamed;

import com.taobao.cart.kit.utils.CartUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.trade.cart.uikit.extend.feature.view.TUrlImageView;

/**
 * 无效商品的项
 *
 */
public class CartInvalidGoodsView extends CartViewHolderBase implements View.OnClickListener,  View.OnLongClickListener{

	/**
	 * Last component bound; onClick and onLongClick read it, so bindData must set it before any
	 * listener fires.
	 */
	private SyntheticCartComponent item;
	private ItemComponent2 goods;
	private ItemInfoComponent2 detail;
	private QuantityComponent quantityInfo;
    private Drawable placeholder; // 默认背景图
    private int placeholderRes;

	private RelativeLayout iconLayout;
	private RelativeLayout detailLayout;

	public CartInvalidGoodsView(Context context, CartMessageSender params) {
		super(context, params);
	}

	@Override
	protected View createView() {
        // A store value of zero or below means no custom placeholder, so the built-in drawable
        // resource is used.
        placeholderRes = CartManager.getStore().getPlaceholderRes();
        if (placeholderRes <= 0) {
            placeholderRes = R.drawable.tupian_bg;
        }
        placeholder = context.getResources().getDrawable(placeholderRes);
		return LayoutInflater.from(this.context).inflate(
				R.layout.cart_list_invalid_goods_item, null);
	}

	@Override
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_similarity) {
            // Message code 615 carries the whole component as obj, and nothing is sent when no
            // controller is attached.
            Message msg = new Message();
            msg.what = 615;
            msg.obj = item;
            if (this.controller != null) {
                this.controller.sendMessage(msg);
            }
        } else if (id == R.id.icon_layout || id == R.id.goods_detail_layout) {
            Message msg = new Message();
            msg.what = 609;
            msg.obj = item;
            if (this.controller != null) {
                this.controller.sendMessage(msg);
            }
            // The delegate is told only when every link down to the item id is non-null. A row
            // without an id still sends the 609 message but skips the delegate.
            if (CartManager.getDelegate() != null && item != null && item.getGoodsInfo() != null && item.getGoodsInfo().getItemId() != null) {
                CartManager.getDelegate().onViewClickedWith(v, item.getGoodsInfo().getItemId());
            }
        }
	}

	@Override
	public void bindData(Component3 data, int position, View view) {
        CartLog.debug("CartInvalidGoodsViewItem", "set Data");
		if (data instanceof SyntheticCartComponent) {
			// A component of another type leaves the previously bound item in place.
			this.item = (SyntheticCartComponent)data;
		}
		if (this.item == null) {
			this.view.setVisibility(View.GONE);
			return;
		}
		this.view.setVisibility(View.VISIBLE);
		this.goods = this.item.getGoodsInfo();
		this.detail = this.item.getShopInfo();
		this.quantityInfo = this.item.getPrice();

        Button btnInvalid = (Button) this.view.findViewById(R.id.btn_invalid);
        if (this.goods != null) {
            String btnShowTxt = this.goods.getButtonText();
            // Empty or null button text falls back to a fixed default label.
            if (btnShowTxt != null && btnShowTxt.length()>0) {
                btnInvalid.setText(btnShowTxt);
            } else {
                btnInvalid.setText("失效");
            }
            btnShowTxt = this.goods.getBgColor();
            if (btnShowTxt != null && btnShowTxt.length()>0) {
                int bgColor = CartUtils.parseColor(btnShowTxt, 0xd5d5d5);
                // mutate() gives this button its own drawable state, so recoloring does not change
                // other views sharing the same background. The cast requires the background to be
                // a GradientDrawable.
                GradientDrawable myGrad = (GradientDrawable)btnInvalid.getBackground().mutate();
                myGrad.setColor(bgColor);
            } else {
                // Resetting the resource matters for recycled rows, where an earlier bind may have
                // recolored the background.
                btnInvalid.setBackgroundResource(R.drawable.cart_textview_invalid_border2);//恢复设置的颜色
            }
        }

        TUrlImageView iconView = (TUrlImageView) this.view.findViewById(R.id.iv_cart_goods_icon);
        iconView.setPlaceHoldForground(placeholder);
		String url = null;
		if (this.detail != null) {
            url = this.detail.getPic();
            // The image URL loses its "_sum.jpg" ending before loading, and an empty result is
            // passed as null.
            url = trimImageSuffix(url);
		}
        iconView.setImageUrl(url != null && !url.isEmpty() ? url : null);

		TextView cartGoodsTitleView = (TextView) this.view.findViewById(R.id.tv_cart_goods_title);
		if (this.detail != null) {
			String title = this.detail.getTitle();
			if (!TextUtils.isEmpty(title)) {
				cartGoodsTitleView.setText(TextUtils.isEmpty(this.detail.getTitle()) ? "" : title);
				cartGoodsTitleView.setVisibility(View.VISIBLE);
			} else {
				cartGoodsTitleView.setVisibility(View.GONE);
			}
		} else {
			cartGoodsTitleView.setVisibility(View.GONE);
		}
		
		TextView countTextView = (TextView) this.view.findViewById(R.id.goods_count);
		if (this.quantityInfo != null) {
			countTextView.setText("x" + this.quantityInfo.getQuantity());
			countTextView.setVisibility(View.VISIBLE);
		} else {
			countTextView.setVisibility(View.GONE);
		}

        Button btnSimilarity = (Button) this.view.findViewById(R.id.btn_similarity);
        // setOnClickListener also makes the button clickable again, so a recycled row starts
        // clickable before the checks below may turn that off.
        btnSimilarity.setOnClickListener(this);
        //控制按钮是否显示“找相似”
        if (CartManager.getStore().isSimilarityEnabled()) {
            String match_url = ComponentConfigManager.getInstance().getInvalidItemRecommendUrl();
			boolean isBlankUrl = (match_url == null) || match_url.equals("");
			if (isBlankUrl) {
				// INVISIBLE rather than GONE keeps the button's space in the layout.
				btnSimilarity.setVisibility(View.INVISIBLE);
				btnSimilarity.setClickable(false);
			} else {
				btnSimilarity.setVisibility(View.VISIBLE);
			}
        } else {
            btnSimilarity.setVisibility(View.INVISIBLE);
			btnSimilarity.setClickable(false);
        }

		TextView reasonTextView = (TextView) this.view.findViewById(R.id.tv_cart_goods_invalid_reason);

        if (CartManager.getStore().isInvalidReasonVisible()) {
            if (this.goods != null && this.goods.getInvalidReason() != null && this.goods.getInvalidReason().length() > 0) {
                String reason = this.goods.getInvalidReason();

                int reasonColor = CartManager.getStore().getInvalidReasonColor();

                // Zero from the store means no custom color, so the accessory color resource is
                // used.
                if(reasonColor == 0) {
                    reasonColor = context.getResources().getColor(R.color.cart_text_accessory);
                }

                reasonTextView.setTextColor(reasonColor);

                reasonTextView.setVisibility(View.VISIBLE);
                reasonTextView.setText(reason);
            } else {
                reasonTextView.setVisibility(View.GONE);
            }
        } else {
            reasonTextView.setVisibility(View.GONE);
        }

		this.iconLayout = (RelativeLayout) this.view.findViewById(R.id.icon_layout);
		// Both areas route taps to onClick (code 609) and long presses to onLongClick (code 617),
		// and the listeners are attached again on every bind.
		this.iconLayout.setOnClickListener(this);
		this.iconLayout.setOnLongClickListener(this);
		this.detailLayout = (RelativeLayout) this.view.findViewById(R.id.goods_detail_layout);
		this.detailLayout.setOnClickListener(this);
		this.detailLayout.setOnLongClickListener(this);
	}

	@Override
	public Component3 getData() {
		return this.item;
	}
	/**
	 * 去掉字符串结尾的“_sum.jpg”，空字符串或者null直接返回自身
	 */
	private String trimImageSuffix(String str) {
		if (str != null) {
			if(str.endsWith("_sum.jpg")) {
				// Cuts the 8 characters of "_sum.jpg". For example, "pic_sum.jpg" (11 characters)
				// becomes "pic".
				str = str.substring(0,str.length()-8);
			}
		}
		return str;
	}

    @Override
    public String getType() {
        return null;
    }

    @Override
	public boolean onLongClick(View v) {
		boolean ret = false;
		// Returns true, consuming the long press, only when a controller exists. The message
		// carries the goods info, not the whole component.
		Message msg = new Message();
		msg.what = 617;
		msg.obj = item.getGoodsInfo();
		if (this.controller != null) {
			ret = true;
			this.controller.sendMessage(msg);
			if (CartManager.getDelegate() != null && item.getGoodsInfo() != null && item.getGoodsInfo().getItemId() != null) {
				CartManager.getDelegate().onViewLongClickedWith(v, item.getGoodsInfo().getItemId());
			}
		}
		return ret;
	}
}
