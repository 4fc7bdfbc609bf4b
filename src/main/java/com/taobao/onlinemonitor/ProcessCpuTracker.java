/*
 * Samples the CPU share of one process against the whole device by reading /proc/stat and
 * /proc/<pid>/stat through android.os.Process.readProcFile, looked up by reflection in the
 * constructor. Each getCpuUsage call parses both files into the cpuStat and pidStat buffers and
 * refreshes the load average. It then diffs the cumulative tick counters against the last* fields
 * saved by the previous call. The returned value and the userPercent and pidPercent fields
 * therefore describe the interval between two successive calls, and the first call measures from
 * zero baselines, that is, since the counters started.
 */
package com.taobao.onlinemonitor;

import android.util.Log;

import java.lang.reflect.Method;

public class ProcessCpuTracker {

    // Format flags of android.os.Process.readProcFile:
    // 32 = PROC_SPACE_TERM, 544 = PROC_SPACE_TERM | PROC_PARENS,
    // 288 = PROC_SPACE_TERM | PROC_COMBINE, 8224 = PROC_SPACE_TERM | PROC_OUT_LONG,
    // 16416 = PROC_SPACE_TERM | PROC_OUT_FLOAT
    static final int[] PID_STAT_FORMAT = new int[] {
        32,
        544,
        32,
        32,
        32,
        32,
        32,
        32,
        32,
        8224,        // 9: minor faults
        32,
        8224,        // 11: major faults
        32,
        8224,        // 13: utime
        8224,        // 14: stime
        32,
        32,
        32,
        32,
        8224,
        32,
        32,
        32,
    };

    
    /**
     * The first entry reads the line's label without output; the seven out-long entries fill
     * cpuStat[0..6] in order: user, nice, sys, idle, iowait, irq, softirq.
     */
    static final int[] SYSTEM_STAT_FORMAT = new int[] {
        288,
        8224,      // 1: user time
        8224,      // 2: nice time
        8224,      // 3: sys time
        8224,      // 4: idle time
        8224,      // 5: iowait time
        8224,      // 6: irq time
        8224       // 7: softirq time
    };
    
    /**
     * Filled in the order of PID_STAT_FORMAT's out-long entries: [0] minor faults, [1] major
     * faults, [2] utime, [3] stime, [4] field 19.
     */
    final long[] pidStat = new long[5];
    final long[] cpuStat = new long[7];
    
    private static final int[] LOADAVG_FORMAT = new int[] {
        16416,
        16416,
        16416
    };
    
    /**
     * Scratch target for each read; values reach loadAverage only after validation, so a rejected
     * or failed read keeps the previous load average.
     */
    float[] loadAverageBuffer = new float[3];
    final float[] loadAverage = new float[3];
    
    
    String pidStatFile;
    int statFieldCount = 4;
    long userTime;
    long totalTime;
    long lastUserTime;
    long lastSystemTime;
    long lastIowaitTime;
    long lastIrqTime;
    long lastSoftirqTime;
    long lastIdleTime;
    long lastTotal;
    
    int userDelta;
    int systemDelta;
    int iowaitDelta;
    int irqDelta;
    int softirqDelta;
    int idleDelta;
    
    long lastPidUserTime;
    long lastPidSystemTime;
    long pidUserTime;
    long pidSystemTime;
    long pidMinorFaults;
    long pidMajorFaults;
    int pidUserDelta;
    int pidSystemDelta;
    

    int userPercent;
    int pidPercent;

	/**
	 * Stays null if the reflective lookup in the constructor fails, and getCpuUsage then only logs
	 * a warning and returns 0.
	 */
	Method readProcFileMethod;
	
    
    void updateLoadAverage() {
        float[] tempLoadAverage = loadAverageBuffer;
        try {
			// Zeroed before each read so that values from an earlier sample cannot pass validation
			// again.
			tempLoadAverage[0] = 0;
			tempLoadAverage[1] = 0;
			tempLoadAverage[2] = 0;
			if ((Boolean) readProcFileMethod.invoke(null,
            		"/proc/loadavg", LOADAVG_FORMAT, null, null, tempLoadAverage)) {
				//validation
				if (tempLoadAverage[0] > 200 || tempLoadAverage[1] > 200
						|| tempLoadAverage[2] > 200) {
					// A value above 200 rejects all three values together.
					return;
				}
				loadAverage[0] = tempLoadAverage[0];
				loadAverage[1] = tempLoadAverage[1];
				loadAverage[2] = tempLoadAverage[2];
				
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public int getCpuUsage(){
        
    	try{
			if (readProcFileMethod != null && pidStatFile != null) {
				// Returning here happens before the pid file is read, so no baseline moves and the
				// next call diffs against the same old values.
				if (!(Boolean) readProcFileMethod.invoke(null, "/proc/stat",
						SYSTEM_STAT_FORMAT, null, cpuStat, null)) {
					return 0;
				}

				// The load average is refreshed even when this parse fails; a failed parse skips
				// all delta work and falls through to return 0.
				final boolean parsed=(Boolean)readProcFileMethod.invoke(null, pidStatFile, PID_STAT_FORMAT, null, pidStat, null);
				updateLoadAverage();
				int usage = 0;
				if(parsed){
			            pidUserTime = pidStat[2];
			            pidSystemTime = pidStat[3];
			            pidMinorFaults = pidStat[0];
			            pidMajorFaults = pidStat[1];
			            
			            // If either process counter decreased, both process deltas become 0
			            // instead of going negative.
			            if (pidUserTime < lastPidUserTime
			                    || pidSystemTime < lastPidSystemTime) {
			                // Don't go backwards.
			                pidUserDelta = 0;
			                pidSystemDelta=0;
			            } else {
			                pidUserDelta = (int) (pidUserTime - lastPidUserTime);
			                pidSystemDelta= (int) (pidSystemTime - lastPidSystemTime);
			            }
			    
			            	// Total CPU time.
			                long allUserTime = cpuStat[0] + cpuStat[1];
			                long allSystemTime = cpuStat[2];
			                long allIdleTime = cpuStat[3];
			                long allIoWaitTime = cpuStat[4];
			                long allIrqTime = cpuStat[5];
			                long allSoftIrqTime = cpuStat[6];
			                userTime=allUserTime+allSystemTime;
			                totalTime = allUserTime + allSystemTime + allIdleTime + allIoWaitTime
			                        + allIrqTime + allSoftIrqTime;
			            
			                // If any device counter decreased, every delta is zeroed. The result
			                // stays 0, userPercent and pidPercent keep their old values, and the
			                // baselines below are still reset.
			                if (allUserTime < lastUserTime
			                        || allSystemTime < lastSystemTime
			                        || allIoWaitTime <lastIowaitTime
			            			|| allIrqTime<lastIrqTime
			            			|| allSoftIrqTime<lastSoftirqTime
			                        || allIdleTime< lastIdleTime) {
			                    // Don't go backwards.
			                    userDelta = 0;
			                    systemDelta=0;
			                    iowaitDelta=0;
			                    irqDelta=0;
			                    softirqDelta=0;
			                    idleDelta=0;
			                 
			                } else {// Use all time deltas.
			                    userDelta = (int) (allUserTime - lastUserTime);
			                    systemDelta= (int) (allSystemTime - lastSystemTime);
			                    iowaitDelta = (int) (allIoWaitTime - lastIowaitTime);
			                    irqDelta = (int) (allIrqTime - lastIrqTime);
			                    softirqDelta= (int) (allSoftIrqTime - lastSoftirqTime);
			                    idleDelta = (int) (allIdleTime - lastIdleTime);    

					            final long  elapsedTotalTime = userDelta + systemDelta
					                    + iowaitDelta + irqDelta + softirqDelta
					            		+idleDelta;
					            
					            // Requiring more than one elapsed tick avoids dividing by zero;
					            // otherwise usage stays 0 and the percent fields keep their old
					            // values.
					            if (elapsedTotalTime> 1) {
					            	 final int totalProcessTime = (int) (pidUserDelta + pidSystemDelta);
					            	 // Example: process deltas 30+10 over 400 device ticks give
					            	 // 40*100/400 = 10; user+system deltas of 200 give userPercent
					            	 // 50.
					            	 usage = (int) (totalProcessTime * 100 / elapsedTotalTime);
					            	 userPercent = (int) ((userDelta + systemDelta)* 100 / elapsedTotalTime);
					            	 pidPercent = usage;

							         // Only pidPercent is capped at userPercent; the returned
							         // usage is not capped.
							         if(userPercent>100){
							        	 userPercent=100;
							         }if( pidPercent>userPercent){
							        	 pidPercent=userPercent;
							         }
					            }
			                }

			            // Remember current values for the next sample.
			            lastPidUserTime = pidUserTime;
			            // Baselines are saved even when the deltas were zeroed, so a counter reset
			            // is absorbed after one sample.
			            lastPidSystemTime = pidSystemTime;
			            lastUserTime = allUserTime;
			            lastSystemTime = allSystemTime;
			            lastIowaitTime = allIoWaitTime;
			            lastIrqTime = allIrqTime;
			            lastSoftirqTime = allSoftIrqTime;
			            lastIdleTime = allIdleTime;
			            totalTime = allUserTime + allSystemTime + allIdleTime + allIoWaitTime + allIrqTime + allSoftIrqTime;
			            // After a successful sample, userTime holds the process's own cumulative
			            // user plus system ticks.
			            userTime = pidUserTime + pidSystemTime;
			            return usage;
					}
			}else{
				Log.w("ProcessCpu", "readProcFile : " + readProcFileMethod + ", mPidStatFile : " + pidStatFile);
			}
		
        
        }catch(Exception e){
        	e.printStackTrace();
        }
  				
		// Reached on a null method or path, a failed pid parse, or any exception from the
		// reflective calls.
		return 0;
    }
    
	public ProcessCpuTracker(int pid){
		try{
			// The path is set before the reflective lookup, so it is non-null even if the lookup
			// fails.
			this.pidStatFile="/proc/"+pid+"/stat";
			// The parameter order (path, format, names, long output, float output) matches the
			// positional arguments passed in every invoke call above.
			readProcFileMethod= android.os.Process.class.getMethod("readProcFile", String.class,int[].class,String[].class,long[].class,float[].class);
			readProcFileMethod.setAccessible(true);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
  	
    

}
