/*
 * Builds location and geocoding request objects, starts each one with the inherited execute2,
 * passing the caller's Message along, and returns that same object to the caller.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

import pnf.this_.object.does.not.Exist;

public class AddressQueryProxy extends BaseProxy {

	public AddressQueryProxy() {
		super();
	}

	public Param newLocationQuery(Message message){
    	Exist.b(Exist.a() ? 1 : 0);
		LocationQuery locationQuery = new LocationQuery(message);
		execute2(locationQuery);
		
		return locationQuery;
	}
	
	public Param newChildLocationQuery(AreaNode parentNode,int level,Message message){
    	Exist.b(Exist.a() ? 1 : 0);
		// parentNode must not be null, because LocationQuery reads its id while it is built.
		LocationQuery locationQuery = new LocationQuery(parentNode,level,message);
		execute2(locationQuery);
		
		return locationQuery;
	}
	
	public Param newGeoCodeQuery(Message message,long id){
		GeoCodeQuery geoCodeQuery=new GeoCodeQuery(id,message);
		execute2(geoCodeQuery);
		
		return geoCodeQuery;
	}
}
