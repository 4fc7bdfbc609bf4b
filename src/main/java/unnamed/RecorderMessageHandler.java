/*
 * Runs on the recorder worker's looper thread and sends each message to the matching
 * RecorderWorker method. For start and stop it passes on the optional reply Message carried in
 * obj, and for amplitude it passes on the callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class RecorderMessageHandler implements Handler.Callback {
	final VoiceRecorder.RecorderWorker recorder;

	RecorderMessageHandler(VoiceRecorder.RecorderWorker recorder) {
		this.recorder = recorder;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case VoiceRecorder.RecorderWorker.MESSAGE_RECORDER_START:
			recorder.startRecording(msg.obj != null ? (Message) msg.obj : null);
			break;
		case VoiceRecorder.RecorderWorker.MESSAGE_RECORDER_STOP:
			recorder.stopRecording(msg.obj != null ? (Message) msg.obj : null);
			break;
		case VoiceRecorder.RecorderWorker.MESSAGE_RECORDER_CANCEL:
			recorder.cancelRecording();
			break;
		case VoiceRecorder.RecorderWorker.MESSAGE_RECORDER_GET_AMPLITUDE:
			recorder.getAmplitude((VoiceRecorder.AmplitudeCallback) msg.obj);
			break;
		}

		// Every message counts as handled, and an unknown what code is ignored.
		return true;
	}
}
