/*
 * Implements the marketing network interface by holding one HttpNetwork created from the
 * application context.
 */
package com.taobao.marketing.tbadapter;

import anetwork.channel.http.HttpNetwork;

import com.taobao.marketing.adapter.anet.IMarketingANet;
import com.taobao.tao.Globals;

public class TBANetAdapter implements IMarketingANet {

    HttpNetwork httpNetwork = new HttpNetwork(Globals.getApplication());
}
