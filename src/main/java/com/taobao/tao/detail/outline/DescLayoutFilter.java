/*
 * Contract for a pass that filters a description structure and returns the result.
 */
package com.taobao.tao.detail.outline;

import com.taobao.tao.detail.structure.DetailDescStructure;

public interface DescLayoutFilter {

    public DetailDescStructure filter(DetailDescStructure structure);

}
