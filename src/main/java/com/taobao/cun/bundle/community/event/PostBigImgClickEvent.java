/*
 * Holds one image URL in a public field set by the constructor.
 */
package com.taobao.cun.bundle.community.event;

public class PostBigImgClickEvent {

	public String imageUrl;
	
	public PostBigImgClickEvent(String imageUrl){
		this.imageUrl = imageUrl;
	}
	
}
