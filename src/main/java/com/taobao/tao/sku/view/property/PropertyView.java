/*
 * Builds and refreshes the on-screen rows of SKU properties inside a container supplied by the
 * caller, and passes taps to a presenter. setPropertyList rebuilds everything. For each property
 * that has values it adds a title, a wrapping row of PropValueView buttons and a divider, and it
 * records each button in a map under a path built from the property and value ids.
 * updateCheckStatus later walks that map to restyle the buttons from lists of checked and disabled
 * ids. Taps on enabled buttons reach mPresenter as a toggle request, and the button is not
 * restyled here.
 */
package com.taobao.tao.sku.view.property;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode.SkuProperty;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode.SkuPropertyValue;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.detail.sdk.utils.sku.PpathUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.property.IPropertyPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.property.widget.PropValueView;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PropertyView extends BaseSkuView<IPropertyPresenter> implements View.OnClickListener, IPropertyView{

	protected Context mContext = null;
	protected int skuOutSpace = 0;//内测之间的间隔
	private int skuBetweenSpace = 0;//同类之间的间距
	private int color_gray;

	
	private int propValueViewItemSpacing = CommonUtils.i;
	private int propValueViewLineSpacing = (int)(9.0f * CommonUtils.a); // 9.0

	/**
	 * Keyed by PpathUtils.buildPath(propId, valueId). It is cleared and refilled on each
	 * setPropertyList and is the only thing updateCheckStatus consults, so when two buttons share
	 * a key only the last one can be reached here.
	 */
	private Map<String, PropValueView> mPropValueViewList = new HashMap<String, PropValueView>();
	private ViewGroup mContainer;
	
	public PropertyView(Context context, ViewGroup containers) {
		this.mContext = context;
		this.mContainer = containers;
		skuOutSpace = CommonUtils.k;
		skuBetweenSpace = CommonUtils.i;
		color_gray = mContext.getResources().getColor(R.color.taosku_text_nor_fg);
	}

	@Override
	public void setPropertyList(List<SkuBaseNode.SkuProperty> propList) {
		// With no container nothing happens, not even clearing the map, so the old buttons stay
		// addressable.
		if (mContainer != null) {
			// The map and the views are reset together so that ids never point at buttons that are
			// no longer shown.
			mPropValueViewList.clear();
			if (mContainer.getChildCount() > 0) {
				mContainer.removeAllViews();
			}
			if (CheckUtils.isEmpty(propList)) {
				return;
			}
			for (SkuProperty prop : propList) {// 遍历属性种类
				List<SkuPropertyValue> values = prop.values;
				// A property without values gets no row at all, not even a title.
				if (CheckUtils.isEmpty(values)) {
					continue;
				}

				LinearLayout propItemContainer = makePropItemContainer();
				addTitleView(propItemContainer, prop.name);

				AutoWrapLineLayout propValueContainer = new AutoWrapLineLayout(
						mContext);
				LinearLayout.LayoutParams propValuesLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				propValuesLp.setMargins(0, skuBetweenSpace, 0,0);// 分组之间的间距
				propValueContainer.setLayoutParams(propValuesLp);
				propValueContainer.setItemSpacing(propValueViewItemSpacing);
				propValueContainer.setLineGravity(Gravity.BOTTOM);
				propValueContainer.setLineSpacing(propValueViewLineSpacing);
				
				for (SkuPropertyValue value : values) {// 遍历属性值
					PropValueView propValueView = makePropValueView(value, prop);
					propValueContainer.addView(propValueView);
					mPropValueViewList.put(propValueView.getPropValueId(), propValueView);
				}
				
				// A property with exactly one value is pre-selected through the three-argument
				// presenter overload, using the raw property and value ids rather than the built
				// path that clicks send. This call happens before the row is attached to the
				// container.
				if (1 == values.size() && mPresenter != null) {// 只有一个属性值，默认选中。
					mPresenter.onPropValueBtnClicked(prop.propId, values.get(0).valueId, true);
				}

				propItemContainer.addView(propValueContainer);

				// The divider is added last, so each row ends with a 1-pixel line below its
				// buttons.
				addHorizontalDivider(propItemContainer);
				mContainer.addView(propItemContainer);
			}
		}
	}
	
	@Override
	public void updateCheckStatus(List<String> checkList, List<String> disabledList) {
		// Before any setPropertyList call there are no buttons, and this method does nothing.
		if(!CheckUtils.isEmpty(mPropValueViewList)){
			// Null lists count as empty, so passing both as null resets every button to enabled
			// and unselected.
			if(checkList == null){
				checkList = new ArrayList<String>(1);
			}
			if(disabledList == null){
				disabledList = new ArrayList<String>(1);
			}
			Iterator<Map.Entry<String, PropValueView>> it = mPropValueViewList.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, PropValueView> entry = it.next();
				// The checked list wins over the disabled list. For example, with checked [a] and
				// disabled [a, b], button a is shown selected and button b is disabled.
				if(checkList.contains(entry.getKey())){
					// Only the selected look is applied and canSelect keeps its earlier value, so
					// a button that was disabled before and now shows as checked still ignores
					// taps.
					entry.getValue().setSelected(true);
				}else if(disabledList.contains(entry.getKey())) {
					// Disabling leaves the isSelected flag as it was and only switches the look
					// and turns clicks off.
					entry.getValue().setCanSelect(false);
				}else{
					// Both calls are needed: the first re-enables clicks and the second clears the
					// selected flag. Each one ends in the normal look.
					entry.getValue().setCanSelect(true);
					entry.getValue().setSelected(false);
				}
			}
		}
		
	}
	
	/**
	 * Adds a full-width separator 1 pixel high, with a top margin of CommonUtils.k, below the
	 * row's content.
	 */
	private void addHorizontalDivider(LinearLayout parent) {
		ImageView hDivider = new ImageView(mContext);
		hDivider.setBackgroundResource(R.color.taosku_divider_bg);

		LinearLayout.LayoutParams hDividerLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		hDividerLp.topMargin = CommonUtils.k;

		parent.addView(hDivider, hDividerLp);
	}

	/**
	 * Creates one value button labelled with the alias or the name. The button is identified by
	 * the property/value path, which is both the map key and the id sent on click, and it is wired
	 * to this view's onClick.
	 */
	private PropValueView makePropValueView(SkuPropertyValue value,
			SkuProperty prop) {
		PropValueView propValueBtn = new PropValueView(mContext);

		String text = value.alias;
		// The caption falls back to the name when the alias is null or empty.
		if (TextUtils.isEmpty(text)) {
			text = value.name;
		}

		propValueBtn.setPropValueCaption(text);
		// setText must come before setCanSelect below, because the state update rebuilds the
		// content description from the stored text.
		propValueBtn.setText(text);
		propValueBtn.setContentDescription(text);
		propValueBtn.setPropValueId(PpathUtils.buildPath(prop.propId,
				value.valueId));
		propValueBtn.setImageUrl(value.imgUrl);
		propValueBtn.setOnClickListener(this);
		// Buttons start with canSelect false, so without this call onClick would ignore them. The
		// call also applies the normal colors and background.
		propValueBtn.setCanSelect(true);
		return propValueBtn;
	}

	@Override
	public View getRootView() {
		return mContainer;
	}
	
	/**
	 * Each property gets its own vertical, full-width LinearLayout that holds the title, the value
	 * row and the divider in that order.
	 */
	private LinearLayout makePropItemContainer() {
		LinearLayout propNameValueContainer = new LinearLayout(mContext);
		propNameValueContainer.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		propNameValueContainer.setLayoutParams(rowLp);
		return propNameValueContainer;
	}

	/**
	 * The title uses 16dip text with top and right margins of skuOutSpace and a left margin of
	 * zero.
	 */
	private void addTitleView(LinearLayout parent, String titleText) {
		TextView titleView = new TextView(mContext);
		titleView.setText(titleText);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		titleView.setTextColor(color_gray);
		LinearLayout.LayoutParams titleViewLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		titleViewLp.setMargins(0,skuOutSpace,skuOutSpace,0);
		parent.addView(titleView, titleViewLp);
	}
	

	@Override
	public void onClick(View v) {
		// Only the buttons made in makePropValueView have this listener, and any other view is
		// ignored.
		if (v instanceof PropValueView) {
			PropValueView ctrl = (PropValueView) v;
			// A disabled button swallows the tap without notifying the presenter.
			if (!ctrl.isCanSelect()) {
				return;
			}
			if (mPresenter != null) {
				// Requests the opposite of the current selection. This method does not restyle the
				// button; updateCheckStatus does that.
				mPresenter.onPropValueBtnClicked(ctrl.getPropValueId(),
						!ctrl.isSelected());
			}

		}
	}

	
	
	

}
