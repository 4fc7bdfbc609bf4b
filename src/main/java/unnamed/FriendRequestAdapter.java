/*
 * Builds each friend-request row from a FriendRequestEntry. A row shows the request's detail text,
 * a formatted time, the sender's name and avatar, and either accept and ignore buttons or a result
 * label, chosen by the request's level. AcceptClickListener and IgnoreClickListener change the
 * level and call notifyDataSetChanged, so the next getView shows the outcome. The shared handler
 * goes to acceptRequest for ignores, and the context feeds the avatar loader and profile
 * navigation.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class FriendRequestAdapter extends BaseAdapter {

    private static final String TAG = FriendRequestAdapter.class.getSimpleName();

    /**
     * A plain Handler binds to the Looper of the thread that builds the adapter.
     * IgnoreClickListener passes it to acceptRequest.
     */
    Handler handler = new Handler();

    private List<FriendRequestEntry> requests;
    private LayoutInflater inflater;
    private HeadImageLoader avatarLoader;
    /**
     * Package-visible so that AvatarClickListener can open a profile with it.
     */
    Context context = null;

    /**
     * Shared by every row whose entry has no song; its onClick does nothing.
     */
    private View.OnClickListener defaultClickListener = new FriendRequestClickListener(this);

    public FriendRequestAdapter(Context context, List<FriendRequestEntry> requests) {
        this.context = context;
        this.requests = requests;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.avatarLoader = new HeadImageLoader(this.context);
    }

    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return requests.size();
    }

    public Object getItem(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        return requests.get(position);
    }

    /**
     * The position doubles as the id.
     */
    public long getItemId(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        return position;
    }

    class FriendRequestViewHolder {

        TextView nickNameView;
        TextView reqMsgView;
        ImageView headView;

        TextView timeView;

        Button confirmButton;
        Button ignoreButton;
        TextView opResultView;

        private FriendRequestViewHolder() {}
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);

        FriendRequestViewHolder holder = null;

        if (convertView == null) {
            holder = new FriendRequestViewHolder();
            convertView = inflater.inflate(R.layout.atm_sysfrdreq_conversation_item, null);
            holder.nickNameView = (TextView) convertView.findViewById(R.id.nick_name);
            holder.reqMsgView = (TextView) convertView.findViewById(R.id.req_msg);
            holder.headView = (ImageView) convertView.findViewById(R.id.head);
            holder.confirmButton = (Button) convertView.findViewById(R.id.confirm_btn);
            holder.ignoreButton = (Button) convertView.findViewById(R.id.ignore_btn);
            holder.opResultView = (TextView) convertView.findViewById(R.id.op_result);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_text);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored in its tag.
            holder = (FriendRequestViewHolder) convertView.getTag();
        }

        //填充数据
        FriendRequestEntry getFriendRequestEntry = this.requests.get(position);
        final TradeItem request = getFriendRequestEntry.getSource();
        final Song song = getFriendRequestEntry.getSong();

        // All three controls start hidden because a recycled row may still show another request's
        // state; the level checks below reveal only what applies.
        holder.confirmButton.setVisibility(View.GONE);
        holder.ignoreButton.setVisibility(View.GONE);
        holder.opResultView.setVisibility(View.GONE);

        final int level = request.getLevel();

        String reqMsg = request.getDetailUrl();
        holder.reqMsgView.setText(reqMsg);
        // Scaled by 1000 before formatting. The long literal makes the multiplication happen in
        // long, so an int of 3,000,000 gives 3,000,000,000 instead of wrapping.
        holder.timeView.setText(TimeFormatter.format(request.getExpireTime() * 1000L));
        // Without a song, only the short user id and a default avatar are shown, and avatar taps
        // go to the listener that does nothing.
        if (song == null) {
            holder.nickNameView.setText(AccountUtils.getShortUserId(request.getName()));
            this.avatarLoader.displayHead(holder.headView, null, true);
            holder.headView.setOnClickListener(defaultClickListener);
        } else {
            // With a song, the song fills the name view and supplies the avatar source, and taps
            // open the sender's profile.
            song.showIn(holder.nickNameView);
            avatarLoader.displayHead(holder.headView, song.getArtist(), true);
            holder.headView.setOnClickListener(new AvatarClickListener(this, request));
        }

        // Level 0 shows both buttons, and each gets listeners that hold this row's holder and
        // request. Levels other than 0, 100 and 101 leave all three controls hidden.
        if (level == 0) {
            holder.confirmButton.setVisibility(View.VISIBLE);
            holder.confirmButton.setOnClickListener(new AcceptClickListener(this, request, holder));
            holder.ignoreButton.setVisibility(View.VISIBLE);
            holder.ignoreButton.setOnClickListener(new IgnoreClickListener(this, holder, request));
        } else if (level == 101) {
            //level=101代表接入请求成功，已添加到好友
            holder.opResultView.setVisibility(View.VISIBLE);
            holder.opResultView.setText(R.string.has_add_to_friend);
        } else if (level == 100) {
            //level=100代表接入请求已忽略
            holder.opResultView.setVisibility(View.VISIBLE);
            holder.opResultView.setText(R.string.has_ignore);
        }

        return convertView;
    }
}
