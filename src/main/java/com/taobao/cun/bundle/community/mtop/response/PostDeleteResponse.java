/*
 * Response for deleting a post; its data type is empty, so nothing under data is kept after
 * parsing.
 */
package com.taobao.cun.bundle.community.mtop.response;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostDeleteResponse extends BaseOutDo {

    public PostDeleteResponseData data;

    @Override
    public PostDeleteResponseData getData() {
        return data;
    }

    public static class PostDeleteResponseData implements IMTOPDataObject {

    }
}
