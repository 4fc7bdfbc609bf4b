/*
 * Lets the user pick a recipient for a message taken from the launching intent, either from recent
 * conversations or from a grouped contact list, each shown in one tab of a TabHost switched by two
 * checked labels. Conversations arrive through modelHandler messages from the shared
 * ConversationModel; contacts are loaded, grouped and sorted on a background thread and posted
 * back to the main thread. Typing in the search bar runs SimpleFilter over the full snapshots and
 * swaps the visible lists, while isSearching keeps later refreshes from overwriting a shown
 * result. Picking an entry opens a dialog whose share button opens a chat carrying the message.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.activity.seller.adapter.ConversationAdapter;
import com.alibaba.icbu.openatm.activity.seller.adapter.DrawerBaseAdapter;
import com.alibaba.icbu.openatm.activity.ui.DrawerListView;
import com.alibaba.icbu.openatm.activity.ui.PinnedHeaderExpandListView;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.model.ConversationModel;
import com.alibaba.icbu.openatm.model.TribesModel;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.ContactGroupData;
import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmAccountsDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmGroupDataManager;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import com.alibaba.icbu.openatm.util.AtmUiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own listener for the search bar, the two tab labels, contact rows and conversation
 * rows; onClick(View) handles the labels and onClick(View, int) handles conversation rows.
 */
public class AtmSelectFriendActivity extends AtmBaseActivity implements TextWatcher, View.OnClickListener,
        ExpandableListView.OnChildClickListener, DrawerListView.ItemClickListener {

    /**
     * Intent extra key; its string becomes the dialog text and the message passed on when a chat
     * is opened.
     */
    public static final String SHARED_MSG = "shared_msg";

    /**
     * String resources whose text becomes each tab's tag; index 0 is recent chats and index 1
     * contacts, matching the setContent switch in addTabs and the setCurrentTab calls.
     */
    public static final int[] TAB_LABEL = { R.string.recent_chats, R.string.contact_list_title };

    private EditText searchBar;

    private String shared_msg;

    /**
     * True while a non-blank query is shown, and set only in publishResults. While true, data
     * refreshes update only the full snapshots, and group expand or collapse events are not
     * recorded.
     */
    private boolean isSearching = false;

    /**
     * These labels act as the tab switches, and their checked state also tells SimpleFilter which
     * list to search.
     */
    private CheckedTextView recent_chats_label;

    private CheckedTextView contacts_label;

    private TabHost tabHost;

    private DrawerBaseAdapter csAdapter;

    private DrawerListView conversationListView;

    private ConversationModel chat_model;

    /**
     * Each flag makes its loader run at most once per activity instance, on the first switch to
     * its tab.
     */
    private boolean hasInitChats = false;
    private boolean hasInitContacts = false;

    /**
     * The list the conversation adapter shows; it is cleared and refilled in place because the
     * adapter was built around this same object. onClick(View, int) indexes it by row position.
     */
    private ArrayList<ConversationData> conversations = new ArrayList<ConversationData>();
    /**
     * Read by SimpleFilter on the filter thread and written on the main thread.
     */
    private volatile ArrayList<ConversationData> conversationsTotal = new ArrayList<ConversationData>();

    // 联系人列表
    private List<ContactGroupData> groupList = new ArrayList<ContactGroupData>();
    /**
     * Full contact groups as last loaded, without the placeholder entry that grpClear puts at the
     * front of groupList.
     */
    private volatile List<ContactGroupData> groupListTotal = new ArrayList<ContactGroupData>();
    /**
     * Group positions, not ids, expanded outside search; used to restore expansion when the query
     * is cleared. The positions count the placeholder at index 0.
     */
    private Set<Integer> expandedGrpId = new HashSet<Integer>();
    private PinnedHeaderExpandListView mList;

    private SimpleFilter mFilter;
    private ContactsInfoAdapter adapter;

    /**
     * Bound to the thread that builds the activity, so its callbacks and runnables posted to it
     * run there. Code 2 refreshes; code 1 shows msg.obj as an error toast when arg1 is zero and
     * refreshes otherwise. Other codes are ignored but still reported as handled.
     */
    private Handler modelHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case 2:
                updateConversation();
                break;
            case 1:
                if (msg.arg1 == 0) {
                    AtmUiHelper.showErrorToast(AtmSelectFriendActivity.this, msg.obj);
                } else {
                    updateConversation();
                }
                // Runs on both branches so the refresh indicator stops even when arg1 is zero.
                conversationListView.onRefreshComplete();
                break;
            }

            return true;
        }
    });

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_atm_select_friend);

        // A missing intent gives an empty message; an intent without the extra leaves shared_msg
        // null.
        final Intent intent = getIntent();
        if (intent != null) {
            shared_msg = intent.getStringExtra(SHARED_MSG);
        } else {
            shared_msg = "";
        }
        // initView must run first because initControl attaches listeners to the views it finds.
        initView();
        initControl();
    }

    @Override
    public AtmPageType getPageType() {
        // No page type is reported for this screen.
        return null;
    }

    private void initView(){
        searchBar = (EditText) findViewById(R.id.search_key);

        recent_chats_label = (CheckedTextView) findViewById(R.id.recent_chats_label);
        contacts_label = (CheckedTextView) findViewById(R.id.contacts_label);

        tabHost = (TabHost) findViewById(R.id.tabhost);

        // addTabs calls tabHost.setup() before adding tabs, which a TabHost found by id needs
        // before addTab.
        addTabs();
        tabHost.setCurrentTab(0);

        // ConversationAdapter wraps the conversations list itself, so a clear and addAll followed
        // by csAdapter.notifyDataSetChanged is what refreshes the view.
        csAdapter = new DrawerBaseAdapter(this, new ConversationAdapter(this, conversations));
        conversationListView = (DrawerListView) findViewById(R.id.csList);
        conversationListView.setEmptyView(findViewById(R.id.empty_tip));
        conversationListView.setAdapter(csAdapter);

        mList = (PinnedHeaderExpandListView) findViewById(R.id.list);
        adapter = new ContactsInfoAdapter();
        mList.setAdapter(adapter);

        // Opens on the recent chats tab, which also runs initChats the first time.
        switchRecents();
    }

    private void initControl() {
        searchBar.addTextChangedListener(this);

        chat_model = ConversationModel.getInstance();
        chat_model.addHandler(modelHandler);
        chat_model.syncConversations(false, true);

        conversationListView.setItemOnClickListener(this);

        mList.setOnChildClickListener(this);
        mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Recorded only outside search, because publishResults expands and collapses
                // groups itself; recording those would change the layout restored when the query
                // is cleared.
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

        recent_chats_label.setOnClickListener(this);
        contacts_label.setOnClickListener(this);
    }

    private void addTabs() {
        tabHost.setup();

        int i;
        for (i = 0; i < TAB_LABEL.length; i++) {
            // Each tab's tag is its label text; the indicator is the fixed text "Atm", and the
            // checked labels call setCurrentTab to switch.
            final TabHost.TabSpec spec = tabHost.newTabSpec(getResources().getString(TAB_LABEL[i]));
            spec.setIndicator("Atm");

            switch (i) {
            case 0:
                spec.setContent(R.id.recent_chats);
                break;
            case 1:
                spec.setContent(R.id.contacts);
                break;
            // Any index beyond the two labels would fall back to the recent chats content.
            default:
                spec.setContent(R.id.recent_chats);
            }
            tabHost.addTab(spec);
        }
    }

    private void initChats() {
        if (!hasInitChats) {
            // Asks the shared TribesModel for a refresh the first time the recent chats tab is
            // shown.
            TribesModel.getInstance().forceRefreshTribes();
            hasInitChats = true;
        }
    }

    private void updateConversation() {
        // A new list is built so the removals below act on it rather than on the list the model
        // returned.
        ArrayList<ConversationData> total = new ArrayList<ConversationData>(chat_model.getConversations());

        Iterator<ConversationData> cdi = total.iterator();
        ConversationData cd;
        while (cdi.hasNext()) {
            cd = cdi.next();
            // Tribe conversations are dropped through the iterator, so they never appear in the
            // list or in search results.
            if (cd.getType() == ConversationData.Type.tribe) {
                cdi.remove();
            }
        }

        // Snapshot used to restore the recent chats list when the search query is cleared. It is
        // replaced rather than changed in place, so the filter thread can read it safely.
        conversationsTotal = total;
        // While a search is shown, only the full list is refreshed, as in the contacts path.
        if (!isSearching) {
            conversations.clear();
            conversations.addAll(total);
            csAdapter.notifyDataSetChanged();
        }
    }

    private void initContacts() {
        if (!hasInitContacts) {
            getContactAndGrp();
            hasInitContacts = true;
        }
    }

    /**
     * Loads groups, contacts and the current account off the main thread, nests groups under their
     * roots, fills the roots with contacts, then posts the result to modelHandler so groupList and
     * the adapter are touched only on the main thread.
     */
    public void getContactAndGrp() {
        new Thread() {

            @Override
            public void run() {
                final List<ContactGroupData> groups = AtmGroupDataManager.getAllGroups();
                final List<ContactData> clst = ContactProxy.getInstance().loadContactList(true, true);
                final AtmAccountData data = AtmAccountsDataManager.getAccounts(AtmModel.getAccountStatus().getAccountId());

                ContactGroupData[] tmpArray = new ContactGroupData[groups.size()];
                groups.toArray(tmpArray);
                // Sorting a copied array and refilling groups keeps the same list object that the
                // later loops use.
                Arrays.sort(tmpArray, new Comparator<Object>() {

                    @Override
                    public int compare(Object obj1, Object obj2) {
                        return compareGroups((ContactGroupData) obj1, (ContactGroupData) obj2);
                    }

                    public int compareGroups(ContactGroupData group1, ContactGroupData group2) {
                        final String name1 = group1.getGroupName();
                        final String name2 = group2.getGroupName();

                        // A group whose create time is Long.MIN_VALUE compares greater than any
                        // other group and sorts last; the rest order by name, null-safe. For
                        // example groups named B, A and a MIN_VALUE group sort to A, B, then the
                        // MIN_VALUE group.
                        return group1.getCreateTime() == Long.MIN_VALUE ? 1 : group2.getCreateTime() == Long.MIN_VALUE ? -1 : StringUtil
                                .compareNullSafe(name1, name2);
                    }
                });
                groups.clear();
                for (int i = 0; i < tmpArray.length; ++i) {
                    groups.add(tmpArray[i]);
                }

                // Formalizing the group hierarchy
                Map<Long, ContactGroupData> groupMap = new HashMap<Long, ContactGroupData>();
                // groupMap keys each group by its create time, which the code uses as a group id.
                for (ContactGroupData group : groups) {
                    groupMap.put(group.getCreateTime(), group);
                }
                Map<Long, ContactGroupData> groupHash = new HashMap<Long, ContactGroupData>();
                for (ContactGroupData group : groups) {
                    ContactGroupData rootGroup = group;

                    // Follows parent links, taking a group's update time as its parent's create
                    // time, until no group has that key or a group points to itself. Example: C
                    // points to B, B points to A, and A's update time matches no group, so C maps
                    // to A.
                    for (ContactGroupData super_group; (super_group = groupMap.get(rootGroup.getUpdateTime())) != null && super_group != rootGroup;) {
                        rootGroup = super_group;
                    }
                    // Every group, root or not, maps to its root, so contacts keyed to a subgroup
                    // land in the root.
                    groupHash.put(group.getCreateTime(), rootGroup);
                }

                // groupMap now holds only root groups keyed by create time; it decides which
                // groups are kept below.
                groupMap.clear();
                for (ContactGroupData group : groupHash.values()) {
                    groupMap.put(group.getCreateTime(), group);
                }

                HashSet<String> attnList;
                if (data != null) {
                    // Cloned so the removals below leave the account's own tag set untouched.
                    attnList = (HashSet<String>) data.getTags().clone();
                } else {
                    attnList = new HashSet<String>();
                }
                // The root of the group keyed Long.MIN_VALUE receives contacts whose login id is
                // among the account tags; it is null if no such group exists.
                final ContactGroupData attnGrp = groupHash.get(Long.MIN_VALUE);
                for (ContactData cc : clst) {
                    ContactGroupData group = null;
                    // Each tagged login id is removed after its first match, so a second contact
                    // with the same id falls through to the online check.
                    if (attnList.contains(cc.getLoginId())) {
                        group = attnGrp;
                        attnList.remove(cc.getLoginId());
                    } else {
                        // Untagged contacts are placed only when online, using getLastActiveTime
                        // as the group key; offline untagged contacts and keys that match no group
                        // are left out.
                        if (cc.isOnline()) {
                            group = groupHash.get(cc.getLastActiveTime());
                        }
                    }
                    if (group != null) {
                        group.addContact(cc);
                    }
                }

                for (ContactGroupData group : groupMap.values()) {
                    // Only root groups are sorted, since only they received contacts and only they
                    // are kept.
                    group.sortContacts();
                }

                // Iterating backwards lets remove(i) drop non-root groups without shifting
                // positions still to be visited.
                for (int i = groups.size() - 1; i >= 0; --i) {
                    if (!groupMap.containsKey(groups.get(i).getCreateTime())) {
                        groups.remove(i);
                    }
                }

                // Posting to modelHandler moves the list updates onto its thread, where
                // publishResults and the adapter also run.
                modelHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // While a search is shown, only the full list is refreshed; the filtered
                        // view stays as it is and the new data appears when the query is cleared.
                        // The full list is replaced rather than changed in place, so the filter
                        // thread can read it safely.
                        if (isSearching) {
                            groupListTotal = new ArrayList<ContactGroupData>(groups);
                        } else {
                            grpClear();
                            groupList.addAll(groups);
                            groupListTotal = new ArrayList<ContactGroupData>(groups);
                            adapter.notifyDataSetChanged();
                        }
                        // Ends the pull-to-refresh state in both branches.
                        mList.onRefreshComplete();
                    }
                });
            }
        }.start();
    }

    /**
     * Leaves an empty ContactGroupData at index 0 ahead of the real groups; search and restore
     * both go through here, so adapter group positions are one higher than positions in
     * groupListTotal.
     */
    private void grpClear() {
        groupList.clear();
        groupList.add(new ContactGroupData());
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Positions come from groupList, so they count the placeholder at index 0.
        ContactGroupData group = groupList.get(groupPosition);
        if (group != null) {
            List<ContactData> clist = group.getContacts();
            if (clist != null) {
                ContactData contact = clist.get(childPosition);
                if (contact != null) {
                    onListClick(contact);
                }
            }
        }
        return true;
    }

    /**
     * Kept in a field so the cancel listener, created before the dialog exists, can dismiss it.
     */
    private Dialog lDialog;

    private void onListClick(final ContactData contact) {
        // Shows shared_msg as the dialog text; cancel only dismisses, and share opens a chat with
        // the contact's login id and remark name, passing the message along.
        lDialog = AtmUiHelper.showCustomDialog(this, shared_msg, "", getResources().getString(R.string.cancel), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lDialog.dismiss();
            }
        }, null, null, getResources().getString(R.string.share), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final String targetId = contact.getLoginId();
                final String name = contact.getRemarkName();
                AtmFlowUtil.openTalking(AtmSelectFriendActivity.this, false, targetId, name, shared_msg);
            }
        });
        lDialog.show();
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.recent_chats_label) {
            switchRecents();
        } else if (viewId == R.id.contacts_label) {
            switchContacts();
        }
    }

    private void switchRecents() {
        initChats();
        tabHost.setCurrentTab(0);
        recent_chats_label.setChecked(true);
        contacts_label.setChecked(false);
    }

    private void switchContacts() {
        initContacts();
        tabHost.setCurrentTab(1);
        recent_chats_label.setChecked(false);
        contacts_label.setChecked(true);
    }

    @Override
    public void onClick(View view, int pos) {
        // pos indexes the displayed list, which during a search is the filtered one.
        ConversationData obj = conversations.get(pos);

        if (obj != null) {
            ContactData contact = obj.getSettings();
            // A conversation without contact settings gets a temporary ContactData built from its
            // peer id and conversation name, which is all onListClick reads.
            if (null == contact) {
                contact = new ContactData();
                contact.setLoginId(obj.getPeerId());
                contact.setRemarkName(obj.getConversationName());
            }
            onListClick(contact);
        }
    }

    @Override
    public boolean onLongClick(View view, int pos) {
        // Long presses are not consumed.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including clearing the field, reruns the filter; Filter runs
        // performFiltering on a worker thread and publishResults on the main thread.
        quickSearch(s.toString());
    }

    private void quickSearch(String inpts) {
        getFilter().filter(inpts);
    }

    public Filter getFilter() {

        // Created on first use and reused, so successive queries go through the same Filter.
        if (mFilter == null) {
            mFilter = new SimpleFilter();
        }

        return mFilter;
    }

    /**
     * Searches whichever tab is checked over the full snapshots; performFiltering builds new lists
     * from them, and publishResults alone changes the displayed lists and isSearching.
     */
    class SimpleFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence cs) {

            FilterResults fr = new FilterResults();

            // A null or blank query returns count -1, which publishResults takes as the signal to
            // leave search mode and restore the full lists.
            if (cs == null || StringUtil.isBlank(cs.toString())) {
                fr.count = -1;
                return fr;
            }

            // The query is trimmed and lower-cased with the default locale, then matched as a
            // substring of lower-cased fields. Example: " ACME " becomes "acme" and matches a
            // company named "Acme Trading".
            String inpts = cs.toString().trim().toLowerCase(Locale.getDefault());
            if (contacts_label.isChecked()) {
                List<ContactGroupData> groups = new ArrayList<ContactGroupData>();
                String companyName = "";
                String mobilePhone = "";

                for (ContactGroupData g : groupListTotal) {
                    // Matches are added to the group returned by copyWithoutContacts, not to g.
                    ContactGroupData groupData = g.copyWithoutContacts();

                    for (ContactData contact : g.getContacts()) {
                        companyName = (StringUtil.isBlank(contact.getCompanyName())) ? "" : contact.getCompanyName().toLowerCase(Locale.getDefault());
                        mobilePhone = (StringUtil.isBlank(contact.getMobile())) ? "" : contact.getMobile().toLowerCase(Locale.getDefault());
                        // Contacts match on company name or mobile number only; a blank field
                        // becomes an empty string, which cannot contain a non-blank query.
                        if (companyName.contains(inpts) || mobilePhone.contains(inpts)) {
                            groupData.addContact(contact);
                        }
                    }
                    // Groups with no matching contact are left out of the results.
                    if (groupData.getContacts().size() > 0) {
                        groups.add(groupData);
                    }
                }
                fr.values = groups;
                fr.count = groups.size();
            } else if (recent_chats_label.isChecked()) {
                List<ConversationData> conversations = new ArrayList<ConversationData>();
                String companyName = "";
                String mobilePhone = "";
                String remarkName = "";

                for (ConversationData conv : conversationsTotal) {
                    ContactData contact = conv.getSettings();
                    // Conversations without contact settings cannot match and are skipped.
                    if (contact == null) {
                        continue;
                    }
                    companyName = (StringUtil.isBlank(contact.getCompanyName())) ? "" : contact.getCompanyName().toLowerCase(Locale.getDefault());
                    mobilePhone = (StringUtil.isBlank(contact.getMobile())) ? "" : contact.getMobile().toLowerCase(Locale.getDefault());
                    remarkName = StringUtil.isBlank(contact.getRemarkName()) ? "" : contact.getRemarkName().toLowerCase(Locale.getDefault());
                    // Conversations also match on remark name, unlike contacts.
                    if (companyName.contains(inpts) || mobilePhone.contains(inpts) || remarkName.contains(inpts)) {
                        conversations.add(conv);
                    }
                }
                fr.values = conversations;
                fr.count = conversations.size();
            }

            return fr;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence s, FilterResults fr) {
            int count = fr.count;

            // Any count from zero up, even no matches, enters search mode; -1 leaves it.
            if (count >= 0) {// change to search mode
                // Set before the expand and collapse calls below, so their listener callbacks do
                // not record them in expandedGrpId.
                isSearching = true;
                if (contacts_label.isChecked()) {
                    List<ContactGroupData> groups = (List<ContactGroupData>) fr.values;

                    grpClear();
                    groupList.addAll(groups);
                    adapter.notifyDataSetChanged();

                    int gpCount = adapter.getGroupCount();
                    for (int i = 0; i < gpCount; i++) {
                        // After grpClear, index 0 is the placeholder, so index 1 is the first
                        // result group; results A and B give 0 placeholder, 1 A, 2 B, and only A
                        // is expanded.
                        if (i == 1) {// expand the first group
                            mList.expandGroup(1);
                        } else {
                            mList.collapseGroup(i);
                        }
                    }
                } else if (recent_chats_label.isChecked()) {
                    List<ConversationData> conversations = (List<ConversationData>) fr.values;
                    AtmSelectFriendActivity.this.conversations.clear();
                    AtmSelectFriendActivity.this.conversations.addAll(conversations);
                    csAdapter.notifyDataSetChanged();
                }
            } else if (count == -1) { // restore the lists
                // Cleared first, so the expand and collapse calls below fire listeners that record
                // the same positions being restored.
                isSearching = false;
                if (contacts_label.isChecked()) {
                    grpClear();
                    // groupListTotal includes any reload that arrived during the search.
                    groupList.addAll(groupListTotal);
                    adapter.notifyDataSetChanged();

                    int gpCount = adapter.getGroupCount();
                    for (int i = 0; i < gpCount; i++) {
                        // Expansion is restored by position, so a reload during the search that
                        // changed group order can apply it to different groups.
                        if (expandedGrpId.contains(i)) {
                            mList.expandGroup(i);
                        } else {
                            mList.collapseGroup(i);
                        }
                    }
                } else if (recent_chats_label.isChecked()) {
                    AtmSelectFriendActivity.this.conversations.clear();
                    // conversationsTotal includes any update that arrived during the search.
                    AtmSelectFriendActivity.this.conversations.addAll(conversationsTotal);
                    csAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Every call reads groupList directly, so notifyDataSetChanged must follow each change to
     * groupList, all on the main thread.
     */
    class ContactsInfoAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandListView.PinnedHeaderExpandableListViewAdapter {
        private AtmHeadImgManager headImgManager = new AtmHeadImgManager(AtmSelectFriendActivity.this);

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            ContactGroupData group = groupList.get(groupPosition);
            // A null group yields no child.
            return group == null ? null : group.getContacts().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, in line with hasStableIds returning false.
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            ContactGroupData group = groupList.get(groupPosition);
            return group == null ? 0 : group.getContacts().size();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            FriendItemView contactItemView;
            ContactGroupData group = groupList.get(groupPosition);
            // A null group yields no view.
            if (group == null) {
                convertView = null;
            } else {
                ContactData contact = group.getContacts().get(childPosition);

                // recycle
                if (convertView == null) {
                    contactItemView = new FriendItemView();

                    LayoutInflater inflater = LayoutInflater.from(AtmSelectFriendActivity.this);
                    convertView = inflater.inflate(R.layout.atm_friends_item, null);
                    contactItemView.nameView = (TextView) convertView.findViewById(R.id.name);
                    contactItemView.selfDescView = (TextView) convertView.findViewById(R.id.self_desc);
                    contactItemView.headContentView = (ImageView) convertView.findViewById(R.id.head_content);
                    convertView.setTag(contactItemView);
                } else {
                    contactItemView = (FriendItemView) convertView.getTag();
                }

                // Positions are stored under separate keys on every bind, since a reused row may
                // now show another item; group rows store child -1.
                convertView.setTag(R.id.group_position, new Integer(groupPosition));
                convertView.setTag(R.id.child_position, new Integer(childPosition));

                // update
                contact.showDisplayName(contactItemView.nameView);
                // The head path and the online state are passed together to the image loader.
                headImgManager.loadHead(contactItemView.headContentView, contact.getHeadPath(), contact.isOnline());
                // The account name line is shown only when non-blank and hidden otherwise, so a
                // reused row does not keep old text.
                if (StringUtil.isNotBlank(contact.getAccountName())) {
                    contactItemView.selfDescView.setVisibility(View.VISIBLE);
                    contactItemView.selfDescView.setText(contact.getAccountName());
                } else {
                    contactItemView.selfDescView.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupList.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            return groupList.size();
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            FriendGroupItemView groupItemView;
            ContactGroupData group = groupList.get(groupPosition);

            if (convertView == null) {
                groupItemView = new FriendGroupItemView();

                LayoutInflater inflater = LayoutInflater.from(AtmSelectFriendActivity.this);
                convertView = inflater.inflate(R.layout.atm_friends_group_item, null);
                groupItemView.groupNameView = (TextView) convertView.findViewById(R.id.group_name);
                groupItemView.onlineCountView = (TextView) convertView.findViewById(R.id.group_online_count);
                groupItemView.groupIndicatorView = (ImageView) convertView.findViewById(R.id.indicator);

                convertView.setTag(groupItemView);
            } else {// recycle
                groupItemView = (FriendGroupItemView) convertView.getTag();
            }

            convertView.setTag(R.id.group_position, new Integer(groupPosition));
            // A child position of -1 marks this row as a group header.
            convertView.setTag(R.id.child_position, new Integer(-1));

            groupItemView.groupNameView.setText(group.getGroupName());
            groupItemView.onlineCountView.setText(group.getOnlineSummary());
            // The indicator image follows the expanded state on each bind.
            if (isExpanded) {
                groupItemView.groupIndicatorView.setImageResource(R.drawable.atm_friend_group_indicator_pressed);
            } else {
                groupItemView.groupIndicatorView.setImageResource(R.drawable.atm_friend_group_indicator_normal);
            }

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class FriendGroupItemView {
            TextView groupNameView;
            TextView onlineCountView;
            ImageView groupIndicatorView;

            private FriendGroupItemView() {}
        }

        class FriendItemView {
            TextView nameView;
            TextView selfDescView;
            ImageView headContentView;

            private FriendItemView() {}
        }

        @Override
        public void configureView(View view, int groupPosition, int childPosition, int gpontentAlpha) {
            ContactGroupData group = groupList.get(groupPosition);

            FriendGroupItemView holder = (FriendGroupItemView) view.getTag();
            if (holder == null) {
                holder = new FriendGroupItemView();
                holder.groupNameView = (TextView) view.findViewById(R.id.group_name);
                holder.onlineCountView = (TextView) view.findViewById(R.id.group_online_count);
                holder.groupIndicatorView = (ImageView) view.findViewById(R.id.indicator);
                holder.groupIndicatorView.setImageResource(R.drawable.atm_friend_group_indicator_pressed);
                view.setTag(holder);
            }

            holder.groupNameView.setText(group.getGroupName());
            holder.onlineCountView.setText(group.getOnlineSummary());
        }
    }
}
