/*
 * Stand-in for the maker's photo publishing service (outside code, not available). The camera and
 * the gallery are devices: the pictures they give are the paths a run hands in with
 * setAvailablePictures; a pick answers with as many as the config allows, an edit with the picture
 * itself.
 */
package com.taobao.interact.publish.service;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class PublishClient {

    private static final List<String> sPictures = new ArrayList<String>();

    private final PublishConfig config;
    private IServiceCallBack callBack;

    public PublishClient(Context context, PublishConfig config) {
        this.config = config != null ? config : new PublishConfig();
    }

    public static synchronized void setAvailablePictures(List<String> paths) {
        sPictures.clear();
        if (paths != null) {
            sPictures.addAll(paths);
        }
    }

    /** Registers the callback of the results. */
    public void a(IServiceCallBack callBack) throws RemoteException {
        this.callBack = callBack;
    }

    /** Opens the gallery. */
    public void b() throws RemoteException {
        answer(config.multiple ? config.maxCount : 1);
    }

    /** Opens the camera. */
    public void c() throws RemoteException {
        answer(1);
    }

    /** Edits a picture. */
    public void a(String path, PublishConfig editConfig) throws RemoteException {
        List<Image> images = new ArrayList<Image>();
        if (path != null) {
            images.add(new Image(path));
        }
        if (callBack != null) {
            callBack.a(images);
        }
    }

    private void answer(int max) throws RemoteException {
        List<Image> images = new ArrayList<Image>();
        synchronized (PublishClient.class) {
            for (String path : sPictures) {
                if (images.size() >= max) {
                    break;
                }
                images.add(new Image(path));
            }
        }
        if (callBack != null) {
            callBack.a(images);
        }
    }
}
