/*
 * Builds the SKU selection page from a DetailModel given through setDetailModel before the view is
 * created. The page shows a styled price and stock header, one ItemSelectFragment per SKU
 * property, and an embedded quantity picker capped by the stricter of the purchase limit and the
 * stock. updateSkuChoices checks each option against the values chosen in the other properties,
 * and sets the SKU id once every property is chosen. The mode decides which action buttons appear.
 * The view is cached and reused across onCreateView calls. onDetach reports the mode and the
 * cancel flag through sendMessage.
 */
package com.taobao.cun.bundle.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseFragment;
import com.taobao.cun.bundle.detail.ui.AutoFormatRadioGroup.RadioItem;
import com.taobao.detail.domain.feature.JHSItemInfo;
import com.taobao.tao.detail.model.DetailModel;
import com.taobao.tao.detail.model.SkuModel;
import com.taobao.tao.detail.uimodel.ControlVO;
import com.taobao.tao.sku.uimodel.SkuTitleBarVO;
import com.taobao.wireless.detail.model.vo.sku.PropItemVO;
import com.taobao.wireless.detail.model.vo.sku.PropValuesVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppResources;
import unnamed.CancelClickListener;
import unnamed.OrderNowClickListener;
import unnamed.AddCartClickListener;
import unnamed.HandlerCallback;
import unnamed.ChoiceClickListener;
import unnamed.ItemDisplayUtils;
import unnamed.BitmapLoader;
import unnamed.NumberParser;

/**
 * 详情-商品规格选择页
 * 
 * 
 */
public class BizDetailSkuFragment extends BaseFragment {
	/**
	 * Mode values; onResume uses them to decide which of the two action buttons is shown.
	 */
	public static final int UNKNOWN = 0;
	public static final int ADD_CART = 1;
	public static final int ORDER_NOW = 2;

	private BitmapLoader bitmapLoader;

	private ImageView productIcon;
	private TextView productInfo;
	private TextView selectTip;
	private ImageView cancelButton;

	private LinearLayout choicesZone;

	private Button orderNow;
	private Button addCart;

	/**
	 * Recreated on every initView, which runs for each onCreateView.
	 */
	public BizDetailOrderNumberFragment numberInput;

	public SkuModel skuModel;
	/**
	 * Maps propId to the option list handed to each selector; the lists are updated in place, and
	 * a rebuilt property replaces its entry.
	 */
	private Map<String, List<RadioItem>> choicesMap = new HashMap<String, List<RadioItem>>();
	/**
	 * These are added to the parent fragment manager, not the child one, so onDestroyView removes
	 * them there.
	 */
	private List<ItemSelectFragment> choiceFragments = new ArrayList<ItemSelectFragment>();

	public int mode;
	/**
	 * Reset to true on each attach and reported in onDetach.
	 */
	public boolean cancel;

	private DetailModel detailModel;

	private View view;

	public BizDetailSkuFragment() {
		mode = UNKNOWN;
		cancel = true;
	}

	public static class SkuActionState {
		public boolean addCartMode;
		public boolean cancelled;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		if(view == null){// 首次创建 view，之后复用
			// Inflated once; later onCreateView calls return the same view.
			view = inflater.inflate(AppResources.layout.fragment_biz_detail_sku_page, container, false);
		}else{
			if(view.getParent() != null){// 复用的 view 先从原 parent 中移除
				// A View can have only one parent, so the cached view is detached before it is
				// returned to a new container.
				ViewGroup parent = (ViewGroup) view.getParent();
				parent.removeView(view);
			}
		}

		// Runs on every view creation, so listeners, the quantity picker and the selectors are
		// rebuilt each time.
		initView(view);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mode == UNKNOWN) {
			setText(orderNow, AppResources.string.order_now);
			setText(addCart, AppResources.string.add_into_cart);
		} else if (mode == ADD_CART) {
			// A resource id of 0 hides the button, so ADD_CART shows only the cart button and
			// ORDER_NOW shows only the buy button.
			setText(orderNow, 0);
			setText(addCart, AppResources.string.add_into_cart);
		} else if (mode == ORDER_NOW) {
			setText(orderNow, AppResources.string.order_now);
			setText(addCart, 0);
		}
	}
	@Override
	public void onDestroyView() {
		try {
			// Exceptions here are swallowed so that super.onDestroyView always runs.
			if (numberInput != null && !getChildFragmentManager().isDestroyed()) {
				getChildFragmentManager().beginTransaction().remove(
								numberInput).commitAllowingStateLoss();
			}
			if (!choiceFragments.isEmpty() && !getFragmentManager().isDestroyed()) {
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				for (ItemSelectFragment old : choiceFragments) {
					ft.remove(old);
				}
				// Cleared so a later rebuild does not try to remove fragments that are already
				// gone.
				choiceFragments.clear();
				ft.commitAllowingStateLoss();
			}
		} catch (Exception e) {
		}
		super.onDestroyView();
	}

	protected void initView(View rootView) {
		bitmapLoader = new BitmapLoader();
		productIcon = (ImageView) rootView.findViewById(AppResources.id.product_icon);
		productInfo = (TextView) rootView.findViewById(AppResources.id.product_info);
		selectTip = (TextView) rootView.findViewById(AppResources.id.action_tip);
		cancelButton = (ImageView) rootView.findViewById(AppResources.id.cancel);
		choicesZone = (LinearLayout) rootView
				.findViewById(AppResources.id.select_choices_zone);
		orderNow = (Button) rootView.findViewById(AppResources.id.order_now);
		addCart = (Button) rootView.findViewById(AppResources.id.add_into_cart);

		cancelButton.setOnClickListener(new CancelClickListener(this));
		orderNow.setOnClickListener(new OrderNowClickListener(this));
		addCart.setOnClickListener(new AddCartClickListener(this));

		numberInput = new BizDetailOrderNumberFragment();
		numberInput.setLabel(getString(AppResources.string.order_number));
		numberInput.setHandler(new Handler(new HandlerCallback(this)));

		FragmentManager fragmentManager = getChildFragmentManager();
		// The UI is filled in only while the child manager is alive.
		if (!fragmentManager.isDestroyed()) {
			fragmentManager.beginTransaction().add(
							AppResources.id.order_number_input_container, numberInput)
							.commitAllowingStateLoss();
	
			updateUi();
		}
	}

	/**
	 * 数据加载完毕后刷新界面
	 */
	protected void updateUi() {
		// With no model set, the page stays empty.
		if (skuModel != null) {
			updateSkuTitle();
			updateSkuChoicesZone();
			updateOrderInput();
			updateOrderStatus();
		}
	}

	/**
	 * 更新sku头部信息
	 */
	public final void updateSkuTitle() {
		SkuTitleBarVO vo = skuModel.getSkuTitleBarVO();
		if (vo != null) {
			bitmapLoader.loadImage("", productIcon);
			selectTip.setText(ItemDisplayUtils.getSelectTip(skuModel));

			// 设置Title的附加信息
			String price = vo.price;
			String quantity = getString(AppResources.string.quantity_label, vo.quantity);

			SpannableStringBuilder ssb = new SpannableStringBuilder();
			ssb.append(price).append(quantity);
			// The span covers only the price characters; for a price "12.50" it styles characters
			// 0 to 4 and leaves the quantity text plain.
			ssb.setSpan(new TextAppearanceSpan(getActivity(), AppResources.style.biz_current_price_in_sku), 0, price.length(),
					SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			productInfo.setText(ssb);
		}
	}

	/**
	 * 根据skuModel构造所有选项
	 */
	private void updateSkuChoicesZone() {
		// Clears old views before the new selectors are added to the same container.
		choicesZone.removeAllViews();

		List<PropItemVO> vos = skuModel.getSkuProps();
		if (vos != null && !getFragmentManager().isDestroyed()) {
			FragmentTransaction fm = getFragmentManager()
					.beginTransaction();

			ChoiceClickListener onCheckedChangeListener = new ChoiceClickListener(
					this);
			for (PropItemVO vo : vos) {
				ItemSelectFragment fragment = new ItemSelectFragment();
				fragment.setTitle(vo.propName);

				List<RadioItem> choices = new ArrayList<RadioItem>();
				// The same list instance is stored here and passed to setChoices, so later enable
				// changes act on that list.
				choicesMap.put(vo.propId, choices);

				List<PropValuesVO> choicesVos = vo.values;
				for (PropValuesVO value : choicesVos) {
					choices.add(new RadioItem(value.propValue, value.name,
							value.checked));
				}
				fragment.setChoices(choices, onCheckedChangeListener);

				fm.add(AppResources.id.select_choices_zone, fragment);
				choiceFragments.add(fragment);
			}

			// Option availability is computed only when the model reports that the selection is
			// not complete.
			if (!skuModel.isSkuSelected()) {
				updateSkuChoices();
			}

			// All selectors are added in one transaction.
			fm.commitAllowingStateLoss();
		}
	}

	/**
	 * 根据sku选中情况更新可点击按钮
	 * 思路如下： 
	 * 如果没有全部选择sku，则判断所有可选择项是否可点击（在已选择情况下） 
	 * 否则根据所有已选中的组合计算sku，并将其设为skuId.
	 * 再将现有的sku组合更新到sku界面
	 */
	public final void updateSkuChoices() {
		// Example: color checked "red" and size unchecked gives sourceProp [red], so each size is
		// enabled by isSkuEnable([red], size); color is then checked against the empty list. With
		// every property checked, the SKU id comes from all the checked values.
		List<PropItemVO> vos = skuModel.getSkuProps();
		if (vos != null) {
			ArrayList<PropItemVO> disPropsArrayList = new ArrayList<PropItemVO>();

			List<String> sourceProp = new ArrayList<String>();
			List<PropItemVO> checkedPropItems = new ArrayList<PropItemVO>();

			for (PropItemVO item : vos) {
				if (item.checked) {
					checkedPropItems.add(item);
					sourceProp.add(item.propValue);
				} else {
					disPropsArrayList.add(item);
				}
			}

			if (disPropsArrayList.isEmpty()) {
				String selectedSku = skuModel.getSelectedSku(sourceProp);//获取sku值
				this.skuModel.setSkuId(selectedSku);//设置skuId
			} else {
				for (PropItemVO disableVo : disPropsArrayList) {
					updateSkuItemChoices(disableVo, sourceProp);
				}
			}

			// 根据其余已选择项，更新每个已选择项中各选项的可用性
			for (PropItemVO vo : checkedPropItems) {
				// Copied so that sourceProp stays intact for the other items; remove drops only
				// the first matching value.
				List<String> proList = new ArrayList<String>(sourceProp);
				proList.remove(vo.propValue);
				updateSkuItemChoices(vo, proList);
			}
		}
	}

	/**
	 * 更新skuItem对应的UI
	 * 
	 * @param vo
	 * @param selectedProps
	 */
	private void updateSkuItemChoices(PropItemVO vo,
			List<String> selectedProps) {
		// Needs the entry created by updateSkuChoicesZone for this propId.
		List<RadioItem> choices = choicesMap.get(vo.propId);
		for (RadioItem item : choices) {
			item.setItemEnabled(skuModel.isSkuEnable(selectedProps, item.getTag()));
		}
	}
	
	/**
	 * 根据数据更新购买数量
	 */
	public final void updateOrderInput() {
		if (detailModel != null && detailModel.isDataValid() && numberInput != null) {
			JHSItemInfo jhsItem = detailModel.getJhsItemInfo();
			
			// 限购要从jhs和sku两个地方考虑，取最严格的 
			int limit = jhsItem == null ? Integer.MAX_VALUE : jhsItem.limitNum;
			if (jhsItem != null) {
				StringBuilder builder = new StringBuilder();
				builder.append(getString(AppResources.string.order_number));
				builder.append("\n");
				builder.append(getString(AppResources.string.order_limit_label, limit));
				numberInput.setLabel(builder.toString());
			} 
			
			SkuTitleBarVO vo = skuModel.getSkuTitleBarVO();
			String quantity = vo == null ? "" : vo.quantity;
			// An empty or non-numeric quantity counts as unbounded. Example: limit 5 and quantity
			// "3" give 3; no limit and quantity "2000" give 2000, which setMaxLimit then lowers to
			// 999.
			long quantityLimit = NumberParser.parseInt(quantity, Integer.MAX_VALUE);
			
			limit = (int) Math.min(limit, quantityLimit);
			numberInput.setMaxLimit(limit);
		}
	}

	private void updateOrderStatus() {
		if (detailModel != null && detailModel.isDataValid()) {
			ControlVO control = detailModel.getControlVO();
			// Disables only when control data exists and both cart and buy are unsupported;
			// nothing here re-enables the button.
			boolean shouldDisable = control != null 
					&& !control.cartSupport
					&& !control.buySupport;
			if (shouldDisable) {
				// 既不支持购买也不支持加入购物车时，禁用"立刻购买"按钮
				orderNow.setEnabled(false);
				orderNow.setTextColor(getResources().getColor(AppResources.color.separator_gray));
			}
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Packs the cart-mode flag and the cancel flag into one object and sends it with code 3.
		final SkuActionState state = new SkuActionState();
		state.addCartMode = mode == ADD_CART;
		state.cancelled = cancel;
		sendMessage(3, state);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		cancel = true;// 默认情况下为取消click。
	}

	public void setDetailModel(DetailModel model) {
		// model must be non-null and set before the view is built so that updateUi sees skuModel.
		this.skuModel = model.getSkuModelInstance();
		this.detailModel = model;
	}

	public void setAddInCart() {
		mode = ADD_CART;
	}

	public void setOrderNow() {
		mode = ORDER_NOW;
	}

	public void resetMode() {
		mode = UNKNOWN;
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		Animation animation = null;
		try {
			// loadAnimation throws for an id that is missing or 0; the catch leaves animation
			// null, so default behaviour applies.
			animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
		} catch (Exception e) {
		}

		if (animation != null) {
			Interpolator interpolator = animation.getInterpolator();
			// Passes the interpolator, with code 4 for an entering animation and 5 for an exiting
			// one.
			sendMessage(enter ? 4
					: 5, interpolator);
		}
		return animation;
	}

	public final void popBackFragment(Activity activity) {
		// Pops only while the activity is alive and state is not yet saved.
		if (activity != null && !activity.isFinishing()
						&& !isStateSaved()) {
			getFragmentManager().popBackStack();
		}
	}

	private void setText(TextView textView, int id) {
		if (textView != null) {
			// An id of 0 hides the view instead of setting text.
			if (id != 0) {
				textView.setText(id);
				textView.setVisibility(View.VISIBLE);
			} else {
				textView.setVisibility(View.GONE);
			}
		}
	}
}
