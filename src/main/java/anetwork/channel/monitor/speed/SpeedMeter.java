/*
 * Keeps a process-wide SpeedModel filled with measured request times and reports a speed class
 * from it. initSpeedMeter must run before getInstance returns anything but null. The constructor
 * registers a Monitor listener that feeds each network-status change into the model and, unless
 * eeq.f() is true, resets the model and restarts measuring. startNetworkMeter schedules a Task
 * through DelayTaskMgr. Each run of that task launches a SpeedMeasureTask, which calls
 * startNetworkMeterForUrl for each server URL and writes the results back to mSpeedModel.
 */
package anetwork.channel.monitor.speed;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.monitor.INetworkStatusListener;
import anetwork.channel.monitor.Monitor;
import anetwork.channel.task.DelayTaskMgr;
import anetwork.channel.task.Task;

import java.net.URL;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;

import pnf.this_.object.does.not.Exist;

import unnamed.eeq;

public class SpeedMeter {
	/**
	 * unified TAG
	 */
	private final static String TAG = "ANet.SpeedMeter";
	private Context mContext;
	/**
	 * Shared with SpeedMeasureTask, which writes the measured times into it.
	 */
	SpeedModel mSpeedModel;
	/**
	 * Holds the current measurement; it is replaced on each scheduled run and cleared when the
	 * measurement finishes or is stopped.
	 */
	AsyncTask<Void, Void, Void> asyncTask;
	/**
	 * The current scheduled task; SpeedMeasureTask checks whether it is cancelled before
	 * measuring.
	 */
	Task mNetworkMeterTask;
	private static volatile SpeedMeter mSpeedMeter;

	/**
	 * monitor bizId
	 */		
	private static final int MONITOR_BIZID = 0x1002;

	/**
	 * INetworkStatusListener object
	 */
	private INetworkStatusListener networkStatusListener;

	/**
	 * Synchronized, so concurrent first calls create only one instance; later calls ignore their
	 * context.
	 */
	public synchronized static void initSpeedMeter(Context context) {
		if (mSpeedMeter == null) {
			mSpeedMeter = new SpeedMeter(context);
		}
	}

	public static SpeedMeter getInstance() {
		Exist.b(Exist.a() ? 1 : 0);
		return mSpeedMeter;
	}

	/**
	 * Create a new SpeedMeter instance.
	 * @param context
	 */
	private SpeedMeter(Context context) {
		// A null context leaves mContext null, and that null is passed on to SpeedModel and
		// DegradableNetwork.
		if (context != null) {
			this.mContext = context.getApplicationContext();
		}

		mSpeedModel = new SpeedModel(this.mContext);
		networkStatusListener = new INetworkStatusListener() {
			@Override
			public void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus status) {
				Exist.b(Exist.a() ? 1 : 0);
				// The listener reads the published singleton rather than this object, so a
				// callback that arrives before initSpeedMeter assigns it only updates the model.
				SpeedMeter instance = SpeedMeter.getInstance();

				if (mSpeedModel != null) {
					mSpeedModel.setNetworkStatus(status);
				}
					
				// When eeq.f() returns true, the status is still recorded, but no reset or
				// remeasure follows.
				if (eeq.f()) {
					return;
				}

				if (instance != null) {
					instance.networkChanged();
					instance.startNetworkMeter();
				}
			}

			@Override
			public void onNetworkQualityChanged() {
				Exist.b(Exist.a() ? 1 : 0);
			}
		};
		Monitor.addListener(networkStatusListener);
	}

	/**
	 * apply parameter from config
	 * @param config
	 */
	public void applyParameterFromConfig(Map<String,String> config) {
		Exist.b(Exist.a() ? 1 : 0);
		mSpeedModel.applyParameterFromConfig(config);
	}

	/**
	 * getNetworkSpeed
	 * @return Fast when the switch is off, otherwise the computed speed
	 */
	public NetworkSpeed getNetworkSpeed() {
		Exist.b(Exist.a() ? 1 : 0);
		return mSpeedModel.isSwitchOff() ? NetworkSpeed.Fast : mSpeedModel.computeNetworkSpeed();
	}

	/**
	 * 2G and switchoff will break 
	 */
	public synchronized void startNetworkMeter() {
		try { 
			TBSdkLog.i(TAG, "[startNetworkMeter]" + mSpeedModel.is2G() + "  " + mSpeedModel.isSwitchOff());
			if (!mSpeedModel.isSwitchOff()) {
				// The status is refreshed before the 2G check, so that check sees the current
				// network rather than the last value the listener delivered.
				mSpeedModel.setNetworkStatus(NetworkStatusHelper.getStatus());
				if (mSpeedModel.is2G()) {
					return;
				}

				// Cancelling the previous task leaves one scheduled chain active per call.
				if (mNetworkMeterTask != null) {
					mNetworkMeterTask.cancel();
				}
				Task.Callback task = new Task.Callback() {
					@Override
					public void run() {
						try {
							// The switch is checked again at run time, so a run after the switch
							// turns off does nothing.
							if (mSpeedModel.isSwitchOff()) {
								return;
							}

							TBSdkLog.d(TAG, "[mNetworkMeterTask RUN]");
							// Cancelling the earlier measurement keeps at most one
							// SpeedMeasureTask started from here.
							if (asyncTask != null) {
								asyncTask.cancel(true);
								asyncTask = null;
							}

							asyncTask = new SpeedMeasureTask(SpeedMeter.this);
							asyncTask.execute();
						} catch (Exception e) {
							if (TBSdkLog.isPrintLog()) {
								TBSdkLog.e(TAG, "[startNetworkMeter RUN]", e);
							}
						}
					}
				};

				TBSdkLog.i(TAG, "[startNetworkMeter]mSpeedModel.getMeterDelayTime():" + mSpeedModel.getMeterDelayTime());
				mNetworkMeterTask = new Task(task, true, mSpeedModel.getMeterDelayTime());
				// The task is sent with zero initial delay, so the first run is not held back; the
				// model's delay time goes to the Task constructor.
				DelayTaskMgr.sendTaskDelayed(mNetworkMeterTask, 0);
			}
		} catch (Exception e) {
			TBSdkLog.w(TAG, "startNetworkMeter fail.", e);
		}
	}

	/**
	 * Measures one request to the url.
	 * @param requestUrl
	 * @return elapsed time, or -1 on failure
	 */
	final long startNetworkMeterForUrl(String requestUrl) {
		Exist.b(Exist.a() ? 1 : 0);
		// The value stays -1 when an exception occurs, when there is no response, or when the
		// status code is not positive.
		long elapt = -1;
		TBSdkLog.i(TAG, "[startNetworkMeterForUrl]");
		try {
			long start = System.currentTimeMillis();
			Network network = new DegradableNetwork (this.mContext);
			Request request = new RequestImpl(new URL(requestUrl));
			request.setCookieEnabled(false);
			request.setBizId(MONITOR_BIZID);

			Response response = network.syncSend(request, this.mContext);
			if (response != null && response.getStatusCode() > 0) {
				// Wall-clock time serves as the fallback; for example, a 120 ms request without
				// statistic data yields 120. When statistic data is present, its
				// oneWayTime_AEngine replaces that value.
				long end = System.currentTimeMillis() - start;
				elapt = end;
				if (response.getStatisticData() != null) {
					elapt = response.getStatisticData().oneWayTime_AEngine;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return elapt;
	}

	/**
	 * stopNetworkMeter
	 */
	public void stopNetworkMeter() {
		Exist.b(Exist.a() ? 1 : 0);
		// mNetworkMeterTask is cancelled but not cleared, so a SpeedMeasureTask that starts later
		// still sees it cancelled and skips measuring.
		if (mNetworkMeterTask != null) {
			mNetworkMeterTask.cancel();
		}

		if (asyncTask != null) {
			asyncTask.cancel(true);
			asyncTask = null;
		}
	}

	/**
	 * networkChanged
	 */
	final void networkChanged() {
		Exist.b(Exist.a() ? 1 : 0);
		// Called from the status listener just before startNetworkMeter schedules a fresh
		// measurement.
		this.mSpeedModel.networkChanged();
	}
}
