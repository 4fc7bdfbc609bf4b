/*
 * Shows a countdown as zero-padded hours, minutes and seconds, redrawn every LOOP_TIME
 * milliseconds by posting itself on the hour label while the fragment is resumed, and notifies the
 * listener once the end time passes. endTime is absolute, with 0 meaning no countdown, and looping
 * guards each start site so only one callback chain is posted at a time.
 */
package com.taobao.cun.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.ui.R;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.TimeUtil;

public class CountDownFragment extends Fragment implements Runnable {
    private static final int LOOP_TIME = 333;
    private TextView hour, minute, second;
    private long endTime;
    private View view;
    private boolean looping;
    private ITimeOverListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_count_down_text, container, false);
        hour = (TextView) view.findViewById(R.id.hour_label);
        minute = (TextView) view.findViewById(R.id.minute_label);
        second = (TextView) view.findViewById(R.id.second_label);
        return view;
    }

    public void setTimeToLive(long timeToLive, ITimeOverListener listener) {
        // A zero duration is ignored, which leaves any current countdown and listener in place.
        if (timeToLive == 0) {
            return;
        }
        this.listener = listener;
        this.endTime = 1000 * timeToLive + TimeUtil.now();
        // The loop starts here only when the fragment is already resumed; otherwise onResume
        // starts it.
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
		// the views may not be created yet; onResume starts the loop then
		if (!looping && endTime != 0 && hour != null) {
			looping = true;
			hour.postDelayed(this, LOOP_TIME);
		}
    }

    @Override
    public void run() {
		// Leaving the resumed state ends the chain and clears looping, so the next onResume can
		// restart it.
		if (!isResumed()) {
			looping = false;
			return;
		}
		update();
		if (endTime != 0 && endTime > TimeUtil.now()) {
			hour.postDelayed(this, LOOP_TIME);
		} else {
			looping = false;
			// Clearing endTime stops onResume from restarting the loop, so the listener fires once
			// per countdown.
			endTime = 0;
			if(listener!=null){
				listener.onTimeOver();
			}
		}
    }

    private void update() {
		if (endTime != 0) {
			int[] time = TimeUtil.toHourMinSec(endTime - TimeUtil.now());
			// Each field is padded to two digits, so 5 shows as 05.
			hour.setText(String.format("%02d", time[0]));
			minute.setText(String.format("%02d", time[1]));
			second.setText(String.format("%02d", time[2]));
            Logger.logError("debug",System.nanoTime()+" "+hashCode());
		}
    }


    public void hide() {
        view.setVisibility(View.INVISIBLE);
    }
    public interface ITimeOverListener{
        void onTimeOver();
    }
}
