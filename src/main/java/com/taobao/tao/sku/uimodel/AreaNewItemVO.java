/*
 * Serializable recursive node: branches nests further nodes of the same type, forming a tree.
 */
package com.taobao.tao.sku.uimodel;

import java.io.Serializable;
import java.util.List;

public class AreaNewItemVO implements Serializable {
    public String text;
    public String query;
    public boolean leaf;  //为true则为叶子节点
    public List<AreaNewItemVO> branches;
}
