/*
 * Shows a tribe's profile page (head image, name, id, bulletin, member count and message-receive
 * status) for the tribe whose id comes in the intent extra. onCreate registers handlers with the
 * shared tribe and conversation models, fills the views from the model's cached tribe, then asks
 * the model to refresh that tribe. Message 7 from the tribe model redraws the head, bulletin and
 * member count. Message 2 re-enables the receive row and redraws its status. A popup menu offers
 * silent receive, receive or block: the choice becomes a receive-flag request to the model plus a
 * local vibration change. Both handlers are removed in onDestroy.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.activity.ui.PopupMenu;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.model.ConversationModel;
import com.alibaba.icbu.openatm.model.TribesModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import com.alibaba.icbu.openatm.util.AtmUiHelper;

import java.util.ArrayList;

public class AtmTribeProfileActivity extends AtmBaseActivity {

    /**
     * Intent extra key holding the tribe id as a long; when the extra is absent the lookup below
     * receives 0.
     */
    public static final String KEY_TRIBE = "_tribe";

    private ImageView tribeHead;

    private TribesModel tribeModel;

    private ConversationModel conversationModel;

    private AtmTribeDataManager.TribeData tribe;

    private TextView tribeName;

    private TextView tribeId;

    private TextView tribeBulletin;

    private View tribeMembers;

    private TextView tribeMembersCount;

    private View tribeMessageReceive;

    private TextView tribeMessageStatus;

    private TextView tribeClearMsg;

    private PopupMenu tribeMessageMenu;

    private AtmHeadImgManager bitmapLoader;

    private Handler tribeHandler;

    private Handler conversationHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPage("atm-group-profile");
        setContentView(R.layout.atm_tribe_profile);

        findViewById(R.id.back).setOnClickListener(backBtnListener);

        tribeModel = TribesModel.getInstance();

        // A null result finishes the activity before any handler, view or listener is set up.
        tribe = tribeModel.findTribeById(getIntent().getLongExtra(KEY_TRIBE, 0));

        if (tribe == null) {
            AtmUiHelper.showTopToast(this, "Something is wrong, please try later");
            finish();
            return;
        }

        tribeHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {

                // Messages can still arrive after finish() was called, and ignoring them keeps a
                // closing page's views untouched.
                if (isFinishing()) {
                    return true;
                }

                switch (msg.what) {
                    case 2:
                        // Re-enables the row that onMenuItemClick disabled while the flag change was
                        // pending.
                        tribeMessageReceive.setEnabled(true);
                        // Receive flag 0 means blocked; for any other flag the vibration setting
                        // picks the receive or silent text, the same rule initViews uses.
                        if (tribe.getRecvFlag() == 0) {
                            tribeMessageStatus.setText(R.string.atm_tribe_message_block);
                        } else {
                            tribeMessageStatus.setText(tribe.isVibration() ? R.string.atm_tribe_message_receive
                                : R.string.atm_tribe_message_receive_silent);
                        }
                        // An arg1 of 0 is shown as an error. The toast uses msg.obj when it is a
                        // non-blank String, otherwise the generic network-error text.
                        if (msg.arg1 == 0) {
                            String errorInfo = "";
                            if (msg.obj instanceof String) {
                                errorInfo = (String) msg.obj;
                            }
                            AtmUiHelper.showTopToast(AtmTribeProfileActivity.this,
                                    StringUtil.isBlank(errorInfo) ? getString(R.string._atm_error_network)
                                        : errorInfo);
                        }
                        break;
                    // Redraws only the parts a refreshed tribe can change here; name and id are
                    // left as first set.
                    case 7:
                        initHead();
                        initBulletinText();
                        initMembersCount();
                        break;
                    // Both 5 and 6 simply close the page.
                    case 5:
                    case 6:
                        finish();
                        break;
                }
                return true;
            }
        });
        tribeModel.addHandler(tribeHandler);

        conversationHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {

                // Message 2 re-enables the clear button that the confirm dialog disabled; this
                // handler does not check isFinishing.
                switch (msg.what) {
                    case 2:
                        tribeClearMsg.setEnabled(true);
                        break;
                }
                return true;
            }
        });
        conversationModel = ConversationModel.getInstance();
        conversationModel.addHandler(conversationHandler);

        findViews();

        initViews();

        // Runs after findViews and initViews so a message-7 redraw finds every view bound.
        tribeModel.refreshTribeInfo(tribe.getTid());
    }

    /**
     * Unregisters both handlers from the shared models so they stop reaching this activity. The
     * null checks cover the early finish in onCreate, where conversationModel is never set.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (tribeModel != null) {
            tribeModel.removeHandler(tribeHandler);
        }
        if (conversationModel != null) {
            conversationModel.removeHandler(conversationHandler);
        }
    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.profile_tribe;
    }

    /**
     * Must run before initViews, which dereferences every field bound here.
     */
    private void findViews() {

        tribeHead = (ImageView) findViewById(R.id.tribe_head);
        tribeName = (TextView) findViewById(R.id.tribe_name);
        tribeId = (TextView) findViewById(R.id.tribe_id);
        tribeBulletin = (TextView) findViewById(R.id.tribe_bulletin);
        tribeMembers = findViewById(R.id.tribe_members);
        tribeMembersCount = (TextView) findViewById(R.id.tribe_members_count);
        tribeMessageReceive = findViewById(R.id.tribe_message_receive);
        tribeMessageStatus = (TextView) findViewById(R.id.tribe_message_status);
        tribeClearMsg = (TextView) findViewById(R.id.tribe_clear_msg);
    }

    private void initViews() {

        initHead();

        tribeName.setText(tribe.getName());
        tribeId.setText(String.valueOf(tribe.getTid()));

        initBulletinText();

        tribeBulletin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AtmFlowUtil.getInstance().startTribeBulletin(AtmTribeProfileActivity.this, tribe);
            }
        });

        initMembersCount();

        tribeMembers.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AtmFlowUtil.getInstance().startTribeMembers(AtmTribeProfileActivity.this, tribe.getTid());
            }
        });

        if (tribe.getRecvFlag() == 0) {
            tribeMessageStatus.setText(R.string.atm_tribe_message_block);
        } else {
            tribeMessageStatus.setText(tribe.isVibration() ? R.string.atm_tribe_message_receive
                : R.string.atm_tribe_message_receive_silent);
        }

        // tribeMessageMenu is built later in this method; the field is read only on click, by
        // which time it is set.
        tribeMessageReceive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                tribeMessageMenu.fadeIn();
            }
        });

        tribeClearMsg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AtmUiHelper.showCustomDialog(AtmTribeProfileActivity.this, null,
                        getString(R.string.atm_tribe_clear_msg_tip), getString(R.string.cancel), null, null, null,
                        getString(R.string.ensure), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // The button stays disabled until conversationHandler gets message
                                // 2. The conversation is keyed by the tribe id as a string.
                                tribeClearMsg.setEnabled(false);
                                conversationModel.removeConversation(String.valueOf(tribe.getTid()));
                            }
                        });
            }
        });

        // Item ids 0, 1 and 2 must match the cases in onMenuItemClick.
        tribeMessageMenu = new PopupMenu();
        ArrayList<PopupMenu.MenuItem> menuItems = new ArrayList<PopupMenu.MenuItem>();
        menuItems.add(new PopupMenu.MenuItem(0, R.string.atm_tribe_message_receive_silent));
        menuItems.add(new PopupMenu.MenuItem(1, R.string.atm_tribe_message_receive));
        menuItems.add(new PopupMenu.MenuItem(2, R.string.atm_tribe_message_block));
        tribeMessageMenu.setMenuItems(getApplicationContext(), menuItems, true);
        tribeMessageMenu.setOnMenuClickListener(new PopupMenu.MenuOnClickListener() {

            @Override
            public void onMenuItemClick(int id) {

                // Defaults for the switch below; any id outside 0–2 returns without changing
                // anything.
                boolean vibration = false;
                int recvFlag = -1;
                switch (id) {
                    case 0:
                        /**
                         * turn off 'vibration'
                         */
                        vibration = false;
                        /**
                         * turn on 'recvFlag'
                         */
                        recvFlag = 1;
                        break;
                    case 1:
                        /**
                         * turn on 'vibration'
                         */
                        vibration = true;
                        /**
                         * turn on 'recvFlag'
                         */
                        recvFlag = 1;
                        break;
                    case 2:
                        /**
                         * vibration keep
                         */
                        vibration = tribe.isVibration();
                        /**
                         * turn off 'recvFlag'
                         */
                        recvFlag = 0;
                        break;
                    default:
                        return;
                }

                // The XOR is true only when the chosen and current receive states differ. For
                // example, choosing 2 (recvFlag 0) while the tribe's flag is 1 sends a request,
                // but choosing 0 while the flag is already 1 sends none.
                if ((recvFlag == 1) ^ (tribe.getRecvFlag() == 1)) {
                    /**
                     * switch status, if recvFlag is not that we need, we should
                     * change it before vibration
                     */
                    tribeMessageReceive.setEnabled(false);
                    // The model's boolean argument is true for blocking, so recvFlag 1 passes
                    // false. On a false return the row is re-enabled here and a toast is shown.
                    if (!tribeModel.setMessageRecvFlag(tribe.getTid(), (recvFlag == 1 ? false : true))) {
                        tribeMessageReceive.setEnabled(true);
                        AtmUiHelper.showShortToast(AtmTribeProfileActivity.this,
                                "Something is wrong, please try later.");
                    }
                }

                // Vibration is written to the cached tribe and the model right away, without
                // waiting for a reply. For example, choosing 1 while the flag is 1 and vibration
                // is off skips the flag request, sets vibration true and shows the receive text.
                // Choosing 2 keeps vibration unchanged, so this block is skipped.
                if (vibration ^ tribe.isVibration()) {
                    /**
                     * switch status, change vibration status now
                     */
                    tribe.setVibration(vibration);
                    tribeModel.setVibration(tribe.getTid(), vibration);
                    tribeMessageStatus.setText(vibration ? R.string.atm_tribe_message_receive
                        : R.string.atm_tribe_message_receive_silent);
                }
            }
        });
        tribeMessageMenu.show(this, false);
    }

    /**
     * Loads the icon only when it is non-blank; a blank icon leaves the current image. The loader
     * is created once and reused by later message-7 redraws.
     */
    private void initHead() {

        if (StringUtil.isNotBlank(tribe.getIcon())) {
            if(bitmapLoader == null){
                bitmapLoader = new AtmHeadImgManager(this);
            }
            bitmapLoader.loadTribeHead(tribeHead, tribe.getIcon());
        }
    }

    /**
     * A count of 0 or less clears the text instead of showing a zero count.
     */
    private void initMembersCount() {

        if (tribe.getMemberCount() > 0) {
            tribeMembersCount.setText(getString(R.string.atm_tribe_member_label, tribe.getMemberCount()));
        } else {
            tribeMembersCount.setText("");
        }
    }

    private void initBulletinText() {

        String label = getString(R.string.atm_tribe_bulletin) + "\n";
        String content = tribe.getBulletin() == null ? "" : tribe.getBulletin();
        // The non-greedy pattern removes each run from '<' to the nearest '>', so "<b>Hi</b>"
        // becomes "Hi". A null bulletin leaves only the label and newline.
        String bulletin = label + content.replaceAll("\\<.*?>", "");
        SpannableString notify = new SpannableString(bulletin);
        // The span starts at label.length(), so only the content is styled. For example, a
        // 9-character label including its newline styles characters 9 to the end; with empty
        // content the span is empty.
        notify.setSpan(new TextAppearanceSpan(this, R.style.atm_tribe_profile_bulletin), label.length(),
                bulletin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tribeBulletin.setText(notify);
    }

}
