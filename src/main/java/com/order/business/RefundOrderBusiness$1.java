/*
 * Adapts remote-call callbacks to the listener held by a RefundOrderBusiness. Success first stores
 * the response's page metadata on that business, then each of the three callbacks is forwarded
 * with a trailing -1; when the business has no listener, nothing is forwarded.
 */
package com.order.business;

import com.order.pojo.refundorder.querylist.RefundOrderData;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;


public class RefundOrderBusiness$1 implements IRemoteBaseListener {
 final RefundOrderBusiness business;

 public RefundOrderBusiness$1(RefundOrderBusiness business) {
  this.business = business;
 }

 @Override
 public void onSuccess(int type, MtopResponse response, BaseOutDo outDo, Object context) {
  Exist.mark(Exist.isActive() ? 1 : 0);
  if (outDo != null) {
    // A non-null outDo must hold a RefundOrderData, or the cast throws ClassCastException; if
    // getData yields null, reading pageMeta throws NullPointerException.
    RefundOrderData data = (RefundOrderData)outDo.getData();
    // Done before forwarding, so the page metadata is already stored when the listener runs.
    RefundOrderBusiness.setPageMeta(this.business, data.pageMeta);
  }
  if (RefundOrderBusiness.getListener(this.business) != null)
    RefundOrderBusiness.getListener(this.business).onSuccess(type, response, outDo, context, -1);
 }

 @Override
 public void onError(int type, MtopResponse response, Object context) {
  Exist.mark(Exist.isActive() ? 1 : 0);
  if (RefundOrderBusiness.getListener(this.business) != null)
    RefundOrderBusiness.getListener(this.business).onError(type, response, context, -1);
 }

 @Override
 public void onSystemError(int type, MtopResponse response, Object context) {
  Exist.mark(Exist.isActive() ? 1 : 0);
  // Only the system-error path also passes the business's error extra.
  if (RefundOrderBusiness.getListener(this.business) != null)
    RefundOrderBusiness.getListener(this.business).onSystemError(type, response, context, RefundOrderBusiness.getErrorExtra(this.business), -1);
 }
}
