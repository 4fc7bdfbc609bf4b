/*
 * Binds a chat conversation's messages to list rows from a private snapshot of the model's
 * messages, which each notifyDataSetChanged refreshes. getView picks either a product-card row or
 * a general talk row, resets the recycled views, then fills them by message status: system tip,
 * trade focus card, text, audio or image. Text rows send product links through
 * UrlToProductProcessor to lay out the body again and add image spans. Audio rows share one
 * AudioPlayer, with the playing message kept in playingMessageId and cleared by the handler or
 * stopPlaying. Deletes, copies, resends and contact fetches go back to the TalkingModel.
 */
package com.alibaba.icbu.openatm.activity;

import static android.widget.RelativeLayout.ALIGN_PARENT_LEFT;
import static android.widget.RelativeLayout.ALIGN_PARENT_RIGHT;
import static android.widget.RelativeLayout.LEFT_OF;
import static android.widget.RelativeLayout.RIGHT_OF;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.util.LruCache;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alibaba.icbu.app.util.AudioPlayer;
import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;
import com.alibaba.icbu.openatm.activity.ui.MessageMenu;
import com.alibaba.icbu.openatm.chat.task.AudioDownloader;
import com.alibaba.icbu.openatm.chat.task.HookMessage;
import com.alibaba.icbu.openatm.chat.task.TradeFocusProcessor;
import com.alibaba.icbu.openatm.chat.task.UrlToProductProcessor;
import com.alibaba.icbu.openatm.constant.TBSConstants;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.model.TalkingModel;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.TalkingMessage;
import com.alibaba.icbu.openatm.provider.data.TalkingMessage.TradeFocus;
import com.alibaba.icbu.openatm.provider.data.TaobaoTradeFocusMessage;
import com.alibaba.icbu.openatm.util.AsyncBitmap;
import com.alibaba.icbu.openatm.util.AtmCommenDateUtil;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.icbu.openatm.util.AtmFileUtils;
import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.util.AtmUtil;
import com.alibaba.icbu.openatm.util.SmilyUtil;
import com.alibaba.mobileim.channel.constant.WXType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalkingMessageAdapter extends BaseAdapter {

    private static final String logTag = TalkingMessageAdapter.class.getSimpleName();
    private TalkingModel model;
    private List<TalkingMessage> messages;
    private Context context = null;
    private LayoutInflater inflater;
    private AsyncBitmap asyncBitmap;
    private Bitmap defaultBitmap;
    private LoadMoreListView listView;
    private View.OnClickListener tagClickListener;
    private View.OnClickListener accountClickListener;
    private AtmHeadImgManager headImgManager;
    private AudioPlayer audioPlayer;
    /**
     * Shared by every adapter instance and capped at 20 entries, it maps a sender id to the
     * elapsedRealtime of its last contact fetch. getView uses it to ask the model about the same
     * unknown sender at most once a minute; a sender evicted from the cache can be fetched again
     * sooner.
     */
    private static final LruCache<String, Long> requestTimeCache = new LruCache<String, Long>(20);
    /**
     * Set through setHookMessage. When a failed message whose timestamp equals
     * hookMessage.serverTime is resent, the nearby message matching hookMessage.timestamp is
     * resent with it.
     */
    private HookMessage hookMessage;

    private SmilyUtil smilyUtil;
    /**
     * The one open long-click menu. Each long click dismisses it before replacing it, and
     * notifyDataSetChanged dismisses and drops it when the message count changes.
     */
    private MessageMenu messageMenu;
    /**
     * Timestamp of the audio message the shared player is on. It starts at 0 and is set to -1 when
     * playback stops. getView reads it to choose the animated icon; the audio click listener, the
     * handler and stopPlaying write it.
     */
    private volatile long playingMessageId;
    /**
     * Uptime captured once, when the class is loaded. Each bind of an audio row marks the message
     * with this value, while a click on the row marks it with the current uptime.
     */
    private static long startUptime = SystemClock.uptimeMillis();

    /**
     * Copies the model's messages into a private list, so the adapter reads a stable snapshot
     * until the next notifyDataSetChanged. The custom bitmap processor treats trade-focus heads
     * differently from chat images: heads are set as the image, while chat images are sized and
     * set as the background through setBitmapBackground.
     */
    public TalkingMessageAdapter(Context context, TalkingModel model, LoadMoreListView listView) {
        this.context = context;
        this.listView = listView;
        this.model = model;
        messages = new ArrayList<TalkingMessage>(model.getMessages());
        smilyUtil = SmilyUtil.getInstance();
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        defaultBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.default_photo);
        asyncBitmap = new AsyncBitmap(defaultBitmap);
        asyncBitmap.setCacheDir(AtmFileUtils.logDirName);
        asyncBitmap.setQuality(70);
        asyncBitmap.setCustomProcessor(new AsyncBitmap.ExecuteCustom() {
            @Override
            public void onBitmapReady(final ImageView view, final Bitmap bitmap, Map<String, Object> options) {
                // Only bindTradeFocus passes options with the trade_focus key. The null check lets
                // loads started without options fall through to the background path.
                boolean isTradeFocus = options != null && options.containsKey("trade_focus");
                bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                if (isTradeFocus) {
                    view.setImageBitmap(bitmap);
                } else {
                    setBitmapBackground(view, bitmap);
                }
            }
        });
        headImgManager = new AtmHeadImgManager(this.context);

        tagClickListener = createTagClickListener();
        accountClickListener = createAccountClickListener();

        // The handler defined below is given to the player; a handler message with what == 1 ends
        // the playing state.
        audioPlayer = new AudioPlayer(handler);
        audioPlayer.init(AppRuntime.getApplication(), 0);
    }

    /**
     * Opens the signed-in account's own profile by the nickname from TalkingModel.getAccountData;
     * a null account makes the click do nothing.
     */
    private View.OnClickListener createAccountClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtmAccountData data = TalkingModel.getAccountData();
                if (data != null) {
                    AtmFlowUtil.getInstance().startProfile(context, data.getNickName());
                }
            }
        };
    }

    /**
     * Shared by every left head. The sender id to open is read from the view's tag, which getView
     * sets to the message's content before each bind.
     */
    private View.OnClickListener createTagClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = (String)v.getTag();
                AtmFlowUtil.getInstance().startProfile(context, uid);
            }
        };
    }

    /**
     * Builds the long-press menu for text rows, with delete and copy entries. Delete goes to the
     * model by the message timestamp. Copy puts the message's url field onto the clipboard; text
     * rows use that field as their body.
     */
    private View.OnLongClickListener createMenuLongClickListener(final TalkingMessage message, final int position) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Dismissing first keeps at most one menu on screen when rows are long-pressed one
                // after another.
                if (messageMenu != null) {
                    messageMenu.dismiss();
                }
                int[] textId = new int[]{
                        R.string.delete_message, R.string.copy_message
                };
                // The cast requires the adapter's context to be an Activity.
                messageMenu = new MessageMenu((Activity)context, textId, textId, new MessageMenu.IOnClick() {

                    @Override
                    public void onClick2(int id) {
                        if (id == R.string.delete_message) {
                            model.deleteMessage(message.getTimestamp());
                        } else if (id == R.string.copy_message) {
                            ClipboardManager mClipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                            mClipboardManager.setText(message.getUrl());
                        }
                    }
                });
                messageMenu.show(position, v, listView);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        };
    }

    /**
     * Same menu flow as the text menu, but with delete only; used for audio and image rows.
     */
    private View.OnLongClickListener createDeleteLongClickListener(final TalkingMessage message, final int position) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (messageMenu != null) {
                    messageMenu.dismiss();
                }
                int[] textId = new int[]{
                        R.string.delete_message
                };
                messageMenu = new MessageMenu((Activity)context, textId, textId, new MessageMenu.IOnClick() {

                    @Override
                    public void onClick2(int id) {
                        if (id == R.string.delete_message) {
                            model.deleteMessage(message.getTimestamp());
                        }
                    }
                });
                messageMenu.show(position, v, listView);
                return true;
            }
        };
    }

    /**
     * Refreshes the snapshot from the model before the list redraws. The open menu was shown for a
     * row position, so it is dismissed when the count changes. With 10 messages before and 11
     * after, the menu closes; an edit that keeps the count at 10 leaves it open.
     */
    @Override
    public void notifyDataSetChanged() {
        int orign = messages.size();
        messages = new ArrayList<TalkingMessage>(model.getMessages());
        if (messageMenu != null && orign != messages.size()) {
            messageMenu.dismiss();
            messageMenu = null;
        }
        super.notifyDataSetChanged();
    }

    /**
     * Swapping the model triggers an immediate refresh, so the snapshot comes from the new model.
     */
    public void setModel(TalkingModel model) {
        this.model = model;
        notifyDataSetChanged();
    }

    /**
     * Sizes an image row to its bitmap's aspect ratio within bounds: at least 80dp on each side,
     * at most 35% of screen width for wide images, and at most 140dp tall for tall ones. Without a
     * top activity the screen cannot be measured, so the bitmap is only centered as background and
     * the view size is left unchanged.
     */
    private void setBitmapBackground(ImageView view, Bitmap bitmap) {
        Activity activity = AtmContext.getInstance().getTopActivity();
        if (activity == null) {
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            drawable.setGravity(Gravity.CENTER);
            view.setBackgroundDrawable(drawable);
        } else {
            int[] screenSize = new int[2];
            AtmUiHelper.fillScreenSize(screenSize, activity);
            int displayWidth = AtmUiHelper.dpToPx(80, activity.getResources());
            int displayHeight = AtmUiHelper.dpToPx(80, activity.getResources());
            // Example for a wide 600x200 bitmap on a 1080px-wide screen where 80dp is 240px.
            // maxWidth is 378, and width is min(378,600)=378. The scaled height is
            // 200*378/600=126, which is under 240, so width becomes min(600*240/200=720,378)=378
            // and height stays 240, giving 378x240.
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                int maxWidth = (int)(screenSize[0] * 0.35);
                displayWidth = Math.max(Math.min(maxWidth, bitmap.getWidth()), displayWidth);
                // The max with 1 keeps a very flat bitmap from producing a zero height.
                int scaledHeight = Math.max(bitmap.getHeight() * displayWidth / bitmap.getWidth(), 1);
                if (scaledHeight < displayHeight) {
                    displayWidth = Math.min(bitmap.getWidth() * displayHeight / bitmap.getHeight(), maxWidth);
                } else {
                    displayHeight = scaledHeight;
                }
            } else {
                // Example for a tall 100x400 bitmap where 80dp is 240px and 140dp is 420px. Height
                // is max(min(420,400),240)=400. The scaled width is 100*400/400=100, which is
                // under 240, so height becomes min(400*240/100=960,420)=420 and width stays 240,
                // giving 240x420.
                int maxHeight = AtmUiHelper.dpToPx(140, activity.getResources());
                displayHeight = Math.max(Math.min(maxHeight, bitmap.getHeight()), displayHeight);
                int scaledWidth = Math.max(bitmap.getWidth() * displayHeight / bitmap.getHeight(), 1);
                if (scaledWidth < displayWidth) {
                    displayHeight = Math.min(bitmap.getHeight() * displayWidth / bitmap.getWidth(), maxHeight);
                } else {
                    displayWidth = scaledWidth;
                }
            }
            // The layout params are changed in place, so the ImageView must already carry params
            // from its inflated layout.
            view.getLayoutParams().width = displayWidth;
            view.getLayoutParams().height = displayHeight;
            view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    /**
     * Product-card rows use their own layout and holder. The cast relies on getItemViewType having
     * matched TaobaoTradeFocusMessage.messageType for this position.
     */
    private View getTaobaoFocusView(int position, View convertView, ViewGroup parent) {
        TaobaoFocusItem holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.atm_focus_trade_taobao, null);
            holder = new TaobaoFocusItem(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TaobaoFocusItem)convertView.getTag();
        }
        TaobaoTradeFocusMessage message = (TaobaoTradeFocusMessage)messages.get(position);
        holder.bind(message);
        return convertView;
    }

    /**
     * The view type decides between the product card and the general talk row. ListView hands back
     * recycled views of the same type, which is why each row kind can take its holder from the
     * tag.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TaobaoTradeFocusMessage.messageType) {
            convertView = getTaobaoFocusView(position, convertView, parent);
        } else {
            ItemView item = null;
            // A fresh row inflates the talk layout and caches its subviews in an ItemView tag. The
            // trade focus fields stay null until bindTradeFocus inflates their stub.
            if (convertView == null) {
                item = new ItemView();
                convertView = inflater.inflate(R.layout.atm_list_item_talk, null);
                item.contentText = (TextView)convertView.findViewById(R.id.textView_talk);
                item.imageView = (ImageView)convertView.findViewById(R.id.mtImg);
                item.timeView = (TextView)convertView.findViewById(R.id.show_time);
                item.flagView = (ImageView)convertView.findViewById(R.id.msg_flag);
                item.progressBar = (ProgressBar)convertView.findViewById(R.id.sending_progressbar);
                item.leftHead = (ImageView)convertView.findViewById(R.id.left_head);
                item.rightHead = (ImageView)convertView.findViewById(R.id.right_head);
                item.addContactTip = (TextView)convertView.findViewById(R.id.add_contact_tip);
                item.contentLayout = convertView.findViewById(R.id.message_content);
                item.senderName = (TextView)convertView.findViewById(R.id.message_sender_name);
                convertView.setTag(item);
            } else {
                item = (ItemView)convertView.getTag();
            }

            final TalkingMessage message = messages.get(position);
            // The first row always shows its time. A later row shows one only when it and the row
            // above both have a positive readTime and the gap is at least 180 in readTime's units,
            // which are multiplied by 1000 for formatting. Example: readTimes 1000 and 1200 differ
            // by 200, so the time shows; 1000 and 1100 differ by 100, so it is hidden.
            if (position == 0) {
                item.timeView.setVisibility(View.VISIBLE);
                item.timeView.setText(AtmCommenDateUtil.formatMessageTime(message.getReadTime() * 1000));
            } else {
                TalkingMessage msg2 = messages.get(position - 1);
                if (message.getReadTime() > 0 && msg2.getReadTime() > 0
                    && (message.getReadTime() - msg2.getReadTime()) >= 180) {
                    item.timeView.setVisibility(View.VISIBLE);
                    item.timeView.setText(AtmCommenDateUtil.formatMessageTime(message.getReadTime() * 1000));
                } else {
                    item.timeView.setVisibility(View.GONE);
                    item.timeView.setText("");
                }
            }

            // Recycled rows keep whatever the last message left. So every optional piece is
            // hidden, listeners are cleared and relative-layout rules are removed (a rule value of
            // 0 removes it) before the branch for this message turns on only what it needs.
            item.imageView.setVisibility(View.GONE);
            item.contentText.setVisibility(View.GONE);
            item.progressBar.setVisibility(View.GONE);
            item.flagView.setVisibility(View.GONE);
            item.leftHead.setVisibility(View.INVISIBLE);
            item.rightHead.setVisibility(View.INVISIBLE);
            item.addContactTip.setVisibility(View.GONE);
            item.contentLayout.setVisibility(View.VISIBLE);
            item.senderName.setVisibility(View.GONE);
            if (item.tradeFocusView != null) {
                item.tradeFocusView.setVisibility(View.GONE);
            }

            item.contentText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            item.contentText.setOnClickListener(null);
            item.flagView.setOnClickListener(null);
            item.contentText.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            item.contentText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            item.flagView.setImageResource(R.drawable.msg_unsent);
            LayoutParams sendParams = (LayoutParams)item.progressBar.getLayoutParams();
            LayoutParams flagParams = (LayoutParams)item.flagView.getLayoutParams();
            sendParams.addRule(RIGHT_OF, 0);
            sendParams.addRule(LEFT_OF, 0);
            flagParams.addRule(RIGHT_OF, 0);
            flagParams.addRule(LEFT_OF, 0);

            //是否从服务器取contact
            String content = message.getContent();
            String displayName = model.getDisplayName(content);
            // The content field holds the sender's id in this adapter. For a sender without a
            // display name, a contact fetch is requested at most once per 60 seconds per sender.
            // Example: a fetch at elapsedRealtime 100000 blocks repeats until the clock passes
            // 160000.
            if (!isFromMe(message) && StringUtil.isBlank(displayName)) {
                Long requestTime = requestTimeCache.get(content);
                if (requestTime == null || (SystemClock.elapsedRealtime() - requestTime) > 60 * 1000) {
                    requestTimeCache.put(content, SystemClock.elapsedRealtime());
                    model.fetchContact(content);
                }
            }

            // Own messages show the right head, bound to the account's own profile and photo.
            // Other messages show the left head, tagged with the sender id for tagClickListener.
            if (isFromMe(message)) {
                item.rightHead.setVisibility(View.VISIBLE);
                item.rightHead.setOnClickListener(accountClickListener);
                AtmAccountData account = TalkingModel.getAccountData();
                headImgManager.loadHead(item.rightHead, account != null ? account.getPhone() : null, true);
            } else {
                //填充对方头像，并添加点击事件,从服务获取到头像地址就用否则用默认的
                ContactData contactData = model.getContactOrMember(content);
                item.leftHead.setVisibility(View.VISIBLE);
                item.leftHead.setOnClickListener(tagClickListener);
                item.leftHead.setTag(content);
                headImgManager.loadHead(item.leftHead, contactData != null ? contactData.getHeadPath() : null, true);
                // Only messages of type 1 show a sender name above the bubble, and only once a
                // display name is known.
                if (1 == message.getType() && StringUtil.isNotBlank(displayName)) {
                    item.senderName.setText(displayName);
                    item.senderName.setVisibility(View.VISIBLE);
                }
            }

            // Branches are checked in order: a message of type 2 is a tribe system notice whatever
            // its status; then status -1 is a tip, 9 a trade focus, 0 text, 2 audio, and 1, 4 or 7
            // an image. Any other status leaves the bubble area empty.
            int type = message.getStatus();
            if (message.getType() == 2) {
                String msg = "";
                // Notices pass the url field as the first format argument. A status under type 2
                // that matches none of the three shows an empty tip.
                if (WXType.WXTribeMsgType.sysAdd2Tribe.a() == type) {
                    msg = context.getString(R.string.atm_tribe_sys_add_member, message.getUrl());
                } else if (WXType.WXTribeMsgType.sysQuitTribe.a() == type) {
                    msg = context.getString(R.string.atm_tribe_sys_quit, message.getUrl());
                } else if (WXType.WXTribeMsgType.sysDelMember.a() == type) {
                    msg = context.getString(R.string.atm_tribe_sys_del_member, message.getUrl(), displayName);
                }
                item.addContactTip.setText(msg);
                item.addContactTip.setVisibility(View.VISIBLE);
                item.contentLayout.setVisibility(View.GONE);
            } else if (type == -1) {
                item.addContactTip.setText(message.getUrl());
                item.addContactTip.setVisibility(View.VISIBLE);
                item.contentLayout.setVisibility(View.GONE);
            } else if (type == 9) {
                // The trade focus is resolved lazily. If the message lacks one, its url is parsed
                // as a focus id and the processor's cache is consulted, and a hit is stored on the
                // message so later binds skip the lookup. An unparseable url yields -1 and no
                // lookup, and bindTradeFocus then leaves the card hidden.
                TradeFocus tradeFocus = message.getTradeFocus();
                if (tradeFocus == null) {
                    long focusId = StringUtil.parseLongOrDefault(message.getUrl(), -1);
                    if (focusId != -1) {
                        tradeFocus = TradeFocusProcessor.getInstance().getCachedTradeFocus(focusId);
                        if (tradeFocus != null) {
                            message.setTradeFocus(tradeFocus);
                        }
                    }
                }
                item.bindTradeFocus(convertView, tradeFocus);
            } else if (type == 0 || type == 2) {

                item.contentText.setVisibility(View.VISIBLE);

                SpannableStringBuilder content_text = new SpannableStringBuilder();
                // The text body comes from the url field. Its newlines are normalized, product
                // links are laid out by formatMessageText, and then smiley codes become spans.
                if (type == 0) {

                    String text = message.getUrl();
                    if (!TextUtils.isEmpty(text)) {

                        text = normalizeNewlines(text);
                        text = formatMessageText(item.contentText, text, message);
                        content_text.append(smilyUtil.parseSmilies(text));
                    }
                    // LinkMovementMethod makes the URL spans in the body respond to clicks.
                    item.contentText.setMovementMethod(LinkMovementMethod.getInstance());
                    item.contentText.setOnLongClickListener(createMenuLongClickListener(message, position));

                } else if (type == 2) {
                    // The audio bubble's body is the direction value followed by a double quote,
                    // so 12 shows as 12".
                    message.markPlayed(startUptime);
                    //audio
                    content_text.append(String.valueOf(message.getDirection())).append("\"");

                    item.contentText.setVisibility(View.VISIBLE);
                    item.contentText.setOnLongClickListener(createDeleteLongClickListener(message, position));
                    item.contentText.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Clicking flags the message in the model, then toggles playback.
                            // Clicking the playing message stops the player and clears
                            // playingMessageId. Clicking any other message switches
                            // playingMessageId to it and plays it, so only one message is marked
                            // as playing. The final notifyDataSetChanged redraws the icons so the
                            // animation follows the new state.
                            model.setMessageFlag(message.getTimestamp(), true);
                            if (playingMessageId == message.getTimestamp()) {
                                audioPlayer.stop();
                                playingMessageId = -1L;
                            } else {
                                playingMessageId = message.getTimestamp();
                                String url = message.getUrl();
                                message.markPlayed(SystemClock.uptimeMillis());
                                // For http urls, a cached download from AudioDownloader is played
                                // from disk instead. Other urls are passed to the player as they
                                // are.
                                if (url != null && url.startsWith("http:")) {
                                    File cachedFile = AudioDownloader.getInstance().getCacheFile(url);
                                    if (cachedFile.exists()) {
                                        url = cachedFile.getAbsolutePath();
                                    }
                                }
                                audioPlayer.play(url);
                                AppRuntime.getTbsLogger().logEvent(TBSConstants.read_voice.name());
                            }
                            notifyDataSetChanged();
                        }
                    });
                }

                // The appearance span covers the whole body, smiley spans included, and its style
                // depends on whether the message is from the current account.
                int len = content_text.length();
                if (isFromMe(message)) {
                    content_text.setSpan(new TextAppearanceSpan(context, R.style.styleMsgSmallFontTo), 0, len, 0);
                } else {
                    content_text.setSpan(new TextAppearanceSpan(context, R.style.styleMsgSmallFontFrom), 0, len, 0);
                }
                item.contentText.setText(content_text);
                // This must run after setText, because applyProductImageSpans reads the view's
                // URLSpans.
                applyProductImageSpans(item.contentText, content_text, message);
                LayoutParams txtLayoutParams = (LayoutParams)item.contentText.getLayoutParams();
                LayoutParams pgsLayoutParams = (LayoutParams)item.progressBar.getLayoutParams();
                if (isFromMe(message)) {
                    //right item
                    item.contentText.setBackgroundResource(R.drawable.atm_chatting_right_content_bg);
                    if (type == 2) {
                        // The bubble width grows with the logarithm of the direction value. If
                        // 30dp is 90px and the value is 10, the width is 90 * (3 + ln 10) = 90 *
                        // 5.30, about 477px; a value of 1 gives 270px.
                        txtLayoutParams.width = (int)(AtmUiHelper.dpToPx(30, context.getResources()) * (3 + Math.log(message.getDirection())));
                        if (playingMessageId == message.getTimestamp()) {
                            item.contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.left_audio_animation, 0);
                            // Index 2 of getCompoundDrawables is the right-side drawable. An
                            // AnimationDrawable does not run until start is called.
                            AnimationDrawable animation = (AnimationDrawable)item.contentText.getCompoundDrawables()[2];
                            animation.start();
                        } else {
                            item.contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.audio_left_icon, 0);
                        }
                        item.contentText.setGravity(Gravity.RIGHT);
                    }
                    // A rule value of -1 is RelativeLayout.TRUE, so the bubble is pinned right and
                    // the left pin is cleared. The progress bar sits left of the bubble, and the
                    // flag sits left of the progress bar.
                    txtLayoutParams.addRule(ALIGN_PARENT_RIGHT, -1);
                    txtLayoutParams.addRule(ALIGN_PARENT_LEFT, 0);
                    pgsLayoutParams.addRule(LEFT_OF, item.contentText.getId());
                    flagParams.addRule(LEFT_OF, item.progressBar.getId());
                } else {
                    //left item
                    item.contentText.setBackgroundResource(R.drawable.atm_chatting_left_content_bg);
                    if (type == 2) {
                        txtLayoutParams.width = (int)(AtmUiHelper.dpToPx(30, context.getResources()) * (3 + Math.log(message.getDirection())));
                        if (playingMessageId == message.getTimestamp()) {
                            item.contentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.right_audio_animation, 0, 0, 0);
                            AnimationDrawable im = (AnimationDrawable)item.contentText.getCompoundDrawables()[0];
                            im.start();
                        } else {
                            item.contentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.audio_right_icon, 0, 0, 0);
                        }

                        // Incoming audio shows an unread dot to the right of the bubble while
                        // isDeleted() returns false.
                        boolean isFlag = message.isDeleted();
                        if (!isFlag) {
                            item.flagView.setVisibility(View.VISIBLE);
                            item.flagView.setImageResource(R.drawable.unread_dot);
                            flagParams.addRule(RIGHT_OF, item.contentText.getId());
                        }
                    }
                    txtLayoutParams.addRule(ALIGN_PARENT_LEFT, -1);
                    txtLayoutParams.addRule(ALIGN_PARENT_RIGHT, 0);
                }
            } else if (type == 1 || type == 4 || type == 7) {
                item.imageView.setVisibility(View.VISIBLE);
                LayoutParams layoutParams = (LayoutParams)item.imageView.getLayoutParams();
                LayoutParams pgsLayoutParams = (LayoutParams)item.progressBar.getLayoutParams();
                LayoutParams sulLayoutParams = (LayoutParams)item.flagView.getLayoutParams();

                if (isFromMe(message)) {
                    //right item
                    item.imageView.setImageResource(R.drawable.atm_chatting_image_right_bg);
                    // LayoutParams.MATCH_PARENT equals -1, the same value as RelativeLayout.TRUE,
                    // so this pins the image to the parent's right edge.
                    layoutParams.addRule(ALIGN_PARENT_RIGHT, LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(ALIGN_PARENT_LEFT, 0);
                    pgsLayoutParams.addRule(LEFT_OF, item.imageView.getId());
                    sulLayoutParams.addRule(LEFT_OF, item.progressBar.getId());
                } else {
                    item.imageView.setImageResource(R.drawable.atm_chatting_image_left_bg);
                    layoutParams.addRule(ALIGN_PARENT_LEFT, LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(ALIGN_PARENT_RIGHT, 0);
                    pgsLayoutParams.addRule(RIGHT_OF, item.imageView.getId());
                    sulLayoutParams.addRule(RIGHT_OF, item.progressBar.getId());
                }
                String photo = message.getUrl();
                // && binds tighter than ||. So an image loads when the url is a non-blank http
                // link, or the sync status is 0, or the message type is 1. Otherwise a default
                // photo is shown and clicks do nothing.
                if (StringUtil.isNotBlank(photo) && photo.startsWith("http") || 0 == message.getSyncStatus() || 1 == message.getType()) {
                    // Own type-1 messages load from the url. Other rows load the message text as
                    // the image source, unless it is blank or an own message is not yet sent; in
                    // those cases the url is used. Preview always opens the url.
                    if (1 == message.getType() && isFromMe(message)) {
                        asyncBitmap.displayImage(photo, item.imageView);
                    } else {
                        if (StringUtil.isBlank(message.getMessageText()) || (isFromMe(message) && !message.isSent())) {
                            asyncBitmap.displayImage(message.getUrl(), item.imageView);
                        } else {
                            asyncBitmap.displayImage(message.getMessageText(), item.imageView);
                        }
                    }
                    item.imageView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            AtmFlowUtil.getInstance().previewImages((Activity)context, new String[]{message.getUrl()});
                        }
                    });
                } else {
                    BitmapDrawable bd = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.default_photo));
                    bd.setGravity(Gravity.CENTER);
                    item.imageView.setBackgroundDrawable(bd);
                    item.imageView.setOnClickListener(emptyClickListener);
                }
                item.imageView.setOnLongClickListener(createDeleteLongClickListener(message, position));
            }

            // The progress bar shows only while the sync status is 1.
            if (1 == message.getSyncStatus()) {
                item.progressBar.setVisibility(View.VISIBLE);
            } else {
                item.progressBar.setVisibility(View.GONE);
            }

            //如果未发送成功则允许用户重发
            if (message.getSyncStatus() == 0) {
                // Sync status 0 shows the unsent flag, and confirming its dialog resends through
                // model.operateMessage. When the hook message's serverTime matches, the message
                // with hookMessage.timestamp is searched for in rows position-3 through position+2
                // and resent too. At position 10 that is rows 7 to 12, clipped to the list bounds.
                item.flagView.setVisibility(View.VISIBLE);
                item.flagView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context)
                            .setMessage(R.string.resend_msg)
                            .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    model.operateMessage(message);
                                    if (hookMessage != null && hookMessage.serverTime == message.getTimestamp()) {
                                        int lastIndex = Math.min(messages.size(), position + 3);
                                        for (int i = Math.max(position - 3, 0); i < lastIndex; i++) {
                                            TalkingMessage msg = messages.get(i);
                                            if (msg.getTimestamp() == hookMessage.timestamp) {
                                                model.operateMessage(msg);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }).setNegativeButton(R.string.cancel, null)
                            .show();
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Runs once per message; a non-null attachments array marks it done. Product urls found among
     * the view's link spans are stored as attachments. When there are any, newlines are inserted
     * around each url in the body and the url field is rewritten with the result, so later binds
     * read the laid-out text.
     */
    private String formatMessageText(TextView textView, String text, TalkingMessage message) {
        if (message.getAttachments() == null) {
            // The text is put into the view first so that getUrls() can report the URLSpans to
            // pass to filterProductUrls.
            textView.setText(text);
            URLSpan[] urls = textView.getUrls();
            String productUrls[] = UrlToProductProcessor.getInstance().filterProductUrls(urls);
            message.setAttachments(productUrls);
            if (productUrls.length > 0) {
                StringBuffer buffer = new StringBuffer(text);
                int befOfLength = 0;
                for (String productUrl:productUrls) {
                    int i = buffer.indexOf(productUrl, befOfLength);
                    if (i >= 0) {
                        if (i + productUrl.length() < buffer.length() - 1) {
                            buffer.insert(i + productUrl.length() + 1, '\n');
                        }
                        if (i > 0 && buffer.charAt(i - 1) != '\n') {
                            buffer.insert(i - 1, '\n');
                            i++;
                        }
                        befOfLength = i + productUrl.length();
                    }
                }
                text = buffer.toString();
                message.setUrl(text);
            }
        }
        return text;
    }

    /**
     * The hook is read by the resend dialog in getView; while it is null, only the tapped message
     * is resent.
     */
    public void setHookMessage(HookMessage hookMessage) {
        this.hookMessage = hookMessage;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    /**
     * Ids are positions, so they shift when messages are added or deleted above a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The message's total count serves as its view type, and getView compares it with
     * TaobaoTradeFocusMessage.messageType. ListView expects values from 0 to getViewTypeCount() -
     * 1.
     */
    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getTotalCount();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Holder for the product-card layout. bind loads the icon asynchronously, and the send button
     * posts the message's url2 as a text message when it is not blank.
     */
    class TaobaoFocusItem {
        private ImageView avatar;
        private TextView nameView;
        private TextView priceView;
        private TextView sendUrlView;

        private TaobaoFocusItem(View convertView) {
            avatar = (ImageView)convertView.findViewById(R.id.avatar);
            nameView = (TextView)convertView.findViewById(R.id.name);
            priceView = (TextView)convertView.findViewById(R.id.price);
            sendUrlView = (TextView)convertView.findViewById(R.id.send_url);
        }

        private void bind(final TaobaoTradeFocusMessage message) {
            asyncBitmap.displayImage(message.getIcon(), avatar);
            nameView.setText(message.getName());
            priceView.setText(message.getPrice());
            sendUrlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isNotBlank(message.getUrl2())) {
                        model.sendTextMessage(message.getUrl2());
                    }
                }
            });
        }
    }

    /**
     * Holder for the general talk row. The trade focus fields are filled the first time a trade
     * focus is bound into this row and are reused after that.
     */
    class ItemView {
        TextView contentText;
        ImageView imageView;
        TextView timeView;
        ImageView flagView;
        ProgressBar progressBar;
        ImageView leftHead;
        ImageView rightHead;
        private TextView addContactTip;
        private View contentLayout;
        private TextView senderName;
        private View tradeFocusView;
        private TextView tradeTitleView;
        private ImageView tradeHeadView;
        private TableLayout tradeItemsTable;

        /**
         * Trade focus rows hide both heads. The stub is inflated once per recycled row; after that
         * the same card is shown again and refilled. A null trade focus leaves the card hidden, as
         * getView's reset left it.
         */
        private void bindTradeFocus(View convertView, final TradeFocus tradeFocus) {
            leftHead.setVisibility(View.GONE);
            rightHead.setVisibility(View.GONE);
            if (tradeFocus != null) {
                if (tradeFocusView != null) {
                    tradeFocusView.setVisibility(View.VISIBLE);
                    tradeHeadView.setVisibility(View.VISIBLE);
                    tradeTitleView.setVisibility(View.VISIBLE);
                    tradeItemsTable.setVisibility(View.VISIBLE);
                } else {
                    ViewStub stub = (ViewStub)convertView.findViewById(R.id.atm_focus_trade_stub);
                    if (stub != null) {
                        tradeFocusView = stub.inflate();
                    }
                    tradeHeadView = (ImageView)tradeFocusView.findViewById(R.id.focus_trade_head);
                    tradeTitleView = (TextView)tradeFocusView.findViewById(R.id.focus_trade_title);
                    tradeItemsTable = (TableLayout)tradeFocusView.findViewById(R.id.focus_trade_items);
                }
                // A blank image url hides the head. Otherwise the trade_focus option makes the
                // bitmap processor set the head as the image rather than as a sized background.
                if (StringUtil.isBlank(tradeFocus.getImageUrl())) {
                    tradeHeadView.setVisibility(View.GONE);
                } else {
                    Map<String, Object> options = new HashMap<String, Object>();
                    options.put("trade_focus", "trade_focus");
                    asyncBitmap.displayImageWithOptions(tradeFocus.getImageUrl(), tradeHeadView, options);
                }
                tradeTitleView.setText(tradeFocus.getSubject());
                // Table rows are reused across binds: existing children are refilled and shown,
                // extra ones are inflated, and leftovers are hidden. Example: 5 children and 3
                // items refill rows 0 to 2 and hide rows 3 and 4; 2 children and 3 items refill
                // two and add one.
                int itemChildCount = tradeItemsTable.getChildCount();
                int i = 0;
                for (TradeFocus.DisplayItem displayItem : tradeFocus.getDisplayItems()) {
                    View itemView;
                    if (i < itemChildCount) {
                        itemView = tradeItemsTable.getChildAt(i);
                        itemView.setVisibility(View.VISIBLE);
                    } else {
                        itemView = inflater.inflate(R.layout.atm_focus_trade_item, null);
                        tradeItemsTable.addView(itemView);
                    }
                    ((TextView)itemView.findViewById(R.id.focus_trade_info_key)).setText(displayItem.getKey() + ":");
                    ((TextView)itemView.findViewById(R.id.focus_trade_info_value)).setText(displayItem.getValue());
                    i++;
                }
                for (; i < itemChildCount; i++) {
                    View itemView = tradeItemsTable.getChildAt(i);
                    itemView.setVisibility(View.GONE);
                }

                // Opens the trade focus screen only when there is a product url; otherwise a toast
                // is shown.
                tradeFocusView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isNotBlank(tradeFocus.getProductUrl())) {
                            AtmFlowUtil.getInstance().startTradeFocus((Activity)context, tradeFocus);
                        } else {
                            AtmUiHelper.showShortToast(context, "No product detail.");
                        }
                    }
                });
            }
        }
    }

    /**
     * Set on placeholder images so a click listener left by a previously bound message does not
     * fire, since getView's reset does not clear the image view's listener.
     */
    private OnClickListener emptyClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            // does nothing
        }
    };
    /**
     * Runs on the looper of the thread that creates the adapter. A what of 1 clears the playing id
     * and redraws, and the -1 check skips the redraw when nothing is marked as playing.
     */
    private Handler handler = new Handler(new Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (playingMessageId != -1) {
                    playingMessageId = -1;
                    TalkingMessageAdapter.this.notifyDataSetChanged();
                }
            }
            return true;
        }
    });

    // whether the message was sent by the current account
    private boolean isFromMe(TalkingMessage message) {
        // Compares the owner id with the message's content field, the same value this adapter uses
        // as the sender id elsewhere.
        return AtmUtil.isSameAccount(TalkingModel.getOwnerId(), message.getContent());
    }

    /**
     * Click span placed over a product url that has an image; a click hands the url to
     * AtmFlowUtil.noop, with the adapter's context cast to an Activity.
     */
    class UrlItemSpan extends ClickableSpan {
        String url;

        UrlItemSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            AtmFlowUtil.getInstance().noop((Activity)context, url);
        }
    }

    /**
     * Blank input becomes an empty string. \r\n is replaced before a lone \r, so a Windows line
     * break yields one newline, not two.
     */
    private String normalizeNewlines(String text) {
        if (StringUtil.isBlank(text)) {
            return "";
        }
        return text.replace("\r\n", "\n").replace("\r", "\n");
    }

    /**
     * Runs only when the global flag G is set, and reuses the attachments from formatMessageText
     * or else computes them from the view's links. Each product url found in the built text after
     * the previous match gets an ImageSpan with the cached product bitmap plus a UrlItemSpan, and
     * the matching URLSpan is removed. When no bitmap is cached yet, a product request is started
     * instead.
     */
    private void applyProductImageSpans(TextView view, SpannableStringBuilder textBuilder, TalkingMessage message) {
        if (AtmConfigUtil.isGlobalFlagG()) {
            String urls[] = message.getAttachments();
            URLSpan[] textUrls = view.getUrls();
            if (urls == null) {
                urls = UrlToProductProcessor.getInstance().filterProductUrls(textUrls);
                message.setAttachments(urls);
            }
            int len = urls.length;
            int befOfLen = 0;
            boolean hasSpannedImages = false;
            for (int i = 0; i < len; i++) {
                String url = urls[i];
                int ofHttpUrl = textBuilder.toString().indexOf(url, befOfLen);
                if (ofHttpUrl >= 0) {
                    Bitmap image = UrlToProductProcessor.getInstance().getBitmap(url);
                    if (image != null) {
                        hasSpannedImages = true;
                        textBuilder.setSpan(new ImageSpan(context, image), ofHttpUrl, ofHttpUrl + url.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textBuilder.setSpan(new UrlItemSpan(url), ofHttpUrl, ofHttpUrl + url.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        for (URLSpan urlSpan : textUrls) {
                            if (url.equals(urlSpan.getURL())) {
                                textBuilder.removeSpan(urlSpan);
                                break;
                            }
                        }
                    } else {
                        UrlToProductProcessor.getInstance().requestProduct(url);
                    }
                    befOfLen = ofHttpUrl + url.length();
                }
            }
            // The text is set again only when at least one image span was added; otherwise the
            // view keeps the text set in getView.
            if (hasSpannedImages) {
                //必须加这一行，否则前面的SetSpan不能生效
                view.setText(textBuilder);
            }
        }
    }

    /**
     * Stops the shared player and clears the playing mark so no row keeps an animated icon; when
     * audioPlayer is null, nothing happens.
     */
    public void stopPlaying() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            playingMessageId = -1;
            notifyDataSetChanged();
        }
    }
}
