package com.taobao.onlinemonitor;

/**
 * The device figures the monitor scores the hardware by.
 */
public interface HardWareInfo {
	int getCpuCount();

	/** The highest core frequency, in GHz. */
	float getCpuFrequency();

	/** The size of the data partition, in bytes. */
	long getStorageSize();
}
