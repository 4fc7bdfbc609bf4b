/*
 * Models a village address as returned by the MTOP server, with an optional personal Address and
 * an optional Station, each a nested class. All three types can travel both as Parcelables and by
 * Java serialization. Every writeToParcel writes its fields in a fixed sequence, and the matching
 * CREATOR's readFromParcel reads them back in the same sequence. Parcels hold no field names, so
 * that order is the only link between writing and reading.
 */
package com.taobao.cun.bundle.publics.account.cunmin;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 村淘地址出参
 *
 */
public class CunAddress implements Parcelable,Serializable,IMTOPDataObject{

	private static final long serialVersionUID = 1L;

	/**
	 * createFromParcel and newArray only delegate to the two helper methods inside this anonymous
	 * creator.
	 */
	public static final Parcelable.Creator<CunAddress> CREATOR = new Parcelable.Creator<CunAddress>() {
		public CunAddress createFromParcel(Parcel in) {
			return readFromParcel(in);
		}

		public CunAddress[] newArray(int size) {
			return createArray(size);
		}

		@SuppressWarnings("deprecation")
		public CunAddress readFromParcel(Parcel parcel) {
			CunAddress address = new CunAddress();
			address.id = parcel.readString();
			address.status =parcel.readInt();
			// The nested class's own loader is passed so the framework can find Address.CREATOR
			// while unparcelling. A null written by writeParcelable reads back as null.
			address.address =parcel.readParcelable(Address.class.getClassLoader());
			address.station =parcel.readParcelable(Station.class.getClassLoader());
			return address;
		}

		public CunAddress[] createArray(int size) {
			return new CunAddress[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The order here is id, status, address, station, which readFromParcel mirrors. A new
		// parceled field must take the same position on both sides.
		parcel.writeString(id);
		parcel.writeInt(status);
		parcel.writeParcelable(address, flags);
		parcel.writeParcelable(station, flags);
	}
	
	/**
	 * Station details plus the partner's contact and payment identifiers. It is parceled as 21
	 * strings in declaration order.
	 */
	public static class Station implements Parcelable,Serializable,IMTOPDataObject{
		
		private static final long serialVersionUID = 1L;

		public static final Parcelable.Creator<CunAddress.Station> CREATOR = new Parcelable.Creator<CunAddress.Station>() {
			public CunAddress.Station createFromParcel(Parcel in) {
				return readFromParcel(in);
			}

			public CunAddress.Station[] newArray(int size) {
				return createArray(size);
			}

			@SuppressWarnings("deprecation")
			public CunAddress.Station readFromParcel(Parcel parcel) {
				CunAddress.Station station = new CunAddress.Station();
				station.id = parcel.readString();
				station.cainiaoId =parcel.readString();;
				station.name =parcel.readString();;
				station.partnerName =parcel.readString();;
				station.partnerMobile =parcel.readString();;
				station.partnerUserId =parcel.readString();;
				station.partnerNick =parcel.readString();;
				station.partnerAliPlayLoginId =parcel.readString();;
				station.partnerAliPlayAccountNo =parcel.readString();;
				station.province =parcel.readString();;
				station.provinceCode =parcel.readString();;
				station.city =parcel.readString();;
				station.cityCode =parcel.readString();;
				station.area =parcel.readString();;
				station.areaCode =parcel.readString();;
				station.town =parcel.readString();;
				station.townCode =parcel.readString();;
				station.village =parcel.readString();;
				station.villageCode =parcel.readString();;
				station.addressDetail =parcel.readString();;
				station.stationState =parcel.readString();;
				return station;
			}

			public CunAddress.Station[] createArray(int size) {
				return new CunAddress.Station[size];
			}
		};
		
		@Override
		public int describeContents() {
			// 0 means no file descriptors are among the parceled contents.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			parcel.writeString(id);
			parcel.writeString(cainiaoId);
			parcel.writeString(name);
			parcel.writeString(partnerName);
			parcel.writeString(partnerMobile);
			parcel.writeString(partnerUserId);
			parcel.writeString(partnerNick);
			parcel.writeString(partnerAliPlayLoginId);
			parcel.writeString(partnerAliPlayAccountNo);
			parcel.writeString(province);
			parcel.writeString(provinceCode);
			parcel.writeString(city);
			parcel.writeString(cityCode);
			parcel.writeString(area);
			parcel.writeString(areaCode);
			parcel.writeString(town);
			parcel.writeString(townCode);
			parcel.writeString(village);
			parcel.writeString(villageCode);
			parcel.writeString(addressDetail);
			parcel.writeString(stationState);
		}
		
		public String id;
		public String cainiaoId;// 服务菜鸟Id
		public String name;// 村点名称
		public String partnerName;// 合伙人名字
		public String partnerMobile;// 合伙人手机
		public String partnerUserId;// 合伙人村淘ID
		public String partnerNick;// 合伙人昵称
		public String partnerAliPlayLoginId;// 合伙人支付宝账号
		public String partnerAliPlayAccountNo;// 合伙人支付宝绑定卡号
		public String province; // 省
	    public String provinceCode;
	    public String city;//市
	    public String cityCode;
	    public String area;//区
	    public String areaCode; 
	    public String town;//镇
	    public String townCode;
	    public String village;//村
	    public String villageCode;
	    public String addressDetail;//详细地址
	    public String stationState;// 村点状态
	}
	
	
	/**
	 * Recipient name, mobile and region fields, parceled as 14 strings in declaration order.
	 */
	public static class Address implements Parcelable,Serializable,IMTOPDataObject{
		
		private static final long serialVersionUID = 1L;

		public static final Parcelable.Creator<CunAddress.Address> CREATOR = new Parcelable.Creator<CunAddress.Address>() {
			public CunAddress.Address createFromParcel(Parcel in) {
				return readFromParcel(in);
			}

			public CunAddress.Address[] newArray(int size) {
				return createArray(size);
			}

			@SuppressWarnings("deprecation")
			public CunAddress.Address readFromParcel(Parcel parcel) {
				// Reads name, mobile and uicAddressId first, then the region pairs, matching the
				// order writeToParcel uses below.
				CunAddress.Address address = new CunAddress.Address();
				address.name = parcel.readString();
				address.mobile = parcel.readString();
				address.uicAddressId = parcel.readString();
				address.province =parcel.readString();;
				address.provinceCode =parcel.readString();;
				address.city =parcel.readString();;
				address.cityCode =parcel.readString();;
				address.area =parcel.readString();;
				address.areaCode =parcel.readString();;
				address.town =parcel.readString();;
				address.townCode =parcel.readString();;
				address.village =parcel.readString();;
				address.villageCode =parcel.readString();;
				address.addressDetail =parcel.readString();;
				return address;
			}

			public CunAddress.Address[] createArray(int size) {
				return new CunAddress.Address[size];
			}
		};
		
		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			// Keep this write order in step with readFromParcel above.
			parcel.writeString(name);
			parcel.writeString(mobile);
			parcel.writeString(uicAddressId);
			parcel.writeString(province);
			parcel.writeString(provinceCode);
			parcel.writeString(city);
			parcel.writeString(cityCode);
			parcel.writeString(area);
			parcel.writeString(areaCode);
			parcel.writeString(town);
			parcel.writeString(townCode);
			parcel.writeString(village);
			parcel.writeString(villageCode);
			parcel.writeString(addressDetail);
		}

		@Override
		public int describeContents() {
			return 0;
		}
		
		   public String name;       //真实姓名
		    public String mobile;     //手机号码
		    public String uicAddressId;
			public String province; // 省
		    public String provinceCode;
		    public String city;//市
		    public String cityCode;
		    public String area;//区
		    public String areaCode; 
		    public String town;//镇
		    public String townCode;
		    public String village;//村
		    public String villageCode;
		    public String addressDetail;//详细地址
	}
	
	/**
	 * id, status, address and station are the only fields that go through the parcel methods.
	 */
	public String id;
	
	public int status;
	
	public Address address;
	
	public Station  station;
	
	public String ctVillagerMirrorId;
	
	public int describeContents() {
		return 0;
	}

	
}
