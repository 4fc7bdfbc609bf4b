/*
 * Shows friend requests as rows with the requester's name, request text, time and avatar, plus
 * confirm and ignore buttons while a request is pending. Each row's state comes from the message
 * status: 0 shows both buttons, 101 and 100 show a result text, and any other value shows neither.
 * Confirming sends the request through the service manager; its Handler callback sets status 101,
 * refreshes the list, updates contact data on a background thread and broadcasts a friends
 * refresh. Ignoring sets status 100 at once, then sends the request. The message content is the
 * value passed to the profile, request and mark calls.
 */
package com.alibaba.icbu.openatm.activity.seller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.SysFrdReqMessageModel;
import com.alibaba.icbu.openatm.provider.data.TalkingMessage;
import com.alibaba.icbu.openatm.provider.datamanager.AtmContactDataManager;
import com.alibaba.icbu.openatm.util.AtmCommenDateUtil;
import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import unnamed.AccountUtils;

import java.util.List;

public class SysFrdReqMessageAdapter extends BaseAdapter {
	private static final String TAG = SysFrdReqMessageAdapter.class.getSimpleName();
    private Context                        context  = null;
    /**
     * Statuses are written onto the message objects in this list, so a handled request keeps its
     * result when rows are recycled or rebound.
     */
    private List<SysFrdReqMessageModel> requests;

    private LayoutInflater inflater;
    private AtmHeadImgManager headImgManager;

    public SysFrdReqMessageAdapter(Context context, List<SysFrdReqMessageModel> requests) {
    	this.context = context;
        this.requests = requests;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headImgManager = new AtmHeadImgManager(this.context);
    }

    @Override
    public int getCount() {
        return requests.size();
    }

    @Override
    public Object getItem(int position) {
        return requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemView itemView = null;
        if (convertView == null) {
            itemView = new ItemView();
            convertView = inflater.inflate(R.layout.atm_sysfrdreq_conversation_item, null);
            itemView.nickNameView = (TextView) convertView.findViewById(R.id.nick_name);
            itemView.reqMsgView = (TextView) convertView.findViewById(R.id.req_msg);
            itemView.headView = (ImageView) convertView.findViewById(R.id.head);
            itemView.confirmButton = (Button) convertView.findViewById(R.id.confirm_btn);
            itemView.ignoreButton = (Button) convertView.findViewById(R.id.ignore_btn);
            itemView.opResultView = (TextView) convertView.findViewById(R.id.op_result);
            itemView.timeView = (TextView) convertView.findViewById(R.id.time_text);
            convertView.setTag(itemView);
        }
        else {
            itemView = (ItemView) convertView.getTag();
        }
        final SysFrdReqMessageModel sysFrdReqMessage = requests.get(position);
        final TalkingMessage talkingMessage = sysFrdReqMessage.getMessage();
        final ContactData contact = sysFrdReqMessage.getContact();
        final ItemView holder = itemView;
        // 隐藏按钮和结果文字
        itemView.confirmButton.setVisibility(View.GONE);
        // Reset on every bind because a recycled row may still show another request's buttons or
        // result; the status check below turns on only what applies.
        itemView.ignoreButton.setVisibility(View.GONE);
        itemView.opResultView.setVisibility(View.GONE);
        final int status = talkingMessage.getStatus();
        // The request text comes from the message url, and the time from its read time, multiplied
        // from seconds to milliseconds.
        itemView.reqMsgView.setText(talkingMessage.getUrl());
        itemView.timeView.setText(AtmCommenDateUtil.formatTime(talkingMessage.getReadTime() * 1000L));
        // Without a contact record, the name falls back to getShortUserId of the message content,
        // the head loads with a null path, and taps on it do nothing. With one, the contact
        // supplies name and avatar, and a tap opens the profile for the content value.
        if (contact == null) {
            // 昵称显示为云账号的aliID
            itemView.nickNameView.setText(AccountUtils.getShortUserId(talkingMessage.getContent()));
            headImgManager.loadHead(itemView.headView, null, true);
            itemView.headView.setOnClickListener(emptyClickListener);
        }
        else {
            contact.showDisplayName(itemView.nickNameView);
            headImgManager.loadHead(itemView.headView, contact.getHeadPath(), true);
            itemView.headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AtmFlowUtil.getInstance().startProfile(context, talkingMessage.getContent());
                }
            });
        }
        
        // Pending request: both buttons are shown and wired to this row's message.
        if (status == 0) {
            itemView.confirmButton.setVisibility(View.VISIBLE);
            itemView.confirmButton.setOnClickListener(new View.OnClickListener() {

                @SuppressLint("HandlerLeak")
                @Override
                public void onClick(View v) {
                    // The Handler is created inside onClick, on the UI thread, so handleMessage
                    // runs there and can update the captured row views directly.
                    AtmContext.getServiceManager().addContactRequest(talkingMessage.getContent(), true,
                        new Handler() {

                            @Override
                            public void handleMessage(Message msg) {
                                holder.confirmButton.setVisibility(View.GONE);
                                holder.ignoreButton.setVisibility(View.GONE);
                                holder.opResultView.setVisibility(View.VISIBLE);
                                holder.opResultView.setText(R.string.has_add_to_friend);
                                // Status 101 is stored before notifyDataSetChanged, so the rebind
                                // takes the added branch instead of showing the buttons again.
                                talkingMessage.setStatus(101);
                                notifyDataSetChanged();
                                // markContact runs on its own thread, off the UI thread that runs
                                // this handler.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        AtmContactDataManager.markContact(talkingMessage.getContent());// 通知更新Contact数据
                                    }
                                }.start();
                                AtmContext.getInstance().broadcast(new Intent("refresh_friends"));
                            };
                        });
                }
            });
            itemView.ignoreButton.setVisibility(View.VISIBLE);
            itemView.ignoreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    holder.confirmButton.setVisibility(View.GONE);
                    holder.ignoreButton.setVisibility(View.GONE);
                    holder.opResultView.setVisibility(View.VISIBLE);
                    holder.opResultView.setText(R.string.has_ignore);
                    // The row is updated and status 100 stored before the request is sent, so the
                    // UI does not wait for a reply. The shared handler has no handleMessage
                    // override, so any reply posted to it is ignored.
                    talkingMessage.setStatus(100);
                    notifyDataSetChanged();
                    AtmContext.getServiceManager().addContactRequest(talkingMessage.getContent(), false, handler);
                }
            });
        }
        else if (status == 101) {
            itemView.opResultView.setVisibility(View.VISIBLE);
            itemView.opResultView.setText(R.string.has_add_to_friend);
        }
        else if (status == 100) {
            itemView.opResultView.setVisibility(View.VISIBLE);
            itemView.opResultView.setText(R.string.has_ignore);
        }
        return convertView;
    }
    
    /**
     * No-op listener for heads without a contact record, so taps are consumed without action.
     */
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // do nothing
        }
    };
    /**
     * Created with the adapter, so it is bound to that thread's Looper; the shown code uses it
     * only as the reply target for ignore requests.
     */
    private Handler handler = new Handler();

    /**
     * Holder for one row's views, stored as its tag.
     */
    class ItemView {
        TextView  nickNameView;
        TextView  reqMsgView;
        ImageView headView;
        TextView timeView;

        Button confirmButton;
        Button ignoreButton;
        TextView opResultView;
    }
}
