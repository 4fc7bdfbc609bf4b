/*
 * Reacts to a StringPayload event by telling the user about a red packet. If the app is in the
 * background, it posts a system notification whose tap opens tab 3, with "_from" set to
 * "REDPACKET". If the app is in the foreground, it shows a long toast.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.UUID;

public class RedPacketNotifier implements EventHandler2 {

    @Override
    public void onEvent(final Prioritized event) {
        showRedPacketNotification((StringPayload)event);
    }

    public void showRedPacketNotification(final StringPayload stringPayload){
        Context context =  AppInitializer.getContext();
        if(ActivityStack.isAppInBackground(context)){
            // Index 3 is the same index PersonalCenterBundle uses to register the profile tab.
            Intent intent = PersonalCenterBundle.getInstance()
                    .getService(HomeNavigator.class).getTabIntent(context,3);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("_from", "REDPACKET");
            // The request code comes from a random UUID's hash, so the PendingIntents usually
            // differ. FLAG_UPDATE_CURRENT refreshes extras if a match exists.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, UUID
                    .randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
             builder.setContentIntent(pendingIntent).setTicker(stringPayload.getValue())
                    .setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle(context.getString(AppResources6.StringRes.red_packet_title))
                    .setContentText(stringPayload.getValue()).setSmallIcon(AppResources6.DrawableRes.ic_launcher);
            Notification notification = builder.build();
            // Assignment replaces every flag the builder set, leaving FLAG_AUTO_CANCEL as the only
            // one.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 0xA means a later notification replaces the earlier one instead of
            // stacking beside it.
            manager.notify(0xA, notification);
        }else{
            // In the foreground, the toast shows the fixed red_packet_tip text, and the payload's
            // value is not displayed.
            DialogHelper.showLongToast(context,context.getString(AppResources6.StringRes.red_packet_tip));
        }
    }
}
