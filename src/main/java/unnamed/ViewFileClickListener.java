package unnamed;

import android.app.Activity;
import android.view.View;

import pnf.this_.object.does.not.Exist;

/**
 * Opens an image preview of the message's detail URL, as a one-element array, when the file view
 * is tapped.
 */
class ViewFileClickListener implements View.OnClickListener {

    final TradeItem message;
    final ChatMessageAdapter adapter;
    
    ViewFileClickListener(ChatMessageAdapter adapter, TradeItem msg) {
        this.adapter = adapter;
        this.message = msg;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        ChatNavigator.getInstance().openImagePreview((Activity) this.adapter.activity, new String[]{this.message.getDetailUrl()});
    }
}
