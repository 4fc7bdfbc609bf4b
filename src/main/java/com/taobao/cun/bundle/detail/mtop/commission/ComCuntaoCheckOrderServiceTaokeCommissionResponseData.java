package com.taobao.cun.bundle.detail.mtop.commission;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 计算佣金返回结果
 *
 */

public class ComCuntaoCheckOrderServiceTaokeCommissionResponseData implements IMTOPDataObject{

    //nullable
    public String data;
}
