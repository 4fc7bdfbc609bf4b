/*
 * A footer row for LoadMoreListView that inflates its own layout and sets a progress bar and a
 * hint text by load state. setState first shows the content and hides the bar, then each state
 * adjusts only the hint, plus the bar for loading, so a state change never leaves the bar
 * spinning. The bottom margin of the content view is exposed for the list's slide-back animation.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.icbu.openatm.R;

public class LoadMoreListViewFooter extends LinearLayout {
    /**
     * States taken by setState; any other value falls to the default case and only resets content
     * and bar visibility.
     */
    public final static int STATE_NORMAL         = 0;
    public final static int STATE_READY          = 1;
    public final static int STATE_LOADING        = 2;
    public final static int STATE_NODATA         = 3;
    public final static int STATE_LOADING_NODATA = 4;

    private Context         context;
    private View            contentView;
    private View            progressBar;
    private TextView        hintText;

    public LoadMoreListViewFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setState(int state) {
        contentView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        switch (state) {
            // Changes only the text and leaves the hint's visibility as it was.
            case STATE_LOADING_NODATA:
                hintText.setText(R.string.view_pull_footer_loaded_more);
                break;
            // Keeps whatever hint text is already set, which lets showNullData write its own text
            // right after setting this state.
            case STATE_NODATA:
                hintText.setVisibility(View.VISIBLE);
                break;
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                hintText.setText(R.string.view_pull_footer_loading_more);
                break;
            case STATE_READY:
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.view_pull_footer_hint_ready);
                break;
            case STATE_NORMAL:
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.view_pull_footer_hint_normal);
                break;
            default:
                break;
        }
    }

    /*
     * 设置底部视图距离
     * 
     * @param height
     */
    public void setBottomMargin(int height) {
        // Negative heights are ignored, so this setter never makes the margin negative.
        if (height < 0) {
            return;
        }
        // LayoutParams here is LinearLayout.LayoutParams, so the content view's params must be of
        // that type.
        LayoutParams lp = (LayoutParams)contentView
                .getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    /*
     * 获取底部视图距离
     * 
     * @return margin
     */
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams)contentView
                .getLayoutParams();
        return lp.bottomMargin;
    }

    /*
     * 初始化
     * 
     * @param context
     */
    private void init(Context context) {
        this.context = context;

        // 建立FooterView与容器层关系
        LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context)
                .inflate(R.layout.view_pull_footer, null);
        this.addView(moreView);
        // Inflating with a null root drops the layout's own root params, so params are set here:
        // full width, own height.
        moreView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // 找到用到的控件
        contentView = moreView.findViewById(R.id.view_pull_footer_content);
        progressBar = moreView.findViewById(R.id.view_pull_footer_progressbar);
        hintText = (TextView)moreView.findViewById(R.id.view_pull_footer_hint_textview);
    }
}
