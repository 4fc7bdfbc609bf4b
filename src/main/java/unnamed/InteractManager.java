/*
 * Keeps one process-wide store of like, comment and visitor counts for rates, keyed by rate id. It
 * announces each change as a local broadcast under ACTION_NAME, carrying the extras named by the
 * constants below. Queries go through a lazily created InteractQuerier and like toggles through a
 * lazily created InteractSender, and both report back through the listener interfaces this class
 * implements. release decrements a reference count, and at zero it clears the cache, unregisters
 * both receivers and drops the context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.taobao.util.Globals;
import android.text.TextUtils;

import com.taobao.android.detail.fragment.comment.helper.DetailCommentOpHelper$1;
import com.taobao.android.detail.fragment.comment.helper.DetailCommentOpHelper$2;
import com.taobao.android.detail.model.comment.InteractInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class InteractManager implements InteractQuerier.InteractQueryListener, InteractSender.InteractSendListener {
   private InteractQuerier queryBusiness;
   private InteractSender sendBusiness;
   /**
    * The teardown in releaseIfUnused runs only when a decrement lands exactly on 0.
    */
   private int refCount;
   private HashMap<String, InteractInfo> interactCache;
   private Context context;
   /**
    * Both receivers are created once in the constructor. releaseIfUnused unregisters the local one
    * from LocalBroadcastManager and the global one from the application.
    */
   private BroadcastReceiver localReceiver;
   private BroadcastReceiver globalReceiver;
   public static String IS_LIKE_EXTRA = "Interact_IsLike";
   public static String LIKE_EXTRA = "Interact_Like";
   public static String COMMENT_EXTRA = "Interact_Comment";
   public static String VISITOR_EXTRA = "Interact_Visitor";
   public static String ACTION_NAME = "tao.rate.interact_action";
   public static String RATE_ID_EXTRA = "RateId";

   private InteractManager() {
      this.localReceiver = new DetailCommentOpHelper$1(this);
      this.globalReceiver = new DetailCommentOpHelper$2(this);
      this.interactCache = new HashMap();
   }

   /**
    * The instance is built when InstanceHolder is first loaded, which the JVM does once and
    * thread-safely, so the first call here creates it.
    */
   public static InteractManager getInstance() {
      return InstanceHolder.instance;
   }

   public static void acquire(Context context) {
      Exist.b(Exist.a()?1:0);
      getInstance().registerReceivers(context);
   }

   private void registerReceivers(Context context) {
      Exist.b(Exist.a()?1:0);
   }

   public static void release() {
      Exist.b(Exist.a()?1:0);
      getInstance().releaseIfUnused();
   }

   private void releaseIfUnused() {
      Exist.b(Exist.a()?1:0);
      --this.refCount;
      if(this.refCount == 0) {
         this.interactCache.clear();
         // Unregistering the local receiver needs this.context, so the context is cleared only
         // afterwards.
         LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.localReceiver);
         Globals.getApplication().unregisterReceiver(this.globalReceiver);
         this.context = null;
      }

   }

   public void queryInteracts(List<String> ids) {
      Exist.b(Exist.a()?1:0);
      // Null or empty id lists are ignored, so no querier is created until there is something to
      // query.
      if(ids != null && !ids.isEmpty()) {
         if(this.queryBusiness == null) {
            this.queryBusiness = new InteractQuerier();
         }

         this.queryBusiness.query(ids, this);
      }

   }

   public void sendInteract(String rateId, String action, CommentDataObject.CommentTarget target) {
      Exist.b(Exist.a()?1:0);
      // Both the rate id and the action must be non-empty; otherwise nothing is sent.
      if(!TextUtils.isEmpty(action) && !TextUtils.isEmpty(rateId)) {
         if(this.sendBusiness == null) {
            this.sendBusiness = new InteractSender();
         }

         this.sendBusiness.send(rateId, action, target, this);
      }

   }

   @Override
   public void onInteractsQueried(List<InteractInfo> interacts) {
      Exist.b(Exist.a()?1:0);
      if(interacts != null) {
         Iterator iterator = interacts.iterator();

         while(iterator.hasNext()) {
            InteractInfo interact = (InteractInfo)iterator.next();
            // Each queried entry replaces any cached entry for the same rate id and is broadcast
            // right away.
            this.interactCache.put(interact.rateId, interact);
            this.broadcastInteract(interact);
         }
      }

   }

   @Override
   public void onInteractAddRemove(InteractInfo interact) {
      Exist.b(Exist.a()?1:0);
      if(interact != null) {
         // The reply supplies only the new like flag, and the count is adjusted locally: up one
         // when liked, down one when not. Example: a cached count of 5 with a reply of liked=true
         // gives 6.
         InteractInfo interactInfo = (InteractInfo)this.interactCache.get(interact.rateId);
         if(interactInfo != null) {
            interactInfo.liked = interact.liked;
            if(interactInfo.liked) {
               UiUtils.showToast("点赞成功");
               ++interactInfo.likeCount;
            } else {
               UiUtils.showToast("取消点赞成功");
               --interactInfo.likeCount;
            }

            this.broadcastInteract(interactInfo);
         } else {
            // For an unknown rate id, shows a message and starts a query for just that id.
            UiUtils.showToast("查询无返回，请稍候再试");
            this.queryInteracts(Arrays.asList(new String[]{interact.rateId}));
         }
      }

   }

   private void broadcastInteract(InteractInfo interact) {
      Exist.b(Exist.a()?1:0);
      if(interact != null) {
         Intent intent = new Intent(ACTION_NAME);
         intent.putExtra(IS_LIKE_EXTRA, interact.liked);
         intent.putExtra(LIKE_EXTRA, interact.likeCount);
         intent.putExtra(COMMENT_EXTRA, interact.commentCount);
         intent.putExtra(VISITOR_EXTRA, interact.visitorCount);
         intent.putExtra(RATE_ID_EXTRA, interact.rateId);
         // Sent through LocalBroadcastManager, so only receivers registered there in this process
         // get it.
         LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
      }

   }

   /**
    * Returns the live cache map itself, not a copy.
    */
   public static HashMap getInteractCache(InteractManager manager) {
      Exist.b(Exist.a()?1:0);
      return manager.interactCache;
   }

   static class InstanceHolder {
      private static InteractManager instance = new InteractManager();
   }
}
