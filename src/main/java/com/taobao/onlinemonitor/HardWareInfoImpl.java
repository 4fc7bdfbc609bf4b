/*
 * Counts cores from the cpuN entries in sysfs, takes the highest per-core maximum frequency, and
 * sizes the data partition with StatFs. Read failures give fallback values, not exceptions.
 * getCpuFrequency calls getCpuCount, so both list the directory again on each call.
 */
package com.taobao.onlinemonitor;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Reads the hardware figures from /sys and the file system.
 */
public class HardWareInfoImpl implements HardWareInfo {
	final OnLineMonitor monitor;
	final Context context;

	public HardWareInfoImpl(OnLineMonitor monitor, Context context) {
		this.monitor = monitor;
		this.context = context;
	}

	@Override
	public int getCpuCount() {
		File[] cpus = new File("/sys/devices/system/cpu").listFiles();
		int count = 0;
		if (cpus != null) {
			for (File f : cpus) {
				// Matches cpu0, cpu1 and so on, but not entries such as cpufreq or cpuidle.
				if (f.getName().matches("cpu[0-9]+")) {
					count++;
				}
			}
		}
		// An empty or unreadable directory falls back to the runtime's processor count.
		return count > 0 ? count : Runtime.getRuntime().availableProcessors();
	}

	@Override
	public float getCpuFrequency() {
		float maxKhz = 0;
		int cpuCount = getCpuCount();
		for (int i = 0; i < cpuCount; i++) {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu" + i
						+ "/cpufreq/cpuinfo_max_freq"));
				float khz = Float.parseFloat(reader.readLine().trim());
				if (khz > maxKhz) {
					maxKhz = khz;
				}
			} catch (Throwable e) {
				// the core has no frequency file
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (Exception e) {
					}
				}
			}
		}
		// The file gives kHz, so 2400000 becomes 2.4 GHz; with no readable file the result stays
		// 0.
		return maxKhz / 1000000f;
	}

	@Override
	public long getStorageSize() {
		try {
			StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
			// Total size, not free space: block count times block size.
			return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
		} catch (Throwable e) {
			return 0;
		}
	}
}
