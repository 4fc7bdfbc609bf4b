/*
 * Carries a numeric type and a list of AreaNewItemVO branches as an MTOP data object.
 */
package com.taobao.android.detail.sdk.model.network.area;

import com.taobao.tao.sku.uimodel.AreaNewItemVO;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AreaInfoNewModel implements IMTOPDataObject {
	public int type;
	public List<AreaNewItemVO> branches;
}
