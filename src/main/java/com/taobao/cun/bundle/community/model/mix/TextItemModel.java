package com.taobao.cun.bundle.community.model.mix;

/**
 * A paragraph of a post's text.
 */
public class TextItemModel implements IItemModel {
	public String text;

	public TextItemModel(String content) {
		this.text = content;
	}
}
