package com.taobao.cun.bundle.community.model.mix;

/**
 * One part of a post's mixed content: a text, a picture or a separator between them.
 */
public interface IItemModel {
}
