/*
 * Contract for building a DescViewModel from one ComponentVO; T goes unused.
 */
package com.taobao.tao.detail.vmodel;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.vmodel.base.DescViewModel;

public interface DescViewModelMaker <T> {
    public DescViewModel makeViewModel(ComponentVO cell);
}
