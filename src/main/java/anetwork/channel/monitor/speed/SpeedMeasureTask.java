/*
 * Runs one network speed measurement off the main thread for a SpeedMeter, reading and writing
 * that meter's fields directly. doInBackground times a request to the model's CDN URL and then to
 * its Mtop URL, and stores both times in the shared SpeedModel. onPostExecute then clears the
 * meter's asyncTask reference.
 */
package anetwork.channel.monitor.speed;

import android.os.AsyncTask;

import mtopsdk.common.util.TBSdkLog;

import pnf.this_.object.does.not.Exist;

import unnamed.eeq;

class SpeedMeasureTask extends AsyncTask<Void, Void, Void> {
	final SpeedMeter owner;

	SpeedMeasureTask(SpeedMeter meter) {
		super();
		this.owner = meter;
	}

	protected void onPostExecute(Void result) {
		Exist.b(Exist.a() ? 1 : 0);
		// Releasing the owner's handle on this finished task means later calls to
		// startNetworkMeter or stopNetworkMeter find no measurement to cancel.
		if (owner.asyncTask != null) {
			owner.asyncTask = null;
		}
		super.onPostExecute(result);
	}

	protected Void doInBackground(Void[] params) {
		Exist.b(Exist.a() ? 1 : 0);
		TBSdkLog.d("ANet.SpeedMeter", "[doInBackground]");
		// When eeq.f() returns true, the scheduled meter task is cancelled and nothing is
		// measured.
		if (eeq.f()) {
			if (owner.mNetworkMeterTask != null) {
				owner.mNetworkMeterTask.cancel();
			}
		}else if (owner.mNetworkMeterTask != null && !owner.mNetworkMeterTask.isCancelled()) {
			try {
				owner.mSpeedModel.setCDNNetworkTime(owner.startNetworkMeterForUrl(owner.mSpeedModel.getCDNServerUrl()));
				owner.mSpeedModel.setMtopNetworkTime(owner.startNetworkMeterForUrl(owner.mSpeedModel.getMtopServerUrl()));
				if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
					TBSdkLog.d("ANet.SpeedMeter", "[doInBackground]mSpeedModel. Speed:" + owner.mSpeedModel.getCDNNetworkTime() + "  "
							+ owner.mSpeedModel.getMtopNetworkTime());
					TBSdkLog.d("ANet.SpeedMeter", "[doInBackground]mSpeedModel. Speed:" + owner.mSpeedModel.computeNetworkSpeed() + " network status"
							+ owner.mSpeedModel.getNetworkStatus());
				}

				// startNetworkMeterForUrl returns -1 on failure, so a non-positive time triggers
				// one retry of both URLs; a second failure is stored as is.
				if (owner.mSpeedModel.getCDNNetworkTime() <= 0 || owner.mSpeedModel.getMtopNetworkTime() <= 0) {
					owner.mSpeedModel.setCDNNetworkTime(owner.startNetworkMeterForUrl(owner.mSpeedModel.getCDNServerUrl()));
					owner.mSpeedModel.setMtopNetworkTime(owner.startNetworkMeterForUrl(owner.mSpeedModel.getMtopServerUrl()));
					if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
						TBSdkLog.d("ANet.SpeedMeter", "[doInBackground]mSpeedModel. Retry Speed:" + owner.mSpeedModel.getCDNNetworkTime() + "  "
								+ owner.mSpeedModel.getMtopNetworkTime());
						TBSdkLog.d("ANet.SpeedMeter", "[doInBackground]mSpeedModel. Retry Speed:" + owner.mSpeedModel.computeNetworkSpeed() + " network status"
								+ owner.mSpeedModel.getNetworkStatus());
					}
				}
			} catch (Exception e) {
				// An exception leaves in place whatever times were already set.
				e.printStackTrace();
			}
		}
		return null;
	}
}
