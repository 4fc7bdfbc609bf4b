/*
 * Shows a paged list of messages for the message id passed in the launching intent, filling a
 * MessageAdapter from pages fetched through MessageRequestManager. Responses come back to a
 * weak-reference handler, and the message code picks the mode: 3002 is a full load shown with a
 * loading dialog, 3003 a pull-to-refresh and 3004 a load-more. Each page with a non-empty result
 * moves the page counter on, so the next request asks for the following page. The loadingMore flag
 * keeps more than one load-more from starting at a time.
 */
package com.taobao.cun.bundle.messagecenter.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;
import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoMessageServiceMsgListResponse;
import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoMessageServiceMsgListResponseData;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackClickListener;
import unnamed.MessageAdapter;
import com.taobao.cun.bundle.messagecenter.R;
import unnamed.MessageItem;
import unnamed.MessageRequestManager;
import unnamed.MessageStatus;
import unnamed.NoContentClickListener;
import unnamed.ResponseValidator;
import unnamed.RetryClickListener;
import unnamed.ScreenUtils;
import unnamed.StringUtils2;
import unnamed.TraceLogger;
import unnamed.WeakFragmentHandler;

public class ExpressMessageActivity
  extends BaseActivity
  implements LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRefreshListener
{
  private LoadMoreListView listView;
  private ExpressMessageActivity.MessageHandler handler;
  private ProgressDialog progressDialog;
  private String messageId;
  private MessageAdapter adapter;
  private ArrayList<MessageItem> messages;
  private View noContentTipZone;
  private BaseProxy.Request request = null;
  private int page = 1;
  private boolean loadingMore = false;

  /**
   * Requests the current page again under code 3002, so the list is cleared when the reply
   * arrives; the page counter is not reset here.
   */
  public static void reloadMessages(ExpressMessageActivity activity)
  {
    activity.updateTracker();
  }

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.fragment_message);
    this.messageId = getIntent().getStringExtra("messageId");
    // String concatenation turns a missing id into the text "null" rather than failing.
    setPageName("message_center_" + this.messageId + "assistant");
    // The title string resource is looked up by the message id.
    try {
      // Reflection reads the static int field named message_ followed by the id; if no such field
      // exists, the exception is swallowed and the layout's own title stays.
      int titleRes = R.string.class.getDeclaredField("message_" + this.messageId).getInt(R.string.class);
      String title = getResources().getString(titleRes);
      if (title != null)
        ((TextView)findViewById(R.id.title)).setText(title);
    } catch (Exception ignored) {
    }
    View backView = findViewById(R.id.back);
    // 0 and 8 are View.VISIBLE and View.GONE.
    backView.setVisibility(0);
    backView.setOnClickListener(new BackClickListener(this));
    findViewById(R.id.right).setVisibility(8);
    // The handler must exist before updateTracker, which takes its request message from it.
    this.handler = new ExpressMessageActivity.MessageHandler(this);
    initViews();
    updateTracker();
    MessageStatus.updateStatus(this.messageId, 0);
  }

  private void updateTracker() {
    // Page starts at 1, so the first request asks for page 1.
    this.request = MessageRequestManager.getInstance().requestMessages(this.handler.obtainMessage(3002), this.messageId, this.page);
    this.progressDialog = ScreenUtils.showLoading(this, this.request);
  }

  private void initViews()
  {
    this.listView = ((LoadMoreListView)findViewById(R.id.list));

    this.listView.setOnLoadMoreListener(this);
    this.listView.setOnRefreshListener(this);
    this.listView.setDividerHeight(0);
    this.listView.setPullLoadEnable(true);
    this.listView.setPullRefreshEnable(true);
    this.listView.setBackgroundColor(getResources().getColor(unnamed.AppResources4.ColorRes.white));

    this.adapter = new MessageAdapter(this);
    this.listView.setAdapter(this.adapter);
    this.messages = new ArrayList();
    this.adapter.setMessages(this.messages);

    this.noContentTipZone = findViewById(R.id.no_content_tip_zone);
    this.noContentTipZone.setOnClickListener(new NoContentClickListener(this));
    View retryView = this.noContentTipZone.findViewById(R.id.retry);
    retryView.setVisibility(0);
    retryView.setOnClickListener(new RetryClickListener(this));
  }

  private void requestPage(String id, boolean loadMore) {
    // Cancels the request held in this.request before storing the new one.
    if (this.request != null) {
      this.request.cancel();
    }
    this.request = MessageRequestManager.getInstance().requestMessages(this.handler.obtainMessage(loadMore ? 3004 : 3003), id, this.page);
  }

  @Override
  public ActivityType getActivityType() {
    return ActivityType.message_list;
  }

  private void loadMore() {
    // A load-more that arrives while one is still pending is ignored until the handler clears the
    // flag.
    if (!this.loadingMore) {
      this.loadingMore = true;
      TraceLogger.log("MessageListActivity", "startLoadMore");
      requestPage(this.messageId, true);
    }
  }
  private void stopLoadMore() {
    TraceLogger.log("MessageListActivity", "stopLoadMore");
    this.loadingMore = false;
  }

  @Override
  public void onRefresh()
  {
    this.loadingMore = false;
    // Existing items stay on screen until the 3003 reply arrives, and they are cleared only if
    // that reply has a non-null response.
    this.page = 1;
    requestPage(this.messageId, false);

    MessageStatus.updateStatus(this.messageId, 0);
  }

  @Override
  public void onLoadMore()
  {
    loadMore();
  }

  static class MessageHandler extends WeakFragmentHandler
  {
    public MessageHandler(ExpressMessageActivity activity)
    {
      super(activity);
    }

    @Override
    protected void handleResult(Message message, Object target) {
      handleResult(message, (ExpressMessageActivity) target);
    }

    protected void handleResult(Message message, ExpressMessageActivity activity) {
      // Every reply first stops both list indicators and clears loadingMore, even when validation
      // fails or the code is unknown.
      activity.listView.stopRefresh();
      activity.listView.stopLoadMore();
      activity.listView.resetFooter();
      activity.stopLoadMore();
      if (!ResponseValidator.getInstance().validate(message, activity)) {
        // On a failed check only the dialog is dismissed, so the list keeps its current items.
        ScreenUtils.dismissDialog(activity.progressDialog);
        return;
      }
      switch (message.what)
      {
      case 3002:
        // The full load clears the items before the result is looked at, so a null result leaves
        // the list empty without a redraw.
        activity.adapter.getMessages().clear();
        break;
      case 3003:
      case 3004:
        break;
      default:
        // Unknown codes return without dismissing the dialog or touching the list.
        return;
      }
      MessageRequestManager.MessageResponse result = (MessageRequestManager.MessageResponse)message.obj;
      ScreenUtils.dismissDialog(activity.progressDialog);
      if (result != null) {
        ComCuntaoMessageServiceMsgListResponse response = result.getResponse();
        if (response != null)
        {
          if (message.what == 3003) {
            activity.adapter.getMessages().clear();
          }
          ComCuntaoMessageServiceMsgListResponseData data = response.getData();
          // An empty result with no items shows the no-content zone; with items already loaded, it
          // means the last page was reached.
          if (StringUtils2.isEmpty(data.result)) {
            if (activity.adapter.getMessages().size() == 0) {
              activity.noContentTipZone.setVisibility(0);
            } else {
              ScreenUtils.showToast(activity, R.string.loading_finish);
              activity.noContentTipZone.setVisibility(8);
            }
          }
          else {
            // The counter is advanced before parsing. For example, after the first page it goes
            // from 1 to 2, so the next load-more asks for page 2, even if this page fails to
            // parse.
            activity.page += 1;
            ArrayList<MessageItem> items = activity.adapter.getMessages();
            try {
              JSONArray array = new JSONArray(data.result);
              for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.optJSONObject(index);
                MessageItem item = new MessageItem();
                // Both id and tradeId are taken from the tradeId key.
                item.id = object.optString("tradeId");
                item.imageUrl = object.optString("imageUrl");
                item.title = object.optString("title");
                item.tradeId = object.optString("tradeId");
                item.content = object.optString("content");
                item.createTime = object.optString("msgCreateTime");
                items.add(item);
              }
            }
            catch (JSONException e)
            {
              e.printStackTrace();
            }
          }
        }
        // The adapter is redrawn only when the reply carried a non-null result object.
        activity.adapter.notifyDataSetChanged();
      }
    }
  }
}
