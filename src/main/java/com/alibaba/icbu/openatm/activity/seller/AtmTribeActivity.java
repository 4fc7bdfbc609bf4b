/*
 * Shows the signed-in user's tribes (group chats) from the shared TribesModel singleton and reacts
 * to the messages that model posts to this activity's Handler. onCreate registers the Handler and
 * asks the model to load tribes, pull-to-refresh asks it to sync, and tapping a row either opens
 * the tribe chat or offers to accept or reject its invite. Each result is read back from the model
 * through getTribes() and given to the adapter. While the activity is paused, messages only set a
 * flag and collect dismissed or kicked-out tribes. onResume then redraws the list once and shows a
 * single combined notice. The Handler must be removed in onDestroy.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.model.TribesModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager.TribeData;
import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import com.alibaba.icbu.openatm.util.AtmUiHelper;

import java.util.ArrayList;

public class AtmTribeActivity extends AtmBaseActivity {

    private LoadMoreListView listView;
    private TribesAdapter adapter;
    private TribesModel model;
    private ProgressDialog progress;
    private Handler modelHandler;
    private AtmHeadImgManager headImageManager;
    /**
     * Set in onPause and cleared in onResume; while true, the handler only records what changed
     * instead of touching views.
     */
    private boolean isPaused;
    /**
     * Stays true once set, even if later messages while paused would not set it, until onResume
     * has replayed the update and cleared it.
     */
    private boolean needUpdateUi;
    /**
     * Tribes from message 5 that arrived while paused; onResume announces them and then clears the
     * list, so each is reported only once.
     */
    private ArrayList<TribeData> dismissedTribes = new ArrayList<TribeData>();
    private ArrayList<TribeData> kickoutTribes = new ArrayList<TribeData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPage("groups_list");
        setContentView(R.layout.atm_tribe_main);
        findViewById(R.id.back).setOnClickListener(backBtnListener);
        headImageManager = new AtmHeadImgManager(this);
        listView = (LoadMoreListView) findViewById(R.id.list);
        // Starts empty; rows appear only after a model message with a successful result calls
        // updateTribes.
        adapter = new TribesAdapter(new ArrayList<TribeData>());
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        listView.setOnRefreshListener(new LoadMoreListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped later, either by updateTribes or by the failure
                // branch of the handler.
                model.syncTribes();
            }
        });
        // A Handler built without a Looper binds to the thread that creates it, here the main
        // thread, so these callbacks may update views directly.
        modelHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (isPaused) {
                    // While paused, only remember what changed; the UI is updated in onResume
                    if (!needUpdateUi) {
                        // Only codes 1, 2, 4, 5, 6 and 7 mark the UI stale; any other code, such
                        // as 3, is ignored while paused and also when running.
                        needUpdateUi = msg.what == 1
                                || msg.what == 4
                                || msg.what == 5
                                || msg.what == 2
                                || msg.what == 6
                                || msg.what == 7;
                    }
                    // Tribes are added in arrival order and duplicates are not filtered, so one
                    // tribe reported twice is named twice in the notice.
                    if (msg.what == 5) {
                        dismissedTribes.add((TribeData) msg.obj);
                    }
                    if (msg.what == 6) {
                        kickoutTribes.add((TribeData) msg.obj);
                    }
                } else {
                    switch (msg.what) {
                        case 1:
                        case 7:
                            // An arg1 of 0 marks failure and msg.obj is handed to showError; any
                            // nonzero arg1 counts as success and the list is re-read from the
                            // model, not from the message.
                            if (msg.arg1 == 0) {
                                AtmUiHelper.showError(AtmTribeActivity.this, msg.obj);
                                listView.onRefreshComplete();
                            } else {
                                updateTribes(model.getTribes());
                            }
                            break;
                        case 2:
                            if (msg.arg1 == 0) {
                                AtmUiHelper.showError(AtmTribeActivity.this, msg.obj);
                            } else {
                                // Keeps the current list object and only redraws the rows.
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            // Closes the progress dialog opened by the invite dialog's accept or
                            // reject button, whatever the outcome. Nulling the field keeps
                            // onResume from dismissing it again.
                            AtmUiHelper.dismissProgressDialog(progress);
                            progress = null;
                            if (msg.arg1 == 0) {
                                AtmUiHelper.showError(AtmTribeActivity.this, msg.obj);
                            } else {
                                updateTribes(model.getTribes());
                            }
                            break;
                        case 5:
                        case 6:
                            // If msg.obj is not a TribeData, the notice is shown with an empty
                            // name.
                            String tribeName = msg.obj instanceof TribeData ? ((TribeData) msg.obj).getName() : "";
                            showTribeTip(getString(6 == msg.what ? R.string.atm_tribe_kickout_info
                                    : R.string.atm_tribe_dismiss_info, tribeName));
                            break;
                    }
                }
                return true;
            }
        });
        model = TribesModel.getInstance();
        model.addHandler(modelHandler);
        model.loadTribes();
    }

    /**
     * Alert with only a confirm button. The list is reloaded from the model only when the user
     * confirms, so after a dismiss or kickout notice the stale row stays visible until then.
     */
    private void showTribeTip(String content) {
        AtmUiHelper.showAlertDialog(this, "", content, getString(R.string.ensure), new View.OnClickListener() {
            public void onClick(View v) {
                updateTribes(model.getTribes());
            }
        }, null, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if (needUpdateUi) {
            updateTribes(model.getTribes());
            // Covers a join reply (message 4) that arrived while paused, because the handler
            // skipped its dismiss step then.
            AtmUiHelper.dismissProgressDialog(progress);
            progress = null;
            // Example: dismissed tribes A and B and kicked-out tribe C give the dismiss text with
            // "A,B", a newline, then the kickout text with "C"; if neither list has entries, no
            // alert is shown.
            StringBuffer tribeNotice = new StringBuffer();
            if (!dismissedTribes.isEmpty()) {
                tribeNotice.append(getString(R.string.atm_tribe_dismiss_info, collectNames(dismissedTribes)));
                dismissedTribes.clear();
            }
            if (!kickoutTribes.isEmpty()) {
                if (tribeNotice.length() > 0) {
                    tribeNotice.append('\n');
                }
                tribeNotice.append(getString(R.string.atm_tribe_kickout_info, collectNames(kickoutTribes)));
                kickoutTribes.clear();
            }
            if (tribeNotice.length() > 0) {
                showTribeTip(tribeNotice.toString());
            }
            needUpdateUi = false;
        }
    }

    /**
     * Joins names with a bare comma and no space, e.g. "A,B"; an empty list gives "".
     */
    private static String collectNames(ArrayList<TribeData> tribes) {
        StringBuffer ret = new StringBuffer();
        for (TribeData td : tribes) {
            if (ret.length() > 0) {
                ret.append(",");
            }
            ret.append(td.getName());
        }
        return ret.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The model is a shared instance that outlives this activity, so without removal it would
        // keep delivering messages to this Handler after the activity is gone.
        model.removeHandler(modelHandler);
    }

    /**
     * Also ends the pull-refresh state, so it is safe to call when no refresh was started, as
     * after a join reply or a confirmed notice.
     */
    private void updateTribes(ArrayList<TribeData> tribes) {
        adapter.setTribes(tribes);
        listView.onRefreshComplete();
    }

    /**
     * Keeps whatever list it is handed, without copying it, and reads positions from it at draw
     * and click time.
     */
    class TribesAdapter extends BaseAdapter {

        private ArrayList<TribeData> tribes;

        TribesAdapter(ArrayList<TribeData> tribes) {
            this.tribes = tribes;
        }

        public void setTribes(ArrayList<TribeData> tribes) {
            this.tribes = tribes;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tribes.size();
        }

        @Override
        public Object getItem(int position) {
            return tribes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard view-holder reuse: the ViewHolder constructor stores itself as the new
            // view's tag, so recycled views get it back here.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.atm_tribe_item, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The listener is set on every bind, so a recycled view always acts on its current
            // position. The tribe is looked up when the row is clicked.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final TribeData data = tribes.get(position);
                    // For a tribe not yet joined, the dialog's accept and reject buttons call
                    // joinTribe with true or false and open the progress dialog that message 4
                    // closes. Cancel has no listener.
                    if (data.hasJoinIn()) {
                        AtmFlowUtil.getInstance().startTalking(AtmTribeActivity.this, true, String.valueOf(data.getTid()),
                                data.getName());
                    } else {
                        AtmUiHelper.showAlertDialog(AtmTribeActivity.this, "", getString(R.string.atm_tribe_invite_info, data.getName()),
                                getString(R.string.ensure), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        model.joinTribe(data.getTid(), true);
                                        progress = AtmUiHelper.showProgressDialog(AtmTribeActivity.this, "", "");
                                    }
                                }, getString(R.string.reject), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        model.joinTribe(data.getTid(), false);
                                        progress = AtmUiHelper.showProgressDialog(AtmTribeActivity.this, "", "");
                                    }
                                }, getString(R.string.cancel), null);
                    }
                }
            });
            holder.bind(tribes.get(position));
            return convertView;
        }
    }

    class ViewHolder {

        ImageView head;
        ImageView tribeBlock;
        TextView name;
        TextView tribeInviting;

        ViewHolder(View convertView) {
            head = (ImageView) convertView.findViewById(R.id.head);
            tribeBlock = (ImageView) convertView.findViewById(R.id.tribe_block);
            name = (TextView) convertView.findViewById(R.id.name);
            tribeInviting = (TextView) convertView.findViewById(R.id.tribe_inviting);
            convertView.setTag(this);
        }

        void bind(TribeData data) {
            if (name != null) {
                name.setText(data.getName());
            }
            if (tribeBlock != null) {
                // A receive flag of 0 takes precedence and shows the forbid icon. Otherwise the
                // no-vibration icon shows if vibration is off, else the icon is hidden. Every
                // branch sets visibility, so a recycled row never keeps an old icon.
                if (data.getRecvFlag() == 0) {
                    tribeBlock.setImageResource(R.drawable.atm_forbid);
                    tribeBlock.setVisibility(View.VISIBLE);
                } else if (!data.isVibration()) {
                    tribeBlock.setImageResource(R.drawable.no_vibration);
                    tribeBlock.setVisibility(View.VISIBLE);
                } else {
                    tribeBlock.setVisibility(View.GONE);
                }
            }
            if (head != null) {
                headImageManager.loadTribeHead(head, data.getIcon());
            }
            tribeInviting.setVisibility(data.hasJoinIn() ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.tribes;
    }

}
