/*
 * Holds the native fields of a normal share (title, subtitle, images, extra text and hints) and
 * sends them through Android Parcels. Six strings are written and read back in one fixed order.
 */
package com.taobao.cun.bundle.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.cun.bundle.publics.share.model.CShareBaseModel;

public class CShareNormalModel implements CShareBaseModel {
	
	public CShareNormalModel(){
		
	}

	public String title;
	public String subTitle;
	public String imgUrl;
	public String logoUrl;
	public String extra;
	public String hints;
	
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in parseFromParcel exactly; swapping two lines
        // would silently swap those fields.
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(imgUrl);
        dest.writeString(logoUrl);
        dest.writeString(extra);
        dest.writeString(hints);
    }
    
    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
        
    }
    
    /**
     * Android needs this CREATOR field to rebuild instances from a Parcel.
     */
    public static final  Parcelable.Creator<CShareNormalModel> CREATOR = new  Parcelable.Creator<CShareNormalModel>(){

        @Override
        public CShareNormalModel createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public CShareNormalModel[] newArray(int size) {
            return createModelArray(size);
        }

        public CShareNormalModel parseFromParcel(Parcel source) {
            CShareNormalModel info = new CShareNormalModel();
            info.title = source.readString();
            info.subTitle = source.readString();
            info.imgUrl = source.readString();
            info.logoUrl = source.readString();
            info.extra = source.readString();
            info.hints = source.readString();
            return info;
        }

        public CShareNormalModel[] createModelArray(int size) {
            return new CShareNormalModel[size];
        }

    };
}
