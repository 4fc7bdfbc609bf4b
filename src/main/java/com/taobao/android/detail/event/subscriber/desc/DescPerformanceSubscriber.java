/*
 * Records performance figures for the item description: picture, coupon, recommended-item and
 * shop-event counts, plus memory and load-time profiling windows. The trackers are the
 * controller's own instances, taken at construction, so a start in one event pairs with a stop in
 * a later one. Event 20907 carries either a map of counts or an integer memory flag, and event
 * 20908 carries an integer load-time flag.
 */
package com.taobao.android.detail.event.subscriber.desc;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.model.track.NativeDescPerformanceVO;
import com.taobao.android.detail.model.profile.MemoryProfiler;
import com.taobao.android.detail.model.profile.TimeProfiler2;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.desc.DescPerformanceEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.Map;

public class DescPerformanceSubscriber implements EventSubscriber {

    private DetailActivity activity;

    private NativeDescPerformanceVO performanceVO;
    public  MemoryProfiler   memoryProfiler;
    public  TimeProfiler2    timeProfiler;

    public DescPerformanceSubscriber(DetailActivity activity){
        this.activity = activity;
        // The controller must already exist here, since its fields are read without a check.
        this.performanceVO = activity.getController().descPerformanceVO;
        this.memoryProfiler = activity.getController().descMemoryProfiler;
        this.timeProfiler = activity.getController().descTimeProfiler;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return trackPerformance((DescPerformanceEvent) event);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public EventResult trackPerformance(DescPerformanceEvent descPerformanceEvent){
        dex2jar2.check(dex2jar2.isEnabled() ? 1 : 0);
        // If any tracker is missing the whole event fails, so nothing is recorded until the
        // controller supplies all three.
        if (activity == null || activity.getController() == null || performanceVO == null || memoryProfiler == null || timeProfiler == null){
            return DetailEventResult.FAILURE;
        }
        switch (descPerformanceEvent.getEventId()){
            // 描述数据统计或内存采样
            case 20907:
                if (descPerformanceEvent.getParam() == null){
                    return DetailEventResult.FAILURE;
                }
                if (descPerformanceEvent.getParam() instanceof Map){
                    if (performanceVO == null){
                        performanceVO = new NativeDescPerformanceVO();
                    }
                    Map<String, Object> perf = (Map<String, Object>) descPerformanceEvent.getParam();
                    if (perf.get("DESCPicNum") != null){
                        // Picture counts add up across events while the other counts overwrite:
                        // DESCPicNum 3 then 5 gives 8, but ShopCouponNum 2 then 4 gives 4. Each
                        // value must be an Integer or the cast throws.
                        performanceVO.descPicNum += (Integer) perf.get("DESCPicNum");
                    }
                    if (perf.get("ShopCouponNum") != null){
                        performanceVO.shopCouponNum  = (Integer) perf.get("ShopCouponNum");
                    }
                    if (perf.get("RecommendItemNum") != null){
                        performanceVO.recommendItemNum  = (Integer) perf.get("RecommendItemNum");
                    }
                    if (perf.get("ShopEventsNum") != null){
                        performanceVO.shopEventsNum  = (Integer) perf.get("ShopEventsNum");
                    }
                    return DetailEventResult.SUCCESS;
                }else if (descPerformanceEvent.getParam() instanceof Integer) {
                    if (memoryProfiler == null){
                        memoryProfiler = new MemoryProfiler();
                    }
                    int state = (Integer) descPerformanceEvent.getParam();
                    // Zero starts the DESC_MEM_INFO sample, and any other integer, such as 1 or
                    // -1, stops it.
                    if (state == 0){
                        memoryProfiler.start("DESC_MEM_INFO");
                    }else{
                        memoryProfiler.stop("DESC_MEM_INFO");
                    }
                    return DetailEventResult.SUCCESS;
                }
                // A 20907 parameter that is neither a Map nor an Integer, such as a String, falls
                // through to FAILURE.
                break;
            // 描述加载耗时
            case 20908:
                if (timeProfiler == null){
                    timeProfiler = new TimeProfiler2();
                }
                // Load time uses the same flag rule as memory: 0 starts DESC_LOAD_TIME and
                // anything else stops it. Non-Integer parameters fail.
                if (descPerformanceEvent.getParam() == null || !(descPerformanceEvent.getParam() instanceof Integer)){
                    return DetailEventResult.FAILURE;
                }
                int state = (Integer) descPerformanceEvent.getParam();
                if (state == 0){
                    timeProfiler.start("DESC_LOAD_TIME");
                }else{
                    timeProfiler.stop("DESC_LOAD_TIME");
                }
                return DetailEventResult.SUCCESS;
        }
        // Unknown event IDs also end here with FAILURE.
        return DetailEventResult.FAILURE;
    }
}
