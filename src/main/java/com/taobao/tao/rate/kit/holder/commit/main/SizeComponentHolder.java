/*
 * Size-choice row made of a title and a radio group of size options taken from the cell's size
 * component. Buttons are inflated once from the option list, and each is tagged with its ctrlId.
 * The group's tag holds the component, so a checked change writes the chosen button's tag as
 * selectedId into the fields of the component's backing data. With more than three options, the
 * title and the group get new layout params that shift the group down and to the left by
 * density-scaled amounts.
 */
package com.taobao.tao.rate.kit.holder.commit.main;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.SizeRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.RateHolder;

import java.util.List;

/**
 * 尺码component
 */
public class SizeComponentHolder extends RateHolder<RateCell> {

	private TextView showTitle;  //component详细描述

	private RadioGroup sizeRadioGroup; // 父容器

	private IRateContext context;

	private RateCell rateCell;

	private Activity activity;

	public SizeComponentHolder(IRateContext context) {
		super(context);

		this.context = context;
		activity = context.getRateActivity();
	}

	@Override
	public void onDestroy() {
	}
	
	@Override
	protected ViewGroup makeViewInternal(ViewGroup rootView) {
		ViewGroup containerView=(ViewGroup) inflate(R.layout.rate_size_component, rootView, false);
		showTitle = (TextView) containerView.findViewById(R.id.rate_size_component_title);
		sizeRadioGroup = (RadioGroup) containerView.findViewById(R.id.rate_size_component_radiogroup);
		sizeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Ignored until a bind has tagged the group with its component, so a check change
				// before that alters no data.
				if(sizeRadioGroup.getTag()!=null) {
					((SizeRateComponent)sizeRadioGroup.getTag()).sdkComponent.getData()
							.getJSONObject("fields").put("selectedId",((RadioButton)group.findViewById(checkedId)).getTag());
				}
			}
		});
		return containerView;
	}

	/**
	 * 绑定数据
	 *
	 * @param data 原数据
	 */
	@Override
	protected boolean bindDataInternal(RateCell data) {
		if (data.getType() == CellType.SIZE_COMPONENT) {
			rateCell = data;

			List<RateComponent> componentList = data.getComponentList();
			// Only size components are used; other component types are skipped.
			for (RateComponent component : componentList) {
				if (component instanceof SizeRateComponent) {
					showTitle.setText(((SizeRateComponent) component).showName);
					int childCount = sizeRadioGroup.getChildCount();
					// If the group already holds at least as many buttons as there are options,
					// for example 4 buttons for 4 options on a rebind, the existing buttons stay
					// and the bind returns at once with only the title refreshed.
					if(childCount>=((SizeRateComponent) component).optionList.size()){
						return true;
					}
					// Tagged before the buttons are added so the checked-change listener can find
					// the component.
					sizeRadioGroup.setTag((SizeRateComponent)component);
					int componentSize = ((SizeRateComponent) component).optionList.size();
					for (int i = 0; i < componentSize; i++) {
						// Inflated with the group as parent only for its layout params; addView
						// below attaches it.
						RadioButton rateTagBtn = (RadioButton) inflate(R.layout.rate_size_component_radiobtn, sizeRadioGroup, false);
						rateTagBtn.setText(((SizeRateComponent) component).optionList.get(i).getString("desc"));
                        // The ctrlId string is what the listener later stores as selectedId.
                        rateTagBtn.setTag(((SizeRateComponent) component).optionList.get(i).getString("ctrlId"));
						sizeRadioGroup.addView(rateTagBtn);
					}

					// For example, 5 options at density 2 give the group a left margin of -24 px
					// and a top margin of 60 px.
					if (componentSize > 3) {
						float density = activity.getResources().getDisplayMetrics().density;
						RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						para.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						showTitle.setLayoutParams(para);

						RelativeLayout.LayoutParams para1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						// The int cast truncates toward zero, so density 1.5 gives -18 and 45.
						para1.setMargins((int) (-12 * density), (int) (30 * density), 0, 0);
						para1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						sizeRadioGroup.setLayoutParams(para1);
					}
				}
			}
			return true;
		}
		// Any other cell type returns false and leaves the views as they are.
		return false;
	}
}
