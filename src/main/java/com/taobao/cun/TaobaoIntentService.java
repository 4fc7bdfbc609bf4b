/*
 * Subclasses PushIntentService without adding any members, and is marked deprecated.
 */
package com.taobao.cun;

import com.taobao.cun.bundle.push.PushIntentService;

@Deprecated
public class TaobaoIntentService extends PushIntentService{

}
