/*
 * Binds a list of conversations to chat-list rows, showing each one's name, last message, time,
 * avatar and unread badge. The constructor and every notifyDataSetChanged call first run
 * pinPositionedConversations, which reorders the shared list in place so conversations with a
 * non-negative top index come first. getView then reads positions from that reordered list. Rows
 * are recycled through an ItemView holder kept as the view tag, so getView resets every part it
 * may have changed for an earlier conversation.
 */
package com.alibaba.icbu.openatm.activity.seller.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.ui.BadgeView;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.util.AtmCommenDateUtil;
import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import com.alibaba.icbu.openatm.util.SmilyUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ConversationAdapter extends BaseAdapter {

    /**
     * The caller's list reference is kept as is, so pinPositionedConversations removes and
     * re-inserts elements in the caller's own list and the caller sees the new order too.
     */
    private List<ConversationData> conversations;

    private Context                context;

    private LayoutInflater         inflater;

    private SmilyUtil              smilyUtil;

    private AtmHeadImgManager      headImgManager;

    public ConversationAdapter(Context context, List<ConversationData> conversations) {
        this.context = context;
        this.conversations = conversations;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        smilyUtil = SmilyUtil.getInstance();
        headImgManager = new AtmHeadImgManager(this.context);
        // Reorders before the first getView so positions match the pinned order from the start.
        pinPositionedConversations();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever pinning or new data moves a
        // conversation.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView itemView = null;
        // First use of a row: each child view is looked up once and kept in the tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            itemView = new ItemView();
            convertView = inflater.inflate(R.layout.atm_conversation_item, null);
            itemView.titleView = (TextView) convertView.findViewById(R.id.title);
            itemView.latestMsgView = (TextView) convertView.findViewById(R.id.latest_msg);
            itemView.timeView = (TextView) convertView.findViewById(R.id.time);
            itemView.headView = (ImageView) convertView.findViewById(R.id.head);
            itemView.picView = (ImageView) convertView.findViewById(R.id.pic);
            itemView.badgeView = (BadgeView) convertView.findViewById(R.id.badge);
            convertView.setTag(itemView);
        }
        else {
            itemView = (ItemView) convertView.getTag();
        }
        ConversationData conversation = conversations.get(position);
        itemView.titleView.setText(conversation.getConversationName());

        // A last message equal to one of two fixed marker strings is shown as an icon in picView
        // instead of text. Each branch sets both picView and latestMsgView visibility, so a
        // recycled row never shows both.
        if ("[图片]".equals(conversation.getLastMessage())) {
            itemView.picView.setVisibility(View.VISIBLE);
            itemView.latestMsgView.setVisibility(View.GONE);
            itemView.picView.setImageResource(R.drawable.message_picture);
        }
        else if ("${audio}".equals(conversation.getLastMessage())) {
            itemView.picView.setVisibility(View.VISIBLE);
            itemView.picView.setImageResource(R.drawable.audio_right_icon);
            itemView.latestMsgView.setVisibility(View.GONE);
        }
        else {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // An empty or missing last message leaves the builder empty, which still clears text
            // left by a recycled row; otherwise the text passes through parseSmily before display.
            if (!StringUtil.isEmpty(conversation.getLastMessage())) {
                ssb.append(smilyUtil.parseSmily(conversation.getLastMessage()));
            }
            itemView.picView.setVisibility(View.GONE);
            itemView.latestMsgView.setVisibility(View.VISIBLE);
            itemView.latestMsgView.setText(ssb);
        }
        // The timestamp is treated as seconds and multiplied by 1000L into milliseconds. The long
        // literal keeps the product in long arithmetic, so e.g. 1,700,000,000 seconds cannot
        // overflow int.
        itemView.timeView.setText(AtmCommenDateUtil.formatTime(conversation.getTimestamp() * 1000L));

        // The peer id "sysfrdreq" gets a fixed avatar. Setting a listener marks the head
        // clickable, so taps are taken by the head and do nothing.
        if ("sysfrdreq".equals(conversation.getPeerId())) {
            itemView.headView.setImageDrawable(context.getResources().getDrawable(R.drawable.friendassistant));
            // 不响应点击事件
            itemView.headView.setOnClickListener(emptyClickListener);
        }
        else {
            // Undoes the branch above for recycled rows. setOnClickListener marks a view clickable
            // even when given null, so setClickable(false) has to come after it.
            itemView.headView.setOnClickListener(null);
            itemView.headView.setClickable(false);
            // Single chats take the avatar path and online flag from the contact settings, or an
            // empty path and offline when there are none. Every other type is treated as a tribe
            // and uses its icon, or an empty string when tribe data is missing.
            if (ConversationData.Type.p2p.equals(conversation.getType())) {
                ContactData contact = conversation.getSettings();
                if (contact != null)
                    headImgManager.loadHead(itemView.headView, contact.getHeadPath(), contact.isOnline());
                else
                    headImgManager.loadHead(itemView.headView, "", false);
            }
            else {
                AtmTribeDataManager.TribeData tribe = conversation.getTribeData();
                headImgManager.loadTribeHead(itemView.headView, tribe == null ? "" : tribe.getIcon());
            }
        }

        // Hidden first so a recycled row that had a badge loses it when this conversation's unread
        // count is zero or negative.
        itemView.badgeView.setVisibility(View.GONE);
        int unreadCount = conversation.getUnreadCount();
        if (unreadCount > 0) {
            itemView.badgeView.setNumber(unreadCount);
            itemView.badgeView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Re-pins before observers are told to redraw, so rows are fetched in the updated order.
        pinPositionedConversations();
        super.notifyDataSetChanged();
    }

    // Moves conversations with a top index to the front, ordered by that index
    private void pinPositionedConversations() {
        if (conversations == null || conversations.size() == 0) {
            return;
        }

        // Slots indexed by top index. setSize(20) fills them with nulls, so get(topIndex) works
        // below 20 and a null slot means free.
        Vector<ConversationData> conversationDatas = new Vector<ConversationData>(20);
        conversationDatas.setSize(20);

        Iterator<ConversationData> iterator = conversations.iterator();
        while (iterator.hasNext()) {
            ConversationData data = iterator.next();
            int topIndex = data.getTopIndex();
            if (topIndex < 0) {
                continue;
            }
            // A larger index grows the slots to topIndex + 5, padding with nulls; e.g. index 30
            // gives 35 slots.
            if (topIndex >= conversationDatas.size()) {
                conversationDatas.setSize(topIndex + 5);
            }
            // When two conversations share a top index, the first one met keeps the slot. Later
            // ones stay where they are among the unpinned conversations.
            if (conversationDatas.get(topIndex) != null) {
                continue;
            }
            conversationDatas.set(topIndex, data);
            // Removing through the iterator keeps the walk over the same list valid.
            iterator.remove();
        }

        // Walking slots from high to low and inserting each at index 0 yields ascending top-index
        // order. E.g. A at index 2 and B at index 0 are inserted A then B, giving B, A, then the
        // unpinned conversations in their previous order; gaps between indexes are simply skipped.
        for (int i = conversationDatas.size() - 1; i >= 0; i--) {
            if (conversationDatas.elementAt(i) != null) {
                conversations.add(0, conversationDatas.elementAt(i));
            }
        }
    }

    /**
     * No-op listener used for the friend-request avatar so its taps are consumed without action.
     */
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {

                                                   @Override
                                                   public void onClick(View v) {
                                                       // do nothing
                                                   }
                                               };

    /**
     * Holder for one row's child views, stored as the row's tag.
     */
    class ItemView {

        TextView       titleView;
        TextView       latestMsgView;
        TextView       timeView;
        ImageView      headView;
        BadgeView      badgeView;
        ImageView      picView;
    }

}
