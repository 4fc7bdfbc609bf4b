/*
 * A share model of six text fields that round-trips through a Parcel. writeToParcel and
 * readNormalModel must keep the same order (title, subTitle, imgUrl, logoUrl, extra, hints),
 * because Parcel reads strings back by position. A new field has to be added at the same spot in
 * both methods.
 */
package com.taobao.cun.bundle.publics.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CShareNormalModel implements CShareBaseModel {
	public String title;
	public String subTitle;
	public String imgUrl;
	public String logoUrl;
	public String extra;
	public String hints;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(title);
		out.writeString(subTitle);
		out.writeString(imgUrl);
		out.writeString(logoUrl);
		out.writeString(extra);
		out.writeString(hints);
	}

	/**
	 * Parcel finds this static CREATOR field by name when ShareContent calls readParcelable, then
	 * uses it to rebuild the model.
	 */
	public static final Parcelable.Creator<CShareNormalModel> CREATOR = new Parcelable.Creator() {

		@Override
		public Object createFromParcel(Parcel in) {
			return readNormalModel(in);
		}

		@Override
		public Object[] newArray(int size) {
			return newNormalModelArray(size);
		}

		public CShareNormalModel[] newNormalModelArray(int size) {
			return new CShareNormalModel[size];
		}

		public CShareNormalModel readNormalModel(Parcel in) {
			CShareNormalModel res = new CShareNormalModel();
			res.title = in.readString();
			res.subTitle = in.readString();
			res.imgUrl = in.readString();
			res.logoUrl = in.readString();
			res.extra = in.readString();
			res.hints = in.readString();
			return res;
		}
	};
}
