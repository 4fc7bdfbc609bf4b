package com.taobao.android.detail.sdk.model.network.o2o;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The store near the buyer where the item can be had (model), null when the gateway names none.
 */
public class QueryO2OData implements IMTOPDataObject {
    public O2OModel model;

    /** The store: name, address, its distance as text and the page listing the stores. */
    public static class O2OModel implements IMTOPDataObject {
        public String name;
        public String address;
        public String distanceFormat;
        public String listUrl;
    }
}
