/*
 * List row in the cart that shows up to three recommended products. Slots one and two each show a
 * picture, title, price and reason, and slot three shows only a picture that opens more
 * recommendations. bindData takes a RecommendComponent, looks up the child views, registers this
 * object as their click listener, blanks every slot and then fills the slots in order from the
 * component's item list. Clicks become Android Messages sent through the controller, one code each
 * for add to cart, item click and more. These handlers read the items saved by the most recent
 * bind.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.trade.cart.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class RecommendViewItem extends CartViewHolderBase implements View.OnClickListener{
	
	private TUrlImageView pic1;
	private TextView title1;
	private TextView price1;
	private TextView reason1;
	private TUrlImageView pic2;
	private TextView title2;
	private TextView price2;
	private TextView reason2;
	private TUrlImageView pic3;
	private TextView moreText;
	private LinearLayout head1Layout;
	private LinearLayout head2Layout;
	private LinearLayout tailText1Layout;
	private LinearLayout tailText2Layout;
	private LinearLayout addCart1Layout;
	private LinearLayout addCart2Layout;
	private RelativeLayout goodThreeLayout;
	/**
	 * Items from the last bind. bindData resets this to null at its start, and the click handlers
	 * read it.
	 */
	private ArrayList<RecommendItem> items;
	/**
	 * bindData overwrites this only when it gets a RecommendComponent, so other data leaves the
	 * earlier component in place.
	 */
	private RecommendComponent component;

	public RecommendViewItem(Context context, CartMessageSender controller) {
		super(context, controller);
	}

	@Override
	public void onClick(View v) {
		Exist.record(Exist.check() ? 1 : 0);
		int id = v.getId();
		// A slot's header and its tail text both open that item. Slots are indexed 0 and 1, and
		// the third area sends only the more message.
		if (id == R.id.ll_recommend_goods_head_1 || id == R.id.ll_recommend_goods_tail_text_1) {
			sendItemClick(0, v);
		} else if (id == R.id.ll_recommend_add_cart_1) {
			sendAddCart(0);
		} else if (id == R.id.ll_recommend_goods_head_2 || id == R.id.ll_recommend_goods_tail_text_2) {
			sendItemClick(1, v);
		} else if (id == R.id.ll_recommend_add_cart_2) {
			sendAddCart(1);
		} else if (id == R.id.rl_recommend_good_3) {
			sendMoreClick();
		}
	}

	@Override
	protected View createView() {
		Exist.record(Exist.check() ? 1 : 0);
		return LayoutInflater.from(this.context).inflate(R.layout.recommend_list_item, null);
	}

	//提供数据
	@Override
	public void bindData(Component3 data, int position, View convertView) {
		Exist.record(Exist.check() ? 1 : 0);
		CartLog.debug("RecommendViewItem", "set Data");
		// Reset first, so if the row is hidden at the null check the click handlers have no items
		// to send.
		items = null;
		if (data instanceof RecommendComponent) {
			component = (RecommendComponent) data;
		}
		
		// This is null only if no RecommendComponent has ever been bound. Data of another type
		// keeps showing the previous component.
		if(component == null) {
			view.setVisibility(View.GONE);
			return;
		} else {
			view.setVisibility(View.VISIBLE);
		}
		
		items = component.getItems();

		// setOnClickListener replaces any earlier listener, so binding again does not stack
		// handlers.
		head1Layout = (LinearLayout) view.findViewById(R.id.ll_recommend_goods_head_1);
		pic1 = (TUrlImageView) view.findViewById(R.id.iv_recommend_goods_pic_1);
		title1 = (TextView) view.findViewById(R.id.tv_recommend_goods_title_1);
		price1 = (TextView) view.findViewById(R.id.tv_recommend_goods_price_1);
		reason1 = (TextView) view.findViewById(R.id.tv_recommend_goods_reason_1);
		tailText1Layout = (LinearLayout) view.findViewById(R.id.ll_recommend_goods_tail_text_1);
		head1Layout.setOnClickListener(this);
		tailText1Layout.setOnClickListener(this);
		addCart1Layout = (LinearLayout) view.findViewById(R.id.ll_recommend_add_cart_1);
		addCart1Layout.setOnClickListener(this);

		head2Layout = (LinearLayout) view.findViewById(R.id.ll_recommend_goods_head_2);
		pic2 = (TUrlImageView) view.findViewById(R.id.iv_recommend_goods_pic_2);
		title2 = (TextView) view.findViewById(R.id.tv_recommend_goods_title_2);
		price2 = (TextView) view.findViewById(R.id.tv_recommend_goods_price_2);
		reason2 = (TextView) view.findViewById(R.id.tv_recommend_goods_reason_2);
		tailText2Layout = (LinearLayout) view.findViewById(R.id.ll_recommend_goods_tail_text_2);
		head2Layout.setOnClickListener(this);
		tailText2Layout.setOnClickListener(this);
		addCart2Layout = (LinearLayout) view.findViewById(R.id.ll_recommend_add_cart_2);
		addCart2Layout.setOnClickListener(this);

		pic3 = (TUrlImageView) view.findViewById(R.id.iv_recommend_goods_pic_3);
		moreText = (TextView) view.findViewById(R.id.tv_recommend_more);
		goodThreeLayout = (RelativeLayout) view.findViewById(R.id.rl_recommend_good_3);
		goodThreeLayout.setOnClickListener(this);

		// Blanks all three slots before filling, so a reused row never shows the previous
		// product's text or pictures.
		title1.setText(null);
		price1.setText(null);
		reason1.setText(null);
		pic1.setImageUrl(null);
		title2.setText(null);
		price2.setText(null);
		reason2.setText(null);
		pic2.setImageUrl(null);
		pic3.setImageUrl(null);

		if (items == null || items.size() < 1) {
			return;
		}
		
		// Each following item is only shown when the one before it is present.
		RecommendItem componentItem1 = items.get(0);
		if (componentItem1 == null) {
			return;
		}
		// Empty fields leave the view blank, as all slots are cleared above.
		if (!TextUtils.isEmpty(componentItem1.title)) {
			title1.setText(componentItem1.title);
		}
		
		// The original price takes precedence: with originalPrice "￥20" and price "￥15", the slot
		// shows "￥20". price is used only when originalPrice is empty.
		if (!TextUtils.isEmpty(componentItem1.originalPrice)) {
			price1.setText(componentItem1.originalPrice);
		} else if (!TextUtils.isEmpty(componentItem1.price)) {
			price1.setText(componentItem1.price);
		}
		if (!TextUtils.isEmpty(componentItem1.recommendExplain)) {
			reason1.setText(componentItem1.recommendExplain);
		}
		if (!TextUtils.isEmpty(componentItem1.imageUrl)) {
			pic1.setImageUrl(componentItem1.imageUrl);
		}
		
		// A list of exactly one item stops here and leaves slot two blank.
		if (items == null || items.size() < 2) {
			return;
		}
		
		RecommendItem componentItem2 = items.get(1);
		// A null second entry also leaves the third picture empty, even when a third item exists.
		if (componentItem2 == null) {
			return;
		}
		if (!TextUtils.isEmpty(componentItem2.title)) {
			title2.setText(componentItem2.title);
		}
		
		if (!TextUtils.isEmpty(componentItem2.originalPrice)) {
			price2.setText(componentItem2.originalPrice);
		} else if (!TextUtils.isEmpty(componentItem2.price)) {
			price2.setText(componentItem2.price);
		}
		if (!TextUtils.isEmpty(componentItem2.recommendExplain)) {
			reason2.setText(componentItem2.recommendExplain);
		}
		if (!TextUtils.isEmpty(componentItem2.imageUrl)) {
			pic2.setImageUrl(componentItem2.imageUrl);
		}
		
		if (items == null || items.size() < 3) {
			return;
		}
		
		RecommendItem componentItem3 = items.get(2);
		// Slot three takes only the picture; its title and prices are never shown.
		if (componentItem3 != null) {
			
			if (!TextUtils.isEmpty(componentItem3.imageUrl)) {
				pic3.setImageUrl(componentItem3.imageUrl);
			}
		}
	}

	/**
	 * Sends code 331 with the slot's item as obj. Nothing is sent without a controller, without
	 * items, or when the index is past the list end. Any index other than 0 is treated as slot 1.
	 */
	private void sendAddCart(int index) {
		Exist.record(Exist.check() ? 1 : 0);
		if (controller != null) {
			Message msg = new Message();
			msg.what = 331;
			if (items != null) {
				if (index == 0) {
					if (items.size() > 0) {
						msg.obj = items.get(0);
						controller.sendMessage(msg);
					}
				} else {
					if (items.size() > 1) {
						msg.obj = items.get(1);
						controller.sendMessage(msg);
					}
				}
			}
		}
	}

	/**
	 * Sends code 332 with the item. When a cart delegate exists and the item has an itemId, it
	 * also reports the clicked view and that itemId to the delegate.
	 */
	private void sendItemClick(int index, View view) {
		Exist.record(Exist.check() ? 1 : 0);
		Message msg = new Message();
		msg.what = 332;
		RecommendItem recommendItem = null;
		if (items != null) {
			if (index == 0) {
				if (items.size() > 0) {
					recommendItem = items.get(0);
				}
			} else {
				if (items.size() > 1) {
					recommendItem = items.get(1);
				}
			}
		}

		// A null entry at the index sends nothing and notifies no delegate.
		if (recommendItem != null) {
			msg.obj = recommendItem;
			controller.sendMessage(msg);

			if (CartManager.getDelegate() != null && recommendItem.itemId != null) {
				CartManager.getDelegate().onViewClickedWith(view, recommendItem.itemId);
			}
		}
	}

	/**
	 * Sends code 333 with no payload, and only when a controller exists.
	 */
	private void sendMoreClick() {
		Exist.record(Exist.check() ? 1 : 0);
		if (controller != null) {
			Message msg = new Message();
			msg.what = 333;
			controller.sendMessage(msg);
		}
	}

	@Override
	public Component3 getData() {
		Exist.record(Exist.check() ? 1 : 0);
		return component;
	}

	@Override
	public String getType() {
		Exist.record(Exist.check() ? 1 : 0);
		return null;
	}

}
