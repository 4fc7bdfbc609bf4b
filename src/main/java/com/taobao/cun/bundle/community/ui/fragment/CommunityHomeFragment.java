/*
 * Builds the community home tab: a scrollable row of title buttons above a child-fragment host,
 * with two fixed tabs (featured and nearby) followed by category tabs read from a config-center
 * JSON array of route strings. doCreateView sets things up in a fixed order. loadFromOrange fills
 * tabInfos and actionNames, initTabTitleList makes one button per tab, initTabHosts registers one
 * page per tab, then the red dots are initialised and the first tab is selected. Title clicks go
 * through doOnClick, which for the nearby tab runs an account check first and then switches or
 * refreshes. Message-bus receivers update the red dots, forward home-tab single clicks to the
 * current page, and send a nearby view back to featured after login.
 */
package com.taobao.cun.bundle.community.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.FeedsChangeMessage;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.helper.CommunityActionHelper;
import com.taobao.cun.bundle.community.helper.CommunityMessageHelper;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.manager.MessageInfoManager;
import com.taobao.cun.bundle.community.model.HomeTabInfo;
import com.taobao.cun.bundle.community.ui.CommunityTabHost;
import com.taobao.cun.bundle.community.ui.CommunityTabHost.CommunityTabInfo;
import com.taobao.cun.bundle.community.ui.view.HomeTabButton;
import com.taobao.cun.bundle.community.ui.view.HomeTitleScrollView;
import com.taobao.cun.bundle.community.ui.view.RedTipImageView;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.home.HomeTabSingleClickMessage;
import com.taobao.cun.bundle.messagecenter.MessageService;
import com.taobao.cun.bundle.messagecenter.RedDotChangeMessage;
import com.taobao.cun.ui.TabFragment;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.statusbar.StatusBarUtil;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 村淘社区Tab主页面
 */
public class CommunityHomeFragment extends TabFragment implements View.OnClickListener {
	private static final String TAG = "CommunityHomeFragment";
    /**
     * Tag of the fixed first tab; initTabHosts and getPositioinByTagName find the fixed tabs by
     * this string rather than by position.
     */
    private final String TAG_FEATURE = "feature";//精选
    private final String TAG_REGION = "region";//附近
    
    private View root;
    private RelativeLayout titleContainer;
    private HomeTitleScrollView categoryContainer;
    private FrameLayout tabContainer;
    private CommunityTabHost tabHost;
    /**
     * One HomeTabButton per tabInfos entry, in the same order, so a button's list index is also
     * the index passed to the tab host.
     */
    private List<View> tabTitles = new ArrayList<View>();
    private List<HomeTabInfo> tabInfos = new ArrayList<HomeTabInfo>();
    //精选、附近、以及orange配置tab对应的页面名称集合
    private List<String> actionNames = new ArrayList<String>();
    //消息
    private RedTipImageView messageTipsView;
    //发帖
    private ImageView publishView;
    
    //上次选中的tab position
    private int lastPosition = -1;
    /**
     * Dialog shown by onCheckNotBind, kept so a second call does not stack another dialog while
     * one is showing; either dialog button clears it.
     */
    private Dialog notBindDialog;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These three receivers stay registered from onCreate until onDestroy, so they can fire
		// while no view exists; their handlers guard on view state for that case.
		BundlePlatform.registerReceiver(RedDotChangeMessage.class, redDotChangeReceiver);
		BundlePlatform.registerReceiver(FeedsChangeMessage.class, feedsChangeReceiver);
		BundlePlatform.registerReceiver(AccountMessage.class, loginReceiver);
	}

	@Override
    public void onStart() {
    	super.onStart();
		// Re-applied on each onStart, so the status bar colour is set again whenever the fragment
		// starts.
		new StatusBarUtil.Builder().setStatusBarColor2(Color.parseColor("#f9f9f9"))
				.setFitsSystemWindows(true).build().apply(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.logVerbose(TAG, "onCreateView");
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// After the base class builds the view, the current child page is told the home tab is
		// visible; getCurrentFragment gives null when no page is current.
		BaseCardFragment fragment = getCurrentFragment();
		if(fragment!=null){
			fragment.onHomeTabSwitch(true);
		}
		return rootView;
	}

	@Override
	public View doCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.logVerbose(TAG, "doCreateView");
		root = inflater.inflate(R.layout.layout_community_home_fragment, container, false);
		titleContainer = (RelativeLayout) root.findViewById(R.id.title_container);
		categoryContainer = (HomeTitleScrollView) root.findViewById(R.id.category_container);
		tabContainer = (FrameLayout) root.findViewById(R.id.tab_container);
		
		publishView = (ImageView) root.findViewById(R.id.publish_post);
		publishView.setOnClickListener(this);
		
		messageTipsView = (RedTipImageView) root.findViewById(R.id.message_tips);
		messageTipsView.setOnClickListener(this);

		// Order matters: the title list and the tab host both iterate tabInfos, and initTipsInfo
		// reads buttons 0 and 1, so the config must be loaded first.
		loadFromOrange();
		initTabTitleList();
		initTabHosts();
		initTipsInfo();
		
		// Every freshly created view starts on index 0 (featured), before onViewCreated may jump
		// to a requested sub-tab.
		switchTabToIndex(0);
		return root;
	}
	
	private void initTipsInfo() {
		// init红点数据
		int messageCount = BundlePlatform.getService(MessageService.class)
				.getCount("cuntaoCommunity");
		messageTipsView.setNum(messageCount);
		
		// Positions 0 and 1 hold the featured and nearby buttons because initTabInfos always adds
		// those two first.
		HomeTabButton featureTab = (HomeTabButton) tabTitles.get(0);
		HomeTabButton regionTab = (HomeTabButton) tabTitles.get(1);
		if(featureTab==null || regionTab==null) {
			return;
		}
		// init附近 精选 红点数据
		int regionCommunityFeeds = MessageInfoManager.getInstance().getRegionFeedsCount();
		int featureCommunityFeeds = MessageInfoManager.getInstance().getFeatureFeedsCount();
		Logger.logVerbose(TAG, "regionCommunityFeeds = "+regionCommunityFeeds+",featureCommunityFeeds = "+featureCommunityFeeds);
		// Each fixed tab shows a red dot only when its pending-feed count is positive, e.g. region
		// 3 and feature 0 lights only the nearby tab.
		if(regionCommunityFeeds>0) {
			regionTab.setRedTipsVisibility(true);
		} else {
			regionTab.setRedTipsVisibility(false);
		}
		if(featureCommunityFeeds>0) {
			featureTab.setRedTipsVisibility(true);	
		} else {
			featureTab.setRedTipsVisibility(false);
		}
		//刷新小红点
		CommunityMessageHelper.refreshHomeTabBadge();
		
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			// 每次createView 重新定位子tab
			String subTable = args.getString("subTabIndex");
			try {
				if (StringUtil.isNotBlank(subTable)) {
					args.remove("subTabIndex");
					int index = Integer.parseInt(subTable);
					tabTitles.get(index).performClick();
				}
			} catch (Exception e) {
				Logger.logException(e);
			}

		}
		// Registered per view and unregistered in onDestroyView, unlike the receivers registered
		// in onCreate, so single clicks reach a page only while the view exists.
		BundlePlatform.registerReceiver(HomeTabSingleClickMessage.class, singleClickReceiver);
	}

	@Override
	public void onTabResume(Bundle data) {
		super.onTabResume(data);

		if (data != null) {
			// 每次tab恢复时 重新定位子tab
			String subTable = data.getString("subTabIndex");
			try {
				if (StringUtil.isNotBlank(subTable)) {
					int index = Integer.parseInt(subTable);
					tabTitles.get(index).performClick();
				}
			} catch (Exception e) {
				Logger.logException(e);
			}

		}
	}

	@Override
	public void doActivityCreated(Bundle savedInstanceState) {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BundlePlatform.unregisterReceiver(HomeTabSingleClickMessage.class, singleClickReceiver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BundlePlatform.unregisterReceiver(RedDotChangeMessage.class, redDotChangeReceiver);
		BundlePlatform.unregisterReceiver(FeedsChangeMessage.class, feedsChangeReceiver);
		BundlePlatform.unregisterReceiver(AccountMessage.class, loginReceiver);
	}
	
	private void loadFromOrange() {
		// Built-in list used both as the config default and when the configured value cannot be
		// parsed. Each element is a route string whose query carries a title, a pageName and
		// filter parameters for one category tab.
		String defaultString = "[\"//community/dynamiclist?tagId=149226&version=1.0&title=%e5%9c%9f%e8%b4%a7&" +
				"pageName=Page_CunCommunityTuhuo&spm=8408935\",\"//community/dynamiclist?tagId=149225&version=1.0&" +
				"title=%e4%b9%a1%e6%9d%91%e6%b8%b8&pageName=Page_CunCommunityXiangCunYou&spm=8408952\",\"//community/" +
				"dynamiclist?catIdList=%5B369%5D&version=1.0&title=%e8%82%b2%e5%84%bf&pageName=Page_CunCommunityYuEr" +
				"&spm=8447262\",\"//community/dynamiclist?catIdList=%5B377,337794,337795,337796%5D&version=1.0&title=" +
				"%e7%a9%bf%e6%90%ad&pageName=Page_CunCommunityChuanDa&spm=8447263\",\"//community/dynamiclist?" +
				"catIdList=%5B368%5D&version=1.0&title=%e5%81%a5%e5%ba%b7&pageName=Page_CunCommunityJianKang" +
				"&spm=8447265\"]";
		String categories = BundlePlatform.getService(ConfigCenterService.class)
				.getConfig("community_home_tab_list", defaultString);
		JSONArray categoriesJsonArray = null;
		try {
			categoriesJsonArray = JSON.parseArray(categories);
		} catch (Exception e) {
			Logger.logException(e);
		}
		// A null parse result and a parse exception both fall back to the built-in list.
		JSONArray validCategories = categoriesJsonArray!=null ? categoriesJsonArray : 
			JSON.parseArray(defaultString);
		initTabInfos(validCategories);
	}
    
    /**
     * Rebuilds tabInfos and actionNames together so both share positions: featured at 0, nearby at
     * 1, then one entry per usable config string. actionNames holds each tab's page name for
     * traceClick.
     */
    public void initTabInfos(JSONArray categories) {
    	//需先清空两个list
    	tabInfos.clear();
    	actionNames.clear();
    	
    	//精选、附近两个默认的tab信息
    	HomeTabInfo featureTabInfo = new HomeTabInfo(0, TAG_FEATURE, "精选", CommunityFeatureFragment.class, null);
    	HomeTabInfo regionTabInfo = new HomeTabInfo(1, TAG_REGION, "附近", CommunityRegionFragment.class, null);
    	tabInfos.add(featureTabInfo);
    	tabInfos.add(regionTabInfo);
    	actionNames.add("Page_CunCommunityGood");
    	actionNames.add("Page_CunCommunityRegion");
    	
    	//orange配置拼出来的分类tab信息
    	if(categories!=null && categories.size()>0) {
    		for(int i=0; i<categories.size(); i++) {
    			// An element that fails here, for instance one that is not a string, is logged and
    			// skipped while the loop goes on with the rest.
    			try {
    				String url = (String) categories.get(i);
        			Uri uri = Uri.parse(url);
    	    		// The path key and the full query map go into the category page's arguments
    	    		// under "categoryUrl" and "categoryParams".
    	    		String categoryUrl = CommunityUtil.getUriPathKey(uri);
    	    		HashMap<String, String> paramsMap = CommunityUtil.parseQueryParams(uri);
    	    		String pageName = (String) paramsMap.get("pageName");
    	    		Bundle args = new Bundle();
    	    		args.putSerializable("categoryParams", paramsMap);
    	    		args.putString("categoryUrl", categoryUrl);
    	    		// Example: the config element at i=2 gets id 4 and tag "cat2", sitting after
    	    		// the two fixed tabs; its label is the "title" query parameter.
    	    		HomeTabInfo tabInfo = new HomeTabInfo(i+2, "cat"+i, uri.getQueryParameter("title"), 
    	        			CommunityCategoryFragment.class, args);
    	        	tabInfos.add(tabInfo);
    	        	actionNames.add(pageName);
    			} catch (Exception e) {
    				Logger.logException(e);
    			}
        	}
    	}
    }

    private void initTabTitleList() {

		if (tabInfos != null) {
			tabTitles.clear();
			for (int i = 0; i < tabInfos.size(); i++) {
				HomeTabInfo info = tabInfos.get(i);
				HomeTabButton tv = new HomeTabButton(getActivity());
				tv.setText(info.title);
				// The button's tag holds the tab id.
				tv.setTag(info.id);
				// Extra padding of 16 goes only on the outer edges of the row: left of the first
				// button and right of the last.
				if(i == 0) {
					tv.setPaddingLeft(16);
				}
				if(i == tabInfos.size() - 1){
					tv.setPaddingRight(16);
				}
				tabTitles.add(tv);
			}
			
			for (HomeTabInfo info : tabInfos) {
			}
			// Clicks on the buttons handed to setUpView reach doOnClick with the button's
			// position.
			categoryContainer.setOnItemClick(onItemClick);
			categoryContainer.setUpView(tabTitles);
		}
	}
    
    private void initTabHosts() {
    	tabHost = new CommunityTabHost();
        tabHost.init(getActivity(), getChildFragmentManager(), R.id.tab_container);

        for (HomeTabInfo info : tabInfos) {
        	// The flag is chosen by tag, so featured and nearby get true and every config category
        	// gets false wherever they sit.
        	if(info.tag.equals(TAG_FEATURE) || info.tag.equals(TAG_REGION)) {
        		tabHost.addTab(info.tag, info.tabClass, true, info.arguments);
        	} else {
        		tabHost.addTab(info.tag, info.tabClass, false, info.arguments);
        	}
		}
    }
    
    /**
     * An out-of-range index falls back to 0, e.g. index 7 with seven tabs selects featured. The
     * host tab is selected first so getCurrentFragment returns the new page. Then only the chosen
     * button is checked and its red dot cleared, and lastPosition is recorded for doOnClick's
     * repeat-click test.
     */
    private void switchTabToIndex(int index) {
		int count = tabTitles.size();

		if (index < 0 || index >= count) {
			index = 0;
		}
		
		tabHost.selectTab(index, null);
		BaseCardFragment fragment = getCurrentFragment();
		if(fragment!=null){
			fragment.onSubTabSwitch(true);
		}

        for (int i = 0; i < count; i++) {
            HomeTabButton top = (HomeTabButton) tabTitles.get(i);
            if (i == index) {
                top.setChecked(true);
                top.setRedTipsVisibility(false);
                //刷新小红点
        		CommunityMessageHelper.refreshHomeTabBadge();
            } else {
                top.setChecked(false);
            }
        }
        lastPosition = index;
	}
    
    @Override
	public void onClick(View v) {
		int id = v.getId();
		// Each branch acts only inside a CommunityActionHelper callback. The message page opens
		// after the login check completes, with the unread count zeroed first so the icon drops
		// its number.
		if (id == R.id.message_tips) {
			CommunityUtUtil.sendTrace("Page_CunCommunityHome", "click_message_entrance");
			
			(new CommunityActionHelper()).checkLogin(new CommunityActionHelper.IActionCallback() {
				@Override
				public void onComplete() {
					MessageService messageService = BundlePlatform.getService(MessageService.class);
					int messageCount = messageService.getCount("cuntaoCommunity");
					if(messageCount>0){
						messageService.setCount("cuntaoCommunity", 0);
					}
					BundlePlatform.route(getContext(), "community/message?messageId=cuntaoCommunity");
				}
			});

		} else if (id == R.id.publish_post) {
			CommunityUtUtil.sendTrace("Page_CunCommunityHome", "EnterPublish");
			
			(new CommunityActionHelper()).checkWithResult(new CommunityActionHelper.ICheckResultCallback() {
				
				@Override
				public void onResult(int result) {
					// Result codes as handled here: 1 shows the not-open toast, 2 the not-bound
					// dialog, 3 and 4 open the publisher, and 5 a network error toast; any other
					// value does nothing.
					switch (result) {
					case 1:
						//社区未开通提示
						UIHelper.showTypedToast(getActivity(), 2, getString(R.string.community_not_open));
						break;
					case 2:
						onCheckNotBind();
						break;
					case 3:
					case 4:
						// 正常发帖
						BundlePlatform.route(getActivity(), "cuntao://community/publish");
						break;
					case 5:
						UIHelper.showShortToast(getActivity(), "对不起，网络处理出错");
						break;
					default:
						break;
					}
				}
			});
		}
	}
    
	 /**
	  * Reads the current total from MessageService instead of the message, so any red-dot change
	  * resyncs the icon; the null check covers messages that arrive before doCreateView.
	  */
	 MessageReceiver<RedDotChangeMessage> redDotChangeReceiver = new MessageReceiver() {

			@Override
			public void onMessage(Message message) {
				handleRedDotChange((RedDotChangeMessage) message);
			}

			public void handleRedDotChange(RedDotChangeMessage redDotChangeMessage) {
				if(messageTipsView != null) {
					int communityCount = BundlePlatform.getService(MessageService.class)
							.getCount("cuntaoCommunity");
					Logger.logVerbose(TAG, "communityCount = "+communityCount);
					// Zero and negative counts both show as 0.
					if(communityCount>0) {
						messageTipsView.setNum(communityCount);
					} else {
						messageTipsView.setNum(0);
					}
				}
			}
		};
		
		//处理新帖子的小红点，更新“精选”、“附近”tab上面的小红点提示
		MessageReceiver<FeedsChangeMessage> feedsChangeReceiver = new MessageReceiver() {

			@Override
			public void onMessage(Message message) {
				handleFeedsChange((FeedsChangeMessage) message);
			}

			public void handleFeedsChange(FeedsChangeMessage feedsChangeMessage) {
				// Guards feed messages that arrive before initTabTitleList has filled the buttons.
				if(tabTitles.size()<2) {
					return;
				}
				HomeTabButton featureTab = (HomeTabButton) tabTitles.get(0);
				HomeTabButton regionTab = (HomeTabButton) tabTitles.get(1);
				if(featureTab==null || regionTab==null) {
					return;
				}
				// 更新附近 精选 红点数据
				int regionCommunityFeeds = MessageInfoManager.getInstance().getRegionFeedsCount();
				int featureCommunityFeeds = MessageInfoManager.getInstance().getFeatureFeedsCount();
				Logger.logVerbose(TAG, "regionCommunityFeeds = "+regionCommunityFeeds
						+",featureCommunityFeeds = "+featureCommunityFeeds);
				regionTab.setRedTipsVisibility(regionCommunityFeeds>0);
				featureTab.setRedTipsVisibility(featureCommunityFeeds>0);
			}
		};

		// 接收Home发出的Tab单击事件，通知当前子页面
		MessageReceiver<HomeTabSingleClickMessage> singleClickReceiver = new MessageReceiver() {

			@Override
			public void onMessage(Message message) {
				handleSingleClick((HomeTabSingleClickMessage) message);
			}

			public void handleSingleClick(HomeTabSingleClickMessage singleClickMessage) {
				// Forwards the home tab's single click to the page now shown, if one exists.
				BaseCardFragment fragment = getCurrentFragment();
	            if (fragment != null) {
	            	fragment.onHomeTabClick(1);
	            }
			}
		};

    /**
     * Handles every title click. A repeat click on the current tab only refreshes it, and only
     * when its red dot is showing. Otherwise featured switches directly, nearby first passes an
     * account check in a callback, and category tabs switch directly. The click trace is sent
     * before any switch.
     */
    public void doOnClick(final int index, View v) {
    	if(v == null || index < 0 || index > tabTitles.size()) {
    		return;
    	}
    	
    	//是否有红点
    	final boolean isRedDotShow = ((HomeTabButton)v).isRedTipsShow();
    	if(lastPosition == index) {
    		if(isRedDotShow) {
    			BaseCardFragment fragment = getCurrentFragment();
                if (fragment != null) {
                	fragment.onRefreshPage();
                }
    		}
    		return;
    	}

    	// 默认精选在Index 0，附近在Index 1
    	int featurePosition = getPositioinByTagName(TAG_FEATURE);
    	if(featurePosition == -1) {
    		featurePosition = 0;
    	}
    	int regionPosition = getPositioinByTagName(TAG_REGION);
    	if(regionPosition == -1) {
    		regionPosition = 1;
    	}
    	traceClick(index);

		// 单击精选tab
		if (index == featurePosition) {
			// Only a page whose fragment already exists is refreshed; when the fragment is null
			// the tab is just selected.
			if (tabHost.getTab(index).fragment != null) {
				switchTabToIndex(index);
                if (isRedDotShow) {
                	BaseCardFragment fragment = getCurrentFragment();
                    if (fragment != null) {
                    	fragment.onRefreshPage();
                    }
                }
			} else {
				switchTabToIndex(index);
			}
		}
		// 单击附近tab
		else if (index == regionPosition) {
			(new CommunityActionHelper()).checkWithResult(new CommunityActionHelper.ICheckResultCallback() {
				@Override
				public void onResult(int result) {
					// The callback can run after the fragment lost its context; in that case it
					// stops without touching views.
					if (getContext() == null) {
						return;
					}
					
					switch (result) {
					case 1:
					case 3:
					case 4:
						boolean isRedShow = isRedDotShow;
						CommunityTabInfo tabInfo = tabHost.getTab(index);
						if (tabInfo.fragment != null) {
							switchTabToIndex(index);
							CommunityRegionFragment regionFragment = (CommunityRegionFragment) tabInfo.fragment;
							String lastRegionId = regionFragment.getLastRegionId();
							String lastCommunityId = regionFragment.getLastCommunityId();
							String myRegionId = CommunityInfoManager.getInstance().getMyRegion();
							String myCommunityId = CommunityInfoManager.getInstance().getCommunityId();
							// 区域或社区变化时，也需要刷新
							if (((lastRegionId != null && !lastRegionId.equals(myRegionId)) || (lastCommunityId != null && !lastCommunityId.equals(myCommunityId)))) {
								isRedShow = true;
							}
							if(isRedShow) {
								// 刷新数据
								regionFragment.onRefreshPage();
							}
							
						} else {
							switchTabToIndex(index);
						}
						break;
					case 2:
						onCheckNotBind();
						break;

					case 5:
						UIHelper.showShortToast(getActivity(), "对不起，网络处理出错");
						break;
					default:
						break;
					}

				}
			});
		}
		else {
			switchTabToIndex(index);
		}
    }

	HomeTitleScrollView.OnItemClick onItemClick = new HomeTitleScrollView.OnItemClick() {

		@Override
		public void onItemClick(int index, View v) {
			doOnClick(index, v);
		}

	};
	
	/**
	 * Sends "click" plus the tab's page name only when the position is inside actionNames and the
	 * name is not blank; e.g. position 1 sends "clickPage_CunCommunityRegion".
	 */
	private void traceClick(int position) {
		if(actionNames.size() != 0 && position<=actionNames.size()-1
				&& StringUtil.isNotBlank(actionNames.get(position))) {
        	CommunityUtUtil.sendTrace("Page_CunCommunityHome", 
        			"click"+actionNames.get(position));
        }
	}
	
	/**
	 * Returns the matching tab's id, not its list index, or -1 for a null or unknown tag.
	 */
	private int getPositioinByTagName(String tagName) {
		if(tagName != null) {
			for(HomeTabInfo info : tabInfos) {
				if(tagName.equals(info.tag)) {
					return info.id;
				}
			}
		}
		return -1;
	}
	
	//社区未绑定提示弹框
	public void onCheckNotBind() {
		// A new dialog is built only when none exists or the previous one is no longer showing;
		// without a context nothing is shown.
		if (notBindDialog == null || !notBindDialog.isShowing()) {
			if(getContext()==null){
				return;
			}
			
			notBindDialog = UIHelper
					.showConfirmDialog(
							getContext(),
							getContext().getString(R.string.community_home_not_bind_title),
							getContext().getString(R.string.community_home_not_bind_content),
							getContext().getString(R.string.community_home_not_bind_cancel),
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Both buttons dismiss and null the field so the next call
									// builds a fresh dialog; the bind button then routes to
									// address management.
									if (notBindDialog != null) {
										notBindDialog.dismiss();
										notBindDialog = null;
									}
								}
							},
							getActivity().getString(R.string.community_home_not_bind_bind),
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (notBindDialog != null) {
										notBindDialog.dismiss();
										notBindDialog = null;
									}
									BundlePlatform.route(getContext(), "cuntao://user/addressmanager");
								}
							});

		}
	}
	
	/**
	 * Null when no tab is current or its fragment has not been created; the cast requires every
	 * tab page to extend BaseCardFragment.
	 */
	private BaseCardFragment getCurrentFragment() {
		CommunityTabInfo info = tabHost.getCurrentTab();
		if (info != null && info.fragment != null) {
			BaseCardFragment fragment = (BaseCardFragment) info.fragment;
			return fragment;
		}
		return null;
	}
	
	MessageReceiver<AccountMessage> loginReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Message message) {
        	handleLoginMessage((AccountMessage) message);
        }
        
        public void handleLoginMessage(AccountMessage accountMessage) {
     	   // Status 3 is treated as login success. If the nearby tab is current with a created
     	   // page, the view switches back to featured at index 0.
     	   if (accountMessage.getStatus() == 3 && tabHost!=null) {
     		   // 登录成功
     		   CommunityTabInfo info = tabHost.getCurrentTab();
     		   if(info!=null && info.fragment!=null){
     			   if(TAG_REGION.equals(info.tag)){
     				   // 当前处于附近页，强制回到精选页
     				   switchTabToIndex(0);
     			   }
     		   }
               
            }
        }
        
    };
}
