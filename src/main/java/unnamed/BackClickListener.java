/*
 * Click handler for a title bar's back button: it records a back click with TBS and then finishes
 * the activity that was passed as the context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.TextTitleView;
import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.statistic.TBS;

/**
 * 退出当前页面
 */
public class BackClickListener implements View.OnClickListener {

    final TextTitleView titleView;
    /**
     * Must be an Activity, since onClick casts it in order to finish it.
     */
    final Context context;

    public BackClickListener(TextTitleView titleView, Context context) {
        this.titleView = titleView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        TBS.Page.buttonClicked(TbsConstants.back.name());
        ((Activity)context).finish();
    }

}
