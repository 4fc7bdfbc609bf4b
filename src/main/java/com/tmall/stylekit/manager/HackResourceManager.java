/*
 * Keeps the app's own Resources and, once a skin package file has been loaded, a second Resources
 * object read from that file, and tells attached observers whenever the active skin changes. init
 * must run first, because every other path reads mContext. load hands a file path to an AsyncTask:
 * the worker thread builds the Resources, and onPostExecute on the main thread stores the package
 * name, path and default flag, saves the path through HackResourceConfig and notifies observers.
 * restoreDefaultTheme drops the skin Resources and saves a default marker instead.
 */
package com.tmall.stylekit.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.pnf.dex2jar3;
import com.tmall.stylekit.config.HackResourceConfig;
import com.tmall.stylekit.listener.ILoaderListener;
import com.tmall.stylekit.listener.IResourceLoader;
import com.tmall.stylekit.listener.IResourceUpdate;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Function : style resource manage(draw, color)
 * |- HackResourceManager
 */
public class HackResourceManager implements IResourceLoader {

    /**
     * Created lazily by getInstance, with double-checked locking on synchronizedLock.
     */
    private static HackResourceManager instance;
    /**
     * context
     */
    private Context mContext;
    /**
     * skin package path
     */
    private String skinPath;
    /**
     * skin package name
     */
    private String skinPackageName;
    /**
     * default package name
     */
    private String defaultPackageName;
    /**
     * the resources of the skin package
     */
    private Resources mResources;
    /**
     * the resource of default
     */
    private Resources mDefaultResource;
    /**
     * if default skin
     */
    private boolean isDefaultSkin = false;

    private static Object synchronizedLock = new Object();

    /**
     * Stays null until the first attach, so detach and notifyResourceUpdate both check for null.
     */
    private List<IResourceUpdate> skinObservers;

    /**
     * Set to the start time of each skin load on the worker thread.
     */
    private long time = 0;

    private HackResourceManager() {
    }

    /**
     * After a failed load, mResources is null, so this is false even though the flag was just set
     * to true.
     */
    public boolean isExternalSkin() {
        return !isDefaultSkin && mResources != null;
    }

    public String getSkinPath() {
        return skinPath;
    }

    public static HackResourceManager getInstance() {
        if (instance == null) {
            synchronized (synchronizedLock) {
                if (instance == null) {
                    instance = new HackResourceManager();
                }
            }
        }
        return instance;
    }

    public String getSkinPackageName() {
        return skinPackageName;
    }

    public String getDefaultPackageName() {
        return defaultPackageName;
    }

    public Resources getmResources() {
        return mResources;
    }

    /**
     * Before init this returns null; after init it lazily falls back to the context's resources if
     * the field was cleared.
     */
    public Resources getmDefaultResource() {
        if (mContext != null && mDefaultResource == null) {
            mDefaultResource = mContext.getResources();
        }
        return mDefaultResource;
    }

    /**
     * Keeps the application context, so the singleton never holds on to an Activity, but it takes
     * the package name from the context that was passed in.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        defaultPackageName = context.getPackageName();
        mDefaultResource = mContext.getResources();
    }

    /**
     * Observers are notified synchronously on the calling thread, after the "skin_default" marker
     * is saved and the skin state is cleared.
     */
    public void restoreDefaultTheme() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);

        // save config
        HackResourceConfig.saveSkinPath(mContext, "skin_default");

        this.isDefaultSkin = true;
        this.mResources = null;
        this.skinPackageName = "";

        notifyResourceUpdate();
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Unlike load(ILoaderListener), this does not check the saved default flag, so it always
     * starts a load with whatever path is saved.
     */
    public void load() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        String skinPath = HackResourceConfig.getCustomSkinPath(mContext);

        load(skinPath, null);
    }

    /**
     * When the config says the default skin is active, nothing runs and the callback gets no
     * onStart, onSuccess or onFailed.
     */
    public void load(ILoaderListener callback) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        String skinPath = HackResourceConfig.getCustomSkinPath(mContext);
        boolean isDefualtSkin = HackResourceConfig.isDefaultSkin(mContext);

        if (!isDefualtSkin) {
            load(skinPath, callback);
        }
    }

    public void load(String skinPath, final ILoaderListener callback) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        new AsyncTask<String, Void, Resources>() {

            private String loadedPackageName;
            private String loadedSkinPath;

            protected void onPreExecute() {
                if (callback != null) callback.onStart();
            }

            @Override
            protected Resources doInBackground(String... params) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);

                // Runs on a worker thread; the package name and path found here are kept on the
                // task and applied to the manager in onPostExecute.
                time = System.currentTimeMillis();

                try {
                    // Any parameter count other than one falls through to null, which
                    // onPostExecute reports as a failure.
                    if (params.length == 1) {
                        String skinPkgPath = params[0];

                        // 本地skin不存在的，则取消加载
                        File file = new File(skinPkgPath);
                        if (file != null && file.exists()) {

                        } else {
                            return null;
                        }

                        PackageManager manager = mContext.getPackageManager();
                        // getPackageArchiveInfo returns null for a file it cannot parse; the
                        // dereference then throws, the catch swallows it and the load ends as a
                        // failure.
                        PackageInfo info = manager.getPackageArchiveInfo(skinPkgPath, PackageManager.GET_ACTIVITIES);
                        loadedPackageName = info.packageName;

                        // A fresh AssetManager with the skin file added through reflection lets
                        // the skin's resources be resolved; copying the display metrics and
                        // configuration makes the same density and locale qualifiers apply.
                        AssetManager assetManager = AssetManager.class.newInstance();
                        Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
                        addAssetPath.invoke(assetManager, skinPkgPath);

                        Resources superRes = mContext.getResources();
                        Resources mResource = new Resources(assetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());

                        // 暂存 skinPath
                        loadedSkinPath = skinPkgPath;
                        return mResource;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Resources result) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                // The field is replaced even on failure, so a failed load also drops any skin
                // loaded earlier, while skinPackageName and skinPath keep their old values.
                mResources = result;
                if (mResources != null) {
                    skinPackageName = loadedPackageName;
                    HackResourceManager.this.skinPath = loadedSkinPath;
                    isDefaultSkin = false;
                    // The path is saved only on success, so a failed load leaves the stored config
                    // unchanged.
                    HackResourceConfig.saveSkinPath(mContext, HackResourceManager.this.skinPath);
                    if (callback != null) callback.onSuccess();
                    notifyResourceUpdate();
                } else {
                    // The failure path sets the in-memory default flag but does not notify
                    // observers.
                    isDefaultSkin = true;
                    if (callback != null) callback.onFailed();
                }
            }

        }.execute(skinPath);
    }

    @Override
    public void attach(IResourceUpdate update) {
        if (skinObservers == null) {
            skinObservers = new ArrayList<IResourceUpdate>();
        }

        if (!skinObservers.contains(update)) {
            skinObservers.add(update);
        }

        if (!HackResourceConfig.isDefaultSkin(mContext)) {
            update.onResourceUpdate();
        }
    }

    @Override
    public void detach(IResourceUpdate update) {
        if (skinObservers != null) {
            if (skinObservers.contains(update)) {
                skinObservers.remove(update);
            }
        }
    }

    @Override
    public void notifyResourceUpdate() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (skinObservers != null)
            for (IResourceUpdate update : skinObservers) {
                update.onResourceUpdate();
            }
    }

}
