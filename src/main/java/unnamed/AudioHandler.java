package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.provider.Settings;

import com.taobao.gcanvas.GAudioPlayer;
import com.taobao.gcanvas.GCanvasResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import pnf.this_.object.does.not.Exist;

/**
 * 音频处理类
 *
 */
public class AudioHandler {
    public static String tag = "AudioHandler";
    public Listener listener;
    /**
     * Live players by id; every lookup, creation and release in this class goes through this map,
     * and SettingsObserver iterates it as well.
     */
    HashMap<String, GAudioPlayer> players;
    ArrayList<GAudioPlayer> playerList;
    private SettingsObserver settingsObserver = null;
    private Activity activity;

    public Activity getActivity() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.activity;
    }

    private HashMap<String, GAudioPlayer> getPlayers() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.players;
    }

    public AudioHandler() {
        players = new HashMap<String, GAudioPlayer>();
        playerList = new ArrayList<GAudioPlayer>();
    }

    /**
     * Prefers the given context when it is an Activity and otherwise falls back to
     * AppState.currentActivity. startPlaying later uses that activity's content resolver, so this
     * has to be called before playback starts.
     */
    public void setup(Context context, Listener listener) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            this.activity = AppState.currentActivity;
        }
        this.listener = listener;

    }

    /**
     * Returns false for a null or unrecognised action, and for setSourceAudio with an unknown id
     * or empty source; otherwise true. A JSONException from a missing or mistyped argument
     * propagates to the caller before any reply is sent.
     */
    public boolean execute2(String action, JSONArray args, GCanvasResult callbackContext) throws JSONException {
        Exist.mark(Exist.check() ? 1 : 0);
        if (action == null) {
            CanvasLog.error("CANVAS", "action is null: GAutioHandler.java -> boolean execute(...)");
            return false;
        }

        if (action.equals("startRecordingAudio")) {
            this.startRecording(args.getString(0), stripFileScheme(args.getString(1)), callbackContext);
        } else if (action.equals("stopRecordingAudio")) {
            this.stopRecording(args.getString(0));
        } else if (action.equals("startPlayingAudio")) {
            CanvasLog.debug("tag", "Audioplayer startPlayingAudio src=" + args.getString(1));
            this.startPlaying(args.getString(0), stripFileScheme(args.getString(1)), callbackContext);
        } else if (action.equals("seekToAudio")) {
            this.seekTo(args.getString(0), args.getInt(1));
        } else if (action.equals("pausePlayingAudio")) {
            this.pausePlaying(args.getString(0));
        } else if (action.equals("stopPlayingAudio")) {
            this.stopPlaying(args.getString(0));
        } else if (action.equals("setVolume")) {
            // The volume arrives as a string; a non-numeric value is caught and ignored, so this
            // branch still falls through to the empty success reply and returns true.
            try {
                this.setVolume(args.getString(0), Float.parseFloat(args.getString(1)));
            } catch (NumberFormatException nfe) {

            }
        } else if (action.equals("getCurrentPositionAudio")) {
            // Value-returning actions reply with their own result via a(...) and return early,
            // skipping the common empty reply at the end.
            callbackContext.a(this.getCurrentPosition(args.getString(0)));
            return true;
        } else if (action.equals("getDurationAudio")) {
            callbackContext.a(this.getDuration(args.getString(0), args.getString(1), callbackContext));
            return true;
        } else if (action.equals("create")) {
            String id = args.getString(0);
            String src = stripFileScheme(args.getString(1));
            CanvasLog.debug("tag", "Audioplayer create src1=" + src);
            GAudioPlayer audio = new GAudioPlayer(this, id, src, callbackContext);
            this.players.put(id, audio);
        } else if (action.equals("release")) {
            callbackContext.a(this.releasePlayer(args.getString(0)));
            return true;
        } else if (action.equals("disable")) {
            CanvasLog.debug("CANVAS", "disable the audio.");
            onDestroy();
            return true;
        } else if (action.equals("setSourceAudio")) {
            String id = args.getString(0);
            String src = stripFileScheme(args.getString(1));

            GAudioPlayer audio = this.players.get(id);
            if (audio == null || src.isEmpty()) {
                CanvasLog.debug("CANVAS", "audio's id error");
                return false;
            }
            audio.a(src);
        } else if (action.equals("startLoadingAudio")) {
            this.startLoading(args.getString(0));
        } else {
            return false;
        }

        callbackContext.b("");
        return true;
    }

    /**
     * Each remaining player goes through a() before the map is cleared, the same call
     * releasePlayer makes for a single id; later actions still create new players on demand.
     */
    public void onDestroy() {
        Exist.mark(Exist.check() ? 1 : 0);
        CanvasLog.debug("tag", "AudioHandler onDestroy");
        for (GAudioPlayer audio : this.players.values()) {
            audio.a();
        }
        if (this.settingsObserver != null) {
            this.getActivity().getContentResolver().unregisterContentObserver(this.settingsObserver);
        }
        this.players.clear();
    }

    /**
     * Returns false when the id is unknown; otherwise removes the entry before calling a() on it
     * and returns true, so a second release of the same id returns false.
     */
    private boolean releasePlayer(String id) {
        Exist.mark(Exist.check() ? 1 : 0);

        boolean bRet = false;
        if (!this.players.containsKey(id)) {
            bRet = false;
        } else {
            GAudioPlayer audio = this.players.get(id);
            this.players.remove(id);
            audio.a();
            bRet = true;
        }
        return bRet;
    }

    /**
     * A player created here receives file both in its constructor and in b(file); an existing
     * player only receives it through b(file).
     */
    public void startRecording(String id, String file, GCanvasResult callbackContext) {
        Exist.mark(Exist.check() ? 1 : 0);
        GAudioPlayer audio = this.players.get(id);
        if (audio == null) {
            audio = new GAudioPlayer(this, id, file, callbackContext);
            this.players.put(id, audio);
        }
        audio.b(file);

    }

    public void stopRecording(String id) {
        Exist.mark(Exist.check() ? 1 : 0);
        GAudioPlayer audio = this.players.get(id);
        if (audio != null) {
            audio.b();
        }
    }

    /**
     * Same create-on-first-use rule as startRecording, followed by d(file), then a ringer-mode
     * check on every start, so the decision reflects the setting at the moment playback begins.
     */
    public void startPlaying(String id, String file, GCanvasResult callbackContext) {
        Exist.mark(Exist.check() ? 1 : 0);
        GAudioPlayer audio = this.players.get(id);
        if (audio == null) {
            audio = new GAudioPlayer(this, id, file, callbackContext);
            this.players.put(id, audio);
        }
        audio.d(file);
        // Mute the player unless the ringer mode is normal
        int currentMode = Settings.System.getInt(this.getActivity().getContentResolver(), Settings.System.MODE_RINGER, AudioManager.RINGER_MODE_NORMAL);
        if (currentMode != AudioManager.RINGER_MODE_NORMAL) {
            audio.a(0.0f);
        } else {
            audio.a(1.0f);
        }
    }

    public void seekTo(String id, int milliseconds) {
        Exist.mark(Exist.check() ? 1 : 0);
        GAudioPlayer audio = this.players.get(id);
        if (audio != null) {
            audio.a(milliseconds);
        }
    }

    public void pausePlaying(String id) {
        Exist.mark(Exist.check() ? 1 : 0);
        GAudioPlayer audio = this.players.get(id);
        if (audio != null) {
            audio.d();
        }
    }

    public void stopPlaying(String id) {
        Exist.mark(Exist.check() ? 1 : 0);
        GAudioPlayer audio = this.players.get(id);
        if (audio != null) {
            audio.e();
        }
    }

    public void startLoading(String id) {
        Exist.mark(Exist.check() ? 1 : 0);
        GAudioPlayer audio = this.players.get(id);
        if (audio != null) {
            audio.c();
        }
    }

    /**
     * Returns -1 for an unknown id; otherwise divides f() by 1000, e.g. 2500 gives 2.5.
     */
    public float getCurrentPosition(String id) {
        Exist.mark(Exist.check() ? 1 : 0);
        float f = -1.0f;
        GAudioPlayer audio = this.players.get(id);
        if (audio != null) {
            f = audio.f() / 1000.0f;
        }
        return f;
    }


    /**
     * Unlike getCurrentPosition this never reports a missing player: an unknown id gets a new
     * player registered under it, and both paths return f(file).
     */
    public float getDuration(String id, String file, GCanvasResult callbackContext) {
        Exist.mark(Exist.check() ? 1 : 0);
        float f = 0.0f;
        GAudioPlayer audio = this.players.get(id);
        if (audio != null) {
            f = audio.f(file);
        } else {
            audio = new GAudioPlayer(this, id, file, callbackContext);
            this.players.put(id, audio);
            f = audio.f(file);
        }
        return f;
    }

    /**
     * Logs an error instead of creating a player for an unknown id, unlike startPlaying and
     * getDuration.
     */
    public void setVolume(String id, float volume) {
        Exist.mark(Exist.check() ? 1 : 0);
        GAudioPlayer audio = this.players.get(id);
        if (audio != null) {
            audio.a(volume);
        } else {
            CanvasLog.error("AudioHandler.setVolume() Error: Unknown Audio Player " + id);
        }
    }

    public static String stripFileScheme(String path) {
        Exist.mark(Exist.check() ? 1 : 0);

        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        return path;
    }

    /**
     * ContentObserver to handle device setting changes
     */
    static class SettingsObserver extends ContentObserver {
        private WeakReference<AudioHandler> handler;

        protected SettingsObserver() {
            super(null);
        }

        /**
         * On each settings change, rereads the ringer mode with the same normal default as
         * startPlaying and passes 0.0f or 1.0f to every registered player's a method.
         */
        @Override
        public void onChange(boolean selfChange) {
            Exist.mark(Exist.check() ? 1 : 0);
            super.onChange(selfChange);
            AudioHandler audioHandler = this.handler.get();
            if (audioHandler != null) {
                int currentMode = Settings.System.getInt(audioHandler.getActivity().getContentResolver(), Settings.System.MODE_RINGER, AudioManager.RINGER_MODE_NORMAL);
                if (currentMode != AudioManager.RINGER_MODE_NORMAL) {
                    for (String key : audioHandler.getPlayers().keySet()) {
                        GAudioPlayer audio = audioHandler.getPlayers().get(key);
                        audio.a(0.0f);
                    }
                } else {
                    for (String key : audioHandler.getPlayers().keySet()) {
                        GAudioPlayer audio = audioHandler.getPlayers().get(key);
                        audio.a(1.0f);
                    }
                }
            }
        }
    }

}
