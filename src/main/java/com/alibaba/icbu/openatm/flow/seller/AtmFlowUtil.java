/*
 * Builds explicit intents for the chat screens and starts them. The instance methods are reached
 * through a replaceable singleton, so a subclass can override any of them. The static openTalking
 * and the private helpers cannot be overridden. Calls given only a Context or the Application go
 * through start, which adds FLAG_ACTIVITY_NEW_TASK when that context is not an Activity. Extras
 * travel under string keys that each target screen must read with the same names.
 */
package com.alibaba.icbu.openatm.flow.seller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.activity.ImageConfirmActivity;
import com.alibaba.icbu.openatm.activity.ImagePreviewActivity;
import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmProfileSelfActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmSetActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTradeFocusActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTribeBulletinActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTribeMembersActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTribeProfileActivity;
import com.alibaba.icbu.openatm.provider.data.TalkingMessage;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

import java.io.File;

/**
 * Opens the chat screens. The host may hand in a subclass (setInstance) that opens some of them its own
 * way; getInstance gives the one in use.
 */
public class AtmFlowUtil {

    /**
     * Never null: it starts as the default, and setInstance replaces null with a new default.
     */
    private static AtmFlowUtil instance = new AtmFlowUtil();

    public static AtmFlowUtil getInstance() {
        return instance;
    }

    /** Puts the host's flow in use. */
    public static void setInstance(AtmFlowUtil flow) {
        // Null restores the default flow instead of leaving callers of getInstance with null.
        instance = flow == null ? new AtmFlowUtil() : flow;
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK can
        // throw an AndroidRuntimeException, so the flag is added there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Every chat start in this class uses this builder, so the targetId and targetName keys stay
     * identical everywhere.
     */
    private static Intent talking(Context context, String targetId, String targetName) {
        Intent intent = new Intent(context, TalkingActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetName", targetName);
        return intent;
    }

    /** Opens a chat whose input holds the given text. */
    public static void openTalking(Activity activity, boolean tribe, String targetId, String targetName, String defaultMsg) {
        Intent intent = talking(activity, targetId, targetName);
        // Only this start adds defaultMsg; the other chat starts leave it absent.
        intent.putExtra("defaultMsg", defaultMsg);
        activity.startActivity(intent);
    }

    public void startTalking(Activity activity, boolean tribe, String targetId, String targetName) {
        activity.startActivity(talking(activity, targetId, targetName));
    }

    /** Opens a chat from outside a screen (a notification); newTask starts it in its own task. */
    public void startTalkingWithContext(Application application, boolean tribe, String targetId, String targetName,
            boolean newTask) {
        Intent intent = talking(application, targetId, targetName);
        if (newTask) {
            // CLEAR_TOP removes the screens above an existing chat screen in that task instead of
            // stacking another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // An Application is never an Activity, so start adds FLAG_ACTIVITY_NEW_TASK even when
        // newTask is false; newTask only decides whether CLEAR_TOP is added.
        start(application, intent);
    }

    /** The conversation list. */
    public void startMain() {
        // Needs no caller context: the Application from AppRuntime is used, and start adds
        // FLAG_ACTIVITY_NEW_TASK.
        start(AppRuntime.getApplication(), new Intent(AppRuntime.getApplication(), AtmConversationActivity.class));
    }

    public void startLogin(Activity activity, boolean tokenAuto) {
        Intent intent = new Intent(activity, AtmLoginActivity.class);
        // TOKEN_AUTO is the same extra key that startLoginWithFlags sets.
        intent.putExtra("TOKEN_AUTO", tokenAuto);
        activity.startActivity(intent);
    }

    /** The login screen; tokenAuto signs in with the kept token at once, singleTop reuses an open one. */
    public void startLoginWithFlags(Activity activity, boolean tokenAuto, boolean singleTop) {
        Intent intent = new Intent(activity, AtmLoginActivity.class);
        intent.putExtra("TOKEN_AUTO", tokenAuto);
        if (singleTop) {
            // With SINGLE_TOP and CLEAR_TOP, an existing login screen comes back to the top and
            // receives the new intent instead of a second one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    public void startFriends(Activity activity) {
        activity.startActivity(new Intent(activity, AtmFriendsActivity.class));
    }

    public void startSettings(Activity activity) {
        activity.startActivity(new Intent(activity, AtmSetActivity.class));
    }

    public void startProfile(Context context, String userId) {
        Intent intent = new Intent(context, AtmProfileActivity.class);
        intent.putExtra(AtmProfileActivity.TARGET_USER_ID, userId);
        // Accepts any Context, so start adds the new-task flag when the context is not an
        // Activity.
        start(context, intent);
    }

    public void startSelfProfile(Activity activity) {
        activity.startActivity(new Intent(activity, AtmProfileSelfActivity.class));
    }

    public void startTribeProfile(Context context, AtmTribeDataManager.TribeData tribe) {
        Intent intent = new Intent(context, AtmTribeProfileActivity.class);
        // Only the tribe id is passed; a null tribe fails here with a NullPointerException.
        intent.putExtra(AtmTribeProfileActivity.KEY_TRIBE, tribe.getTid());
        start(context, intent);
    }

    public void startTribeMembers(Activity activity, long tribeId) {
        Intent intent = new Intent(activity, AtmTribeMembersActivity.class);
        intent.putExtra(AtmTribeMembersActivity.TRIBE_ID, tribeId);
        activity.startActivity(intent);
    }

    public void startTribeBulletin(Activity activity, AtmTribeDataManager.TribeData tribe) {
        Intent intent = new Intent(activity, AtmTribeBulletinActivity.class);
        // Only the bulletin text is passed, so the screen shows what the caller's TribeData held
        // at this moment.
        intent.putExtra(AtmTribeBulletinActivity.TRIBE_BULLETIN, tribe.getBulletin());
        activity.startActivity(intent);
    }

    /** The product page of a trade focus card. */
    public void startTradeFocus(Activity activity, TalkingMessage.TradeFocus tradeFocus) {
        // With no product address there is nothing to show, so a null card or a null address opens
        // nothing.
        if (tradeFocus == null || tradeFocus.getProductUrl() == null) {
            return;
        }
        Intent intent = new Intent(activity, AtmTradeFocusActivity.class);
        intent.putExtra(AtmTradeFocusActivity.URL, tradeFocus.getProductUrl());
        activity.startActivity(intent);
    }

    public void previewImages(Activity activity, String[] urls) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("extra_image_urls", urls);
        activity.startActivity(intent);
    }

    /** Lets the user confirm a picture before it is sent; the answer comes to requestCode. */
    public void confirmImage(Activity activity, File image, int maxNumOfPixels, int requestCode) {
        Intent intent = new Intent(activity, ImageConfirmActivity.class);
        // File is Serializable, so the picture travels as a serializable extra, with
        // maxNumOfPixels beside it.
        intent.putExtra("_data", image);
        intent.putExtra("maxNumOfPixels", maxNumOfPixels);
        activity.startActivityForResult(intent, requestCode);
    }

    /** A link tapped in a message; the chat itself opens none (the host's flow may). */
    public void noop(Activity activity, String url) {
    }
}
