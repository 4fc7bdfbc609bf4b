/*
 * Shows a popup of extra order buttons laid out in rows of three. The constructor groups the
 * button infos, inflates one row layout per group and fills its child buttons, then creates the
 * popup window; show later drops it below the anchor or places it above, depending on the space
 * under the anchor. Each button carries a tag the shared click listener can read: an extra URL
 * string when the component supplies one for the button code, otherwise the BasicInfo itself.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.component.biz.OrderOpComponent;
import com.taobao.order.sdk.template.BasicInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("RtlHardcoded")
public class MoreButtonsPopup {

    private Activity activity;

    private PopupWindow popupWindow;

    private LinearLayout layout;

    private View.OnClickListener clickListener;

    private View contentView;

    private OrderOpComponent component;

    public MoreButtonsPopup(Activity activity, ArrayList<BasicInfo> basicInfos, View.OnClickListener listener, OrderOpComponent component) {
        this.activity = activity;
        this.clickListener = listener;
        this.component = component;
        buildButtons(groupButtons(basicInfos));
    }

    /**
     * popupWindow is created in the constructor, so these work right after construction.
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Splits the list in order into chunks of three: 7 buttons give [0,1,2], [3,4,5], [6]. A chunk
     * closes when its 1-based position is a multiple of 3, and a short last chunk is added at the
     * final index; an empty list gives no rows.
     */
    private List<ArrayList<BasicInfo>> groupButtons(List<BasicInfo> btnList) {
        List<ArrayList<BasicInfo>> newList = new ArrayList<ArrayList<BasicInfo>>();
        ArrayList<BasicInfo> tmp = new ArrayList<BasicInfo>();
        for (int i = 0; i < btnList.size(); i++) {
            if ((i + 1) % 3 == 0) {
                tmp.add(btnList.get(i));
                newList.add(tmp);
                tmp = new ArrayList<BasicInfo>();
            } else {
                tmp.add(btnList.get(i));
                if (i == btnList.size() - 1) {
                    newList.add(tmp);
                }
            }
        }

        return newList;
    }

    @SuppressLint("InflateParams")
    private void buildButtons(List<ArrayList<BasicInfo>> groupedData) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.order_popupwindow, null);
        layout = (LinearLayout) contentView.findViewById(R.id.popwindow_layout);

        for (int i = 0; i < groupedData.size(); i++) {
            ArrayList<BasicInfo> list = groupedData.get(i);
            LinearLayout rowLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
                    R.layout.order_more_button_layout, null);
            // Each row layout must hold at least as many Button children as the chunk, three for a
            // full row; child j shows button j.
            for (int j = 0; j < list.size(); j++) {
                BasicInfo basicInfo = list.get(j);
                String openUrl = null;
                if (component != null) {
                    JSONObject extraInfo = component.getExtraInfo();
                    JSONObject extraUrl = component.getExtraUrl();
                    // A button becomes a URL button only when both maps hold non-empty entries for
                    // its code: extraInfo gives the label and extraUrl the URL.
                    if (extraUrl != null && extraInfo != null) {
                        final String infoStr = extraInfo.getString(basicInfo.code);
                        if (!TextUtils.isEmpty(infoStr)) {
                            openUrl = extraUrl.getString(basicInfo.code);
                            if (!TextUtils.isEmpty(openUrl)) {
                                // The replacement holds only the label; the original info,
                                // including its highlight flag, is not carried over.
                                basicInfo = new BasicInfo();
                                basicInfo.text = infoStr;
                            }
                        }
                    }
                }
                ((Button) rowLayout.getChildAt(j)).setFocusable(false);
                ((Button) rowLayout.getChildAt(j)).setText(basicInfo.text);
                ((Button) rowLayout.getChildAt(j)).setOnClickListener(clickListener);
                ((Button) rowLayout.getChildAt(j)).setVisibility(View.VISIBLE);

                // The tag lets the shared listener tell a URL button, tagged with a String, from
                // an operation button, tagged with its BasicInfo.
                if (!TextUtils.isEmpty(openUrl)) {
                    ((Button) rowLayout.getChildAt(j)).setTag(openUrl);
                } else {
                    ((Button) rowLayout.getChildAt(j)).setTag(basicInfo);
                }
                // Highlighted buttons get the red background with white text; the rest get the
                // other background with black text.
                if (basicInfo.highlight) {
                    ((Button) rowLayout.getChildAt(j))
                            .setBackgroundResource(R.drawable.order_red_btn_bg);
                    ((Button) rowLayout.getChildAt(j)).setTextColor(activity.getResources()
                            .getColor(R.color.white));
                } else {
                    ((Button) rowLayout.getChildAt(j))
                            .setBackgroundResource(R.drawable.orderlist_other_btn_bg);
                    ((Button) rowLayout.getChildAt(j)).setTextColor(activity.getResources()
                            .getColor(R.color.black));
                }
            }
            // Rows are added top to bottom in chunk order.
            layout.addView(rowLayout);
        }
        popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable, even one without a bitmap, is set so that outside touches can
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
    }

    /**
     * Drops below the anchor when the display height minus the anchor's top exceeds
     * DialogHelper.floatDpToPx(activity, 120); if that value is 360 on a 1920-high display, an
     * anchor at y 1700 leaves 220, so the popup goes above.
     */
    public void show(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        if (activity.getWindowManager().getDefaultDisplay().getHeight() - location[1] > DialogHelper.floatDpToPx(activity,
                120)) {
            layout.setBackgroundResource(R.drawable.order_more_down_bg);
            // Padding is 25 on the side facing the anchor and 15 on the far side, mirrored in the
            // upward case.
            layout.setPadding(DialogHelper.floatDpToPx(activity, 12), DialogHelper.floatDpToPx(activity, 25),
                    DialogHelper.floatDpToPx(activity, 12), DialogHelper.floatDpToPx(activity, 15));
            popupWindow.showAsDropDown(anchorView);
        } else {
            layout.setBackgroundResource(R.drawable.order_more_up_bg);
            layout.setPadding(DialogHelper.floatDpToPx(activity, 12), DialogHelper.floatDpToPx(activity, 15),
                    DialogHelper.floatDpToPx(activity, 12), DialogHelper.floatDpToPx(activity, 25));
            contentView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // With bottom-left gravity the y offset counts up from the screen bottom, so screen
            // height minus the anchor's top puts the popup's bottom at the anchor's top, and x 0
            // pins it to the left edge.
            popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.BOTTOM, 0,
                    AppEnvironment.getInstance().getScreenHeight() - location[1]);
        }
    }
}
