/*
 * Relays the outcome of a detail API request to the handler of the DetailLoader in controller.
 * Success posts message code 1 carrying the result object, and errors post code 2 carrying the
 * response's return message.
 */
package com.taobao.cun.bundle.detail.controller;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;

import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;

import unnamed.DetailLoader;

public class DetailBizController$2
  implements ApiRequestListener
{
  /**
   * The handler is looked up through this field on every callback rather than kept.
   */
  DetailLoader controller;

  @Override
  public void onSuccess(Object paramObject)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // The cast is unchecked, so a payload of any other type throws ClassCastException.
    sendDetailResult((TBDetailResultVO)paramObject);
  }

  @Override
  public void onError(MtopResponse paramMtopResponse)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // With no handler available, the error is dropped and nothing is posted.
    if (DetailLoader.getHandler(this.controller) != null)
      DetailLoader.getHandler(this.controller).obtainMessage(2, paramMtopResponse.getRetMsg()).sendToTarget();
  }

  public void sendDetailResult(TBDetailResultVO paramTBDetailResultVO)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (DetailLoader.getHandler(this.controller) != null)
      DetailLoader.getHandler(this.controller).obtainMessage(1, paramTBDetailResultVO).sendToTarget();
  }
}
