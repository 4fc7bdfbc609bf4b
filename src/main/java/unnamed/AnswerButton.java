/*
 * A bare CompoundButton that SecKillAnswerAdapter creates as the clickable cell of its answer
 * grid, and it keeps a reference to that adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

class AnswerButton extends CompoundButton {

    final SecKillAnswerAdapter adapter;

    AnswerButton(SecKillAnswerAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }


}
