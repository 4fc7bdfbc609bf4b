package com.taobao.cun.bundle.community.model.mix;

/**
 * A picture of a post, by its address.
 */
public class ImageItemModel implements IItemModel {
	public String imageUrl;

	public ImageItemModel(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
