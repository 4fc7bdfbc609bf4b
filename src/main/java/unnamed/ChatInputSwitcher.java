/*
 * Toggles a chat screen between a text-input zone and an audio-input zone, and controls a tip
 * label used in audio mode. The constructor looks up all three views from the given root once, so
 * the root must already contain them; the other methods only change visibility, text and colors on
 * those cached views.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

public class ChatInputSwitcher {

    /**
     * Hidden zones use INVISIBLE rather than GONE, so each keeps its layout space while the other
     * one is shown.
     */
    private View     chatInputZone, audioInputZone;
    private TextView audioTip;
    private View     rootView;

    public ChatInputSwitcher(View rootView) {
        this.rootView = rootView;

        chatInputZone = rootView.findViewById(R.id.chat_inputtext_zone);
        audioInputZone = rootView.findViewById(R.id.audio_input_zone);
        this.audioTip = (TextView) rootView.findViewById(R.id.audio_tip);
    }

    public void showAudioInput() {
        Exist.b(Exist.a() ? 1 : 0);
        this.chatInputZone.setVisibility(View.INVISIBLE);
        this.audioInputZone.setVisibility(View.VISIBLE);
        // The tip is hidden on entry, so a tip from an earlier audio session stays hidden until
        // setAudioTip is called again.
        this.audioTip.setVisibility(View.INVISIBLE);
    }

    public void showChatInput() {
        this.chatInputZone.setVisibility(View.VISIBLE);
        this.audioInputZone.setVisibility(View.INVISIBLE);
    }

    public void setAudioTip(String tip, boolean isWhiteText) {
        Exist.b(Exist.a() ? 1 : 0);
        this.audioTip.setText(tip);
        // A null or empty tip hides the label; any other text shows it.
        if (TextUtils.isEmpty(tip)) {
            this.audioTip.setVisibility(View.INVISIBLE);
        } else {
            this.audioTip.setVisibility(View.VISIBLE);
        }
        // White text is drawn on the tip background drawable; otherwise dark text sits on a
        // transparent background.
        if (isWhiteText) {
            this.audioTip.setTextColor(this.audioTip.getResources().getColor(R.color.white));
            this.audioTip.setBackgroundResource(R.drawable.atm_audio_tip_bg);
        } else {
            this.audioTip.setTextColor(this.audioTip.getResources().getColor(R.color.content_black));
            this.audioTip.setBackgroundResource(R.color.transparent);
        }
    }

    public void setState(int state) {
    }
}
