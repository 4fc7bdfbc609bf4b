/*
 * Builds the row of order action buttons for a list cell. bindData clears the container, keeps the
 * cell's StorageComponent for clicks, makes sure the SDK is initialised, and fills buttons from
 * the cell's first OrderOpComponent. Each operation code becomes a BasicInfo, taken from the
 * component's extra text and URL maps or else from the cell type's view template. Buttons are laid
 * out from the right edge leftwards, up to three. A click either runs the ORDEROP action with the
 * stored storage component or opens a web view, depending on the button's tag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.ComponentTag;
import com.taobao.order.sdk.component.biz.OrderOpComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.sdk.template.TemplateManager;
import com.taobao.order.ui.common.AbsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import unnamed.R.ColorIds;
import unnamed.R.Drawable2;
import unnamed.R.Layout2;

@SuppressLint("InflateParams")
public class OrderOperateView extends AbsViewHolder implements
		android.view.View.OnClickListener {

	private RelativeLayout buttonContainer;
	private StorageComponent storage;
	private MoreButtonsPopup operateHandler;

	@Override
	protected boolean onBind(Object obj) {
		Exist.b(Exist.a() ? 1 : 0);
		return bindData((Cell) obj);
	}

	public OrderOperateView(AbsFragment absFragment) {
		super(absFragment);
	}

	@Override
	protected View createView(ViewGroup viewgroup) {
		Exist.b(Exist.a() ? 1 : 0);
		buttonContainer = (RelativeLayout) LayoutInflater.from(activity)
				.inflate(Layout2.new_order_list_item_operate, null);
		return buttonContainer;
	}

	/**
	 * Returns false for a null cell or a cell without components, leaving the container empty.
	 */
	@SuppressLint("InflateParams")
	protected boolean bindData(Cell cell) {
		Exist.b(Exist.a() ? 1 : 0);
		boolean flag = false;
		buttonContainer.removeAllViews();
		if (cell != null && cell.getComponents() != null) {

			// Stored here because onClick passes it to the click action later.
			storage = cell.getComponent();
			if (!SdkInitHelper.isSdkReady()) {
				SdkInitHelper.initSdk(activity);
			}
			flag = addButtons(cell);
		}

		return flag;
	}

	/**
	 * Returns true as soon as the first OrderOpComponent has a non-empty code list, even if no
	 * button ends up being added.
	 */
	private boolean addButtons(Cell cell) {
		Exist.b(Exist.a() ? 1 : 0);
		List<Component> componentList = cell.getComponents();
		Iterator<Component> componentIte = componentList.iterator();

		boolean notEmpty = false;
		Component component;
		while (componentIte.hasNext()) {

			component = componentIte.next();
			if ((component != null && component instanceof OrderOpComponent)) {
				OrderOpComponent orderOpComponent = (OrderOpComponent) component;
				List<String> list = orderOpComponent.getOrderOperate();
				if (list != null && !list.isEmpty()) {

					notEmpty = true;
					// list.remove removes only the first "helpPay" and reports whether it was
					// there. If help-pay is allowed, the code is moved to the front, e.g. [a,
					// helpPay, b] becomes [helpPay, a, b]. This changes the component's own list.
					if (MessageCenterBundle.getInstance()
							.getService(PersonalProxy.class).isHelpPayHidden()) {
						list.remove("helpPay");
					} else if (list.remove("helpPay")) {
						list.add(0, "helpPay");
					}

					String cellType = cell.getCellType().getName();
					BasicInfo info = null;
					String outerUrl = null;
					List<BasicInfo> morebuttonInfoList = new ArrayList<BasicInfo>();

					for (int i = 0; i < list.size(); i++) {
						info = null;
						outerUrl = null;
						// Empty codes and the two codes "talkww" and "serviceGuide1" never get a
						// button.
						if (!TextUtils.isEmpty(list.get(i)) && !"talkww".equals(list.get(i))
								&& !"serviceGuide1".equals(list.get(i))) {
							JSONObject ojbttid = orderOpComponent.getExtraInfo();
							JSONObject objurls = orderOpComponent.getExtraUrl();
							String bttText;
							// Extra text and URL are used only when both maps exist and both
							// values for the code are non-empty. Otherwise outerUrl is dropped and
							// the template entry for the cell type supplies the info.
							if (objurls != null && ojbttid != null) {
								bttText = ojbttid.getString(list.get(i));
								outerUrl = objurls.getString(list.get(i));

								if (!TextUtils.isEmpty(bttText) && !TextUtils.isEmpty(outerUrl)) {
									info = new BasicInfo();
									info.text = bttText;
									info.code = list.get(i);
								} else {
									outerUrl = null;
								}
							}

							if (info == null) {
								info = (BasicInfo) TemplateManager.getTemplateManager().getViewTemplateMap(cellType).get(list.get(i));
							}

							if (info != null && !TextUtils.isEmpty(info.text)) {
								// Three buttons fill the row; later codes go to
								// morebuttonInfoList. With five usable codes, three buttons are
								// added and two infos are collected.
								if (buttonContainer.getChildCount() > 2) {
									morebuttonInfoList.add(info);
								} else {
									addButton(info, outerUrl);
								}
							}
						}
					}
				}
				// Stops at the first OrderOpComponent, whether or not its list produced buttons.
				break;
			}
		}

		return notEmpty;
	}

	/**
	 * The id is the child count plus one, so buttons get ids 1, 2 and 3 in order. The tag is the
	 * URL when one is present and the info otherwise; onClick relies on this tag type.
	 */
	private void addButton(BasicInfo info, String url) {
		Exist.b(Exist.a() ? 1 : 0);
		Button btn = (Button) LayoutInflater.from(activity).inflate(
				Layout2.new_order_list_item_button, null);
		btn.setFocusable(false);
		btn.setText(info.text);
		btn.setOnClickListener(this);
		btn.setId(buttonContainer.getChildCount() + 1);
		if (!TextUtils.isEmpty(url)) {
			btn.setTag(url);
		} else {
			btn.setTag(info);
		}
		if (info.highlight) {
			btn.setBackgroundResource(Drawable2.order_red_btn_bg);
			btn.setTextColor(activity.getResources().getColor(ColorIds.content_orange));
		} else {
			btn.setBackgroundResource(Drawable2.orderlist_other_btn_bg);
			btn.setTextColor(activity.getResources().getColor(ColorIds.content_black));
		}

		android.widget.RelativeLayout.LayoutParams layoutParam = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
				DialogHelper.floatDpToPx(activity, 36.0F));
		// RelativeLayout rule 15 is CENTER_VERTICAL, rule 11 is ALIGN_PARENT_RIGHT and rule 0 is
		// LEFT_OF. The first button pins to the right edge, and each later button sits left of the
		// previous one, whose id equals the current child count. For example, the second button
		// gets id 2 and is placed LEFT_OF id 1.
		layoutParam.addRule(15);


        if(buttonContainer.getChildCount() == 0){
            layoutParam.addRule(11);
        }else {
            layoutParam.addRule(0, buttonContainer.getChildCount());
            layoutParam.rightMargin = DialogHelper.floatDpToPx(activity, 8.0F);
        }


		layoutParam.topMargin = DialogHelper.floatDpToPx(activity, 7.0F);
		layoutParam.bottomMargin = layoutParam.topMargin;
		btn.setLayoutParams(layoutParam);
		DialogHelper.floatDpToPx(activity, 2.0F);
		int paddingLeftRight = DialogHelper.floatDpToPx(activity, 9.0F);

		btn.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
		buttonContainer.addView(btn);
	}

	/**
	 * Any open more-buttons popup is dismissed first. A BasicInfo tag runs the ORDEROP action, and
	 * a String tag is opened as a URL. A view with neither tag does nothing.
	 */
	@Override
	public void onClick(View view) {
		Exist.b(Exist.a() ? 1 : 0);
		if (operateHandler != null && operateHandler.isShowing()) {
			operateHandler.dismiss();
		}

		if (view != null && view.getTag() instanceof BasicInfo) {
			BasicInfo info = (BasicInfo) view.getTag();
			ClickAction clickableAction = ComponentActionFactory
					.createComponentAction(ComponentTag.ORDEROP, null);

			if (clickableAction != null) {
				clickableAction.handleClick(fragment, storage, info);
			}

		} else if (view != null && view.getTag() instanceof String) {
			OrderNavigator.openWebView(activity, (String) view.getTag());
		}
	}

}
