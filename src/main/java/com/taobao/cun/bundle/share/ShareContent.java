/*
 * Parcelable holder for share data, which ShareServiceImpl sends to ShareEntryActivity as an
 * Intent extra. Parcel reads are positional, so writeToParcel and readFromParcel must keep the
 * same order: channel, title, content, shortUrl, requestParams, scene, imgUrl, imgPath,
 * shareModel. That order differs from the field declaration order.
 */
package com.taobao.cun.bundle.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.cun.bundle.publics.share.model.CShareBaseModel;

import java.util.HashMap;

/**
 * 分享内容
 *
 */
public class ShareContent implements Parcelable {
	/** 渠道 */
	public int channel;
	/** 分享标题 */
	public String title;
	/** 分享内容 */
	public String content;
	/** 短链接 */
	public String shortUrl;
	/** 图片url */
	public String imgUrl;
	/** 图片本地url */
	public String imgPath;
	/** 短链接请求参数 */
	public HashMap<String, Object> requestParams;
	/** 场景 */
	public int scene;
	/** 设计稿模型 */
	public CShareBaseModel shareModel;

	public static final Creator<ShareContent> CREATOR = new Creator<ShareContent>() {

		public ShareContent createFromParcel(Parcel in) {
			return readFromParcel(in);
		}

		public ShareContent[] newArray(int size) {
			return newContentArray(size);
		}

		protected ShareContent readFromParcel(Parcel in) {
			ShareContent content = new ShareContent();
			content.channel = in.readInt();
			content.title = in.readString();
			content.content = in.readString();
			content.shortUrl = in.readString();
			// Uses the Creator's class loader to rebuild requestParams, including the nested
			// requestMap that shareFromJson builds.
			content.requestParams = in.readHashMap(getClass().getClassLoader());
			content.scene = in.readInt();
			content.imgUrl = in.readString();
			content.imgPath = in.readString();
			// shareModel must itself be Parcelable, and the class loader lets Parcel find its
			// concrete class, such as CShareNormalModel.
			content.shareModel = in.readParcelable(getClass().getClassLoader());

			return content;
		}

		protected ShareContent[] newContentArray(int size) {
			return new ShareContent[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(channel);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeString(shortUrl);
		// A null requestParams (when there was no pageUrl) is written as a null marker and read
		// back as null.
		dest.writeMap(requestParams);
		dest.writeInt(scene);
		dest.writeString(imgUrl);
		dest.writeString(imgPath);
		dest.writeParcelable(shareModel, flags);
	}
}
