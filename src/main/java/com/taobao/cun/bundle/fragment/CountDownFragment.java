/*
 * Shows a countdown as two-digit hour, minute and second labels and calls an OnFinishListener once
 * it runs out. setTimeToLive sets the end time, and the fragment itself is a Runnable posted on
 * the hour label every LOOP_TIME ms that redraws and reposts while the fragment is resumed. The
 * looping flag is shared by setTimeToLive, onResume, onAttach and run, and a new post starts only
 * when it is false.
 */
package com.taobao.cun.bundle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseFragment;

import unnamed.R;
import unnamed.TimeUtils;
import unnamed.TraceLogger;

public class CountDownFragment extends BaseFragment implements Runnable {
	

	/**
	 * Redraw period in milliseconds, giving about three redraws per second.
	 */
	private static final int LOOP_TIME = 333;
	
	private View view;
	private TextView hour;
	private TextView minute;
	private TextView second;
	/**
	 * Absolute end time on the TimeUtils.now() clock; 0 means no countdown is active.
	 */
	private long endTime;
	private boolean looping;
	
	private OnFinishListener listener;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_count_down_text, container,
				false);
		hour = (TextView) view.findViewById(R.id.hour_label);
		minute = (TextView) view.findViewById(R.id.minute_label);
		second = (TextView) view.findViewById(R.id.second_label);
		return view;
	}
	
	/**
	 * A timeToLive of 0 returns early and keeps the old end time and listener. Otherwise the value
	 * is multiplied by 1000 before TimeUtils.now() is added, so 90 gives now + 90000. If the
	 * fragment is not resumed, onResume starts the loop later.
	 */
	public void setTimeToLive(long timeToLive, OnFinishListener listener) {
		if (timeToLive == 0) {
			return;
		}
		this.listener = listener;
		endTime = timeToLive * 1000L + TimeUtils.now();
		if (timeToLive != 0 && !looping && isResumed()) {
			looping = true;
			hour.postDelayed(this, LOOP_TIME);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		update();
		if (endTime != 0 && !looping) {
			looping = true;
			hour.postDelayed(this, LOOP_TIME);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// hour is null until onCreateView runs, so this starts the loop only once the view exists.
		if (!looping && endTime != 0 && hour != null) {
			looping = true;
			hour.postDelayed(this, LOOP_TIME);
		}
	}

	@Override
	public void run() {
		// Clearing looping here lets onResume post again instead of the loop running while paused.
		if (!isResumed()) {
			looping = false;
			return;
		}
		
		update();
		if (endTime != 0 && endTime > TimeUtils.now()) {
			hour.postDelayed(this, LOOP_TIME);
		} else {
			// Resetting endTime to 0 stops onResume and update from restarting a finished
			// countdown, so the listener fires once per countdown.
			looping = false;
			endTime = 0;
			if (this.listener != null) {
				this.listener.onFinish();
			}
		}
	}

	private void update() {
		if (endTime != 0) {
			int[] times = TimeUtils
					.toHourMinuteSecond(endTime - TimeUtils.now());
			// %02d pads each part to two digits, so 5 shows as 05.
			hour.setText(String.format("%02d", times[0]));
			minute.setText(String.format("%02d", times[1]));
			second.setText(String.format("%02d", times[2]));
			TraceLogger.error("debug", System.nanoTime() + " " + hashCode());
		}
	}
	
	public void hide() {
		view.setVisibility(View.INVISIBLE);		
	}
	
    public interface OnFinishListener {
        void onFinish();
    }

}
