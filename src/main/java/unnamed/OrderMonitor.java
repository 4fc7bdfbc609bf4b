/*
 * Holds the monitoring module, measure names and page names for order performance tracking.
 * registerMeasures passes one set of the three measures to AppMonitor for both the list and the
 * detail page names. The record methods forward to PerformanceMonitor only for the show-page
 * measure.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;

public class OrderMonitor {


	private static String module = "order";

	public static String netTimeMeasure = "netTime";
	public static String uiRenderMeasure = "uiRenderTime";
	public static String showPageMeasure = "showPage";
	
	public static String orderListPageName = "ORDER_LIST_PAGE";
	public static String orderDetailPageName = "orderDetail";


	public static void registerMeasures(){
		 MeasureSet measureSet = MeasureSet.a();
	        measureSet.a(new Measure(netTimeMeasure));
	        measureSet.a(new Measure(uiRenderMeasure));
	        measureSet.a(new Measure(showPageMeasure));
	       
	        AppMonitor.a(module, orderListPageName, measureSet);
	        AppMonitor.a(module, orderDetailPageName, measureSet);
	}
	
	public static void  recordNetTime(String pageName,String measureName){
		
		// endsWith lets any suffix of showPage pass, for example "showPage" or "Page"; other names
		// are ignored.
		if(showPageMeasure.endsWith(measureName)){
			PerformanceMonitor.startPageTiming(pageName);
		}
	}
	

	public static void recordUiRenderTime(String pageName,String measureName){
		
		if(showPageMeasure.endsWith(measureName)){
			PerformanceMonitor.commitPageResponse(pageName);
		}
	}


}
