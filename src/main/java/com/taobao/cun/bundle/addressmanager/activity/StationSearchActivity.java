/*
 * Runs a keyword search for stations and shows the results. The user submits a keyword with the
 * keyboard's search action or the search button. searchAgent hides the keyboard and opens a
 * progress dialog for the proxy request. The proxy is given a SEARCH_AGENT message from _Handler,
 * and the reply comes back through that handler. A failed reply only closes the progress dialog. A
 * successful one goes to handleAgents, which fills the adapter, adds the header once and switches
 * between the result list and the no-result error view. The progress field and headerAdd flag are
 * the state shared across these calls.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.pnf.dex2jar0;
import com.pnf.dex2jar2;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.adapter.StationSearchAdapter;
import com.taobao.cun.bundle.addressmanager.proxy.StationSearchProxy;
import com.taobao.cun.bundle.addressmanager.proxy.param.SearchAgentByKeywordParam;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.WeakReferenceHandler;

import java.util.ArrayList;

/**
 * 搜索驿站页
 *@ClassName: StationSearchActivity
 *@PackageName: com.taobao.cun.bundle.addressmanager.activity
 *
 */
@TrackAnnotation(pageName = "Page_CunAddressSearchStation", spm ="8217061")
public class StationSearchActivity extends FragmentActivity implements OnClickListener{

    /** 搜索站点请求 */
    private static final int SEARCH_AGENT = 1;

    private StationSearchAdapter adapter;
    
    private TextView back;

    private EditText search_input;

    private TextView search_button;
    
    private LoadMoreListView list;
    
    private ErrorView errorView;
    
    private ProgressDialog progress;
    
    /**
     * Bound to this activity in onCreate and detached in onDestroy; every search reply is
     * delivered through it.
     */
    private _Handler handler;
    
    private StationSearchProxy proxy;
    
    private View header;
    
    /**
     * Guards the header so it is added on the first successful result only; adding it again would
     * put a second copy above the list.
     */
    private boolean headerAdd =false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.search_agent_activity);
    	// The proxy and handler are created before initViews, because searchAgent, which the
    	// listeners call, uses both.
    	proxy = new StationSearchProxy();
    	handler = new _Handler(this);
    	initViews();
    }
    
    /**
     * 初始化界面
     */
    private void initViews(){
    	//返回按钮
        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(this);
    	//搜索输入框
        search_input = (EditText) findViewById(R.id.search_zone);
        search_input.setOnEditorActionListener(new OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean res = false;
				// The event is consumed only for the search action; any other editor action
				// returns false and keeps its default handling.
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					//搜索站点
					searchAgent();
					res = true;
				}
				
				return res;
			}
		});
        //搜索按钮
        search_button = (TextView) findViewById(R.id.search_button);
        search_button.setOnClickListener(this);
        //点驿站ListView
        list = (LoadMoreListView) findViewById(R.id.list);
        // Results come in one response, so paging and pull-to-refresh are both off.
        list.setPullLoadEnable(false);
        list.setPullRefreshEnable(false);
        adapter = new StationSearchAdapter(this,new StationSearchAdapter.IOnBinded() {
			@Override
			public void onBinded() {
				dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
				UIHelper.showShortToast(StationSearchActivity.this, R.string.bind_agent_successed);
				search_input.postDelayed(new Runnable() {
		            public void run() {
		            }
				}, 100);
			}
		});
        list.setAdapter(adapter);
        // Inflated without a parent and attached to the list only in handleAgents.
        header = getLayoutInflater().inflate(R.layout.search_list_header, null);
        //无搜索结果时的显示页面
        errorView = (ErrorView) findViewById(R.id.error_view);
        // The no-result text is HTML; tapping it opens SelfProfileInputActivity, so the user can
        // enter their own details instead.
        errorView.setContent(Html.fromHtml(getString(R.string.find_no_station_tips)));
        errorView.setContentOnLickListener(new OnClickListener() {
			public void onClick(View v) {
				dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
			    Intent intent = new Intent(StationSearchActivity.this, SelfProfileInputActivity.class);
			    startActivity(intent);
			}
		});
        errorView.setVisibility(View.GONE);
        // Only the content text of the error view acts; its own button stays hidden.
        errorView.getButton().setVisibility(View.GONE);

    }
    
    @Override
	protected void onDestroy() {
		// The dialog is closed before super.onDestroy so its window is not left on a finishing
		// activity.
		if (progress != null) {
			UIHelper.closeProgressDialog(progress);
			progress = null;
		}
		super.onDestroy();
		// Releases the handler's link to this activity; onMessage2 still checks for a null
		// activity in case a reply arrives later.
		if(handler!=null){
			handler.clearReference();
		}
	}

	/**
     * 请求失败的处理机制
     * @param what
     */
    private void handleRequestFailed( int what) {
        // A failed search only removes the progress dialog; the list and error view keep what the
        // previous search showed.
        if (progress != null) {
            UIHelper.closeProgressDialog(progress);
            progress = null;
        }
    }
    
    private void handleAgents(String keyword,ArrayList<SearchAgentByKeywordParam.AgentItem> agentItems){
    	dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    	if (progress != null) {
            UIHelper.closeProgressDialog(progress);
            progress = null;
        }
        // A null result is treated as an empty list, so it shows the no-result view.
        if(agentItems==null){
        	agentItems =new ArrayList<SearchAgentByKeywordParam.AgentItem>();
        }
        adapter.setAgentItems(agentItems);
        if(!headerAdd){
        	list.addHeaderView(header, null, false);
        	headerAdd = true;
        }
        TextView firstLine = (TextView)header.findViewById(R.id.search_title_tips_1); 
        TextView secondLine = (TextView)header.findViewById(R.id.search_title_tips_2);
        TextView thirdLine = (TextView)header.findViewById(R.id.search_title_tips_3);
        // When there are no results, the header lines keep their old text, because the list
        // holding them is hidden.
        if(agentItems.isEmpty()){
        	//没有搜索结果时，显示无结果页面
        	errorView.setVisibility(View.VISIBLE);
        	list.setVisibility(View.GONE);

        } else {
        	errorView.setVisibility(View.GONE);
        	list.setVisibility(View.VISIBLE);
        	//搜索结果
        	firstLine.setText(StringUtil.highlightText(getString(R.string.search_tips_1,agentItems.size()), agentItems.size()+"", this, R.style.text_high_light));
        	secondLine.setText(Html.fromHtml(getString(R.string.search_tips_2)));
        	thirdLine.setText(Html.fromHtml(getString(R.string.search_tips_3)));
        	// The listener is set again on each non-empty result and replaces the one set before.
        	thirdLine.setOnClickListener(new OnClickListener() {
    			public void onClick(View v) {
    				dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    			    Intent intent = new Intent(StationSearchActivity.this, SelfProfileInputActivity.class);
    			    startActivity(intent);
    			}
    		});
        }
    }

	@Override
	public void onClick(View v) {
		//返回按钮
		if(v==back){
			finish();
		//搜索站点的按钮
		} else if(v==search_button){
			searchAgent();
		}
	}
	
	private void searchAgent() {
		dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
		// The keyword is trimmed, so input made only of spaces counts as empty and shows the input
		// tip instead of searching.
		String keyword = search_input.getText().toString().trim();
		if(TextUtils.isEmpty(keyword)){
			UIHelper.showShortToast(StationSearchActivity.this, R.string.input_agent_key_word_tip);
		} else {
			((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(search_input.getWindowToken(), 0);
	        // Any earlier dialog is closed so that only one stays on screen; the field is then
	        // replaced by the dialog built from the proxy call's return value.
	        if (progress != null) {
	            UIHelper.closeProgressDialog(progress);
	        }
	        progress = UIHelper.showProgressDialog(this, proxy.searchAgentByKeyword(handler.obtainMessage(SEARCH_AGENT), keyword));
		}
	}
	
	/**
	 * Static, so it holds no implicit reference to the activity; it reaches the activity only
	 * through the WeakReferenceHandler base.
	 */
	static class _Handler extends WeakReferenceHandler<StationSearchActivity> {

        public _Handler(StationSearchActivity activity) {
            super(activity);
        }

        @Override
        protected void onMessage2(Message msg, StationSearchActivity activity) {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            int what = msg.what;
            if (activity != null) {
            	Activity topActivity  = CunAppActivitiesManager.getTopActivity();
                // MessageHelper decides success, using the current top activity; on failure,
                // handleRequestFailed runs and the switch is skipped.
                if (!MessageHelper.getInstance().isSuccessMessage(msg, topActivity)) {
                	activity.handleRequestFailed(msg.what);
                	return;
                }
                switch (what) {
                    case SEARCH_AGENT:
                    	// For SEARCH_AGENT, msg.obj is expected to be the
                    	// SearchAgentByKeywordParam built by the proxy.
                    	SearchAgentByKeywordParam searchResult = (SearchAgentByKeywordParam) msg.obj;
                    	activity.handleAgents(searchResult.getKeyword(),searchResult.getAgentItems());
                        break;
                }
            }
        }

    }

	
	
}
