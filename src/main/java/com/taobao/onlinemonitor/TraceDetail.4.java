package com.taobao.onlinemonitor;

import android.annotation.SuppressLint;
import android.os.Debug;

import java.util.HashMap;

public final class TraceDetail {

	static int defaultSampleSize = 20;

	static boolean debugEnabled2= false;
	
	static class AvgSmStat {
		int avgTotal;
		int frontCount;
		
		SmStat frontDetailStat = new SmStat();
		SmStat backDetailStat = new SmStat();

		SmStat frontStat = new SmStat();
		SmStat backStat = new SmStat();
		int avgFlags;
		int avgCount;
		int avgMinor;
		int avgMajor;
	}

	/** Appends one HTML table row with the averaged front or back statistics of a view. */
	void appendStatRow(StringBuilder sb,boolean front,String viewName,AvgSmStat val){
		SmStat t = front?val.frontDetailStat:val.backDetailStat;
		SmStat t2 = front?val.frontStat:val.backStat;
		
		// The divisor depends on the side: front rows use frontCount and back rows use avgMinor.
		// It must be non-zero, because long division by zero throws ArithmeticException.
		int divid = front  ? val.frontCount :val.avgMinor ;
		long avgv1 = front? val.avgMajor: val.avgTotal;
		long avgv2 = front?val.avgCount:val.avgFlags;
		sb.append("<tr>")
			.append("<td class=\"TableBody2\">").append(OnLineMonitor.simpleClassName(viewName)).append("</td>")
			.append("<td class=\"TableBody2\">").append(avgv1/divid).append("</td>")
			.append("<td class=\"TableBody2\">").append(avgv2/divid).append("</td>")
			.append("<td class=\"TableBody2\">").append(front).append("</td>")
			;
		// The cell is written even when it has no data, so every row keeps the same number of
		// columns.
		sb.append("<td class=\"TableBody2\">");
		if(t!=null  && t.minUsage>0){
			// This is the success percentage of minUsage. For example, minUsage 50 with failCount
			// 5 gives 90. The minUsage>0 guard prevents division by zero.
			sb.append("<b>").append((t.minUsage-t.failCount)*100/t.minUsage).append("</b>")
			.append(" : ").append(t.minUsage).append(" / ")
			.append(t.failCount).append(" / ")
			.append(t.guestTicks).append("ms / ").append(t.minCostMs).append("ms / ").append(t.avgCostMs).append(" / ").append(t.maxCostMs);
		}
		sb.append("</td>");
		
		sb.append("<td class=\"TableBody2\">");
		if(t!=null && t.idleTicks>0 && t.irqTicks>0){
				// count per second, capped at 60
				int f  =(int) ((((long)t.irqTicks)*1000L)/((long)t.idleTicks));
				if(f>60){
					f = 60;
				}
				sb.append("<b>").append(f).append("</b>")
				.append(" : ").append(t.idleTicks).append("ms").append(" / ")
				.append(t.irqTicks)
				.append(" / ").append(t.softIrqTicks)
				;
				sb.append(" / ").append(t.guestTicks).append("ms")
				.append(" / ").append(t.stealTicks).append("ms")
				;
				
		}
		sb.append("</td>");
		
		
		
		sb.append("<td class=\"TableBody2\">");
		if(t2!=null && t2.idleTicks>0 && t2.maxCostMs>0){
			// count per second, capped at 60
			int f =(int) ((((long)t2.maxCostMs)*1000l)/((long)t2.idleTicks));
			if(f>60){
				f =60;
			}
			sb.append("<b>").append(f).append("</b>")
			.append(" : ").append(t2.idleTicks).append(" / ")
			.append(t2.maxCostMs).append(" / ")
			.append(t2.softIrqTicks);
			sb.append(" / ").append(t2.guestTicks).append("ms")
			.append(" / ").append(t2.stealTicks).append("ms")
			.append(" / ").append(t2.avgCostMs);
		}
		sb.append("</td>");
		sb.append("</tr>");
	}
	
	public static class SmStat {
		public String label;
		public short avgCostMs;
		public short idleTicks;
		public short maxCostMs;
		public short startCount;
		public int total;
		public short minCostMs;
		
		public short minUsage;

		public short failCount;

		public short guestTicks;
		public short stealTicks;
		public short irqTicks;
		public short softIrqTicks;
		public short ioTicks;
		public short avgUsage;

	}

	/**
	 * This map must be set before fillMemoryStats runs; it is never created in this class.
	 */
	HashMap<String,String> templateValues;

	/** Puts the process memory figures (in KB) into the template values. */
	@SuppressLint("NewApi")
	void fillMemoryStats(){
		
		int uss = 0;

		// These MemoryInfo totals exist only from API 19 onward, which is why the NewApi lint
		// warning is suppressed.
		if(OnLineMonitor.sdkVersion >= 19){
		
			
			  Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();  
		        Debug.getMemoryInfo(memoryInfo);  
		        // Debug.MemoryInfo reports totals in kB, so dividing by 1024 gives MB. For
		        // example, 204800 kB becomes 200.
		        int tpc = memoryInfo.getTotalPrivateClean() / 1024;  
		        int tpd = memoryInfo.getTotalPrivateDirty() / 1024;  
		        int tsc = memoryInfo.getTotalSharedClean() / 1024;  
		        int tsd = memoryInfo.getTotalSharedDirty() / 1024;  
		        int tsp = memoryInfo.getTotalSwappablePss() / 1024;  
		        uss = (int) (tpc + tpd);
		        templateValues.put("[ussmem]", String.valueOf(uss));
		        templateValues.put("[privateclean]", String.valueOf(tpc));
		        templateValues.put("[privatedirty]", String.valueOf(tpd));
		        templateValues.put("[shareddirty]", String.valueOf(tsd));
		        // The key is spelled "[shareddlean]", and any lookup must use this exact spelling.
		        templateValues.put("[shareddlean]", String.valueOf(tsc));
		        templateValues.put("[swappablepss]", String.valueOf(tsp));
			
		}else{
			
			// Older releases get the same six keys with a text value, so every key is set
			// whichever branch runs.
			String temp = "[ussmem]";
			String value = "系统版本过低";
			templateValues.put(temp, value);
			
			temp = "[privateclean]";
			value = "系统版本过低";
			templateValues.put(temp, value);
			
			temp = "[privatedirty]";
			value = "系统版本过低";
			templateValues.put(temp, value);
			
			temp = "[shareddirty]";
			value = "系统版本过低";
			templateValues.put(temp, value);
			
			temp = "[shareddlean]";
			value = "系统版本过低";
			templateValues.put(temp, value);
			temp = "[swappablepss]";
			value = "系统版本过低";
			templateValues.put(temp, value);
			
			
		}
		

	}
	
	

}
