package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.alibaba.icbu.openatm.constant.TBSConstants;

import java.io.File;

import pnf.this_.object.does.not.Exist;

/**
 * Toggles voice playback for a chat message when it is tapped. The adapter's playingId holds the
 * creation time of the playing message, or -1 when none plays. It is read back here and in
 * PlaybackStopHandler, so both must keep to the same meaning.
 */
class VoicePlayClickListener implements View.OnClickListener {

    final TradeItem message;
    final ChatMessageAdapter adapter;
    
    VoicePlayClickListener(ChatMessageAdapter adapter, TradeItem msg) {
        this.adapter = adapter;
        this.message = msg;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // The message is marked read before the toggle, so even a tap that stops playback marks it
        // read.
        ChatMessageAdapter.getMessageActions(this.adapter).markRead(this.message.getCreateTime(), true);
        String filename;
        // Tapping the message that is already playing stops it; any other tap switches playback to
        // this message.
        if (ChatMessageAdapter.getPlayingVoiceId(this.adapter) == this.message.getCreateTime()) {
            ChatMessageAdapter.getVoicePlayer(this.adapter).stop();
            this.adapter.playingId = -1;
        } else {
            this.adapter.playingId = this.message.getCreateTime();
            filename = this.message.getDetailUrl();
            this.message.updateSyncTimeIfNewer(SystemClock.uptimeMillis());
            // Play the cached copy of a remote voice file if there is one
            if (filename != null && filename.startsWith("http:")) {
                File file = ResourceDownloader.getInstance().cacheFileFor(filename);
                if (file.exists()) {
                    filename = file.getAbsolutePath();
                }
            }
            ChatMessageAdapter.getVoicePlayer(this.adapter).play(filename);
            AppEnv.getProvider().trackEvent(TBSConstants.read_voice.name());
        }
        // The list refreshes in both branches so the playing indicators match playingId.
        this.adapter.notifyDataSetChanged();
    }
}
