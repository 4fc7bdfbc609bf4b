/*
 * Collects frame timing while the user scrolls or an animation runs. onScrollStart opens a scroll,
 * onPreDraw adds one frame and its gap since the last one, and onTouchEnd closes the scroll and
 * stores its frames per second in records. onActivityPaused closes an open scroll before stopping.
 */
package com.taobao.onlinemonitor;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Measures how smoothly the screen draws while the user scrolls: frames drawn, time spent,
 * frames dropped against 60 fps, frames slower than the slow threshold and the longest gap.
 */
public class SmoothCalculate {
	static final int FRAME_MS = 16;
	static final int SLOW_FRAME_MS = 50;

	final OnLineMonitor monitor;
	/** The monitor level above which scrolling and touching are measured. */
	public int scrollLevel = 0;
	public int touchLevel = 0;
	public boolean running;
	public boolean inScroll;
	public boolean inAnimation;
	public long lastTime;
	public long lastTouchTime;
	public int eventCount;
	public int frameCount;
	public int totalTime;
	public int maxDelay;
	public int droppedFrames;
	public int slowFrames;
	public int extraTime;
	public int recordCount;
	public int sampleCount;
	/** The fps of each scroll, one entry a scroll. */
	public ArrayList<Integer> records = new ArrayList<Integer>();
	int scrollFrames;
	long scrollStartTime;

	public SmoothCalculate(OnLineMonitor monitor) {
		this.monitor = monitor;
	}

	public void onActivityCreated(Activity activity) {
		reset();
	}

	public void onActivityPaused(Activity activity) {
		if (inScroll) {
			onTouchEnd(System.currentTimeMillis());
		}
		stop();
	}

	public void onTouchDown(MotionEvent event, long time, View decorView) {
		lastTouchTime = time;
		running = true;
	}

	public void onScrollStart(MotionEvent event, long time) {
		inScroll = true;
		running = true;
		scrollStartTime = time;
		scrollFrames = 0;
		lastTime = time;
	}

	public void onPreDraw(long time) {
		if (!inScroll && !inAnimation) {
			return;
		}
		sampleCount++;
		// Right after reset lastTime is 0, so that frame counts but adds no gap; onScrollStart
		// sets lastTime, so the first gap runs from the scroll start.
		if (lastTime > 0) {
			int delay = (int) (time - lastTime);
			totalTime += delay;
			if (delay > maxDelay) {
				maxDelay = delay;
			}
			if (delay > FRAME_MS) {
				// A 40 ms gap gives 40/16 - 1 = 1 dropped frame; a 17 ms gap gives 0.
				droppedFrames += delay / FRAME_MS - 1;
			}
			if (delay > SLOW_FRAME_MS) {
				slowFrames++;
			}
		}
		frameCount++;
		scrollFrames++;
		lastTime = time;
	}

	public void onTouchEnd(long time) {
		if (inScroll) {
			eventCount++;
			int duration = (int) (time - scrollStartTime);
			// Example: 30 frames over 600 ms store 30*1000/600 = 50; a zero duration stores
			// nothing and so avoids dividing by zero.
			if (duration > 0) {
				records.add(scrollFrames * 1000 / duration);
				recordCount++;
			}
		}
		inScroll = false;
		inAnimation = false;
	}

	public void stop() {
		running = false;
		inScroll = false;
		inAnimation = false;
	}

	/**
	 * records and recordCount are not cleared here, so they keep their entries across activities.
	 */
	void reset() {
		eventCount = 0;
		frameCount = 0;
		totalTime = 0;
		maxDelay = 0;
		droppedFrames = 0;
		slowFrames = 0;
		extraTime = 0;
		lastTime = 0;
	}
}
