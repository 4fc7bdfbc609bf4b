/*
 * Keeps a caller-owned list of time ranges in which cloud data has been fetched. Each range runs
 * from a later startTime down to an earlier endTime, and the list is ordered by startTime from
 * latest to earliest. mergeDurations sorts the list and joins ranges that overlap, addDuration
 * splices one range in, and getFirstGap and getNextRange report the hole after a range, with -1 as
 * the end when no older range follows. Every method except removeExpired relies on that order, and
 * each public method locks the single manager instance, so calls through it do not interleave;
 * removeExpired drops ranges lying wholly at or before a cutoff.
 */
package com.alibaba.icbu.openatm.util;

import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * 描述 请求云端数据时间线管理
 */
public class AtmCloudTimeLineManager {

	 private static volatile AtmCloudTimeLineManager instance;

	    private AtmCloudTimeLineManager() {

	    }

	    /**
	     * Creates the single instance lazily; the method itself is synchronized, so the inner
	     * check and block run under a lock that is already held.
	     */
	    public static synchronized AtmCloudTimeLineManager getInstance() {
	        if (instance == null) {
	            synchronized (AtmCloudTimeLineManager.class) {
	                if (instance == null) {
	                    instance = new AtmCloudTimeLineManager();
	                }
	            }
	        }
	        return instance;
	    }
	    
	    /**
	     * 
	     * 描述 相邻时间线合并
	     * 
	     * @param cloudSyncRequestTimes
	     * @return boolean   是否合并了时间线
	     */
	    public boolean mergeDurations(List<CloudSyncRequestTimeDuration> cloudSyncRequestTimes){
	    	
	    	synchronized(this){
		    	// temp only holds one entry's times during a swap, because the sort below
		    	// exchanges start and end values between entries rather than the entries, so each
		    	// list object keeps its slot and only its times move.
		    	CloudSyncRequestTimeDuration temp = new CloudSyncRequestTimeDuration();
		    	
		    	if(cloudSyncRequestTimes==null || cloudSyncRequestTimes.size() == 0)
		    		return false;
		    	
		    	//按开始时间从大到小排序
		    	for(int i=0;i<cloudSyncRequestTimes.size()-1;i++){
		    		for(int j=0;j<cloudSyncRequestTimes.size() - i - 1;j++){
		    			if(cloudSyncRequestTimes.get(j).getStartTime()<cloudSyncRequestTimes.get(j+1).getStartTime()){
		    				temp.setStartTime(cloudSyncRequestTimes.get(j).getStartTime());
		    				temp.setEndTime(cloudSyncRequestTimes.get(j).getEndTime());
		    				cloudSyncRequestTimes.get(j).setStartTime(cloudSyncRequestTimes.get(j+1).getStartTime());
		    				cloudSyncRequestTimes.get(j).setEndTime(cloudSyncRequestTimes.get(j+1).getEndTime());
		    				cloudSyncRequestTimes.get(j + 1).setStartTime(temp.getStartTime());
		    				cloudSyncRequestTimes.get(j + 1).setEndTime(temp.getEndTime());
		    			}
		    		}
		    	}
		    	
		    	boolean merged = false;
		    	
		    	// After the sort, entry i+1 starts no later than entry i. The two touch or overlap
		    	// when entry i's end is at or below entry i+1's start. If entry i+1 also ends at
		    	// or above entry i's end it lies inside entry i and is dropped; otherwise both are
		    	// replaced by one range. i-- keeps the merged entry at i so it is checked against
		    	// its new neighbour. Example: (100,50) and (60,20) become (100,20), while (100,50)
		    	// and (80,60) leave (100,50).
		    	for(int i = 0;i<cloudSyncRequestTimes.size()-1;i++){
		    		//合并
					if( cloudSyncRequestTimes.get(i).getEndTime() <= cloudSyncRequestTimes.get(i + 1).getStartTime()){
						
						//包含
						if(cloudSyncRequestTimes.get(i).getEndTime() <= cloudSyncRequestTimes.get(i + 1).getEndTime()){
							cloudSyncRequestTimes.remove(i + 1);
							i--;
							merged = true;
						}else{
							CloudSyncRequestTimeDuration temp2 = new CloudSyncRequestTimeDuration();
							temp2.setStartTime(cloudSyncRequestTimes.get(i).getStartTime());
							temp2.setEndTime(cloudSyncRequestTimes.get(i + 1).getEndTime());
							cloudSyncRequestTimes.remove(i + 1);
							cloudSyncRequestTimes.remove(i);
							cloudSyncRequestTimes.add(i, temp2);
							
							i--;
							merged = true;
						}
					}
				}
		    	// True if at least one pair was joined; a single-entry list comes back unchanged
		    	// with false.
		    	return merged;
	    	}
	    }
	    
	    /**
	     * 
	     * 描述添加时间线
	     * 
	     * @param cloudSyncRequestTimes
	     * @param starttime
	     * @param endtime
	     */
	    public synchronized void addDuration(List<CloudSyncRequestTimeDuration> cloudSyncRequestTimes,long starttime,long endtime){
	    	// A null list is ignored and an empty one just receives the new range; starttime is
	    	// expected to be the later time, matching the order findIndex searches.
	    	if(cloudSyncRequestTimes==null)
	    		return;
	    	
	    	CloudSyncRequestTimeDuration temp = new CloudSyncRequestTimeDuration();
	    	
	    	CloudSyncRequestTimeDuration  add= new CloudSyncRequestTimeDuration(starttime,endtime);
	    	
	    	if(cloudSyncRequestTimes.size() == 0){
	    		cloudSyncRequestTimes.add(add);
	    		return ;
	    	}
	    	
	    	// findIndex gives a whole number when the time lies inside an existing range and a
	    	// value ending in .5 when it falls between ranges; the integer part and the sign of
	    	// the remainder decide which entries the new range replaces.
	    	double indexStatrt =  findIndex(cloudSyncRequestTimes,add.getStartTime());
	    	double indexEnd = findIndex(cloudSyncRequestTimes,add.getEndTime());
	    	
			int start = (int)indexStatrt;
			int end = (int)indexEnd;
	    	
			double index1Part = indexStatrt - start;
			double index2Part = indexEnd - end;
			
	    	// A positive remainder, e.g. 1.5, puts the start in the gap after entry 1, so
	    	// replacement begins at entry 2. A negative remainder only arises as -0.5, a start
	    	// later than every range, so replacement begins at 0. Zero puts the start inside that
	    	// entry, whose later start is kept.
	    	if(index1Part > 0){
				//起点不在已有时间线内
				temp.setStartTime(add.getStartTime());
				start++;
				
			}else if(index1Part < 0){
				temp.setStartTime(add.getStartTime());
				start = 0;
			}else{
				//起点在已有时间线内，沿用该时间线的起点
				temp.setStartTime(cloudSyncRequestTimes.get(start).getStartTime());
			}
			
			
			// On the end side, a positive remainder keeps the integer part as the last entry to
			// replace. -0.5 means the end is later than every range, so end becomes -1 and nothing
			// is removed. Zero keeps the containing range's earlier end.
			if(index2Part > 0){
				//终点不在已有时间线内
				temp.setEndTime(add.getEndTime());
				
			}else if(index2Part < 0){
				temp.setEndTime(add.getEndTime());
				end = -1;
			}else{
				//终点在已有时间线内，沿用该时间线的终点
				temp.setEndTime(cloudSyncRequestTimes.get(end).getEndTime());
			}
			
			// Removal runs from the highest index down so lower indices stay valid, then the
			// merged range takes the first removed slot. Example: [(100,80),(60,40)] plus (70,50):
			// the start gives 0.5, so start is 1; the end 50 lies in entry 1, giving 1.0 and end
			// time 40; entry 1 is replaced, leaving [(100,80),(70,40)].
			for(int i = end;i>=start;i--){
				cloudSyncRequestTimes.remove(i);
			}
			cloudSyncRequestTimes.add(start,temp);
	    }
	    
	    
	    /**
	     * 
	     * 描述 获取一个完整时间线的第一个空隙
	     * @return
	     * @return CloudSyncRequestTimeDuration   结束时间为-1表示后面没有时间线
	     */
	    public CloudSyncRequestTimeDuration  getFirstGap(List<CloudSyncRequestTimeDuration> cloudSyncRequestTimes){
	    	synchronized(this){
	    		
	    		if(cloudSyncRequestTimes == null || cloudSyncRequestTimes.size()<=0)
	    			return null;
	    		
	    		CloudSyncRequestTimeDuration  first =new CloudSyncRequestTimeDuration ();
	    		if(cloudSyncRequestTimes.size()!=0){
	    			// The gap runs from the first range's end down to the second range's start;
	    			// for example, [(100,80),(60,40)] gives (80,60).
	    			first.setStartTime(cloudSyncRequestTimes.get(0).getEndTime());
	    			if(cloudSyncRequestTimes.size() == 1 )
	    				first.setEndTime(-1);
	    			else
	    				first.setEndTime(cloudSyncRequestTimes.get(1).getStartTime());
	    			return first;
	    		}
	    		return null;
	    	}
	    }
	    /**
	     * 
	     * 描述获取离当前时间最近的时间线
	     * @param cloudSyncRequestTimes
	     * @param indexCurrentTime
	     * @param processTheLedGatherDuration
	     * @return
	     * @return CloudSyncRequestTimeDuration    列表为空时返回null
	     */
	    public synchronized CloudSyncRequestTimeDuration getNextRange(List<CloudSyncRequestTimeDuration> cloudSyncRequestTimes,long indexCurrentTime,boolean processTheLedGatherDuration){
	    	
	    	if(cloudSyncRequestTimes == null || cloudSyncRequestTimes.size()<=0)
    			return null;
	    	
	    	CloudSyncRequestTimeDuration  next =new CloudSyncRequestTimeDuration ();
	    	
	    	// A remainder above zero means the time lies between ranges.
	    	double index = findIndex(cloudSyncRequestTimes,indexCurrentTime);
	    	
	    	int iIndex = (int)index;
	    	// With the flag set, the range just past that gap is taken and the gap after it is
	    	// returned; past the last range, the result starts at the last range's end with end
	    	// -1. Otherwise, including a time inside a range or later than all of them, the gap
	    	// after entry iIndex is returned. Example: [(100,80),(60,40)] at 70 gives (80,60)
	    	// without the flag and (40,-1) with it.
	    	if((index - iIndex > 0) && processTheLedGatherDuration ){
	    		
	    		iIndex = iIndex + 1;
	    		if(iIndex == cloudSyncRequestTimes.size()){
	    			next.setStartTime(cloudSyncRequestTimes.get(iIndex - 1).getEndTime());
	    			
	    			next.setEndTime(-1);
	    		}else{
	    			next.setStartTime(cloudSyncRequestTimes.get(iIndex).getEndTime());
					
					if(iIndex == cloudSyncRequestTimes.size() - 1)
						next.setEndTime(-1);
					else
						next.setEndTime(cloudSyncRequestTimes.get(iIndex + 1).getStartTime());
	    		}
	    	}else{
	    		next.setStartTime(cloudSyncRequestTimes.get(iIndex).getEndTime());
				
				if(iIndex == cloudSyncRequestTimes.size() - 1)
					next.setEndTime(-1);
				else
					next.setEndTime(cloudSyncRequestTimes.get(iIndex + 1).getStartTime());
	    	}
			
			return next;
	    }
	    
	    /**
	     * 返回找到时间的下边的索引，如果没有找到，其小数部分有正负
	     * 
	     * @param times
	     * @param time
	     * @return
	     * @return double
	     */
	    private double findIndex(List<CloudSyncRequestTimeDuration>  times,long time){
	    	
	    	// Binary search over ranges ordered latest start first, where a range holds time when
	    	// end <= time <= start. A time later than the probed start moves the search to lower
	    	// indices, and one before its end moves it to higher ones; close records which move
	    	// came last. An empty list returns -0.5.
	    	int startFlag = 0;
	    	int endFlag = times.size() -1;
	    	int index = 0;
	    	
	    	boolean close = false;
	    	
	    	while(startFlag <= endFlag){
	    		index = (startFlag + endFlag)/2;
	    		
	    		if(time <= times.get(index).getStartTime() && time >= times.get(index).getEndTime())
	    			return (double)index;
	    		
	    		if(time > times.get(index).getStartTime()){
	    			endFlag = index - 1;
	    			close = false;
	    		}
	    		
	    		if(time < times.get(index).getEndTime()){
	    			startFlag =index + 1;
	    			close = true;
	    		}
	    	}
	    	
	    	// On a miss this returns index+0.5 when the last move went to higher indices (time
	    	// lies between index and index+1), or index-0.5 when it went lower. Example:
	    	// [(100,80),(60,40)] with 70 probes 0, moves up, probes 1, moves down and returns 0.5.
	    	return close ? index + 0.5 : index - 0.5 ;
	    }
	    
	    
	    /**
	     * 
	     * 描述移除过期的时间线
	     * @return boolean 是否移除了时间线
	     */
	    public synchronized boolean removeExpired(List<CloudSyncRequestTimeDuration> durations,long expiredLine){
	    	if(durations == null)
	    		return false;
	    	
	    	boolean remove =false;
	    	
	    	Iterator<CloudSyncRequestTimeDuration > it = durations.iterator();
	    	while(it.hasNext()){
	    		CloudSyncRequestTimeDuration d = it.next();
	    		// A range is removed only when both its start and its end are at or before
	    		// expiredLine, so one that straddles the line is kept whole; removal goes through
	    		// the iterator so the loop survives the change to the list.
	    		if(d.getStartTime() <= expiredLine && d.getEndTime()<=expiredLine){
	    			remove = true;
	    			it.remove();
	    		}	
	    	}
	    	
	    	return remove;
	    }
}
