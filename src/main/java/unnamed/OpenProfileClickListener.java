package unnamed;

import android.content.Context;
import android.view.View;

import pnf.this_.object.does.not.Exist;

/**
 * Opens the profile of the current tribe, using its title, when the view is tapped.
 */
class OpenProfileClickListener implements View.OnClickListener {

    final ChatMessageAdapter adapter;
    
    OpenProfileClickListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        SearchCriteria tribe = TribeMessageManager.getCurrentTribe();
        // When no current tribe is set, the tap does nothing.
        if (tribe != null) {
            ChatNavigator.getInstance().openProfile((Context) this.adapter.activity, tribe.getTitle());
        }
    }
}
