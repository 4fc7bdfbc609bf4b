/*
 * Builds trace ID strings from a single shared instance. setBaseData records the device ID, the
 * server time, the client clock at that moment and a four-digit process ID. getTraceID then joins
 * the device ID, the estimated server time, a four-digit rolling counter, the type letter and the
 * process ID. setBaseData must run first, or the device and process parts come out as "null".
 */
package com.taobao.tao.log.trace;

import java.util.concurrent.atomic.AtomicInteger;

public class TraceIDCreater {

	static class InstanceHolder {
		private static final TraceIDCreater instance = new TraceIDCreater();
	}

	private long mServiceTimestamp;

	private long mClientTimestamp;

	private String mDevicesID;

	private String mProcessID;

	private char mType = 'C';

	private AtomicInteger mAtomic = new AtomicInteger(1);
	
	public static TraceIDCreater getInstance(){
		return InstanceHolder.instance;
	}

	public synchronized String getTraceID() {
		StringBuilder builder = new StringBuilder();
		builder.append(mDevicesID).append(Long.toString(mServiceTimestamp + getTimeInterval()));

		int atomicInt = mAtomic.getAndIncrement();
		// The counter runs from 1 to 9999. When getAndIncrement hands back 10000 the counter
		// resets, so the next ID uses 0001.
		if (atomicInt > 9999) {
			mAtomic.set(1);// restart from 1
			atomicInt = mAtomic.getAndIncrement();
		}
		String atomicString = Integer.toString(atomicInt);
		if (atomicString.length() < 4) {
			for (int i = atomicString.length(); 4 > i; i++) {
				atomicString = "0" + atomicString;
			}
		}
		builder.append(atomicString).append(mType).append(mProcessID);
		return builder.toString();
	}

	public TraceIDCreater setBaseData(String devicesID, long serviceTimestamp) {
		mServiceTimestamp = serviceTimestamp;
		mClientTimestamp = System.currentTimeMillis();
		mDevicesID = devicesID;
		mProcessID = Integer.toString(android.os.Process.myPid());
		if (mProcessID.length() > 4) {
			// For example, pid 123456 keeps "3456" and pid 42 becomes "0042".
			mProcessID = mProcessID.substring(mProcessID.length() - 4);
		} else if (mProcessID.length() < 4) {
			for (int i = mProcessID.length(); 4 > i; i++) {
				mProcessID = "0" + mProcessID;
			}
		}
		return this;
	}

	private long getTimeInterval() {
		// For example, with the base set at client time 5000 and server time 1000, a call at 5300
		// gives 300, so the ID carries 1300.
		return System.currentTimeMillis() - mClientTimestamp;
	}
}
