/*
 * Holds one named timing whose loadTime gets wall-clock milliseconds from TimeProfiler2; toString
 * prints only the difference, for example "loadtime=250".
 */
package com.taobao.android.detail.model.profile;

import com.pnf.dex2jar2;

import java.io.Serializable;

/**
 * <p>提供时间性性能记录</p>
 * 
 */
public class TimeProfilerRecord extends ProfilerRecord implements Serializable {
	public ProfilerField loadTime;
	
	@Override
	public String toString() {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        StringBuilder sb = new StringBuilder();
        sb.append("loadtime=").append(loadTime == null ? "" : loadTime.difference);

        return sb.toString();
	}
}
