/*
 * Hosts for the barcode shopping page, online and WAP, plus the user-tracking key for scanned
 * barcodes.
 */
package com.taobao.ma.bar.common.constants;

public class MaBarConstants {
    public static final String BARCODE_SHOPPING_URL_OL = "http://h5.m.shop.example/qrbuy/sdk.html";
    public static final String BARCODE_SHOPPING_URL_WAP = "http://h5.wapa.shop.example/qrbuy/sdk.html";
    
    public static final String UT_PARAM_KEY_BARCODE = "barcode";
}
