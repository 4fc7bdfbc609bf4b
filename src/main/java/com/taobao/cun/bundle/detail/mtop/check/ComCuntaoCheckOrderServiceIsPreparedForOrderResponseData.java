/*
 * Payload of the readiness check, holding one error code whose default is 10000.
 */
package com.taobao.cun.bundle.detail.mtop.check;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoCheckOrderServiceIsPreparedForOrderResponseData implements IMTOPDataObject {

    /**
     * 错误码，默认为10000
     */
    public int ErrorCode = 10000;
}
