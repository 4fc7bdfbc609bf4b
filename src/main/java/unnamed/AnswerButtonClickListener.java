/*
 * Forwards a click on an answer cell to DetailSecKillAnswerView.onAnswerButtonClick, along with
 * the adapter's view and the clicked button.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.taobao.sdk.seckill.DetailSecKillAnswerView;

class AnswerButtonClickListener implements View.OnClickListener {
    final SecKillAnswerAdapter adapter;

    AnswerButtonClickListener(SecKillAnswerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // SecKillAnswerAdapter attaches this listener to its CompoundButton cells, so the cast
        // holds for the clicks it wires.
        CompoundButton button = (CompoundButton) view;
        DetailSecKillAnswerView.onAnswerButtonClick(this.adapter.view, button);
    }
}
