package com.taobao.cun.bundle.community.model.mix;

/**
 * The gap put between a picture and the part that follows it.
 */
public class SeparateModel implements IItemModel {
}
