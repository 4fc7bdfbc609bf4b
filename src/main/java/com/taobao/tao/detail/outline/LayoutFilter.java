/*
 * Contract for a pass that filters the main structure, given a node bundle, and returns the
 * result.
 */
package com.taobao.tao.detail.outline;

import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.structure.DetailMainStructure;

public interface LayoutFilter {
    /**
     * 对MainStructure结构进行过滤
     * @param ms
     */
    DetailMainStructure filter(DetailMainStructure ms, NodeBundle nodeBundle);

}
