/*
 * Records a navigation event when a detail or shop page opens within a time window that starts at
 * an app-link launch. refreshDeadline stores the window's end as a server timestamp in the shared
 * singleton. registerCallbacks installs an Application lifecycle listener. For each newly created
 * DetailActivity or ShopHomePageActivity that carries intent data, the listener starts a
 * background task that compares the current server time with deadline and then either commits the
 * event or removes the listener. refreshDeadline should therefore run before the listener sees a
 * matching activity, because while deadline is still -1 the first match unregisters it.
 */
package com.taobao.applink.action;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;

import com.taobao.applink.TBOpenContext;
import com.taobao.statistic.TBS;
import com.taobao.tao.Globals;
import com.taobao.taobaocompat.lifecycle.TimestampSynchronizer;

import java.math.BigDecimal;
import java.util.Properties;

public class DealApplinkUTMarkAction {

    /**
     * Created lazily by getInstance; the background task reads deadline through it.
     */
    private static DealApplinkUTMarkAction instance;

    /**
     * End of the window as a TimestampSynchronizer timestamp; -1 means no window has been opened.
     */
    public BigDecimal deadline;

    /**
     * Non-null exactly while a listener is registered; registerCallbacks and unregisterCallbacks
     * check it to avoid registering or removing twice.
     */
    private Application.ActivityLifecycleCallbacks activityCallbacks;

    public static DealApplinkUTMarkAction getInstance() {
        // Fast path without locking; the check is repeated inside the lock so threads that race
        // past the first check still create only one instance.
        if (instance != null) {
            return instance;
        }
        synchronized (DealApplinkUTMarkAction.class) {
            if (instance == null) {
                instance = new DealApplinkUTMarkAction();
            }
        }
        return instance;
    }

    private DealApplinkUTMarkAction() {
        // Starting at -1 makes the deadline >= 0 test in the background task fail until
        // refreshDeadline has run.
        deadline = BigDecimal.valueOf(-1);
    }

    /**
     * Opens a new window only when the permission info is present and both isPermission and isBack are set.
     * Any exception leaves the previous deadline in place.
     */
    public void refreshDeadline() {
        try {
            if ((TBOpenContext.appPermissionInfo != null) && (TBOpenContext.appPermissionInfo.isPermission) && (TBOpenContext.appPermissionInfo.isBack)) {
                long currentTimestamp = TimestampSynchronizer.currentTimeStamp();
                // validSeconds is scaled by 1000, so 30 gives server time + 30000. Zero or a
                // negative value gives server time + 10000.
                deadline = BigDecimal.valueOf(currentTimestamp + ((TBOpenContext.appPermissionInfo.time > 0) ? TBOpenContext.appPermissionInfo.time * 1000L : 10 * 1000L));
            }
        } catch (Throwable e) {
        }
    }

    public void registerCallbacks() {
        // Repeated calls install no second listener while one is registered.
        if (activityCallbacks == null) {
            activityCallbacks = new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    // Everything runs inside a catch-all, so a failure here never propagates into
                    // the activity lifecycle dispatch.
                    try {
                        String page = null;
                        // The page is chosen by the activity's simple class name; finishing
                        // activities and all other classes return without doing any work.
                        if (!(activity.isFinishing()) && "DetailActivity".equals(activity.getClass().getSimpleName())) {
                            page = "detail";
                        } else if (!(activity.isFinishing()) && "ShopHomePageActivity".equals(activity.getClass().getSimpleName())) {
                            page = "shop";
                        }
                        if (page == null) {
                            return;
                        }

                        String extra = null;
                        // The intent's data URI becomes the extra value; an activity opened
                        // without data, or with empty data, records nothing.
                        if (activity.getIntent() != null && activity.getIntent().getData() != null) {
                            extra = activity.getIntent().getData().toString();
                        }
                        if (extra == null || extra.length() < 1) {
                            return;
                        }


                        final String finalPage = page;
                        final String finalExtra = extra;

                        // The time check and event commit run on an AsyncTask worker thread, not
                        // on the thread that delivers onActivityCreated.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... unused) {
                                try {
                                    BigDecimal currentTimestamp = BigDecimal.valueOf(TimestampSynchronizer.currentTimeStamp());
                                    // Events are sent only while deadline is set and not yet
                                    // reached. For example, deadline 1000030000 and current time
                                    // 1000010000 give -20000, so the event is committed; a current
                                    // time of 1000030000 gives 0 and takes the else branch.
                                    if (getInstance().deadline.longValue() >= 0 && currentTimestamp.subtract(getInstance().deadline).longValue() < 0) {

                                        // Properties is a Hashtable and rejects null values, which
                                        // is why each open parameter is added only when it is
                                        // non-null.
                                        Properties properties = new Properties();

                                        properties.put("page", finalPage);
                                        if (finalExtra != null) {
                                            properties.put("extra", finalExtra);
                                        }

                                        if (TBOpenContext.openParam != null) {
                                            if (TBOpenContext.openParam.appKey != null) {
                                                properties.put("appkey", TBOpenContext.openParam.appKey);
                                            }
                                            if (TBOpenContext.openParam.source != null) {
                                                properties.put("source", TBOpenContext.openParam.source);
                                            }
                                            if (TBOpenContext.openParam.utdid != null) {
                                                properties.put("utdid", TBOpenContext.openParam.utdid);
                                            }
                                            if (TBOpenContext.openParam.tag != null) {
                                                properties.put("tag", TBOpenContext.openParam.tag);
                                            }
                                        }

                                        // All fields travel as one string in Properties.toString
                                        // form, such as {page=detail, extra=...}, with event id
                                        // 1013 and name applink_nav.
                                        TBS.Ext.commitEvent(1013, "applink_nav", "", "", new String[]{properties.toString()});
                                    } else {
                                        // Once the window is unset or over, the listener removes
                                        // itself, so a later window needs registerCallbacks again;
                                        // this removal runs on the worker thread.
                                        unregisterCallbacks();
                                    }
                                } catch (Throwable e) {
                                }
                                return null;
                            }
                        }.execute();
                    } catch (Throwable e) {
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
            Globals.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
        }
    }

    /**
     * Clearing the field lets a later registerCallbacks install a fresh listener; calling this
     * when nothing is registered does nothing.
     */
    public void unregisterCallbacks() {
        if (activityCallbacks != null) {
            Globals.getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);
            activityCallbacks = null;
        }
    }
}
