package com.taobao.cun.bundle.foundation.media.bean;

/**
 * <P>
 * 该类不做序列化传递。
 * </P>
 */
public final class UploadPhotoBean {
	/**
	 * The fields are public and final, so size, width and height are read directly. Only path and
	 * name have getters.
	 */
	public final String path;   //图片路径
	public final String name;   //图片名称
	public final long size; //图片大小
	public final int width;  //图片宽度
	public final int height; //图片高度

	/**
	 * Instances of this class are obtained from the builder class.
	 */
	private UploadPhotoBean(Builder builder) {
		this.path = builder.path;
		this.name = builder.name;
		this.size = builder.size;
		this.width = builder.width;
		this.height = builder.height;
	}

	public String getPath() {
		return path;
	}

	public String getName() {
		return name;
	}

	/**
	 * size, width and height stay 0 unless set. The path is taken as given, without a null check.
	 */
	public static class Builder {
		private String path;
		private String name;
		private long size;
		private int width;
		private int height;

		/**
		 * Required to initiate the builder with a path param.
		 */
		public Builder(String path) {
			this.path = path;
		}

		public Builder setName(String name) {
			this.name = name;
			return this;
		}

		public Builder setSize(long size) {
			this.size = size;
			return this;
		}

		public Builder setWidth(int width) {
			this.width = width;
			return this;
		}

		public Builder setHeight(int height) {
			this.height = height;
			return this;
		}

		public UploadPhotoBean build() {
			return new UploadPhotoBean(this);
		}
	}
}
