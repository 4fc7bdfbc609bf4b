/*
 * Keeps the feedback screen's submit button in step with the text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.taobao.cun.bundle.personalcenter.activity.FeedbackActivity;

public class FeedbackTextWatcher implements TextWatcher {
  final FeedbackActivity activity;

  public FeedbackTextWatcher(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  /**
   * Only this callback does work. After every edit, including deletions, it calls
   * refreshSubmitButton on the held activity. The other two callbacks exist only because
   * TextWatcher requires them.
   */
  @Override
  public void afterTextChanged(Editable s) {
    FeedbackActivity.refreshSubmitButton(this.activity);
  }
}
