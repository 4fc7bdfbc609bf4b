/*
 * Holds an address record with its structured address and bound station, and lets it travel both
 * in an Android Parcel and through Java serialization. Each of the three classes writes its fields
 * to a Parcel in a fixed order, and its CREATOR reads them back in that same order. The outer
 * object nests Address and Station as parcelables with their own creators. The two paths are
 * independent: a parcel depends on field order, while serialization depends on field names and
 * serialVersionUID.
 */
package com.taobao.cun.bundle.account.cunmin;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CunAddress implements Parcelable, Serializable {
    /**
     * Java serialization matches fields by name, so parcel order does not affect it. The nested
     * Address and Station must also be Serializable, or writing a CunAddress that holds them would
     * throw NotSerializableException.
     */
    final private static long serialVersionUID = 1L;
    public String id;
    /**
     * The only field sent as an int; the other scalar fields travel as strings.
     */
    public int status;
    /**
     * Either nested part may be null: writeParcelable records a null marker, and readParcelable
     * gives null back for it.
     */
    public Address address;
    public Station station;
    public String ctVillagerMirrorId;

    /**
     * Structured address from province down to village, each level as a name plus a code, followed
     * by the free-text detail.
     */
    public static class Address implements Parcelable, Serializable, IMTOPDataObject {

        private static final long serialVersionUID = 1L;
        /**
         * 证件上的姓名
         */
        public String name;
        /**
         * 手机
         */
        public String mobile;
        /**
         * uic统一地址id
         */
        public String uicAddressId;

        /**
         * 一级地址：省
         */
        public String province;
        /**
         * 一级地址code：省
         */
        public String provinceCode;
        /**
         * 二级地址：城市
         */
        public String city;
        /**
         * 二级地址code：城市
         */
        public String cityCode;
        /**
         * 三级地址：区
         */
        public String area;
        /**
         * 三级地址code：区
         */
        public String areaCode;

        /**
         * 四级地址：镇
         */
        public String town;
        /**
         * 四级地址code：镇
         */
        public String townCode;
        /**
         * 五级地址：村
         */
        public String village;
        /**
         * 五级地址code：村
         */
        public String villageCode;

        /**
         * 详细地址
         */
        public String addressDetail;

        /**
         * Parcel looks up this static field by name to rebuild an Address, so it has to stay
         * public, static and named CREATOR.
         */
        public final static Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
            public Address createFromParcel(Parcel source) {
                return readFromParcel(source);
            }

            // Returns an array of nulls of the requested size for Parcel to fill.
            public Address[] newArray(int size) {
                return new Address[size];
            }

            // Reads the fourteen strings in exactly the order writeToParcel writes them. Adding or
            // moving a field on only one side shifts every later value into the wrong field
            // without any error.
            public Address readFromParcel(Parcel source) {
                Address p = new Address();

                p.name = source.readString();
                p.mobile = source.readString();
                p.uicAddressId = source.readString();

                p.province = source.readString();
                p.provinceCode = source.readString();
                p.city = source.readString();
                p.cityCode = source.readString();
                p.area = source.readString();
                p.areaCode = source.readString();
                p.town = source.readString();
                p.townCode = source.readString();
                p.village = source.readString();
                p.villageCode = source.readString();
                p.addressDetail = source.readString();

                return p;
            }
        };


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeString(this.uicAddressId);

            dest.writeString(this.province);
            dest.writeString(this.provinceCode);
            dest.writeString(this.city);
            dest.writeString(this.cityCode);
            dest.writeString(this.area);
            dest.writeString(this.areaCode);
            dest.writeString(this.town);
            dest.writeString(this.townCode);
            dest.writeString(this.village);
            dest.writeString(this.villageCode);
            dest.writeString(this.addressDetail);

        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Station and partner details. Also reached through AccountProfile.station and the default
     * address, so it is serialized along with the profile.
     */
    public static class Station implements Parcelable, Serializable, IMTOPDataObject {
        private static final long serialVersionUID = 1L;
        /**
         * 菜鸟站点id
         */
        public String id;
        /**
         * 菜鸟站点code
         */
        public String cainiaoId;
        /**
         * 菜鸟站点名称
         */
        public String name;
        /**
         * 阿里实名 合作人
         */
        public String partnerName;
        /**
         * 服云回传的手机字段 合作人
         */
        public String partnerMobile;
        /**
         * 服云回传的支付宝账户id
         */
        public String partnerUserId;
        /**
         * 服云回传的nick 合作人
         */
        public String partnerNick;

        /**
         * 合作人支付宝登录号
         */
        public String partnerAliPlayLoginId;
        /**
         * 合作人支付宝账号no
         */
        public String partnerAliPlayAccountNo;

        /**
         * 一级地址：省
         */
        public String province;
        /**
         * 一级地址code：省
         */
        public String provinceCode;
        /**
         * 二级地址：城市
         */
        public String city;
        /**
         * 二级地址code：城市
         */
        public String cityCode;
        /**
         * 三级地址：区
         */
        public String area;
        /**
         * 三级地址code：区
         */
        public String areaCode;

        /**
         * 四级地址：镇
         */
        public String town;
        /**
         * 四级地址code：镇
         */
        public String townCode;
        /**
         * 五级地址：村
         */
        public String village;
        /**
         * 五级地址code：村
         */
        public String villageCode;
        /**
         * 详细地址
         */
        public String addressDetail;
        /**
         * 站点状态
         */
        public String stationState;

        public final static Parcelable.Creator<Station> CREATOR = new Parcelable.Creator<Station>() {
            public Station createFromParcel(Parcel source) {
                return readFromParcel(source);
            }

            public Station[] newArray(int size) {
                return new Station[size];
            }

            // Twenty-one strings: nine station and partner fields, ten address-level fields, then
            // addressDetail and stationState. The order must match writeToParcel one for one.
            public Station readFromParcel(Parcel source) {
                Station p = new Station();

                p.id = source.readString();
                p.cainiaoId = source.readString();
                p.name = source.readString();
                p.partnerName = source.readString();
                p.partnerMobile = source.readString();
                p.partnerUserId = source.readString();
                p.partnerNick = source.readString();
                p.partnerAliPlayLoginId = source.readString();
                p.partnerAliPlayAccountNo = source.readString();


                p.province = source.readString();
                p.provinceCode = source.readString();
                p.city = source.readString();
                p.cityCode = source.readString();
                p.area = source.readString();
                p.areaCode = source.readString();
                p.town = source.readString();
                p.townCode = source.readString();
                p.village = source.readString();
                p.villageCode = source.readString();
                p.addressDetail = source.readString();
                p.stationState = source.readString();

                return p;
            }
        };


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.cainiaoId);
            dest.writeString(this.name);
            dest.writeString(this.partnerName);
            dest.writeString(this.partnerMobile);
            dest.writeString(this.partnerUserId);
            dest.writeString(this.partnerNick);
            dest.writeString(this.partnerAliPlayLoginId);
            dest.writeString(this.partnerAliPlayAccountNo);

            dest.writeString(this.province);
            dest.writeString(this.provinceCode);
            dest.writeString(this.city);
            dest.writeString(this.cityCode);
            dest.writeString(this.area);
            dest.writeString(this.areaCode);
            dest.writeString(this.town);
            dest.writeString(this.townCode);
            dest.writeString(this.village);
            dest.writeString(this.villageCode);
            dest.writeString(this.addressDetail);
            dest.writeString(this.stationState);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public final static Parcelable.Creator<CunAddress> CREATOR = new Parcelable.Creator<CunAddress>() {
        public CunAddress createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public CunAddress[] newArray(int size) {
            return new CunAddress[size];
        }

        // Public, but reachable only inside this anonymous class, because CREATOR's declared type
        // is Parcelable.Creator.
        public CunAddress readFromParcel(Parcel source) {
            CunAddress p = new CunAddress();
            // The order id, status, address, station, mirror id must match writeToParcel; status
            // is the one readInt among the reads.
            p.id = source.readString();
            p.status = source.readInt();
            // Each nested read gets its own class's loader, which readParcelable uses to load the
            // class named in the parcel and find its CREATOR.
            p.address = source.readParcelable(Address.class.getClassLoader());
            p.station = source.readParcelable(Station.class.getClassLoader());
            p.ctVillagerMirrorId = source.readString();
            return p;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.status);
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.station, flags);
        dest.writeString(this.ctVillagerMirrorId);
    }
}
