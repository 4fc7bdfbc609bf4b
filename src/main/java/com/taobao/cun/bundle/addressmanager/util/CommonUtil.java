/*
 * Turns account addresses into list models and orders them into display groups. Both list methods
 * put models into three buckets by addressChanged, then stationChanged. The addressChanged bucket
 * comes first. A separator model with locationChanged set is inserted when either other bucket is
 * non-empty, and the stationChanged and remaining models follow. Each bucket keeps its input
 * order. groupAddresses skips existing separators, so regrouping a list does not double them.
 * saveAddress hands one address to the AccountService.
 */
package com.taobao.cun.bundle.addressmanager.util;

import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.addressmanager.model.AddressModel;
import com.taobao.cun.bundle.basic.BundlePlatform;

import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
	
	/**
	 * Returns null for null or empty input, unlike groupAddresses, which returns an empty list.
	 */
	public static List<AddressModel> toAddressModels(List<CunAddress> cunaddrs){
		List<AddressModel> addressModels = null;
		if(cunaddrs != null && cunaddrs.size()!=0){
			addressModels = new ArrayList<AddressModel>();
			List<AddressModel> tempAddressModels = new ArrayList<AddressModel>();
			List<AddressModel> tempStationModels = new ArrayList<AddressModel>();
			List<AddressModel> tempOtherModels = new ArrayList<AddressModel>();
			for(CunAddress address : cunaddrs){
				AddressModel addressModel = new AddressModel();
				addressModel.cunAddress = address;
				// Any status of 1 or more marks the model as selected.
				addressModel.selectionChanged = addressModel.cunAddress.status >= 1 ? true : false;
				addressModel.locationChanged = false;
				
				// addressChanged means the address has a station, so addresses with a station are
				// listed before the separator.
				if(addressModel.cunAddress.station != null){
					addressModel.addressChanged = true;
				}else{
					addressModel.addressChanged = false;
				}
				// stationChanged is always false here, so tempStationModels stays empty in this
				// method and only other models follow the separator.
				addressModel.stationChanged = false;
				
				if(addressModel.addressChanged){
					tempAddressModels.add(addressModel);
				}else if(addressModel.stationChanged){
					tempStationModels.add(addressModel);
				}else{
					tempOtherModels.add(addressModel);
				}
			}
			// For example, A (with station), B (no station) and C (with station) give [A, C,
			// separator, B]; if all three had stations, no separator would be added.
			addressModels.addAll(tempAddressModels);
			if(tempOtherModels.size() > 0 || tempStationModels.size() > 0){
				AddressModel locationSeparate = new AddressModel();
				locationSeparate.locationChanged = true;
				addressModels.add(locationSeparate);
			}
			addressModels.addAll(tempStationModels);
			addressModels.addAll(tempOtherModels);
		}
		return addressModels;
	}
	
	/**
	 * Existing separators are dropped and one new separator is added as needed, so the output has
	 * at most one.
	 */
	public static List<AddressModel> groupAddresses(List<AddressModel> addressModels){
		List<AddressModel> res = new ArrayList<AddressModel>();
		if(addressModels != null && addressModels.size() != 0){
			List<AddressModel> tempAddressModels = new ArrayList<AddressModel>();
			List<AddressModel> tempStationModels = new ArrayList<AddressModel>();
			List<AddressModel> tempOtherModels = new ArrayList<AddressModel>();
			for(AddressModel addressModel : addressModels){
				// Models with locationChanged set are separators and are left out of every bucket.
				if(!addressModel.locationChanged){
					if(addressModel.addressChanged){
						tempAddressModels.add(addressModel);
					}else if(addressModel.stationChanged){
						tempStationModels.add(addressModel);
					}else{
						tempOtherModels.add(addressModel);
					}
				}
			}
			res.addAll(tempAddressModels);
			if(tempOtherModels.size() > 0 || tempStationModels.size() > 0){
				AddressModel locationSeparate = new AddressModel();
				locationSeparate.locationChanged = true;
				res.add(locationSeparate);
			}
			res.addAll(tempStationModels);
			res.addAll(tempOtherModels);
		}
		return res;
	}
	
	
	/**
	 * The address goes to the AccountService; nothing is stored in this class.
	 */
	public static void saveAddress(CunAddress cunAddress) {
		BundlePlatform.getService(AccountService.class).setCunAddress(cunAddress);
	}
	
}
