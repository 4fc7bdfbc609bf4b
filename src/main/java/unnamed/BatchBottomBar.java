/*
 * Renders up to three action buttons into a batch-operation bar at the bottom of the host
 * activity. createView looks up the bar and its button container, and onBind passes a list of
 * BasicInfo through bindButtons to renderButtons, which rebuilds the buttons on every bind. Each
 * button carries its BasicInfo as its tag and gets the listener given to setClickListener, so that
 * listener must be set before binding to reach the new buttons. setBarVisibility does nothing
 * until createView has found the bar.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

/**
 * 批量操作
 *
 */
public class BatchBottomBar extends ListViewHolder
{
    /**
     * Shared by all buttons of a render and read only while rendering, so setting a new listener
     * later leaves existing buttons unchanged.
     */
    private View.OnClickListener clickListener;

    private RelativeLayout bottomBar;

    private RelativeLayout buttonContainer;

    public BatchBottomBar(AbsFragment fragment)
    {
        super(fragment);
    }

    public void setClickListener(View.OnClickListener listener)
    {
        this.clickListener = listener;
    }

    /**
     * Searches the activity's whole view hierarchy, not the parent given to createView, so the bar
     * must already be in the activity layout when createView runs.
     */
    private void findViews() {
        bottomBar = (RelativeLayout) activity.findViewById(R.id.order_batch_bottom_bar);
        buttonContainer = (RelativeLayout) bottomBar.findViewById(R.id.orderlist_batch_button_layout);
    }

    @SuppressLint("InflateParams")
    private void renderButtons(List<BasicInfo> infos) {
        // For a null or empty list the buttons from the previous render are removed and
        // nothing new is rendered.
        buttonContainer.removeAllViews();
        if (infos == null || infos.size() == 0)
        {
            return;
        }
        int buttonIndex = 0;
        // buttonIndex counts only placed buttons; e.g. infos [null, A, "", B, C, D] places A, B
        // and C and drops D.
        for (int i = 0; i < infos.size() && buttonIndex < 3; i++) {
            final BasicInfo info = infos.get(i);
            if (info == null || TextUtils.isEmpty(info.text)) {
                // 无效的按钮不占用位置
                continue;
            }
            Button button = (Button) (LayoutInflater.from(this.activity).inflate(
                    R.layout.orderlist_batch_button, null));
            button.setFocusable(false);
            button.setText(info.text);
            if (clickListener != null) {
                button.setOnClickListener(clickListener);
            }
            button.setTag(info);
            // Ids run 1, 2, 3, so the current buttonIndex is the id of the previously added
            // button, which the LEFT_OF rule below points at.
            button.setId(buttonIndex + 1);
            try {
                if (info.highlight) {
                    button.setBackgroundResource(R.drawable.order_red_btn_bg);
                    button.setTextColor(this.activity.getResources().getColor(
                            R.color.white));
                } else {
                    button.setBackgroundResource(R.drawable.orderlist_other_btn_bg);
                    button.setTextColor(this.activity.getResources().getColor(
                            R.color.content_black));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Width wraps the text and height is fixed at 44dp converted to pixels.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DialogHelper.floatDpToPx(activity, 44));
            params.addRule(RelativeLayout.CENTER_VERTICAL);

            final int padding = DialogHelper.floatDpToPx(activity, 10);

            // The first valid entry is pinned to the right edge and each later one sits left of
            // the one before, so list order reads right to left on screen with a 10dp gap.
            if (buttonIndex == 0) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params.addRule(RelativeLayout.LEFT_OF, buttonIndex);
                params.rightMargin = padding;
            }

            button.setLayoutParams(params);
            button.setPadding(padding, 0, padding, 0);
            buttonContainer.addView(button);
            buttonIndex++;
        }
    }

    public void setBarVisibility(int visibility)
    {
        if (bottomBar != null)
        {
            bottomBar.setVisibility(visibility);
        }
    }

    /**
     * The parent is ignored; the bar found in the activity is returned as this holder's view.
     */
    @Override
    protected View createView(ViewGroup parent)
    {
        findViews();
        return bottomBar;
    }

    @Override
    protected boolean onBind(Object data)
    {
        // Unchecked cast: data must be a List of BasicInfo or null.
        List<BasicInfo> infos = (List<BasicInfo>) data;
        return bindButtons(infos);
    }

    /**
     * Always reports success after rendering.
     */
    protected boolean bindButtons(List<BasicInfo> actions)
    {
        renderButtons(actions);
        return true;
    }

}
