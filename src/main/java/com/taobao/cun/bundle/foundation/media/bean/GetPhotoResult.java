/*
 * Gathers the outcome of one photo request as a separate success or failure result for each output
 * kind: bitmap, file path, H5 string and base64. The request type is fixed in the nested Builder,
 * which lets each kind be set once, either as a value or as an error. setError can give every
 * still-unset kind that the type includes one shared error. build then copies the builder's fields
 * into the result. Getters return a result only when GetPhotoResultType says the type includes
 * that kind, and null otherwise.
 */
package com.taobao.cun.bundle.foundation.media.bean;

import android.graphics.Bitmap;

import com.taobao.cun.bundle.foundation.media.enumeration.GetPhotoResultType;

/**
 * 该类不能做序列化传递。
 * 
 * 用于封装获取图片信息的result
 */
public class GetPhotoResult {
	/** 表示本次获取图片信息的类型 */
	private final int type;
	/** 图片的bitmap */
	private CommonResultBean<Bitmap> bitmapResult;
	/** 图片的路径 */
	private CommonResultBean<String> filePathResult;
	/** 图片的h5标签 */
	private CommonResultBean<String> h5StringResult;
	/** 图片的base64编码 */
	private CommonResultBean<String> base64Result;

	/**
	 * Takes a snapshot of the builder; any kind never set stays null here.
	 */
	private GetPhotoResult(Builder builder) {
		this.type = builder.type;
		this.bitmapResult = builder.bitmapResult;
		this.filePathResult = builder.filePathResult;
		this.h5StringResult = builder.h5StringResult;
		this.base64Result = builder.base64Result;
	}

	public CommonResultBean<String> getFilePathResult() {
		// Returns null whenever the type excludes file paths, even if a file path result was set;
		// the H5 and base64 getters follow the same rule.
		if (!GetPhotoResultType.FILEPATH.includes(type)) {
			return null;
		}
		return filePathResult;
	}

	public CommonResultBean<String> getH5StringResult() {
		if (!GetPhotoResultType.H5STRING.includes(type)) {
			return null;
		}
		return h5StringResult;
	}

	public CommonResultBean<String> getBase64Result() {
		if (!GetPhotoResultType.BASE64.includes(type)) {
			return null;
		}
		return base64Result;
	}

	public static class Builder {
		private final int type;

		private CommonResultBean<Bitmap> bitmapResult;
		private CommonResultBean<String> filePathResult;
		private CommonResultBean<String> h5StringResult;
		private CommonResultBean<String> base64Result;

		/**
		 * The type decides which kinds setError fills and which getters answer, and cannot change
		 * after construction.
		 */
		public Builder(int type) {
			this.type = type;
		}

		public Builder setBitmap(Bitmap bitmap) {
			// Each kind accepts one result only: a second call to its value setter or its error
			// setter throws IllegalStateException, so a kind can never hold both a value and an
			// error.
			if (null != bitmapResult) {
				throw new IllegalStateException("the bitmap result has been set!");
			}
			this.bitmapResult = CommonResultBean.success(bitmap);
			return this;
		}
		
		public Builder setBitmapError(int errorCode, String message) {
			if (null != bitmapResult) {
				throw new IllegalStateException("the bitmap result has been set!");
			}
			this.bitmapResult = CommonResultBean.failure(errorCode, message);
			return this;
		}

		public Builder setFilePath(String filePath) {
			if (null != filePathResult) {
				throw new IllegalStateException("the filepath result has been set!");
			}
			this.filePathResult = CommonResultBean.success(filePath);
			return this;
		}
		
		public Builder setFilePathError(int errorCode, String message) {
			if (null != filePathResult) {
				throw new IllegalStateException("the filepath result has been set!");
			}
			this.filePathResult = CommonResultBean.failure(errorCode, message);
			return this;
		}

		public Builder setH5String(String h5String) {
			if (null != h5StringResult) {
				throw new IllegalStateException("the h5string result has been set!");
			}
			this.h5StringResult = CommonResultBean.success(h5String);
			return this;
		}
		
		public Builder setH5StringError(int errorCode, String message) {
			if (null != h5StringResult) {
				throw new IllegalStateException("the h5string result has been set!");
			}
			this.h5StringResult = CommonResultBean.failure(errorCode, message);
			return this;
		}

		public Builder setBase64(String base64) {
			if (null != base64Result) {
				throw new IllegalStateException("the base64 result has been set!");
			}
			this.base64Result = CommonResultBean.success(base64);
			return this;
		}
		
		public Builder setBase64Error(int errorCode, String message) {
			if (null != base64Result) {
				throw new IllegalStateException("the basse64 result has been set!");
			}
			this.base64Result = CommonResultBean.failure(errorCode, message);
			return this;
		}

		public Builder setError(int code, String message) {
			// Fills only kinds that are still unset and included in the type, so results already
			// set are kept; e.g. after setFilePath, setError leaves the file path success alone
			// and marks the other included kinds as failed. The null checks also keep the set-once
			// setters from throwing here.
			if (null == bitmapResult && GetPhotoResultType.BITMAP.includes(type)) {
				setBitmapError(code, message);
			}

			if (null == filePathResult && GetPhotoResultType.FILEPATH.includes(type)) {
				setFilePathError(code, message);
			}
			
			if (null == h5StringResult && GetPhotoResultType.H5STRING.includes(type)) {
				setH5StringError(code, message);
			}
			
			if (null == base64Result && GetPhotoResultType.BASE64.includes(type)) {
				setBase64Error(code, message);
			}
			
			return this;
		}

		/**
		 * May be called with kinds unset; their getters then return null.
		 */
		public GetPhotoResult build() {
			return new GetPhotoResult(this);
		}
	}

}
