/*
 * Handles a click on a TextTitleView's help button, first forwarding the click to the title view's
 * right-button listener if one is set. When the title view has an address, it toggles a help popup
 * below the right button and wires its contact rows to WangwangHelpClickListener and
 * MobileHelpClickListener. Without an address it shows a dialog naming the user, whose button goes
 * to HelpDialogButtonListener. Those nested listeners reach the title view through this object's
 * titleView field.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.cun.bundle.TextTitleView;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

/**
 * 帮助面板
 */
public class HelpClickListener implements View.OnClickListener {

    final TextTitleView titleView;
    /**
     * Holds the popup content; the contact rows are looked up in it each time the popup opens.
     */
    final View anchorView;
    /**
     * Must be an Activity, because the dialog branch reads the display from the activity's window.
     */
    final Context context;

    public HelpClickListener(TextTitleView titleView, View anchorView, Context context) {
        this.titleView = titleView;
        this.anchorView = anchorView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        TBS.Adv.ctrlClicked(CT.Button, "help");
        if (TextTitleView.rightBtnClickOf(titleView) != null) {
            TextTitleView.rightBtnClickOf(titleView).onClick(v);
        }
        if (TextTitleView.hasAddressOf(titleView)) {
            // A click while the popup is showing closes it instead of showing it again.
            if (TextTitleView.helpPopupOf(titleView).isShowing()) {
                TextTitleView.helpPopupOf(titleView).dismiss();
            } else {
                // Drops the popup below the right button, shifted 180 pixels left and 2 pixels
                // down.
                TextTitleView.helpPopupOf(titleView).showAsDropDown(
                        TextTitleView.rightBtnOf(titleView), -180, 2);
                // 旺旺客服
                anchorView.findViewById(R.id.wangwang_zone_help).setOnClickListener(new WangwangHelpClickListener(this));
                // 手机客服
                View mobileView = anchorView.findViewById(R.id.mobile_zone_help);
                // When hasMobileOf is false, the mobile row is hidden instead of being given a
                // listener.
                if (TextTitleView.hasMobileOf(titleView)) {
                    mobileView.setOnClickListener(new MobileHelpClickListener(this));
                } else {
                    mobileView.setVisibility(View.GONE);
                }
            }
        } else {
            AlertDialog.Builder builder= new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent; the view is then handed to the builder as the dialog's
            // content.
            final View centerView = inflater.inflate(R.layout.help_dialog, null);
            builder.setView(centerView);
            final AlertDialog dialog = builder.create();
            TextView textView = (TextView) centerView.findViewById(R.id.text_dialog);
            textView.setText(context.getString(R.string.dont_has_address, TextTitleView.userNameOf(titleView)));
            Button btn = (Button) centerView.findViewById(R.id.button_dialog);
            btn.setOnClickListener(new HelpDialogButtonListener(this, dialog));
            dialog.show();
            // Resized after show to 75% of the display width and 25% of its height, so a 1080x1920
            // display gives an 810x480 dialog.
            Display d = ((Activity)context).getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.width = (int)(d.getWidth()*0.75);
            p.height = (int)(d.getHeight()*0.25);
            dialog.getWindow().setAttributes(p);
        }
    }

}
