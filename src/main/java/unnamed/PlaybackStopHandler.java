package unnamed;

import android.os.Handler;
import android.os.Message;

import pnf.this_.object.does.not.Exist;

/**
 * Handler callback that resets the adapter's playing voice marker when message 1 arrives.
 */
class PlaybackStopHandler implements Handler.Callback {

    final ChatMessageAdapter adapter;
    
    PlaybackStopHandler(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // Nothing changes unless a voice is marked as playing; -1 means no voice is playing.
        if (msg.what == 1 && ChatMessageAdapter.getPlayingVoiceId(this.adapter) != -1) {
            this.adapter.playingId = -1;
            this.adapter.notifyDataSetChanged();
        }
        // Every message is reported as handled, including ones other than 1.
        return true;
    }
}
