/*
 * Fills the screen's bottom action bar from the first order operation component in a cell.
 * createView finds the bar container and its divider in the activity's layout rather than
 * inflating them. bindComponents clears the container and hands off to bindOperateButtons. That
 * method turns each operation code into a BasicInfo, taken from the component's extras or from the
 * template map. It places up to three buttons from right to left and collects the rest for a
 * "more" popup. The buttons and the popup share one ActionButtonClickListener, which reads each
 * view's tag; onAttach hides the bar and drops the popup.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.OrderOpComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.sdk.template.TemplateManager;
import com.taobao.order.ui.common.AbsFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomActionBarSection extends BaseCell2 {

    private RelativeLayout buttonContainer;
    private View dividerView;

    private int normalColor;
    private int highlightColor;

    /**
     * Shared by every button and by the popup, so the click listener can reach moreMenu, fragment
     * and storageComponent through this section.
     */
    private View.OnClickListener buttonClickListener = new ActionButtonClickListener(this);
    /**
     * Set only by addMoreButton and cleared in onAttach; the click listeners check it or call show
     * on it.
     */
    MoreButtonsPopup moreMenu;

    public BottomActionBarSection(AbsFragment act) {
        super(act);
    }

    @Override
    protected boolean onBind(Object info) {
        return bindComponents((Cell) info);
    }

    @Override
    protected View createView(ViewGroup parent) {
        highlightColor = activity.getResources().getColor(AppResources5.ColorIds.content_orange);
        normalColor = activity.getResources().getColor(AppResources5.ColorIds.black);
        buttonContainer = (RelativeLayout) activity.findViewById(AppResources5.Id.rl_action_bottomBar);
        dividerView = activity.findViewById(AppResources5.Id.divider_bottomBar);

        return buttonContainer;
    }

    @SuppressLint("InflateParams")
    protected boolean bindComponents(Cell cell) {
        // The container is cleared before the null check, so a null or empty cell still leaves no
        // stale buttons. Clearing also resets getChildCount, which the three-button limit and the
        // button ids count from.
        buttonContainer.removeAllViews();
        if (cell == null || cell.getComponents() == null) {
            return false;
        }

        if (!SdkInitHelper.isSdkReady()) {
            SdkInitHelper.initSdk(activity);
        }

        return bindOperateButtons(cell);
    }

    private boolean bindOperateButtons(Cell cell) {
        boolean result = false;
        for (Component component : cell.getComponents()) {
            if (component == null || !(component instanceof OrderOpComponent)) {
                continue;
            }
            final OrderOpComponent orderOpComponent = (OrderOpComponent) component;
            List<String> btCodes = orderOpComponent.getOrderOperate();
            if (btCodes == null || btCodes.isEmpty()) {
                // An empty code list ends the whole scan instead of moving on to the next
                // component, so the method returns false and the bar keeps its current visibility.
                break;
            }

            // This edits the component's own list. When help-pay is allowed, a "helpPay" code is
            // moved to the front so it gets the rightmost slot, e.g. [pay, helpPay] becomes
            // [helpPay, pay]. When help-pay is disabled, the code is removed.
            if(MessageCenterBundle.getInstance().getService(PersonalProxy.class).isHelpPayDisabled()){
                btCodes.remove("helpPay");
            } else{
                if(btCodes.remove("helpPay")){
                    btCodes.add(0,"helpPay");
                }
            }

            String tag = orderOpComponent.getTag();

            ArrayList<BasicInfo> moreButtonList = new ArrayList<BasicInfo>();
            for (int i = 0; i < btCodes.size(); ++i) {

                if (!TextUtils.isEmpty(btCodes.get(i))) {
                    BasicInfo basicInfo = null;
                    String btUrl = null;
                    JSONObject textObj = orderOpComponent.getExtraInfo();
                    JSONObject urlObj = orderOpComponent.getExtraUrl();

                    // A button built from the extras needs both a text and a URL for its code. If
                    // either is missing, the URL is dropped, so the template entry is used and
                    // becomes the tag.
                    if (urlObj != null && textObj != null) {
                        String text = textObj.getString(btCodes.get(i));
                        btUrl = urlObj.getString(btCodes.get(i));
                        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(btUrl)) {
                            basicInfo = new BasicInfo();
                            basicInfo.text = text;
                            basicInfo.code = btCodes.get(i);
                        } else {
                            btUrl = null;
                        }
                    }
                    // The template map is looked up by the component's tag, then by the code.
                    if(basicInfo == null){
                        basicInfo = TemplateManager.getTemplateManager().
                                getViewTemplateMap(tag).get(btCodes.get(i));
                    }

                    if (basicInfo != null && !TextUtils.isEmpty(basicInfo.text)) {
                        // 最多显示三个按钮，其他的放到"更多"里
                        if(buttonContainer.getChildCount() <= 2) {
                            addButton(basicInfo, btUrl);
                        }else{
                            moreButtonList.add(basicInfo);
                        }
                    }
                }
            }

            // The bar is shown whenever the component has codes, even if none of them produced a
            // button.
            dividerView.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.VISIBLE);
            if(moreButtonList.size()>0) {
                addMoreButton(moreButtonList, orderOpComponent);
            }
            result = true;
            break;
        }
        return result;
    }

    /**
     * A non-empty URL becomes the tag, so ActionButtonClickListener opens a web view; otherwise
     * the BasicInfo is the tag and is handed to the click component.
     */
    private void addButton(BasicInfo btBasicInfo, String btUrlStr) {
        Button bt = (Button) LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_button, null);
        bt.setFocusable(false);
        bt.setText(btBasicInfo.text);
        bt.setOnClickListener(buttonClickListener);
        if (!TextUtils.isEmpty(btUrlStr)) {
            bt.setTag(btUrlStr);
        } else {
            bt.setTag(btBasicInfo);
        }
        // Ids run 1, 2, 3 in the order buttons are added; the LEFT_OF rule below and the "more"
        // label both point at these ids.
        bt.setId(buttonContainer.getChildCount() + 1);

        if (btBasicInfo.highlight) {
            bt.setBackgroundResource(AppResources5.Drawable2.order_red_btn_bg);
            bt.setTextColor(highlightColor);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                DialogHelper.floatDpToPx(activity, 36f));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // The first button sits at the right edge. Each later button sits left of the previous
        // one, whose id equals the current child count. For example, the third button (count 2)
        // goes left of id 2 with an 8dp gap.
        if (buttonContainer.getChildCount() == 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(RelativeLayout.LEFT_OF, buttonContainer.getChildCount());
            params.rightMargin = DialogHelper.floatDpToPx(activity, 8f);
        }
        bt.setLayoutParams(params);
        bt.setPadding(
                DialogHelper.floatDpToPx(activity, 7f),
                DialogHelper.floatDpToPx(activity, 8f),
                DialogHelper.floatDpToPx(activity, 7f),
                DialogHelper.floatDpToPx(activity, 8f));

        buttonContainer.addView(bt);
    }

    private void addMoreButton(ArrayList<BasicInfo> moreButtons , OrderOpComponent component) {
        TextView moreTextView = new TextView(activity);
        moreTextView.setText(AppResources5.StringIds.order_more_tv);
        moreTextView.setFocusable(true);
        moreTextView.setClickable(true);
        moreTextView.setTextColor(normalColor);
        moreTextView.setTextSize(14f);
        moreTextView.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // More entries exist only after three buttons were added, so id 3, the leftmost button, is
        // present. The label fills the space from the left edge up to that button.
        params.addRule(RelativeLayout.LEFT_OF, 3);
        params.rightMargin = DialogHelper.floatDpToPx(activity, 18f);
        moreTextView.setLayoutParams(params);

        // The popup gets the same click listener as the buttons; MoreButtonClickListener shows it
        // when the label is tapped.
        moreMenu = new MoreButtonsPopup(activity, moreButtons,buttonClickListener,component);
        moreTextView.setOnClickListener(new MoreButtonClickListener(this));
        buttonContainer.addView(moreTextView);
    }

    @Override
    public void onAttach() {
        if (buttonContainer != null) {
            buttonContainer.setVisibility(View.GONE);
            buttonContainer.removeAllViews();
        }

        if (dividerView != null) {
            dividerView.setVisibility(View.GONE);
        }

        if(moreMenu!=null){
            moreMenu.dismiss();
            moreMenu = null;
        }
    }

}
