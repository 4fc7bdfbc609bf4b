/*
 * Shows a sheet of share channels for the ShareContent passed in the intent under "shareContent",
 * and hands a tapped channel to its handler. onCreate binds the two horizontal RecyclerViews to
 * mUpItemHandlers and mDownItemHandlers. It then calls initDataByScene, which fills those lists
 * from the channel bit mask in initDataByFlag. When the content has no shortUrl but has
 * requestParams, a short-URL request runs first while the panel stays hidden behind a progress
 * dialog. ShareApiCallback then shows the panel, stores the response in mData and copies its short
 * URL into mShareContent. Tapping a channel, the shadow or the cancel text closes the activity.
 */
package com.taobao.cun.bundle.share.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.adapter.ShareItemAdapter;
import com.taobao.cun.bundle.share.handler.CunBasicShareHandler;
import com.taobao.cun.bundle.share.handler.CunCopyShareHandler;
import com.taobao.cun.bundle.share.handler.CunDDingShareHandler;
import com.taobao.cun.bundle.share.handler.CunQQShareHandler;
import com.taobao.cun.bundle.share.handler.CunQrcodeShareHandler;
import com.taobao.cun.bundle.share.handler.CunSmsShareHandler;
import com.taobao.cun.bundle.share.handler.CunWeChatMomentShareHandler;
import com.taobao.cun.bundle.share.handler.CunWeChatShareHandler;
import com.taobao.cun.bundle.share.listener.RecyclerItemClickListener;
import com.taobao.cun.bundle.share.mtop.ParseCuntaoCodeResponse;
import com.taobao.cun.bundle.share.proxy.ShortUrlGenerateProxy;
import com.taobao.cun.bundle.share.uitl.ShareUtUtil;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分享入口Activity
 */
@TrackAnnotation(pageName = "Page_CunShare", spm = "8134396")
public class ShareEntryActivity extends FragmentActivity implements View.OnClickListener {
	
	private static final String TAG = "ShareEntryActivity";
	/**
	 * Request type ids passed to ShortUrlGenerateProxy and matched in ShareApiCallback.onSuccess.
	 * Only MSG_GENERATE_ITEM_SHORT_URL is sent here, but all three take the same success path.
	 */
	private static final int MSG_GENERATE_ITEM_SHORT_URL = 1;
	private static final int MSG_GENERATE_WEBVIEW_SHORT_URL = 2;
	private static final int MSG_GENERATE_SHOP_SHORT_URL = 3;
	private LinearLayout mWholeContentView;
	private View mShadowView;
	private RecyclerView mUpRecyleView;
	private RecyclerView mDownRecyleView;
	private TextView mCancelView;

	/**
	 * The top row holds the QR code and copy-link handlers, and the bottom row holds the app
	 * channels. Both lists are handed to their ShareItemAdapter in initView before initDataByFlag
	 * fills them.
	 */
	private List<CunBasicShareHandler> mUpItemHandlers = new ArrayList<CunBasicShareHandler>();
	private List<CunBasicShareHandler> mDownItemHandlers = new ArrayList<CunBasicShareHandler>();
	private Dialog mNetworkDialog;
	private ShareContent mShareContent;
	/**
	 * Short-URL response data. It stays null until the request succeeds, and the WeChat click path
	 * checks it before use.
	 */
	ParseCuntaoCodeResponse.ParseCuntaoCodeData mData;
	private ShareApiCallback mShareApiCallback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_share_entry_activity);
		// The callback must exist before initDataByScene, which passes it to the short-URL
		// request.
		mShareApiCallback = new ShareApiCallback(this);
		initView();
		initDataByScene();
	}

	/**
	 * 初始化view
	 */
	public void initView() {

		mWholeContentView = (LinearLayout) findViewById(R.id.whole_content);
		mShadowView = (View) findViewById(R.id.shadow_view);
		mUpRecyleView = (RecyclerView) findViewById(R.id.share_recycler_view_up);
		mDownRecyleView = (RecyclerView) findViewById(R.id.share_recycler_view_down);
		mCancelView = (TextView) findViewById(R.id.share_cancel);

		mShadowView.setOnClickListener(this);
		mCancelView.setOnClickListener(this);

		LinearLayoutManager upLinearLayoutManager = new LinearLayoutManager(this);
		upLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		ShareItemAdapter upAdapter = new ShareItemAdapter(this, mUpItemHandlers);
		mUpRecyleView.setAdapter(upAdapter);
		mUpRecyleView.setBackgroundColor(Color.WHITE);
		mUpRecyleView.setLayoutManager(upLinearLayoutManager);
		addListener(mUpRecyleView);

		LinearLayoutManager downLinearLayoutManager = new LinearLayoutManager(this);
		downLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		ShareItemAdapter downAdapter = new ShareItemAdapter(this, mDownItemHandlers);
		mDownRecyleView.setAdapter(downAdapter);
		mDownRecyleView.setBackgroundColor(Color.WHITE);
		mDownRecyleView.setLayoutManager(downLinearLayoutManager);
		addListener(mDownRecyleView);
	}

	/**
	 * 根据场景初始化数据
	 */
	public void initDataByScene() {
		mShareContent = getIntent().getParcelableExtra("shareContent");
		// Without content there is nothing to share, so the activity closes at once.
		if (mShareContent == null) {
			Logger.e(TAG, "shareContent is null");
			finishSelf();
		} else {
			// An existing short URL needs no network call, so the channel list is built directly.
			if (mShareContent.shortUrl != null) {
				initDataByFlag();
			} else {
				if (mShareContent.requestParams != null) {
					final HashMap<String, Object> params = mShareContent.requestParams;
					// The panel stays hidden until onSuccess makes it VISIBLE again, so no channel
					// can be tapped before the short URL arrives.
					mWholeContentView.setVisibility(View.GONE);

					final ApiExecutor executor = ShortUrlGenerateProxy.generateShortUrl(MSG_GENERATE_ITEM_SHORT_URL,
							params, mShareApiCallback);

					// Cancelling the progress dialog cancels the pending request, when the proxy
					// returned an executor, and dismisses the dialog. The panel stays hidden and
					// the activity stays open.
					mNetworkDialog = UIHelper.showProgressDialog(this, "", "loading...",
							new DialogInterface.OnCancelListener() {

								@Override
								public void onCancel(DialogInterface dialog) {
									if (executor != null) {
										executor.cancel();
									}
									dialog.dismiss();
								}
							});

					// Handlers are created right away, while the request is still pending. The
					// callback writes the short URL into the same mShareContent object later.
					initDataByFlag();
				} else {
					Logger.e(TAG, "no shortUrl");
					// With neither a short URL nor request parameters there is no link to share,
					// so the activity closes.
					finishSelf();
				}

			}
		}
	}

	/**
	 * 根据入参处理相应的分享渠道
	 * 渠道位：1 QQ，2 微信好友，4 朋友圈，8 钉钉，15 短信，32 复制链接，64 二维码
	 */
	public void initDataByFlag() {
		int flag = mShareContent.channel;
		// A zero or negative channel means the default mask 111, which is 64+32+8+4+2+1: QR code,
		// copy link, DDing, WeChat friend, Moments and QQ. Each matching bit below adds one
		// handler, and the order of these checks sets the order of icons in each row.
		if (flag <= 0) {
			Logger.d(TAG, "no flag");
			// 默认：二维码、复制链接、钉钉、微信好友、朋友圈、QQ
			flag = 111;
		}
		// The QR code and copy-link channels go to the top row.
		if ((flag & 64) == 64) {
			CunBasicShareHandler itemHandler = new CunQrcodeShareHandler(this, mShareContent,
					getIconId(64), getIconTitle(64));
			mUpItemHandlers.add(itemHandler);
		}
		if ((flag & 32) == 32) {
			CunBasicShareHandler itemHandler = new CunCopyShareHandler(this, mShareContent, getIconId(32),
					getIconTitle(32));
			mUpItemHandlers.add(itemHandler);
		}

		// Channels from here on go to the bottom row.
		if ((flag & 8) == 8) {
			CunBasicShareHandler itemHandler = new CunDDingShareHandler(this, mShareContent,
					getIconId(8), getIconTitle(8));
			mDownItemHandlers.add(itemHandler);
		}
		if ((flag & 2) == 2) {
			CunBasicShareHandler itemHandler = new CunWeChatShareHandler(this, mShareContent,
					getIconId(2), getIconTitle(2));
			mDownItemHandlers.add(itemHandler);
		}
		if ((flag & 4) == 4) {
			CunBasicShareHandler itemHandler = new CunWeChatMomentShareHandler(this, mShareContent,
					getIconId(4), getIconTitle(4));
			mDownItemHandlers.add(itemHandler);
		}
		if ((flag & 1) == 1) {
			CunBasicShareHandler itemHandler = new CunQQShareHandler(this, mShareContent,
					getIconId(1), getIconTitle(1));
			mDownItemHandlers.add(itemHandler);
		}
		if ((flag & 15) == 15) {
			CunBasicShareHandler itemHandler = new CunSmsShareHandler(this, mShareContent,
					getIconId(15), getIconTitle(15));
			mDownItemHandlers.add(itemHandler);
		}
	}

	/**
	 * 绑定监听
	 * 
	 * @param view
	 */
	public void addListener(RecyclerView view) {
		view.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {

			@Override
			public void onItemClick(RecyclerView parent, View item, int pos) {
				// Each item view carries its CunBasicShareHandler as its tag.
				CunBasicShareHandler itemHandler = (CunBasicShareHandler) item.getTag();
				/**
				 * 微信好友分享时，使用第三方平台链接作为分享地址
				 */
				if (itemHandler instanceof CunWeChatShareHandler) {
					// The WeChat friend link is replaced only when the short-URL response supplied
					// a non-blank third-party URL. Otherwise the handler keeps its existing link.
					if (mData != null && mData.thirdPlatformtUrl != null && mData.thirdPlatformtUrl.trim().length() != 0) {
						Logger.logVerbose(TAG, "wechat handler");
						CunWeChatShareHandler weChat = (CunWeChatShareHandler) itemHandler;
						try {
							ShareContent shareContent = weChat.getShareContent();
							// The link is the third-party URL, then "/", then the scene plus "&1&"
							// URL-encoded. For scene "abc" the encoded part is "abc%261%26",
							// giving "<thirdPlatformtUrl>/abc%261%26". If encoding throws, only a
							// log entry is written and sharing goes on with the old link.
							String content = URLEncoder.encode(shareContent.scene + "&1&", "UTF-8");
							String shareLink = mData.thirdPlatformtUrl + "/" + content;
							Logger.logVerbose(TAG, "url = " + shareLink + ",content = " + shareContent.content);
							weChat.setShortUrl(shareLink);
						} catch (UnsupportedEncodingException e) {
							Logger.e(TAG, e.getMessage());
						}
					}
				}
				// After doShare and tracking, the activity closes, whichever channel was tapped.
				itemHandler.doShare();
				ShareUtUtil.trackShareHandler(itemHandler);
				finishSelf();
			}

		}));
	}

	/**
	 * 关闭
	 */
	public void finishSelf() {
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.shadow_view) {
			finishSelf();
		} else if (id == R.id.share_cancel) {
			finishSelf();
		}
	}

	/**
	 * Maps a single channel bit to its drawable. Any other value falls back to the copy-link icon.
	 */
	public int getIconId(int flag) {
		int iconId;
		switch (flag) {
		case 64:
			iconId = R.drawable.cun_share_qrcode;
			break;
		case 32:
			iconId = R.drawable.cun_share_copylink;
			break;
		case 8:
			iconId = R.drawable.cun_share_dding;
			break;
		case 15:
			iconId = R.drawable.cun_share_sms;
			break;
		case 2:
			iconId = R.drawable.cun_share_wechat;
			break;
		case 4:
			iconId = R.drawable.cun_share_wechat_moments;
			break;
		case 1:
			iconId = R.drawable.cun_share_qq;
			break;
		default:
			iconId = R.drawable.cun_share_copylink;
			break;
		}
		return iconId;
	}

	/**
	 * Uses the same keys as getIconId but returns a string resource id. Unknown flags get the
	 * copy-link title.
	 */
	public int getIconTitle(int flag) {
		int iconTitle;
		switch (flag) {
		case 64:
			iconTitle = R.string.cun_share_option_qrcode;
			break;
		case 32:
			iconTitle = R.string.cun_share_option_copy_link;
			break;
		case 8:
			iconTitle = R.string.cun_share_option_dding_friend;
			break;
		case 15:
			iconTitle = R.string.cun_share_option_sms;
			break;
		case 2:
			iconTitle = R.string.cun_share_option_wechat_friend;
			break;
		case 4:
			iconTitle = R.string.cun_share_option_wechat_moments;
			break;
		case 1:
			iconTitle = R.string.cun_share_option_qq;
			break;
		default:
			iconTitle = R.string.cun_share_option_copy_link;
			break;
		}
		return iconTitle;
	}

	/**
	 * 销毁dialog
	 */
	public void dissMissDialog() {
		if (mNetworkDialog != null) {
			mNetworkDialog.dismiss();
		}
		// Clearing the field makes later calls do nothing.
		mNetworkDialog = null;
	}

	/**
	 * Handles the result of the short-URL request. getTarget may return null, and then neither
	 * path does anything.
	 */
	static class ShareApiCallback extends WeakReferenceApiCallback<ShareEntryActivity> {

		public ShareApiCallback(ShareEntryActivity target) {
			super(target);
		}

		@Override
		public void onPrepare(int requestType, ApiExecutor executor) {
		}

		@Override
		public void onSuccess(int requestType, Object data, Object... args) {
			ShareEntryActivity activity = getTarget();
			if (activity != null) {
				switch (requestType) {
				case MSG_GENERATE_ITEM_SHORT_URL:
				case MSG_GENERATE_WEBVIEW_SHORT_URL:
				case MSG_GENERATE_SHOP_SHORT_URL:
					// For any of the three request types, the panel is shown and the dialog
					// removed before the data is stored.
					activity.mWholeContentView.setVisibility(View.VISIBLE);
					activity.dissMissDialog();
					activity.mData = ((ParseCuntaoCodeResponse) data).getData();
					// The response is cast to ParseCuntaoCodeResponse. Its cuntaoshortUrl becomes
					// the shared link in mShareContent.
					activity.mShareContent.shortUrl = activity.mData.cuntaoshortUrl;
					Logger.logVerbose(TAG, "shortUrl = " + activity.mData.cuntaoshortUrl);
					break;
				default:
					break;
				}
			}
		}

		@Override
		public void onFailure(int requestType, ResponseMessage response) {
			ShareEntryActivity activity = getTarget();
			if (activity == null) {
				return;
			}
			// On failure the server return code is shown as a toast, the dialog is removed and the
			// activity closes, so no share panel appears.
			UIHelper.showTypedToast(activity, 1, response.getRetCode());
			activity.dissMissDialog();
			activity.finishSelf();
		}
	}
}
