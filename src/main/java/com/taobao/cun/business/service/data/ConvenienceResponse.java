/*
 * Response wrapper that keeps the payload as a raw string; getData returns it unparsed.
 */
package com.taobao.cun.business.service.data;

import mtopsdk.mtop.domain.BaseOutDo;

public class ConvenienceResponse extends BaseOutDo {
    public String data;

    @Override
    public String getData() {
        return data;
    }
}
