/*
 * Stand-in for the maker's photo publishing service (outside code, not available): the callback
 * that receives the pictures taken, picked or edited.
 */
package com.taobao.interact.publish.service;

import android.os.RemoteException;

import java.util.List;

public interface IServiceCallBack {

    void a(List<Image> images) throws RemoteException;

    abstract class Stub implements IServiceCallBack {
    }
}
