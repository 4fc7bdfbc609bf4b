package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.icbu.openatm.activity.ui.BadgeView;
import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import pnf.this_.object.does.not.Exist;

/**
 * Adapter for the conversation list. Pinned conversations (topIndex >= 0) are moved to the front
 * when the adapter is built and again on every notifyDataSetChanged.
 */
public class ConversationAdapter extends BaseAdapter {

    private List<ConversationData> conversations;
    private Context context;
    private LayoutInflater inflater;
    private HeadImageLoader avatarLoader;
    private EmojiParser textParser;

    private View.OnClickListener clickListener = new ConversationClickListener2(this);

    public ConversationAdapter(Context context, List<ConversationData> conversations) {
        this.context = context;
        this.conversations = conversations;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        textParser = EmojiParser.getInstance();
        avatarLoader = new HeadImageLoader(context);

        // 将所有置顶的消息放到前面
        this.sortConversations();
    }

    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return conversations.size();
    }

    public Object getItem(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        return conversations.get(position);
    }

    public long getItemId(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        return position;
    }

    class ViewHolder2 {

        TextView titleView;
        TextView latestMsgView; //最新一条聊天消息的内容
        TextView timeView;
        ImageView headView;
        BadgeView badgeView;
        ImageView picView;

        private ViewHolder2() {}
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);

        ViewHolder2 holder = null;
        if (convertView == null) {
            holder = new ViewHolder2();
            // The row is inflated with a null parent, so the list's layout params are not applied
            // to the row root.
            convertView = inflater.inflate(R.layout.atm_conversation_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.latestMsgView = (TextView) convertView.findViewById(R.id.latest_msg);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.headView = (ImageView) convertView.findViewById(R.id.head);
            holder.picView = (ImageView) convertView.findViewById(R.id.pic);
            holder.badgeView = (BadgeView) convertView.findViewById(R.id.badge);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        // 填充数据
        ConversationData conv = this.conversations.get(position);
        holder.titleView.setText(conv.getTitle());
        // Picture and audio placeholders show an icon instead of text. Every branch sets the
        // visibility of both views because a recycled row keeps the previous row's state.
        if ("[图片]".equals(conv.getContent())) {
            holder.picView.setVisibility(View.VISIBLE);
            holder.latestMsgView.setVisibility(View.GONE);
            holder.picView.setImageResource(R.drawable.message_picture);
        } else if ("${audio}".equals(conv.getContent())) {
            holder.picView.setVisibility(View.VISIBLE);
            holder.picView.setImageResource(R.drawable.audio_right_icon);
            holder.latestMsgView.setVisibility(View.GONE);
        } else {

            // If the content is blank, the builder stays empty, so the text view is cleared
            // instead of keeping a recycled row's text.
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

            //聊天内容空的话不处理
            if (!StringUtils3.isBlank(conv.getContent())) {

                spanBuilder.append(textParser.parse(conv.getContent()));
            }
            //图片隐藏
            holder.picView.setVisibility(View.GONE);
            holder.latestMsgView.setVisibility(View.VISIBLE);
            holder.latestMsgView.setText(spanBuilder);
        }

        // The value is scaled by 1000 as a long, so 1,500,000,000 becomes 1,500,000,000,000
        // without int overflow.
        holder.timeView.setText(TimeFormatter.format(conv.getTime() * 1000L));

        // 最新消息是系统消息“加好友请求”的会话
        if ("sysfrdreq".equals(conv.getConversationId())) {
            // The friend-request conversation uses a fixed drawable and the shared click listener.
            holder.headView.setImageDrawable(context.getResources().getDrawable(R.drawable.friendassistant));
            holder.headView.setOnClickListener(clickListener);
        }
        // 单聊显示对方的头像
        else if (ConversationData.Type.p2p.equals(conv.getType())) {
            Song user = conv.getSong();
            if (user != null) {
                avatarLoader.displayHead(holder.headView, user.getArtist(), user.isOnline());
            } else {
                // With no user, an empty id and offline status are passed, so the recycled head
                // view is still reset.
                avatarLoader.displayHead(holder.headView, "", false);
            }
        }
        // 群聊显示群的头像
        else {
            AtmTribeDataManager.TribeData tribe = conv.getTribe();
            avatarLoader.displayTribe(holder.headView, tribe == null ? "" : tribe.getIcon());
        }

        // The badge is hidden first so a recycled row never shows the previous row's count. It is
        // shown again only for a positive unread count.
        holder.badgeView.setVisibility(View.GONE);
        int unread = conv.getUnreadCount();
        if (unread > 0) {
            //如果有未读消息的话，显示出来，否则不显示
            holder.badgeView.setNumber(unread);
            holder.badgeView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        Exist.b(Exist.a() ? 1 : 0);
        // 将所有置顶的消息放到前面
        this.sortConversations();
        super.notifyDataSetChanged();
    }

    /**
     * Takes every conversation with topIndex >= 0 out of the list and reinserts them at the front,
     * ordered by topIndex. Unpinned items keep their relative order.
     */
    private void sortConversations() {
        Exist.b(Exist.a() ? 1 : 0);
        // A null or empty list has nothing to sort.
        if (this.conversations == null || this.conversations.size() == 0) {
            // empty
        } else {
            // tmp starts with 20 null slots, indexed directly by topIndex.
            int max = 20;
            Vector<ConversationData> tmp = new Vector<ConversationData>(max);
            tmp.setSize(max);
            Iterator<ConversationData> it = this.conversations.iterator();
            while (it.hasNext()) {
                ConversationData conv = it.next();
                int index = conv.getTopIndex();
                if (index >= 0) {
                    if (index >= tmp.size()) {
                        // Grows to 4 spare slots past the needed index. For example, index 25
                        // gives a size of 30.
                        tmp.setSize(index + 5);
                    }
                    tmp.set(index, conv);
                    // Removing through the iterator avoids ConcurrentModificationException during
                    // the scan.
                    it.remove();
                }
            }

            // Walking from the highest slot down and inserting at 0 puts the lowest topIndex
            // first. Pinned slots 0 and 3 end up as [slot0, slot3, unpinned...].
            for (int i = tmp.size() - 1; i >= 0; i--) {
                if (tmp.elementAt(i) != null) {
                    conversations.add(0, tmp.elementAt(i));
                }
            }
        }
    }
}
