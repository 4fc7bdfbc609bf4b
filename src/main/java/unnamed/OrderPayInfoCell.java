/*
 * Shows the extra payment steps of an order's step component as rows in a container, inflating one
 * item layout per step. createView inflates the layout and caches the container and highlight
 * color that bindOrderCell uses afterwards. Each row shows the step name, an optional fee and the
 * first label, plus the step status. The current step is drawn in the highlight color.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.StepComponent;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

public class OrderPayInfoCell extends BaseCell2 {
	ViewGroup payItemsContainer;
	int highlightColor;
	@Override
	protected boolean onBind(Object pageModel) {
		return bindOrderCell((Cell) pageModel);
	}

	public OrderPayInfoCell(AbsFragment fragment) {
		super(fragment);
	}

	@SuppressLint("InflateParams")
	@Override
	protected View createView(ViewGroup parent) {
		ViewGroup orderView = (ViewGroup) LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_step_pay_info, null);
		payItemsContainer = (ViewGroup) orderView.findViewById(AppResources5.Id.ll_step_pay_info_items);
		highlightColor = activity.getResources().getColor(AppResources5.ColorIds.orderdetail_logistics_text_color);
		return orderView;
	}

	@SuppressLint("InflateParams")
	protected boolean bindOrderCell(Cell order) {
		// A cell with no component list fails to bind.
		if (order.getComponents() == null) {
			return false;
		}
		boolean valid = true;
		for (Component comp : order.getComponents()) {
			if (comp == null) {
				continue;
			}
			// Only the first StepComponent counts, and binding returns as soon as it has been
			// handled.
			if (comp instanceof StepComponent) {
				StepComponent stepComp = (StepComponent) comp;
				List<StepComponent.StepInfo> steps = stepComp.getExtraPayInfos();
				// A step component without extra pay steps fails binding and leaves the existing
				// rows untouched.
				if (steps != null && !steps.isEmpty()) {
					// Rows from an earlier bind are cleared before the new ones are added.
					payItemsContainer.removeAllViews();
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					for (StepComponent.StepInfo step : steps) {
						ViewGroup stepView = (ViewGroup) LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_step_pay_info_item, null);
						if (step.current) {
							//当前流程
							((TextView) stepView.findViewById(AppResources5.Id.tv_stepName)).setTextColor(highlightColor);
							((TextView) stepView.findViewById(AppResources5.Id.tv_orderStatusInfo)).setTextColor(highlightColor);
						}
						// Example: name "A", fee "10", label name "x" and value "y" give "A
						// 10元（x：y）". With only the value set the line is "A   10元（y）".
						StringBuilder stepNameLine = new StringBuilder(step.name);
						if (!TextUtils.isEmpty(step.totalFee)) {
							stepNameLine.append("   ").append(step.totalFee).append("元");
						}
						if (step.labels != null && step.labels.size() != 0) {
							// Only the first label is used. If both its name and value are empty,
							// it adds nothing.
							Component.LabelDesc label = step.labels.get(0);
							boolean showLabel = !TextUtils.isEmpty(label.name);
							boolean showField = !TextUtils.isEmpty(label.value);
							if (showField || showLabel) {
								stepNameLine.append('（');
								if (showLabel) {
									stepNameLine.append(label.name);
									if (showField){
										stepNameLine.append('：');
									}
								}
								if (showField) {
									stepNameLine.append(label.value);
								}
								stepNameLine.append('）');
							}
						}
						setTextOf(stepView, AppResources5.Id.tv_stepName, stepNameLine.toString());
						setTextOf(stepView, AppResources5.Id.tv_orderStatusInfo, step.status);
						payItemsContainer.addView(stepView, params);
					}
				} else {
					return false;
				}
				return valid;
			}
		}
		// Also true when the cell has no StepComponent at all.
		return valid;
	}

	private void setTextOf(View containter, int id, String text) {
		View view = containter.findViewById(id);
		// Ids that do not resolve to a TextView are skipped.
		if (view instanceof TextView) {
			((TextView) view).setText(text);
		}
	}
}
