/*
 * A block holding a keyword text and a delete button, inflated from keyword_block.
 */
package com.taobao.cun.business.search.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.business.search.R;

public class TextBlockView extends LinearLayout{
	private TextView textView;
	private View deleteButton;
	
	public TextBlockView(Context context) {
		super(context);
		// Inflates with this view as parent and attaches the result, so bindViews can find the
		// children right after.
		LayoutInflater.from(context).inflate(R.layout.keyword_block, this);
		bindViews();
	}
	
	private void bindViews(){
		textView = (TextView)this.findViewById(R.id.keyword_text);
		deleteButton = this.findViewById(R.id.delete_btn);
	}
	
	public void setText(String text){
		if(textView!=null){
			textView.setText(text);
		}
	}
	
	/**
	 * 设置删除按钮监听
	 */
    public void setCloseListener(OnClickListener listener){
    	// Unlike setText there is no null check, so the layout must contain delete_btn.
    	deleteButton.setOnClickListener(listener);
    }
}
