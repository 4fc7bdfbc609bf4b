/*
 * Wraps a single mtop request. A caller first sets either an MtopListener through addListener or a
 * base listener through setRemoteBaseListener, then calls startRequest. startRequest builds a
 * RemoteBusiness from the application and ttid in ShopRuleInit, asks for the original JSON format,
 * attaches the listener and sends the request. Listeners are read only inside startRequest, so
 * they must be set before it is called.
 */
package com.taobao.tao.shop.rule;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.JsonTypeEnum;

import pnf.this_.object.does.not.Exist;

/**
 * mtop请求规则集
 */
public class TBUrlRuleBusiness {

    protected IRemoteBaseListener mRequestListener;

    protected MtopListener mMtopListener;

    private RemoteBusiness mRemoteBusiness;

    /**
     * 设置基类listener
     */
    public void setRemoteBaseListener(IRemoteBaseListener listener) {
        Exist.consume(Exist.check() ? 1 : 0);
        mRequestListener = listener;
    }

    public void startRequest(Object param, int toDaoType, Object daoClass,
            Class<?> cls) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Nothing is sent unless daoClass is an IMTOPDataObject; null or any other object makes
        // the call a silent no-op.
        if (daoClass != null && daoClass instanceof IMTOPDataObject) {
            mRemoteBusiness = (RemoteBusiness) RemoteBusiness.build(
                    ShopRuleInit.sApplication, (IMTOPDataObject) daoClass, ShopRuleInit.sTTID).reqContext(param);
            mRemoteBusiness.setJsonType(JsonTypeEnum.ORIGINALJSON);
            // An MtopListener takes precedence; the base listener is used only when no
            // MtopListener is set.
            if (mMtopListener != null) {
                mRemoteBusiness.addListener(mMtopListener);
                mRemoteBusiness.registeListener(mMtopListener);
            } else if (mRequestListener != null) {
                mRemoteBusiness.registeListener(mRequestListener);
            }
            mRemoteBusiness.startRequest(toDaoType, cls);
        }

    }

    /**
     * 设置mtop listener
     */

    public void addListener(MtopListener listener) {
        Exist.consume(Exist.check() ? 1 : 0);
        mMtopListener = listener;
    }

    /**
     * 销毁
     */
    public void destory() {
        Exist.consume(Exist.check() ? 1 : 0);
        mRequestListener = null;
        mRemoteBusiness = null;
    }
}
