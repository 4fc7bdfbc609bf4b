/*
 * Stand-in for the maker's environment switch (outside code, not available): the base address of
 * the API gateway in use, the online one here.
 */
package android.taobao.mulitenv;

public class GlobalApiBaseUrl {

    public static final String ONLINE = "http://api.m.shop.example/rest/api3.do";

    public static String a() {
        return ONLINE;
    }
}
