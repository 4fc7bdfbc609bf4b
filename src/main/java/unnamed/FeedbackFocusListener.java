/*
 * Records an "input_box" button-click statistic through TBS each time the watched view gains
 * focus.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.FeedbackActivity;
import com.taobao.statistic.TBS;

public class FeedbackFocusListener implements View.OnFocusChangeListener {
  final FeedbackActivity activity;

  public FeedbackFocusListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Losing focus (hasFocus false) logs nothing.
    if (hasFocus)
      TBS.Page.buttonClicked("input_box");
  }
}
