/*
 * Wraps a native face liveness library around a camera preview, taking one frame per call and
 * reporting face boxes, scores and a status code. init sizes two frame buffers and sets up the
 * native channel and movement type, process runs the detection, and release frees everything. On
 * each process call, when no run is pending, the frame is copied into one of the two buffers and
 * up to two FaceDetectThread workers start: mode 1 reads face rectangles and mode 2 reads liveness
 * state. Both workers write the outer object's fields directly, and process joins them before it
 * copies those fields into a RetValueFromAlgo.
 */
package com.dravelin.FaceSDK;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;

import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.LiveDetect;

import java.nio.ByteBuffer;

public class LiveDetectSmallWrapper {
	/**
	 * Set true by process before the workers start and set false again at the end of each worker's
	 * run; while it is true, process starts nothing and only joins and reports.
	 */
	boolean detecting;
	private final String logTag = "FaceLiveDetectSDK";
	public static boolean debugLog = false;

	private int previewWidth = 0;
	private int previewHeight = 0;
	/**
	 * The two buffers alternate by frameIndex parity, so the mode 2 worker can read the previous
	 * frame while the current frame goes into the other buffer.
	 */
	private byte[] frameBufferA = null;

	private byte[] frameBufferB = null;
	
	/**
	 * Bytes per frame at 1.5 bytes per pixel; the buffers keep 4 extra bytes so the sequence byte
	 * fits at index frameSize.
	 */
	private int frameSize = 0;

	private FaceDetectThread[] detectThreads = new FaceDetectThread[2];
	private int frameIndex = 0;

	int threadCount = 0;
	int lastError = 0;
	LiveDetect.THIDFaceTrackData[] trackData = new LiveDetect.THIDFaceTrackData[20];
	/**
	 * Index 0 is the liveness score (native value divided by 100), written in mode 2; indexes 1
	 * and 2 are written in mode 1 (native values divided by 1000).
	 */
	float[] scores = new float[] { 0, 0, 0 };
	LiveDetect.THIDMovementType movementType = LiveDetect.THIDMovementType.KeepStill;
	LiveDetect.THIDMovementLiveState[] liveStates = new LiveDetect.THIDMovementLiveState[2];
	private int[] faceCount = new int[1];
	float lastScore = -1;
	Context context;
	FaceLiveDetect faceLiveDetect;
	int warmupCount = 0;
	int noFaceCount = 0;
	/**
	 * 活体检测的状态值
	 */
	int skinColorState = 0;// 肤色检测的状态值
	int movementLiveState = 0;// 指定动作状态值
	int statusSign = 0; // 返回给UI的动作状态值

	float moveX; // 返回给UI人脸移动的X坐标
	float moveY; // 返回给UI人脸移动的Y坐标
	private LiveDetect.THIDMovementLiveState liveState3D = LiveDetect.THIDMovementLiveState.NoError;//3DMod 检测的状态值
	private int maxFaces = 10;
	private PointF[] points = new PointF[maxFaces];
	private FaceDetect.THIDFaceRect[] faceRects = new FaceDetect.THIDFaceRect[maxFaces];
	private boolean liveResult = false;
	private int liveScoreMillis = 0;

	private int shakeCount = 0;

	public static class LiveDetectParamStruct {
		public int width = 640;
		public int height = 480;
		public int threshold = 80;
		public int minFaceSize = 100;

		public LiveDetectParamStruct() {
		}
	}

	/**
	 * Must run before process, because process needs the buffers and frameSize set here. Returns 0
	 * on success, otherwise the native error code.
	 */
	public int init(Context context, LiveDetectParamStruct param,
			int[] methodIdx) {
		if (debugLog)
			{
				Log.i(logTag, "liveDetectInit methodIdx[0]=" + methodIdx[0]);
			}
		this.context = context;

		previewWidth = param.width;
		previewHeight = param.height;
		// For 640x480 this gives 640*480*3/2 = 460800 bytes, so each buffer holds 460804.
		frameSize = previewWidth * previewHeight * 3 / 2;
		frameBufferA = new byte[frameSize + 4];
		frameBufferB = new byte[frameSize + 4];

		int[] param0 = new int[] { 640, 480, 80, 100 };
		param0[0] = param.width;
		param0[1] = param.height;
		param0[2] = param.threshold;
		param0[3] = param.minFaceSize;
		for (int i = 0; i < trackData.length; i++) {
			trackData[i] = new LiveDetect.THIDFaceTrackData();
		}

		faceLiveDetect = FaceLiveDetect.getInstance(context);
		int ret = FaceLiveDetect.initLiveDetect(1, 80, param0);

		if (ret != 0)
			return ret;
		// Preset to 8 so that a Throwable from the native call still returns a nonzero code.
		ret = 8;
		try {
			ret = FaceLiveDetect.THIDInitLiveDetectChannel(0, param0);
			if (ret != 0)
				return ret;
		} catch (Throwable e) {
			return ret;
		}
		// methodIdx[0] must be a valid THIDMovementType ordinal, or values() throws
		// ArrayIndexOutOfBoundsException.
		movementType = LiveDetect.THIDMovementType.values()[(methodIdx[0])];
		ret = 8;
		try {
			ret = FaceLiveDetect.THIDSetMethod(0, methodIdx, methodIdx.length);
		} catch (Throwable e) {
			return ret;
		}
		frameIndex = 0;
		shakeCount = 0;
		// Resets the status and liveness result so that no state from an earlier session carries
		// into the first process call.
		statusSign = 7;
		skinColorState = 0;// 肤色检测的状态值
		movementLiveState = 0;// 指定动作状态值
		liveState3D = LiveDetect.THIDMovementLiveState.NoError;//3DMod 检测的状态值

		scores[0] = 0;
		liveResult = false;

		return ret;
	}

	/**
	 * Only swaps the local movement type, which changes the flags and movement argument sent to
	 * processFrame; it neither tells the native side nor resets any state, unlike resetMethod.
	 */
	public int setMethod(int[] methodIdxs) {
		if (debugLog)
			{
				Log.i(logTag,
						"liveDetectSetMethod methodIdx[0]=" + methodIdxs[0]);
			}

		movementType = LiveDetect.THIDMovementType.values()[(methodIdxs[0])];

		return 0;
	}

	/**
	 * Sends the new method list to the native side, then clears the same state that init clears so
	 * that the new movement starts fresh.
	 */
	public int resetMethod(int[] mothods) {
		if (debugLog)
			{
				Log.i(logTag,
						"liveDetectResetMethod methodIdx[0]=" + mothods[0]);
			}

		int ret = 8;
		try {
			ret = FaceLiveDetect.THIDSetMethod(0, mothods, mothods.length);
		} catch (Throwable e) {
			return ret;
		}
		movementType = LiveDetect.THIDMovementType.values()[(mothods[0])];
		liveResult = false;
		frameIndex = 0;
		shakeCount = 0;
		statusSign = 7;
		skinColorState = 0;// 肤色检测的状态值
		movementLiveState = 0;// 指定动作状态值
		liveState3D = LiveDetect.THIDMovementLiveState.NoError;//3DMod 检测的状态值
		return ret;
	}

	/**
	 * After this call process cannot work until init runs again, because the frame buffers are
	 * null.
	 */
	public int release() {

		int ret = FaceLiveDetect.release();

		frameBufferA = null;
		frameBufferB = null;
		for (int i = 0; i < trackData.length; i++) {
			trackData[i] = null;
		}
		return ret;
	}

	class FaceDetectThread extends Thread {
		private int mode = 0;
		private byte[] frame = null;
		int retReg[];

		public void setFrame(byte[] frame, int mode) {
			this.frame = frame;
			this.mode = mode;
		}

		FaceDetectThread() {
			// 34 ints serve as input (mode, flags, movement ordinal in slots 0 to 2) and are then
			// overwritten by the native output.
			retReg = new int[34];
		}

		int detect(final byte[] frame, final int width, final int height,
				final int maxFaces, final int[] faceCount,
				FaceDetect.THIDFaceRect[] faceRects, PointF[] points) {
			retReg[0] = mode;
			// detection flags
			retReg[1] = 8;
			retReg[2] = movementType.ordinal();
			if (movementType != LiveDetect.THIDMovementType.BlinkEye) {
				// Every movement except BlinkEye sends flags 8 | 0x20 = 0x28; BlinkEye sends 8.
				retReg[1] |= 0x20;
			}

			int ret = FaceLiveDetect.processFrame(frame, retReg);
			if (ret != 0) {
				Log.e(logTag, "THIDLiveDetectProcess Error! nRet=" + ret);
				return ret;
			}

			// Guards the fixed output layout read below, where a face with index j needs slots up
			// to j*6+8.
			if (retReg == null || retReg.length < 34) {
				Log.e(logTag,
						"THIDLiveDetectProcess Error! LD_result len = "
								+ (retReg == null ? -1 : retReg.length));
				return -99;
			}

			if (mode == 0 || 1 == mode) { // 人脸以及对应参数
				scores[1] = retReg[0] / 1000f;
				scores[2] = retReg[1] / 1000f;
				faceCount[0] = retReg[2];
				// six values per face, starting at index 3
				for (int j = 0; j < faceCount[0]; j++) {
					if (faceRects != null) {
						// Each face takes six slots from index 3. Face j=1 takes 9 to 14: left 9,
						// top 10, right 11, bottom 12 and score 14, with slot 13 skipped.
						faceRects[j].left = retReg[j * 6 + 3];
						faceRects[j].top = retReg[j * 6 + 4];
						faceRects[j].right = retReg[j * 6 + 5];
						faceRects[j].bottom = retReg[j * 6 + 6];
						faceRects[j].score = retReg[j * 6 + 8] / 1000.0f;

					}
				}

			}

			if (mode == 0 || 2 == mode) { // 活体检测 具体的交互参数
				statusSign = retReg[0];
				skinColorState = retReg[1];
				movementLiveState = retReg[2];
				liveState3D = LiveDetect.THIDMovementLiveState.values()[retReg[3]];//3DMod
				// A native value of 8500 becomes a score of 85.0; the move offsets are divided by
				// 1000 instead.
				scores[0] = retReg[4] / 100f;
				moveX = retReg[5] / 1000f;
				moveY = retReg[6] / 1000f;
				if (skinColorState == LiveDetect.THIDMovementLiveState.BadColor
						.ordinal()) {
					if (debugLog) {
						Log.d(logTag, "SkinColor肤色异常--4");
					}
					statusSign = 4;
					movementLiveState = skinColorState;
				}
				// Counts frames that report status 2 during a shake or nod; two such frames
				// trigger the 3D check below.
				if (2 == statusSign
						&& (movementType == LiveDetect.THIDMovementType.ShakeHead || movementType == LiveDetect.THIDMovementType.NodHead)
					) {
					shakeCount++;
				}

				// Runs processFrame again with flags 12 up to 10 times, with an optional 200 ms
				// pause after each try. Bad3DStructure ends the call with status 4, IsLive leaves
				// the loop, and any other state is reset to NoError so that the loop goes on.
				if (shakeCount >= 2 ||
						(liveState3D == LiveDetect.THIDMovementLiveState.NoError
						&& movementType == LiveDetect.THIDMovementType.Movement3D)) {
					shakeCount = 0;
					for (int i = 0; i < 10; i++) {
						retReg[0] = mode;
						// detection flags for the 3D check
						retReg[1] = 12;
						retReg[2] = movementType.ordinal();
						ret = FaceLiveDetect.processFrame(frame, retReg);
						liveState3D = LiveDetect.THIDMovementLiveState.values()[retReg[3]];//3DMod
						if (debugLog) {
							Log.i(logTag, "3DDetect 后szStatusSign3D="
									+ liveState3D);
						}
						if (liveState3D == LiveDetect.THIDMovementLiveState.Bad3DStructure) {
							if (debugLog) {
								Log.d(logTag, "3DDetect 3D校验异常--4");
							}
							statusSign = 4;
							return ret;
						} else if (liveState3D == LiveDetect.THIDMovementLiveState.IsLive) {
							if (debugLog) {
								Log.d(logTag, "3DDetect 3D校验通过");
							}
							break;
						} else {
							if (debugLog) {
								Log.d(logTag, "3DDetect 3D进行中");
							}
							liveState3D = LiveDetect.THIDMovementLiveState.NoError;
						}
						if (LiveDetect.Face3DDetectThread.delayEnabled) {
							try {
								Thread.sleep(200);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					// NoError after the loop means none of the 10 tries reached IsLive, so the run
					// is marked as failed with status 4.
					if (LiveDetect.THIDMovementLiveState.NoError == liveState3D) {
						statusSign = 4;
						liveState3D = LiveDetect.THIDMovementLiveState.Bad3DStructure;
						if (debugLog) {
							Log.e(logTag, "3DDetect 3D未完成--4");
						}
						return ret;
					}

				}
			}

			return ret;
		}

		@Override
		public void run() {

			final byte[] frame = this.frame;
			final int width = previewWidth;
			final int height = previewHeight;
			final int maxFaces = LiveDetectSmallWrapper.this.maxFaces;

			if (frame != null) {
				detect(frame, width, height, maxFaces, faceCount,
						faceRects, points);
				// Derived from the skin colour state, so state 3 gives 3000.
				liveScoreMillis = skinColorState * 1000;
				// liveResult is only set to true here. init and resetMethod clear it.
				if (statusSign == 2 ||
						statusSign == 11) {// 活体
					liveResult = true;
				}
			}
			detecting = false;
		}
	}

	/**
	 * Waits for every worker that is still alive and clears its slot. On the first frame slot 1 is
	 * null and gets skipped; an interrupted join leaves its thread in the array.
	 */
	private void joinThreads() {
		for (int i = 0; i < threadCount; i++) {
			if (detectThreads[i] != null && detectThreads[i].isAlive()) {
				try {
					detectThreads[i].join();
					detectThreads[i] = null;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Per-call snapshot that process fills from the workers' shared fields after they have been
	 * joined.
	 */
	public static class RetValueFromAlgo {
		public float[] scores;
		public LiveDetect.THIDMovementLiveState movementLiveState;
		public int statusSign, faceCount;
		public float moveX, moveY;
		public int skinColorState;
		public int liveState3D;
		public boolean liveResult;
	};

	public void process(byte[] cutframe, RetValueFromAlgo ret,
			FaceDetect.THIDFaceRect[] rects, PointF[] pts) {
		// The caller's arrays are stored, so the mode 1 worker writes face rectangles straight
		// into them.
		faceRects = rects;
		points = pts;

		if (!detecting) {
			byte[][] frameBuffers = new byte[2][];
			frameBuffers[0] = frameBufferA;
			frameBuffers[1] = frameBufferB;
			detecting = true;
			// cutframe must hold at least frameSize bytes, otherwise ByteBuffer.get throws
			// BufferUnderflowException.
			ByteBuffer.wrap(cutframe).get(frameBuffers[frameIndex % 2], 0,
					frameSize);
			// frame sequence number after the image data
			frameBuffers[frameIndex % 2][frameSize] = (byte) ((frameIndex + 0) % 100);
			// launch the detection threads; only one on the first frame
			threadCount = 2;
			for (int i = 0; i < threadCount; i++) {
				detectThreads[i] = new FaceDetectThread();
				// Worker i gets mode i+1 and buffer (frameIndex+i)%2. At frameIndex 3, the mode 1
				// worker reads buffer 1 (frame 3) and the mode 2 worker reads buffer 0 (frame 2).
				detectThreads[i].setFrame(
						frameBuffers[(frameIndex + i) % 2], i
								+ (threadCount - 1));
				detectThreads[i].start();
				if (frameIndex == 0)
					break;
			}
			frameIndex++;
		}

		// Because the join happens in the same call, process blocks until both workers finish, so
		// the values copied below come from this frame.
		joinThreads();
		ret.liveResult = liveResult;
		ret.statusSign = statusSign;
		ret.movementLiveState = LiveDetect.THIDMovementLiveState.values()[movementLiveState];
		ret.faceCount = faceCount[0];
		ret.liveState3D = liveState3D.ordinal();
		ret.skinColorState = skinColorState;
		// Cloned so that later runs do not change the array the caller holds.
		ret.scores = scores.clone();
		ret.moveX = moveX;
		ret.moveY = moveY;
		if (debugLog)
			{
				Log.i(logTag,
						"3DDetect szStatusSign3D=" + liveState3D + "-statusSign:"
								+ statusSign + "-movementLiveState:"
								+ movementLiveState + "MoveTmp:(" + moveX + ","
								+ moveY + ")");
			}
	}

	/**
	 * Thirteen Chinese prompt strings for the UI.
	 */
	public static final String[] statusMessages = new String[] { "请靠近", "请远离",
			"检测通过", "检测未通过", "检测异常", "无人脸", "无眼睛", "请点头", "多人脸", "请摇头", "请凝视屏幕",
			"3D检测通过", "3D检测异常" };
}
