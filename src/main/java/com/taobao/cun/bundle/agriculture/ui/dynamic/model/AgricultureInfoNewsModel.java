/*
 * Serializable pair of posts; AgricultureInfoScrollModel builds each one from two consecutive
 * posts, and the no-argument constructor leaves both posts null.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.model;

import com.taobao.cun.bundle.community.model.PostDetailModel;

import java.io.Serializable;

public class AgricultureInfoNewsModel implements Serializable{

	public PostDetailModel leftPost;
	public PostDetailModel rightPost;
	
	public AgricultureInfoNewsModel(PostDetailModel leftPost,PostDetailModel rightPost){
		this.leftPost = leftPost;
		this.rightPost = rightPost;
	}
	
	public AgricultureInfoNewsModel(){
		
	}
	
	public PostDetailModel getLeftPost() {
		return leftPost;
	}

	public PostDetailModel getRightPost() {
		return rightPost;
	}
}
