/*
 * Turns a string-triple event into a system notification. The first value is the ticker and text,
 * the second is the message type, and the third is JSON that may set the tab and route for the tap
 * intent. Nothing happens when the home navigator service is absent; otherwise message tab 2 is
 * selected before posting. The title and small icon come from the module's MessageState.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;
import com.taobao.cun.bundle.messagecenter.R;

public class NotificationListener implements EventSubscriber {

    @Override
    public void handle(Event event) {
        onNotificationEvent((StringTriple) event);
    }

    public void onNotificationEvent(StringTriple event) {
        showNotification(AppContext.getContext(), event.getFirst(), event.getSecond(), event.getThird());
    }

    void showNotification(Context context, String title, String type, String content) {
        // 将消息提示通知在首页消息选项卡展示
        HomeNavigator homeNavigator = MessageModule.getInstance().getService(HomeNavigator.class);
        if (homeNavigator != null) {
            homeNavigator.selectTab(2);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // Defaults are tab 2 and no route; the JSON keys "swithctab" and "routeURL" override
            // them only when present.
            int swithcTab = 2;
            String routeURL = null;
            try {
                JSONObject json = JSON.parseObject(content);
                if (json.containsKey("swithctab")) {
                    swithcTab = json.getInteger("swithctab");
                }
                if (json.containsKey("routeURL")) {
                    routeURL = json.getString("routeURL");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 默认切换到选项卡2
            Intent intent = homeNavigator.createIntent(context, swithcTab, routeURL);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A random request code keeps each PendingIntent separate, so FLAG_UPDATE_CURRENT does
            // not overwrite the intent of an earlier notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            MessageState state = MessageModule //
                            .getInstance().getMessageState();
            // 当作普通消息处理
            builder.setContentIntent(pendingIntent).setTicker(title).setWhen(System.currentTimeMillis())
                            .setAutoCancel(true).setContentTitle(state.getTitle()).setContentText(title);
            // The id picks the slot: express uses 1, agent uses 2 and any other type uses 0, so a
            // new notification replaces the previous one of its kind.
            int ntfId = 0;

            // Matching ignores case, so "EXPRESS" also counts as express.
            if (type.equalsIgnoreCase("express")) {
                builder.setSmallIcon(state.getIconRes());
                builder.setContentTitle(context.getString(R.string.message_notification_express));
                ntfId = 1;
            } else if (type.equalsIgnoreCase("agent")) {
                builder.setSmallIcon(state.getIconRes());
                builder.setContentTitle(context.getString(R.string.message_notification_agent));
                ntfId = 2;
            } else {
                builder.setSmallIcon(state.getIconRes());
            }

            Notification notification = builder.build();
            // Assigning flags leaves only auto-cancel, while the defaults add sound and vibration
            // to what the builder set.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notificationManager.notify(ntfId, notification);
        }
    }
}
