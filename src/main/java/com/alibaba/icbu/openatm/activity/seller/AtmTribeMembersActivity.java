/*
 * Lists the members of one tribe, whose id comes from the intent, and finishes at once if no id
 * was passed. The list and its pull-to-refresh are wired to the shared TribesModel. The first
 * refresh calls loadMembers and every later one calls refreshMembers. Member rows are reloaded
 * from the model on each message 3, and any message 5 or 6 closes the screen. Tapping a row opens
 * the user's own profile or that member's profile.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.model.TribesModel;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager.TribeMemberData;
import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.util.AtmUtil;

import java.util.ArrayList;

public class AtmTribeMembersActivity extends AtmBaseActivity {

    /**
     * Read with getLongExtra and a default of -1, so -1 is treated as "no tribe given".
     */
    public static final String TRIBE_ID = "_tribe_id";
    private LoadMoreListView list;
    private MembersAdapter adapter;

    private TribesModel model;

    private long tid;

    /**
     * Makes the first pull-refresh do a full loadMembers and every later one a refreshMembers.
     */
    private boolean firstRefresh = true;

    private AtmHeadImgManager headLoader;
    private Handler modelHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPage("Page_group_members");
        setContentView(R.layout.atm_tribe_members);
        findViewById(R.id.back).setOnClickListener(backBtnListener);
        tid = getIntent().getLongExtra(TRIBE_ID, -1l);
        if (tid == -1l) {
            // Finishing here leaves model null, which is why onDestroy checks it before removing
            // the Handler.
            finish();
        } else {
            headLoader = new AtmHeadImgManager(this);
            list = (LoadMoreListView) findViewById(R.id.list);
            list.setPullRefreshEnable(true);
            list.setOnRefreshListener(new LoadMoreListView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (firstRefresh) {
                        model.loadMembers(tid);
                    } else {
                        model.refreshMembers(tid);
                    }
                    firstRefresh = false;
                }
            });
            adapter = new MembersAdapter();
            list.setAdapter(adapter);
            modelHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Messages that arrive after finish() has been called are ignored, so a
                    // closing screen is not updated or finished twice.
                    if (!isFinishing()) {
                        switch (msg.what) {
                        case 3:
                            // An arg1 of 0 shows the error and stops the spinner, and 1 updates
                            // rows and stops it. Any other nonzero value updates the rows but
                            // leaves the refresh indicator running.
                            if (msg.arg1 == 0) {
                                AtmUiHelper.showError(AtmTribeMembersActivity.this, msg.obj);
                                list.onRefreshComplete();
                            } else {
                                // Message 3 is not checked for which tribe it concerns; every one
                                // makes this screen re-read the member list for its own tid from
                                // the model.
                                ArrayList<TribeMemberData> members = model.getTribeMembers(tid);
                                AtmTribeMembersActivity.this.adapter.setMembers(members);
                                if (msg.arg1 == 1) {
                                    list.onRefreshComplete();
                                }
                            }
                            break;
                        case 5:
                        case 6:
                            // Closes the screen for any message 5 or 6, without checking whether
                            // it refers to this tribe.
                            finish();
                            break;
                        }
                    }
                    return true;
                }
            });
            model = TribesModel.getInstance();
            model.addHandler(modelHandler);
            list.startRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only when onCreate finished early because no tribe id was given.
        if (model != null) {
            model.removeHandler(modelHandler);
        }
    }

    class MembersAdapter extends BaseAdapter {

        /**
         * Starts as an empty list so getCount works before the first message 3 arrives.
         */
        private ArrayList<TribeMemberData> members = new ArrayList<TribeMemberData>();

        private MembersAdapter() {
        }

        public void setMembers(ArrayList<TribeMemberData> members) {
            this.members = members;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return members.size();
        }

        @Override
        public Object getItem(int position) {
            return members.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.atm_tribe_member_item, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The member is captured when the row is bound, so a click acts on the member shown at
            // that moment.
            final TribeMemberData member = members.get(position);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking your own row opens the self-profile screen instead of the generic
                    // profile for that uid.
                    if (AtmUtil.isSameAccount(AtmModel.getAccountId(), member.getUid())) {
                        AtmFlowUtil.getInstance().startSelfProfile(AtmTribeMembersActivity.this);
                    } else {
                        AtmFlowUtil.getInstance().startProfile(AtmTribeMembersActivity.this, member.getUid());
                    }
                }
            });
            holder.bind(member);
            return convertView;
        }
    }

    class ViewHolder {

        private ImageView memberHead;
        private TextView memberName;
        private TextView memberSign;
        private TextView memberRole;

        ViewHolder(View convertView) {
            bindViews(convertView);
            convertView.setTag(this);
        }

        private void bindViews(View convertView) {
            memberHead = (ImageView) convertView.findViewById(R.id.member_head);
            memberName = (TextView) convertView.findViewById(R.id.member_name);
            memberSign = (TextView) convertView.findViewById(R.id.member_sign);
            memberRole = (TextView) convertView.findViewById(R.id.member_role);
        }

        private void bind(TribeMemberData member) {
            ContactData contact = member.getContact();
            // With no contact record, an empty URL is passed to the head loader.
            String headUrl = contact != null ? contact.getHeadPath() : "";
            headLoader.loadHead(memberHead, headUrl, true);
            // Name fallback order: nick, then the contact's remark name, then the raw uid. For
            // example, a blank nick and no contact show the uid.
            if (StringUtil.isNotBlank(member.getNick())) {
                memberName.setText(member.getNick());
            } else if (contact != null && StringUtil.isNotBlank(contact.getRemarkName())) {
                memberName.setText(contact.getRemarkName());
            } else {
                memberName.setText(member.getUid());
            }
            // Matching is case-insensitive, so "HOST" counts as host. A null or unknown role
            // clears the text, which also resets recycled rows.
            String role = member.getRole();
            if ("host".equalsIgnoreCase(role)) {
                memberRole.setText(R.string.atm_tribe_member_host);
            } else if ("manager".equalsIgnoreCase(role)) {
                memberRole.setText(R.string.atm_tribe_member_manager);
            } else {
                memberRole.setText("");
            }
        }

    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.tribe_members;
    }

}
