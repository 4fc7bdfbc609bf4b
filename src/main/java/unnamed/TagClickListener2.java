package unnamed;

import android.content.Context;
import android.view.View;

import pnf.this_.object.does.not.Exist;

/**
 * Opens the profile named by the tapped view's tag, which must hold a String.
 */
class TagClickListener2 implements View.OnClickListener {

    final ChatMessageAdapter adapter;
    
    TagClickListener2(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        ChatNavigator.getInstance().openProfile((Context) this.adapter.activity, (String) v.getTag());
    }
}
