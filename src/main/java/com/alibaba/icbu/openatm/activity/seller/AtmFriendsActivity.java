/*
 * Shows the signed-in seller's contacts as an expandable list of groups, with a search box as the
 * first row, and supports filtering, pull-to-refresh and deleting a contact. getContactAndGrp
 * loads groups, contacts and the account's favourite tags on a worker thread. It folds each group
 * into the group its updateTime chain leads to, files contacts into those groups, and posts the
 * sorted result to the main thread. There the result fills both groupList, which the adapter
 * shows, and groupListTotal, which the filter searches. Typing in the header runs SimpleFilter,
 * whose results replace groupList until the query is blank again, and service replies to sync and
 * delete requests arrive on aHandler and trigger a reload.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreExpandListView;
import com.alibaba.icbu.openatm.activity.ui.PinnedHeaderExpandListView;
import com.alibaba.icbu.openatm.constant.TBSConstants;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.ContactGroupData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmAccountsDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmGroupDataManager;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.timer.AtmOnlineStatusTimer;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import com.alibaba.icbu.openatm.util.AtmUiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AtmFriendsActivity extends AtmBaseActivity implements Handler.Callback {

    private static final String TAG = AtmFriendsActivity.class.getSimpleName();

    /**
     * Rows the adapter shows. Index 0 is always a placeholder group that the adapter renders as
     * the search header, so real groups start at index 1.
     */
    private List<ContactGroupData> groupList = new ArrayList<ContactGroupData>();

    /**
     * Full, unfiltered group list from the latest load, with no placeholder. It is volatile
     * because SimpleFilter reads it on the filter's worker thread while the main thread replaces
     * it.
     */
    private volatile List<ContactGroupData> groupListTotal = new ArrayList<ContactGroupData>();

    private ContactsInfoAdapter adapter;

    /**
     * List positions of groups the user expanded outside search mode, replayed when a search is
     * cleared. These are positions, not group ids, so after a reload changes the order they can
     * point at different groups.
     */
    private Set<Integer> expandedGrpId = new HashSet<Integer>();

    private PinnedHeaderExpandListView mList;

    /**
     * True while a non-blank search is shown, and set only in publishResults. It stops expand and
     * collapse during a search from overwriting expandedGrpId, and it makes a reload re-run the
     * query.
     */
    private boolean isSearching = false;

    /**
     * Its callback consumes every message without acting on it. The handler is used only to post
     * the reload result onto the thread that created the activity.
     */
    private Handler mHandler = new Handler(this);

    /**
     * Set when a refresh broadcast arrives while the screen is paused, so the reload runs on the
     * next onResume instead.
     */
    private boolean resumeNeedRefresh = false;

    private View back;
    private View contactAddBtn;

    private EditText searchEditText;

    /**
     * Receives replies from the service manager for sync and delete requests; getServiceCallback
     * handles codes 100 and 101.
     */
    private Handler aHandler = new Handler(getServiceCallback());

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a context the screen cannot load any data, so it closes at once.
        if (AtmContext.getInstance() == null) {
            finish();
        } else {
            setContentView(R.layout.atm_main_list);

            createPage("atmmain");
            // Placeholder for the search header row, added before the adapter is attached so the
            // first drawn list already contains the header.
            groupList.add(new ContactGroupData());
            initControl();

            getContactAndGrp();
        }
    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.atm_friends;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, "atmMain onResume!");
        AtmOnlineStatusTimer.getInstance().setRefSource("main", null);
        if (resumeNeedRefresh) {
            getContactAndGrp();
            // The flag is cleared after the reload starts, so one deferred broadcast causes
            // exactly one reload.
            resumeNeedRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(TAG, "atmMain onPause");
        if (searchEditText != null) {
            // Drops focus from the search box; getGroupView requests focus on it again each time
            // the header is drawn.
            searchEditText.clearFocus();
        }
        AtmOnlineStatusTimer.getInstance().setRefSource(null, null);
    }

    @Override
    public boolean handleMessage(Message message) {
        return true;
    }

    private void initControl() {
        back = findViewById(R.id.back);
        back.setOnClickListener(backBtnListener);

        contactAddBtn = findViewById(R.id.contact_add_btn);
        contactAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AtmFriendsActivity.this, AtmAccountSearchActivity.class);
                startActivity(intent);
            }
        });
        // The add-contact button is hidden on the CN site but still keeps its space in the layout.
        if(AtmConfigUtil.isCnSite()){
        	contactAddBtn.setVisibility(View.INVISIBLE);
        }

        adapter = new ContactsInfoAdapter();
        mList = (PinnedHeaderExpandListView) findViewById(R.id.list);
        mList.setAdapter(adapter);
        mList.setDumyGroupView(LayoutInflater.from(this).inflate(R.layout.atm_friends_group_item, mList, false));

        mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Positions are recorded only outside search, because a search expands every
                // result group and those positions belong to the filtered list.
                if (!isSearching) {
                    expandedGrpId.add(groupPosition);
                }
            }
        });

        mList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                if (!isSearching) {
                    expandedGrpId.remove(groupPosition);
                }
            }
        });

        mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupList may currently hold filtered results, so the position is read against
                // whatever is shown right now.
                ContactGroupData grpInfo = groupList.get(groupPosition);
                if (grpInfo != null) {
                    List<ContactData> list = grpInfo.getContacts();
                    if (list != null) {
                        final ContactData contact = list.get(childPosition);
                        if (contact != null) {
                            // Members of the Long.MIN_VALUE group, which holds favourites and
                            // sorts last, open the contact's profile; any other contact opens a
                            // chat using the remark name.
                            if (grpInfo.getCreateTime() == Long.MIN_VALUE) {
                                AtmFlowUtil.getInstance().startProfile(AtmFriendsActivity.this, contact.getLoginId());
                            } else {
                                AtmFlowUtil.getInstance().startTalking(AtmFriendsActivity.this, false, contact.getLoginId(),
                                        contact.getRemarkName());
                            }
                        }
                    }
                }
                return true;
            }
        });

        mList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (view == null) {
                    return false;
                }
                int groupPos = -1;
                int childPos = -1;
                // getChildView and getGroupView set these tags, but the search header has none.
                // For that row, unboxing the null tag throws, the exception is caught and childPos
                // stays -1. Group rows set child_position to -1 explicitly.
                try {
                    groupPos = (Integer) view.getTag(R.id.group_position);
                    childPos = (Integer) view.getTag(R.id.child_position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // longclick not on contact item
                if (childPos == -1) {
                    return false;
                }
                final ContactGroupData grpInfo = groupList.get(groupPos);
                if (grpInfo == null) {
                    return false;
                }
                final ContactData contact = grpInfo.getContacts().get(childPos);
                if (contact == null) {
                    return false;
                }
                // A one-item menu, so index 0 in the click handler below is the delete action.
                String[] items = new String[] { getString(R.string.delete_friend) };

                new AlertDialog.Builder(AtmFriendsActivity.this).setTitle(contact.getRemarkName()).setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                deleteFriend(contact.getLoginId());
                                break;
                        }
                    }
                }).show();

                return true;
            }
        });

        mList.setOnRefreshListener(new LoadMoreExpandListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Replies arrive on aHandler. Code 101 shows a failure toast and ends the refresh,
                // while code 100 starts a reload, which also ends the refresh when it finishes.
                AtmContext.getServiceManager().syncContacts(true, aHandler);
            }
        });
    }

    private void deleteFriend(String loginId) {
        // Blank ids are ignored. The service reply comes back on aHandler, where code 100 reloads
        // the list.
        if (!StringUtil.isBlank(loginId)) {
            AtmContext.getServiceManager().deleteContact(loginId, aHandler);
        }
    }

    private Handler.Callback getServiceCallback() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {

                switch (message.what) {
                    // Code 100 reloads asynchronously. While searching, the contact whose login id
                    // is in message.obj is also removed from the shown filtered groups straight
                    // away, because the reload re-runs the query only after it finishes.
                    case 100:
                        getContactAndGrp();
                        if (isSearching) {
                            for (ContactGroupData group : groupList) {
                                if (group != null) {
                                    group.removeContactByLoginId(String.valueOf(message.obj));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;

                    // Code 101 reports a failed refresh. The toast informs the user, and
                    // onRefreshComplete ends the pull indicator, which no reload would otherwise
                    // end.
                    case 101:
                        AtmUiHelper.showLongToast(AtmFriendsActivity.this, getString(R.string.refresh_contact_fail));
                        mList.onRefreshComplete();
                        break;
                }

                return true;
            }
        };
    }

    /**
     * 获取主列表数据
     */
    public void getContactAndGrp() {
        // All loading, folding and sorting runs on a new thread. Only the final swap into
        // groupList is posted through mHandler, so the adapter's list is changed on the thread
        // that created the activity.
        new Thread() {
            @Override
            public void run() {
                List<ContactGroupData> allGroups = AtmGroupDataManager.getAllGroups();
                List<ContactData> cinfos = ContactProxy.getInstance().loadContactList(true, true);
                // This account's record supplies the tags set of favourite login ids; the record
                // may be null.
                AtmAccountData acc = AtmAccountsDataManager.getAccounts(AtmModel.getAccountStatus().getAccountId());
                ContactGroupData[] grpArray = new ContactGroupData[allGroups.size()];
                allGroups.toArray(grpArray);
                // Sorts by group name and puts the Long.MIN_VALUE group last. For example, groups
                // named B, the MIN_VALUE group and A end up as A, B, then the MIN_VALUE group.
                // Sorting happens before folding, so the surviving groups keep this order.
                Arrays.sort(grpArray, new Comparator() {
                    @Override
                    public int compare(Object left, Object right) {
                        return compareGroups((ContactGroupData) left, (ContactGroupData) right);
                    }

                    public int compareGroups(ContactGroupData left, ContactGroupData right) {
                        // Long.MIN_VALUE 分组排在最后面，其他按分组名称排列
                        if (left.getCreateTime() == Long.MIN_VALUE) {
                            return 1;
                        } else if (right.getCreateTime() == Long.MIN_VALUE) {
                            return -1;
                        }
                        return StringUtil.compareNullSafe(left.getGroupName(), right.getGroupName());
                    }
                });
                // The sorted array is copied back so that later loops and the final list follow
                // the sorted order.
                allGroups.clear();
                for (int i = 0; i < grpArray.length; i++) {
                    allGroups.add(grpArray[i]);
                }

                // 分组 key -> 分组
                Map<Long, ContactGroupData> groupMap = new HashMap<Long, ContactGroupData>();
                for (ContactGroupData group : allGroups) {
                    // createTime serves as the group's key. If two groups share a key, the later
                    // one in sorted order wins.
                    groupMap.put(group.getCreateTime(), group);
                }

                // 非管理的group合并为其管理group
                Map<Long, ContactGroupData> tgtGroupMap = new HashMap<Long, ContactGroupData>();
                for (ContactGroupData group : allGroups) {
                    ContactGroupData grp = group;
                    ContactGroupData tmp = group;
                    // Follows updateTime as a pointer to another group's createTime until a lookup
                    // misses or a group points to itself. For example, if C.updateTime is B's key,
                    // B.updateTime is A's key and A's updateTime matches no group, then both C and
                    // B map to A.
                    while (true) {
                        tmp = groupMap.get(tmp.getUpdateTime());
                        if (tmp == null) {
                            break;
                        } else if (tmp != grp) {
                            grp = tmp;
                        } else {
                            break;
                        }
                    }
                    // Every original key maps to its target group, so a contact whose groupId
                    // names a merged group still lands in that target.
                    tgtGroupMap.put(group.getCreateTime(), grp);
                }

                // 剩余有效分组
                groupMap.clear();
                // Only the keys of target groups remain; groups that were merged into others drop
                // out here.
                for (ContactGroupData group : tgtGroupMap.values()) {
                    groupMap.put(group.getCreateTime(), group);
                }

                // 分组所在用户收藏的联系人
                HashSet<String> favTags;
                if (acc != null) {
                    // The tags set is cloned because ids are removed from it below, and the
                    // account's own set must stay intact.
                    favTags = (HashSet<String>) acc.getTags().clone();
                } else {
                    favTags = new HashSet<String>();
                }

                // 将用户联系人合并至其管理组中
                ContactGroupData defGrpData = tgtGroupMap.get(Long.MIN_VALUE);
                // A login id found in favTags goes to the Long.MIN_VALUE target group and is
                // removed from favTags, so a repeated id is placed there only once. Other
                // contacts go to the group whose createTime (the server's group id) equals their
                // groupId. Strangers, and favourites when no Long.MIN_VALUE group exists, are not
                // added to any group.
                for (ContactData info : cinfos) {
                    ContactGroupData grp = null;
                    if ((favTags.contains(info.getLoginId()))) {
                        favTags.remove(info.getLoginId());
                        grp = defGrpData;
                    } else if (info.isContact()) {
                        grp = tgtGroupMap.get(info.getGroupId());
                    }
                    if (grp != null) {
                        grp.addContact(info);
                    }
                }

                // 各分组内排序
                for (ContactGroupData group : groupMap.values()) {
                    // Only the surviving target groups are sorted, since they are the only groups
                    // that received contacts.
                    group.sortContacts();
                }

                // 移除已合并的分组
                for (int i = allGroups.size() - 1; i >= 0; i--) {
                    // The loop walks backwards so that removing an index does not skip the element
                    // after it.
                    if (!groupMap.containsKey(allGroups.get(i).getCreateTime())) {
                        allGroups.remove(i);
                    }
                }

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing, refilling and notifying run together in one posted task, so
                        // the adapter never sees a half-filled list.
                        grpClear();

                        // 排序后的分组
                        groupList.addAll(allGroups);
                        // A fresh copy is assigned rather than the old list being changed, so a
                        // filter pass already iterating the previous list is not disturbed.
                        groupListTotal = new ArrayList<ContactGroupData>(allGroups);
                        adapter.notifyDataSetChanged();
                        // An active query is run again against the new data so the shown results
                        // stay filtered.
                        if (isSearching && searchEditText != null) {
                            adapter.quickSearch(searchEditText.getText().toString());
                        }
                        // Ends the pull-to-refresh indicator, both for reloads started by
                        // onRefresh and for reloads from any other trigger.
                        mList.onRefreshComplete();
                    }
                });
            }
        }.start();
    }

    /**
     * Empties the shown list back to its placeholder. groupListTotal, which the filter thread
     * reads, is replaced on a reload and never cleared here.
     */
    private void grpClear() {
        groupList.clear();
        groupList.add(new ContactGroupData());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down hides the keyboard for the focused view, and the event is still
        // dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                closeSoftInput(getCurrentFocus());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void closeSoftInput(View firstView) {
        // Views without a window token are skipped, because the keyboard cannot be hidden without
        // one.
        if (firstView != null && firstView.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(firstView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // --------------- Receiver -------------------
    @Override
    protected String[] getLocalReceiveActions() {
        // The one local action this screen listens for; onReceiveLocalAction reacts to it.
        return new String[] { "refresh_friends" };
    }

    @Override
    protected void onReceiveLocalAction(String action) {
        if ("refresh_friends".equals(action)) {
            // While the screen is paused, the reload is deferred to onResume instead of running on
            // each broadcast.
            if (isPaused()) {
                resumeNeedRefresh = true;
            } else {
                getContactAndGrp();
            }
        }
    }

    /**
     * adapter
     */
    class ContactsInfoAdapter extends BaseExpandableListAdapter implements Filterable,
            PinnedHeaderExpandListView.PinnedHeaderExpandableListViewAdapter {

        /**
         * Two group row types: position 0 is the search header and every other position is a
         * normal group row, so the list recycles their views separately.
         */
        private final int typeCount = 2;

        private final int typeSearch = 0;

        private final int typeGroup = 1;

        /**
         * The single search header view. It is built once and returned for position 0 regardless
         * of convertView, so the search box and its text survive list rebuilds.
         */
        private View searchHeaderView;

        private SimpleFilter filter;

        @Override
        public Object getChild(int groupPos, int childPos) {
            ContactGroupData group = groupList.get(groupPos);
            return group == null ? null : group.getContacts().get(childPos);
        }

        @Override
        public long getChildId(int groupPos, int childPos) {
            // Ids are just positions, which matches hasStableIds returning false.
            return childPos;
        }

        @Override
        public int getChildrenCount(int groupPos) {
            ContactGroupData group = groupList.get(groupPos);
            return group == null ? 0 : group.getContacts().size();
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View ret = null;

            ContactGroupData group = groupList.get(groupPosition);
            if (group == null) {
                ret = null;
            } else {
                final ContactData contact = group.getContacts().get(childPosition);
                FriendItemView itemView;
                if (convertView == null) {
                    itemView = new FriendItemView();
                    convertView = LayoutInflater.from(AtmFriendsActivity.this).inflate(R.layout.atm_friends_item, null);
                    itemView.nameView = (TextView) convertView.findViewById(R.id.name);
                    itemView.selfDescView = (TextView) convertView.findViewById(R.id.self_desc);
                    itemView.headView = (ImageView) convertView.findViewById(R.id.head_content);
                    convertView.setTag(itemView);
                } else {
                    itemView = (FriendItemView) convertView.getTag();
                }

                // Positions are stored on the row so the long-click handler can read them back and
                // find the contact.
                convertView.setTag(R.id.group_position, groupPosition);
                convertView.setTag(R.id.child_position, childPosition);

                contact.showDisplayName(itemView.nameView);
                headImgManager.loadHead(itemView.headView, contact.getHeadPath(), contact.isOnline());

                // A new listener is set on each bind because a recycled row may now hold another
                // contact. Tapping the avatar always opens the profile, even where tapping the row
                // would start a chat.
                itemView.headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AtmFlowUtil.getInstance().startProfile(AtmFriendsActivity.this, contact.getLoginId());
                    }
                });

                // The second line shows the account name when one is present and is removed from
                // the layout otherwise, so a recycled row never keeps an old value.
                if (StringUtil.isNotBlank(contact.getAccountName())) {
                    itemView.selfDescView.setVisibility(View.VISIBLE);
                    itemView.selfDescView.setText(contact.getAccountName());
                } else {
                    itemView.selfDescView.setVisibility(View.GONE);
                }
                ret = convertView;
            }
            return ret;
        }

        @Override
        public int getGroupType(int pos) {
            return pos == 0 ? typeSearch : typeGroup;
        }

        @Override
        public int getGroupTypeCount() {
            return typeCount;
        }

        @Override
        public Object getGroup(int pos) {
            return groupList.get(pos);
        }

        @Override
        public long getGroupId(int pos) {
            return pos;
        }

        @Override
        public int getGroupCount() {
            return groupList.size();
        }

        @Override
        public View getGroupView(int groupPos, boolean isExpanded, View convertView, ViewGroup parent) {
            View ret = null;

            if (getGroupType(groupPos) == typeSearch) {
                EditText editText = null;
                if (searchHeaderView == null) {
                    searchHeaderView = LayoutInflater.from(AtmFriendsActivity.this).inflate(R.layout.atm_friends_search_item, null);
                    editText = (EditText) searchHeaderView.findViewById(R.id.search_key);

                    // for clear editText focus when pause.
                    searchEditText = editText;

                    // Removing the watcher first keeps only one registration of it on this box.
                    editText.removeTextChangedListener(textWatcher);
                    editText.addTextChangedListener(textWatcher);

                    // Logs an input-box event on each touch release. Returning false lets the
                    // EditText handle the touch as usual.
                    editText.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (MotionEvent.ACTION_UP == event.getAction()) {
                                AppRuntime.getTbsLogger().logEvent(TBSConstants.input_box.name());
                            }
                            return false;
                        }
                    });
                    searchHeaderView.setTag(editText);
                    ret = searchHeaderView;
                } else {
                    editText = (EditText) searchHeaderView.getTag();
                    ret = searchHeaderView;
                }
                // Clearing and then requesting focus on each redraw puts focus back on the search
                // box after the list is rebuilt.
                editText.clearFocus();
                editText.requestFocus();
            } else {
                ContactGroupData grpInfo = groupList.get(groupPos);
                FriendGroupItemView gvh;
                if (convertView == null) {
                    gvh = new FriendGroupItemView();
                    convertView = LayoutInflater.from(AtmFriendsActivity.this).inflate(R.layout.atm_friends_group_item, null);
                    gvh.groupNameView = (TextView) convertView.findViewById(R.id.group_name);
                    gvh.onlineCountView = (TextView) convertView.findViewById(R.id.group_online_count);
                    gvh.indicatorView = (ImageView) convertView.findViewById(R.id.indicator);
                    convertView.setTag(gvh);
                } else {
                    gvh = (FriendGroupItemView) convertView.getTag();
                }

                convertView.setTag(R.id.group_position, groupPos);
                // A child_position of -1 tells the long-click handler that this row is a group
                // header, not a contact.
                convertView.setTag(R.id.child_position, -1);
                gvh.groupNameView.setText(grpInfo.getGroupName());
                gvh.onlineCountView.setText(grpInfo.getOnlineSummary());

                if (isExpanded) {
                    gvh.indicatorView.setImageResource(R.drawable.atm_friend_group_indicator_pressed);
                } else {
                    gvh.indicatorView.setImageResource(R.drawable.atm_friend_group_indicator_normal);
                }

                ret = convertView;
            }
            return ret;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public void configureView(View convertView, int groupPos, int childPos, int alpha) {
            // Fills the given view with the name and online summary of the group at groupPos. On
            // first use it builds and tags a holder, and it sets the indicator to the expanded
            // image only at that point.
            ContactGroupData grpInfo = groupList.get(groupPos);

            FriendGroupItemView gvh = (FriendGroupItemView) convertView.getTag();
            if (gvh == null) {
                gvh = new FriendGroupItemView();
                gvh.groupNameView = (TextView) convertView.findViewById(R.id.group_name);
                gvh.onlineCountView = (TextView) convertView.findViewById(R.id.group_online_count);
                gvh.indicatorView = (ImageView) convertView.findViewById(R.id.indicator);
                gvh.indicatorView.setImageResource(R.drawable.atm_friend_group_indicator_pressed);
                convertView.setTag(gvh);
            }
            gvh.groupNameView.setText(grpInfo.getGroupName());
            gvh.onlineCountView.setText(grpInfo.getOnlineSummary());
        }

        /**
         * 根据输入关键字检索联系人
         * 
         * @param key
         *            关键字
         */
        private void quickSearch(String key) {
            // Filtering is asynchronous: matching runs off the main thread, and publishResults
            // updates groupList later.
            Logger.info(TAG, "quickSearch,key=" + key);
            // 开始过滤
            adapter.getFilter().filter(key);
        }

        @Override
        public Filter getFilter() {
            // The filter is created lazily and reused, so all queries go through one Filter
            // instance.
            if (filter == null) {
                filter = new SimpleFilter();
            }
            return filter;
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, triggers a filter pass; blank text
                // restores the full list.
                quickSearch(s.toString());
            }
        };

        /**
         * 卖家通讯录列表过滤器
         */
        class SimpleFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint == null || StringUtil.isBlank(constraint.toString())) {
                    // Null or blank input is flagged with count -1, which publishResults treats as
                    // a request to show every group again.
                    results.count = -1;
                } else {
                    // For example, the query " Ab " becomes "ab" and matches a remark "Abby", a
                    // company "Cab Co" or any mobile text containing "ab". All fields are
                    // lowercased with the same default locale.
                    String filterString = constraint.toString().trim().toLowerCase(Locale.getDefault());
                    List<ContactGroupData> tmp = new ArrayList<ContactGroupData>();
                    for (ContactGroupData gdata : groupListTotal) {
                        // Each copy starts without contacts and is filled only with matches,
                        // leaving the groups in groupListTotal untouched.
                        ContactGroupData grpInfo = gdata.copyWithoutContacts();
                        for (ContactData contact : gdata.getContacts()) {
                            String company = StringUtil.isBlank(contact.getCompanyName()) ? "" : contact.getCompanyName().toLowerCase(
                                    Locale.getDefault());
                            String mobile = StringUtil.isBlank(contact.getMobile()) ? "" : contact.getMobile().toLowerCase(Locale.getDefault());
                            String remark = (StringUtil.isBlank(contact.getRemarkName()) ? "" : contact.getRemarkName().toLowerCase(
                                    Locale.getDefault()));
                            if (company.contains(filterString) || mobile.contains(filterString) || remark.contains(filterString)) {
                                grpInfo.addContact(contact);
                            }
                        }
                        // Groups with no matching contact are dropped, and the results keep
                        // groupListTotal's order.
                        if (grpInfo.getContacts().size() > 0) {
                            tmp.add(grpInfo);
                        }
                    }
                    results.values = tmp;
                    results.count = tmp.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                int count = results.count;
                List<ContactGroupData> items = (List<ContactGroupData>) results.values;
                // Zero matches still enters search mode and leaves only the placeholder header.
                // Every shown group is expanded so that all matches are visible.
                if (count >= 0) {
                    isSearching = true;
                    grpClear();
                    groupList.addAll(items);
                    adapter.notifyDataSetChanged();
                    int grpCnt = adapter.getGroupCount();
                    for (int j = 0; j < grpCnt; j++) {
                        mList.expandGroup(j);
                    }
                } else if (count == -1) {
                    // Clearing the query restores the full list and replays, by position, the
                    // expansion state recorded in expandedGrpId.
                    isSearching = false;
                    grpClear();
                    groupList.addAll(groupListTotal);
                    adapter.notifyDataSetChanged();
                    int grpCnt = adapter.getGroupCount();

                    for (int j = 0; j < grpCnt; j++) {
                        if (expandedGrpId.contains(j)) {
                            mList.expandGroup(j);
                        } else {
                            mList.collapseGroup(j);
                        }
                    }
                }
            }

        }

        /**
         * Row holders are cached in view tags so rebinding a recycled row skips the findViewById
         * lookups.
         */
        class FriendGroupItemView {
            TextView groupNameView;
            TextView onlineCountView;
            ImageView indicatorView;
        }

        class FriendItemView {
            TextView nameView;
            TextView selfDescView;
            ImageView headView;
        }

        /**
         * One head image manager for the adapter, created with the activity as its context and
         * used by getChildView to load avatars.
         */
        private AtmHeadImgManager headImgManager = new AtmHeadImgManager(AtmFriendsActivity.this);
    }
}
