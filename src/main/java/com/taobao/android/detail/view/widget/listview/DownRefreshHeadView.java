/*
 * Builds a pull-down refresh header in code, with no XML. It has a full-width RelativeLayout with
 * a centred row inside it. On the left of the row is a small frame that stacks an arrow image and
 * a small progress bar, which starts hidden. On the right is a status text that starts as "下拉刷新".
 * Callers switch between the arrow, spinner and text states through the three getters.
 */
package com.taobao.android.detail.view.widget.listview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DownRefreshHeadView extends LinearLayout {
    /** 附带一个小箭头 */
    private ImageView arrowImage;
    /** 进度条 */
    private ProgressBar progressBar;
    private TextView refreshStateText;
    /**
     * This value is static, so it applies to every instance. It is read only while a view is
     * built, so changing it later does not move text in headers that already exist.
     */
    public static int textLeftMarginDp = 36;
    public int accentColor = 0xB89766;

    public DownRefreshHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The constructor passes nulls, so there is no arrow drawable, a default small progress
        // bar is created, and there is no text above the row.
        buildLayout(context, null, null, null);
    }

    private void buildLayout(Context context, Drawable arrow, ProgressBar progressBar, View topTextView) {
        // Converts dp sizes into pixels for this screen.
        float dp = getResources().getDisplayMetrics().density;

        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        RelativeLayout root2 = new RelativeLayout(context);
        root2.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // If a top text view is given, the row goes below it, which requires that view to have an
        // id. Otherwise the row is centred in the container.
        if (topTextView != null) {
            rootParams.addRule(RelativeLayout.BELOW, topTextView.getId());
        } else {
            // -1 is RelativeLayout.TRUE, which turns the rule on without an anchor view.
            rootParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            rootParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        }
        rootParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

        relativeLayout.addView(root2, rootParams);

        if (topTextView != null) {
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            relativeLayout.addView(topTextView, textParams);
        }

        FrameLayout left = new FrameLayout(context);
        // Any positive id works here; it only has to be unique among root2's children.
        left.setId(1);
        // The indicator column is 20 by 50 dp. At density 2.0 that is 40 by 100 px. The arrow and
        // spinner are centred on top of each other in it.
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams((int) (20 * dp), (int) (50 * dp));
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        root2.addView(left, leftParams);

        // arrow or progressbar
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.CENTER;
        left.addView(imageView, indicatorParams);
        arrowImage = imageView;
        // With the constructor's null argument, the image has no drawable until a caller sets one
        // through getArrow().
        arrowImage.setImageDrawable(arrow);

        // The parameter hides the field. A supplied bar is used as given, and the field is
        // assigned only after the bar is added.
        if (progressBar == null) {
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        }
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        progressParams.gravity = Gravity.CENTER;
        left.addView(progressBar, progressParams);
        // GONE means the spinner takes no space until it is shown in place of the arrow.
        progressBar.setVisibility(View.GONE);
        this.progressBar = progressBar;
        // refresh status text
        RelativeLayout textRoot = new RelativeLayout(context);
        RelativeLayout.LayoutParams textRootParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        textRootParams.addRule(RelativeLayout.RIGHT_OF, left.getId());
        // The gap between the indicator column and the text scales with density. For example, 36
        // dp at density 2.0 gives 72 px.
        textRootParams.leftMargin = (int) (dp * textLeftMarginDp);
        textRootParams.addRule(RelativeLayout.CENTER_VERTICAL);

        root2.addView(textRoot, textRootParams);

        TextView tview = new TextView(context);
        tview.setText("下拉刷新");
        // setTextSize with a single argument uses sp units, so the text follows the user's font
        // scale.
        tview.setTextSize(14);
        tview.setTextColor(Color.BLACK);

        FrameLayout.LayoutParams textviewParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        textviewParams.gravity = Gravity.CENTER;
        textRoot.addView(tview, textviewParams);
        refreshStateText = tview;
    }

    public ImageView getArrow() {
        return arrowImage;
    }

    public ProgressBar getProgressbar() {
        return progressBar;
    }

    /**
     * Returns the status label so callers can change its text while refreshing.
     */
    public TextView getrefreshStateText() {
        return refreshStateText;
    }
}
