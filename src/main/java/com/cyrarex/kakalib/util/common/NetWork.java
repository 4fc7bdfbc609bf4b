package com.cyrarex.kakalib.util.common;

/**
 * The scanner's name for the network state; it is android.taobao.util.NetWork's.
 */
public class NetWork extends android.taobao.util.NetWork {
}
