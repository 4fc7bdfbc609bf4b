/*
 * Shows the signed-in seller's list of chat conversations and opens a chat, a group chat or the
 * friend-request page when a row is tapped. The shared ConversationModel is the data source: the
 * activity registers modelHandler with it in onCreate, and the model's messages refill the local
 * conversations list and refresh the drawer adapter. A sync is requested on create, on each resume
 * when no chat is queued, and on pull-to-refresh. A caller can queue one conversation through
 * navigate2ConversationOnNextResume, and the next onResume opens it instead of syncing.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.activity.seller.adapter.ConversationAdapter;
import com.alibaba.icbu.openatm.activity.seller.adapter.DrawerBaseAdapter;
import com.alibaba.icbu.openatm.activity.ui.DrawerListView;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;
import com.alibaba.icbu.openatm.constant.TBSConstants;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.framework.IOnNetworkChanged;
import com.alibaba.icbu.openatm.model.ConversationModel;
import com.alibaba.icbu.openatm.model.TribesModel;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.timer.AtmOnlineStatusTimer;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.util.AtmUtil;

import java.util.ArrayList;

public class AtmConversationActivity extends AtmBaseActivity implements View.OnClickListener, LoadMoreListView.OnRefreshListener {

    private static final String TAG = AtmConversationActivity.class.getSimpleName();

    /**
     * Peer id queued by navigate2ConversationOnNextResume; it is static so it can be set before
     * any instance exists, and onResume reads it once and then clears it.
     */
    private static String nextConversationId;

    /**
     * Decides whether the queued id is matched against tribe or p2p conversations.
     */
    private static boolean nextConversationIsTribe;

    /**
     * 置顶
     */
    private static final short PLACETOP = 1000;

    /**
     * 删除
     */
    private static final short DELETE = 2000;

    /**
     * 取消置顶
     */
    private static final short CANCELTOP = 3000;

    private ImageView settings;

    /**
     * 标题
     */
    private TextView title;

    /**
     * Set from debug mode in initControl; when true the settings button shows the contact icon and
     * opens the friends page instead of settings.
     */
    private boolean replaceSettingWithFriend;
    
    /**
     * 当前实例，销毁时置空
     */
    public static AtmConversationActivity thisInstance;

    /**
     * 原始标题
     */
    private String originTitle;

    private View back;

    private TextView accountId;

    private ImageView head;

    private ProgressBar syncProgressbar;

    private RelativeLayout netWarn;

    private DrawerListView conversationListView;

    private DrawerBaseAdapter csAdapter;

    /**
     * Backing list for the row adapter; the same list object passed to ConversationAdapter is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<ConversationData> conversations = new ArrayList<ConversationData>();

    private ConversationModel model;

    /**
     * Created without a Looper, so it is bound to the thread that builds the activity, and the
     * model's messages are handled there.
     */
    private Handler modelHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case 1: // sync result, arg1 == 0 means failure
                if (msg.arg1 == 0) {
                    AtmUiHelper.showError(getRealActivity(), msg.obj);
                } else {
                    updateConversation();
                }

                // Runs on both success and failure so the pull-to-refresh indicator always stops
                // after a sync result.
                conversationListView.onRefreshComplete();
                break;
            case 2: // conversations changed
                updateConversation();
                break;
            default:
                break;
            }
            return true;
        }
    });

    /**
     * Copies the model's current list into the local list, then tells the drawer adapter to
     * redraw.
     */
    private void updateConversation() {
        conversations.clear();
        conversations.addAll(model.getConversations());
        csAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* close the page when there is no context */
        if (AtmContext.getInstance() == null) {
            // Returning before the model is set leaves model null, which is why onDestroy checks
            // it before removing the handler.
            finish();
            return;
        }

        setContentView(R.layout.atm_conversation);

        createPage("atmconversation");

        model = ConversationModel.getInstance();

        model.addHandler(modelHandler);

        initControl();

        // Set only after the layout and list are built.
        thisInstance = this;

        // Force refresh tribe information
        TribesModel.getInstance().forceRefreshTribes();

        if (AtmModel.getAccountStatus().isLoggedIn()) {
            // When already logged in, onResume also runs right after this, so a first launch can
            // request two syncs: (true, true) here and (false, true) there.
            model.syncConversations(true, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A queued conversation opens only if it is already in the loaded list; for example, a
        // queued p2p id with no matching row opens nothing. In that case no sync runs on this
        // resume either.
        if (!StringUtil.isBlank(nextConversationId)) {
            ConversationData.Type type = nextConversationIsTribe ? ConversationData.Type.tribe : ConversationData.Type.p2p;
            for (ConversationData conv : conversations) {
                if (AtmUtil.isSameAccount(conv.getPeerId(), nextConversationId) && conv.getType().equals(type)) {
                    enterConversation(conv);
                    break;
                }
            }
            // Cleared even when nothing matched, so the request is tried only once.
            nextConversationId = null;
        } else {
            AtmOnlineStatusTimer.getInstance().setRefSource("conv", null);

            if (AtmModel.getAccountStatus().isLoggedIn()) {
                model.syncConversations(false, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (model != null) {
            model.removeHandler(modelHandler);
        }
        
        // Clears the static reference only if it still points here, so a newer instance is not
        // cleared when an older one is destroyed later.
        if(thisInstance == this) {
            thisInstance = null;
        }

    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.atm_conversation;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the reference source set in onResume while the page is not in front.
        AtmOnlineStatusTimer.getInstance().setRefSource(null, null);
    }

    private void initControl() {
        syncProgressbar = (ProgressBar) findViewById(R.id.sync_progressbar);

        title = (TextView) findViewById(R.id.title);
        originTitle = title.getText().toString();

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                doBack();
            }
        });

        netWarn = (RelativeLayout) findViewById(R.id.net_warn);

        head = (ImageView) findViewById(R.id.head);
        // The avatar starts hidden; tapping it opens the profile page for the logged-in account's
        // own id.
        head.setVisibility(View.INVISIBLE);
        head.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent it = new Intent(AtmConversationActivity.this, AtmProfileSelfActivity.class);
                it.putExtra("targetId", AtmModel.getAccountStatus().getAccountId());
                startActivity(it);
            }
        });

        accountId = (TextView) findViewById(R.id.account_id);

        // Wraps the row adapter so each row can show swipe menu buttons built in constructDrawer.
        csAdapter = new DrawerBaseAdapter(this, new ConversationAdapter(this, conversations));
        conversationListView = (DrawerListView) findViewById(R.id.csList);
        constructDrawer(csAdapter, conversationListView);

        settings = (ImageView) findViewById(R.id.settings);
        settings.setOnClickListener(this);

        replaceSettingWithFriend = AtmConfigUtil.isDebugMode();
        if (replaceSettingWithFriend) {
            settings.setImageResource(R.drawable.atm_tab_contact_nm);
        }
    }

    @Override
    public void onRefresh() {
        // Manual pull-to-refresh requests the same sync as onCreate; the result comes back as
        // message 1 in modelHandler.
        model.syncConversations(true, true);
    }

    /**
     * The three lists are parallel, so index 0 is delete, 1 is place on top and 2 is cancel top.
     * The selector refers to these indices, so reordering the adds changes which buttons rows
     * show.
     */
    private void constructDrawer(DrawerBaseAdapter baseAdapter, DrawerListView listView) {
        ArrayList<Drawable> icon = new ArrayList<Drawable>(2);
        ArrayList<String> title = new ArrayList<String>(2);
        ArrayList<Short> code = new ArrayList<Short>(2);

        icon.add(getResources().getDrawable(android.R.drawable.ic_menu_delete));
        title.add(getResources().getString(R.string.delete));
        code.add(DELETE);

        icon.add(getResources().getDrawable(android.R.drawable.btn_star_big_off));
        title.add(getResources().getString(R.string.place_top));
        code.add(PLACETOP);

        icon.add(getResources().getDrawable(android.R.drawable.btn_star_big_on));
        title.add(getResources().getString(R.string.cancel_top));
        code.add(CANCELTOP);

        baseAdapter.setMenuData(icon, title, code, new DrawerBaseAdapter.MenuButtonsSelector() {
            // Every row shows delete; the second button is place-top for normal rows and
            // cancel-top for pinned ones.
            final int[] defaultButtons = { 0, 1 }, topButtons = { 0, 2 };

            @Override
            public int[] selectMenuButtons(int position, Object data) {
                // A top index of 0 or more marks a pinned row, which gets {0, 2} (delete and
                // cancel top); an index of -1 gets {0, 1} (delete and place top).
                return ((ConversationData) data).getTopIndex() >= 0 ? topButtons : defaultButtons;
            }
        });

        baseAdapter.setContentDecorator(new DrawerBaseAdapter.DrawerContentDecorator() {
            @Override
            public void decorate(int index, Object data, View v) {
                // Pinned rows use the same top-index test to get their own background, which keeps
                // them visually in step with the menu choice.
                v.setBackgroundResource(((ConversationData) data).getTopIndex() >= 0 ? R.drawable.atm_top_conversation_bg : R.drawable.atm_friend_group_bg);
            }
        });

        listView.setEmptyView(findViewById(R.id.empty_tip));
        listView.setOnRefreshListener(this);
        listView.setItemBtnsClickListener(new DrawerListView.ItemBtnsClickListener() {
        });
        listView.setItemOnClickListener(new DrawerListView.ItemClickListener() {
            @Override
            public boolean onLongClick(View parent, int position) {
                // Long press offers only one action, deleting the conversation; returning true
                // marks the long press as handled.
                final ConversationData conversation = conversations.get(position);
                if (conversation != null) {
                    final String[] items = new String[] { getString(R.string.delete_conversation) };

                    new AlertDialog.Builder(getRealActivity()).setTitle(conversation.getConversationName()).setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                            case 0:
                                // The pin flag is cleared before the model removes the
                                // conversation by its peer id.
                                conversation.setTop(false);
                                model.removeConversation(conversation.getPeerId());
                                break;
                            default:
                                break;
                            }
                        }
                    }).show();
                }
                return true;
            }

            @Override
            public void onClick(View parent, int position) {
                ConversationData conv = conversations.get(position);
                if (conv != null) {
                    // This reserved peer id is the system friend-request row, which opens its own
                    // page instead of a chat.
                    if ("sysfrdreq".equals(conv.getPeerId())) {
                        Intent it = new Intent(AtmConversationActivity.this, AtmSysFrdReqActivity.class);
                        AtmConversationActivity.this.startActivity(it);
                    } else {

                        AtmConversationActivity.this.enterConversation(conv);
                    }
                }

            }
        });
        listView.setAdapter(csAdapter);
    }

    /**
     * The system back key and the title-bar back button both go through doBack.
     */
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        finish();
    }

    @Override
    protected IOnNetworkChanged getNetworkListener() {
        return new IOnNetworkChanged() {

        };
    }

    /**
     * Only stores the target; nothing opens until this activity's next onResume matches it against
     * the loaded list.
     */
    public static void navigate2ConversationOnNextResume(String targetId, boolean targetIsTribe) {
        nextConversationId = targetId;
        nextConversationIsTribe = targetIsTribe;
    }

    /**
     * Logs a contact event, then starts a group chat from the tribe data, or a one-to-one chat
     * from the contact settings with fallbacks to the conversation's own fields.
     */
    private void enterConversation(ConversationData conversationData) {
        AppRuntime.getTbsLogger().logEvent(TBSConstants.contact.name());

        // A tribe conversation with no tribe data opens nothing.
        if (ConversationData.Type.tribe.equals(conversationData.getType())) {
            AtmTribeDataManager.TribeData tribeData = conversationData.getTribeData();
            if (tribeData != null) {
                AtmFlowUtil.getInstance().startTalking(this, true, String.valueOf(tribeData.getTid()), tribeData.getName());
            }
        } else {
            ContactData contactData = conversationData.getSettings();
            // The contact's login id is preferred when it is not blank; with a null contact or a
            // blank login id, the peer id is used instead.
            String targetId = contactData != null && !StringUtil.isBlank(contactData.getLoginId()) ? contactData.getLoginId() : conversationData.getPeerId();
            // Example: a contact with a blank remark name gets the conversation name as the chat
            // title.
            String title = contactData != null && !StringUtil.isBlank(contactData.getRemarkName()) ? contactData.getRemarkName() : conversationData.getConversationName();

            AtmFlowUtil.getInstance().startTalking(getRealActivity(), false, targetId, title);
        }
    }

    /**
     * The only view registered with this listener is the settings icon; the back button and the
     * avatar use their own listeners.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.settings) {
            if (replaceSettingWithFriend) {
                AtmFlowUtil.getInstance().startFriends(this);
            } else {
                AtmFlowUtil.getInstance().startSettings(this);
            }
        }
    }
}
