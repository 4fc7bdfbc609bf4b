package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

/**
 * Click listener for ChatMessageAdapter views whose onClick does nothing further.
 */
class EmptyClickListener implements View.OnClickListener {

    final ChatMessageAdapter adapter;
    
    EmptyClickListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
    }
}
