/*
 * Reacts to push messages of type "REDPACKET", or to a null message, by telling the user about a
 * red packet. In the foreground it shows a long toast. In the background it posts a notification
 * that reopens home on tab 3 with "_from" set to "REDPACKET". Other message types are ignored.
 */
package com.taobao.cun.bundle.personalcenter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.home.HomeTabService;
import com.taobao.cun.bundle.messagecenter.MessageService;
import com.taobao.cun.bundle.push.PushMessage;
import com.taobao.cun.ui.UIHelper;

import java.util.UUID;

public class RedPacketReceiver implements MessageReceiver {

	@Override
	public void onMessage(Message message) {
		PushMessage pushMessage = (PushMessage) message;
		showRedPacketNotification(pushMessage);
	}

	public void showRedPacketNotification(PushMessage pushMessage) {
		// A null message passes this check, which is why content is null-guarded below.
		if (pushMessage == null || "REDPACKET".equals(pushMessage.getType())) {
			Context context = CunAppContext.getApplication();
			if (!CunAppActivitiesManager.isAppInBackground(context)) {
				UIHelper.showLongToast(context, context.getString(R.string.red_packet_tip));
				
			} else {
				
				HomeTabService homeTabService = BundlePlatform.getService(HomeTabService.class);
				Intent intent = homeTabService.createHomeIntent(context, 3);
				
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("_from", "REDPACKET");
				// With FLAG_UPDATE_CURRENT, a random request code gives each notification its own
				// PendingIntent instead of updating a shared one. FLAG_IMMUTABLE stops the intent
				// from being modified by whoever fires it.
				PendingIntent pending = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				MessageService messageService = BundlePlatform.getService(MessageService.class);
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
				String content = pushMessage == null ? null : pushMessage.getContent();
				builder.setContentIntent(pending).setTicker(content).setWhen(System.currentTimeMillis()).setAutoCancel(true)
						.setContentTitle(context.getString(R.string.red_packet_title)).setContentText(content).setSmallIcon(messageService.getIcon());
				Notification notification = builder.build();
				// Plain assignment replaces every flag the builder set with only FLAG_AUTO_CANCEL.
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				// The fixed id 10 makes each new red-packet notification replace the previous one
				// instead of stacking.
				notificationManager.notify(10, notification);
			}
		}
	}

}
