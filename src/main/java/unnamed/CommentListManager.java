/*
 * Owns the paging data logic and image pool for one item's comment list, and builds the request
 * parameters for each filter. The constructor wires a cached data source and the image binder into
 * a ListDataLogic that reads one shared Parameter object; applyFilter rewrites that object and
 * asks for the next page. resume and pause drive the image binder with the host's lifecycle, and
 * release drops every field, after which applyFilter must not be called.
 */
package unnamed;

import android.app.Application;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.imagebinder.ImagePoolBinder;
import android.taobao.util.Parameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListManager {
	private ListDataLogic listDataLogic;
	private ImagePoolBinder imagePoolBinder;
	private Parameter parameter;
	private String auctionNumId;
	
	/**
	 * Filter keys in display order; every key except "all" has a rateType entry in rateTypeMap.
	 */
	public static final List<String> filterTypes;
	
	static {
		filterTypes = new ArrayList<String>(6);
		filterTypes.add("all");
		filterTypes.add("good");
		filterTypes.add("normal");
		filterTypes.add("bad");
		filterTypes.add("withpic");
		filterTypes.add("reask");
	}
	
	private static Map<String, String> rateTypeMap = new HashMap<String,String>();
	static {
		rateTypeMap.put("good", "1");
		rateTypeMap.put("normal", "0");
		rateTypeMap.put("bad", "-1");
		rateTypeMap.put("withpic", "3");
		rateTypeMap.put("reask", "2");
	}
	
	public CommentListManager(Application app, String auctionNumId) {
		this.auctionNumId = auctionNumId;
		imagePoolBinder = new ImagePoolBinder("detail_comment", app, 1, 1);
		imagePoolBinder.setmInGPUMode(true);
		
		CachedDataSource cache =new CachedDataSource(0, app, PageDataObject.class);
		listDataLogic = new ListDataLogic(null, cache, 2, imagePoolBinder);
		parameter = new Parameter();
		listDataLogic.setParam(parameter);
	}
	
	public ListDataLogic getListDataLogic() {
		return listDataLogic;
	}
	
	public void resume(){
		if (imagePoolBinder != null) {
			imagePoolBinder.resume();
		}
	}
	
	public void pause(){
		if(imagePoolBinder!=null) {
			imagePoolBinder.pauseDownload();
			imagePoolBinder.flushImg2Cache();
			imagePoolBinder.stop();
		}
	}
	
	/**
	 * After this, getListDataLogic returns null and applyFilter would dereference null fields;
	 * pause and resume stay harmless because they check the binder.
	 */
	public void release() {
		listDataLogic = null;
		parameter = null;
		auctionNumId = null;
		if(imagePoolBinder!=null) {
			imagePoolBinder.destroy();
			imagePoolBinder = null;
		}
	}
	
	public void applyFilter(String type,String tag) {
		// Clearing the loaded data and all params first keeps rows and keys from the previous
		// filter out of the new request.
		listDataLogic.clear();
		parameter.clearParam();
		parameter.putParam("hasRateContent", "1");
		parameter.putParam("hasPic", "1");
		if(type.equals("TagFilter") && tag != null) {
			parameter.putParam("expression", tag);
		}
		// No rateType is sent for "all" or "TagFilter"; a type missing from rateTypeMap puts a
		// null value.
		if(!type.equals("all") && !type.equals("TagFilter"))  parameter.putParam("rateType", rateTypeMap.get(type));
		parameter.putParam("auctionNumId", auctionNumId);
		listDataLogic.nextPage();
	}
}
