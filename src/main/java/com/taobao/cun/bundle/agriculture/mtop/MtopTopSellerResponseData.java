/*
 * Top-seller payload: a map from string keys to lists of search result items.
 */
package com.taobao.cun.bundle.agriculture.mtop;

import com.taobao.cun.bundle.search.model.Result;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTopSellerResponseData implements IMTOPDataObject {

    public Map<String, List<Result.Item>> categoryItemMap;
}
