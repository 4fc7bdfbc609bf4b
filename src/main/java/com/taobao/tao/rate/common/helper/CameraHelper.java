/*
 * Starts image flows through a PublishClient and turns their results into plain lists of image
 * paths. Each public method builds a PublishConfig with createConfig and passes it to
 * createClient. createClient wraps the caller's IPhotoCallback in an IServiceCallBack stub. The
 * method then makes one client call. A RemoteException from registering the stub or from that call
 * is printed and not rethrown, so callers get no error signal.
 */
package com.taobao.tao.rate.common.helper;

import android.content.Context;
import android.os.RemoteException;

import com.taobao.interact.publish.service.IServiceCallBack;
import com.taobao.interact.publish.service.Image;
import com.taobao.interact.publish.service.PublishClient;
import com.taobao.interact.publish.service.PublishConfig;

import java.util.ArrayList;
import java.util.List;

public class CameraHelper {

	/**
	 * Two inputs decide the builder calls. isEdit picks one of two branches. A maxPic above 1
	 * takes its own branch and passes the limit on; a maxPic of 1 or less never passes it.
	 */
	private static PublishConfig createConfig(boolean isEdit, int maxPic) {
		PublishConfig.Builder builder = new PublishConfig.Builder().b(false);
		if (isEdit) {
			builder.a(true).e(true).b(5);
		} else {
			builder.a(false).e(false);
		}

		if (maxPic > 1) {
			builder.d(true).a(maxPic);
		} else {
			builder.d(false);
		}
		return builder.a();
	}

	private static PublishClient createClient(final Context context,
			PublishConfig config, final IPhotoCallback callback) {
		PublishClient publishClient = new PublishClient(context, config);
		if (callback != null) {
			try {
				publishClient.a(new IServiceCallBack.Stub() {

					@Override
					public void a(List<Image> images) throws RemoteException {

						if (callback != null) {
							// A null or empty result still reaches the callback, as null rather
							// than as an empty list.
							if (images == null || images.size() == 0) {
								callback.onPhoto(null);
							} else {

								ArrayList<String> picList = new ArrayList<String>();
								for (Image image : images) {

									// Null entries are skipped, so picList can be shorter than
									// images.
									if (image != null) {
										picList.add(image.getImagePath());
									}
								}
								callback.onPhoto(picList);

							}
						}

					}
				});
			} catch (RemoteException e) {

				e.printStackTrace();
			}
		}

		return publishClient;
	}

	public static void takePhoto(Context context, IPhotoCallback callback) {

		PublishClient publishClient = createClient(context,
				createConfig(false, 1), callback);

		try {
			publishClient.c();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}
	
	public static void goGalery(Context context, int maxCount,IPhotoCallback callback) {
		
		PublishClient publishClient = createClient(context, createConfig(false, maxCount), callback);
		
		try {
			publishClient.b();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		

	}
	
	public static void editPic(Context context,String path,IPhotoCallback callback)
	{
		// No config is given when the client is created. Instead, an edit config built with isEdit
		// true and a limit of 1 is passed with the path in the call below.
		PublishClient publishClient = createClient(context, null, callback);
		try {
			publishClient.a(path, createConfig(true, 1));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public interface IPhotoCallback {

		public void onPhoto(ArrayList<String> onLocalPathList);
	}

}
