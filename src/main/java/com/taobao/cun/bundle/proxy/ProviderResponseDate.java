/*
 * Payload of the provider lookup: seller identity and city, the item's tags, and a rating count
 * and link, all held as public strings or a list of strings.
 */
package com.taobao.cun.bundle.proxy;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ProviderResponseDate implements IMTOPDataObject {

    /**
     * Tag constants are strings, the same element type as itemTags.
     */
    public static final String TAG_LIAN_BAO = "97282";
    public static final String TAG_SEND = "97218";
    public static final String TAG_TUI_HUANG = "97346";
    public static final String TAG_1_0 = "83906";

    public String id ;
    public String sellerNick;
    public String sellerNickEncode;
    public String sellerId;
    public String city;
    public List<String> itemTags;
    public String rateNum;
    public String rateUri;
}
