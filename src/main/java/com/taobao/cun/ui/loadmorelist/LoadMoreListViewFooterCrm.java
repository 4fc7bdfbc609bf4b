/*
 * Footer row with the same states, height handling and 40-unit threshold as
 * LoadMoreListViewFooter, but built from the Crm footer layout. LoadMoreListView.setStyle installs
 * it in place of the default footer.
 */
package com.taobao.cun.ui.loadmorelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.ui.R;
import com.taobao.cun.ui.UIHelper;

public class LoadMoreListViewFooterCrm extends BaseLoadMoreListViewFooter {

	private View rootView;
    private View contentView;
    private View progressBar;
    private TextView hintView;
    
	private Context context;
	
	public LoadMoreListViewFooterCrm(Context context) {
		super(context);
		initView(context);
	}
	
	public LoadMoreListViewFooterCrm(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public LoadMoreListViewFooterCrm(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	/**
	 * Code 0 hides and clears the hint, 1 and 2 show the hint with progress, and 3 shows the hint
	 * without progress. Other codes leave the views as they are.
	 */
	@Override
	public void setState(int state) {
        
    	switch (state) {
		case 0: // normal
            hintView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            
            hintView.setText("");
			break;
		case 1: // ready
            hintView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            hintView.setText(R.string.view_pull_footer_hint_ready);
			break;
		case 2: // loading
            hintView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            hintView.setText(R.string.view_pull_footer_loading_more);
			break;
		case 3: // everything loaded
            hintView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            hintView.setText(R.string.view_pull_footer_loaded_more);
            break;
		default:
			break;
		}
	}

	/**
	 * The root is added full width at height 0, so the footer stays hidden until updateHeight
	 * grows it.
	 */
	void initView(Context context) {
		this.context = context;
        LinearLayout.LayoutParams paramsFill = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
        rootView = LayoutInflater.from(this.context).inflate(R.layout.view_pull_footer_crm, null);
        addView(rootView, paramsFill);
        
		contentView = rootView.findViewById(R.id.view_pull_footer_content);
		progressBar = rootView.findViewById(R.id.view_pull_footer_progressbar);
		hintView = (TextView)rootView.findViewById(R.id.view_pull_footer_hint_textview);
	}
	
	/**
	 * A null message keeps the current text.
	 */
	@Override
	public void setHintMessage(String message) {
		if(message != null) {
			hintView.setText(message);
		}
	}

	/**
	 * Clamps negatives to 0, then sets the root's LinearLayout height, which shows on the next
	 * layout pass.
	 */
	@Override
	public void updateHeight(int height) {
		if (height < 0) height = 0;
        
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)rootView.getLayoutParams();
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);
	}

	public View getFooterContentView() {
		return contentView;
	}
	
	/**
	 * Returns the last laid-out height of the root, not the height most recently requested.
	 */
	@Override
	public int getVisiableHeight() {
		return rootView.getHeight();
	}
	
	/**
	 * Threshold compared against pulls by LoadMoreListView, computed from 40 through
	 * UIHelper.toPixels.
	 */
	@Override
	public int getFooterHeight() {
		return UIHelper.toPixels(40, getResources());
	}

}
