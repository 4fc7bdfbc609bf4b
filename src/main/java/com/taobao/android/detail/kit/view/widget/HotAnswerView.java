/*
 * Shows a word-answer puzzle made of a bordered top image, a row of answer boxes sized to the
 * answer length, and a four-column grid of option buttons. Nothing is built until the first layout
 * pass supplies a width, so a model set earlier is only stored until then. A tapped option, routed
 * in through onOptionClick, writes its text into the selected empty box, then disables itself and
 * moves the selection to the first empty box. When every box holds text, the joined answer goes to
 * OnAnswerListener and message 3 is posted to the main-thread handler.
 */
package com.taobao.android.detail.kit.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.trade.protocol.ImageOption;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import unnamed.AnswerHandler;
import unnamed.AnswerTextChecker;
import com.taobao.android.detail.kit.R;
import unnamed.InputClickListener;
import unnamed.OptionAdapter;
import unnamed.ThemeSwitch;

public class HotAnswerView extends RelativeLayout {
    private final int bgColor;
    /**
     * Index into inputs of the box that the next chosen option fills; createInputs resets it to 0
     * and selectOption moves it.
     */
    private int currentIndex;
    private float density;
    private final int disabledColor;
    private int gap;
    private int gridHeight;
    private final int leftPadding;
    private AliImageView image;
    /**
     * Answer boxes from left to right; checkComplete joins their text in this order.
     */
    private ArrayList<EditText> inputs;
    private LinearLayout inputRow;
    private View.OnClickListener inputClickListener;
    private int itemSize;
    /**
     * Set by the first onLayout with a positive width; until then setModel defers all building.
     */
    private boolean laidOut;
    private HotAnswerView.OnAnswerListener listener;
    private GridView gridView;
    private Handler handler;
    private HotAnswerModel model;
    private GradientDrawable normalBorder;
    private GradientDrawable selectedBorder;
    private final int strokeColor;
    private final int selectedColor;
    private Boolean ready;
    private float textSize;
    private Toast toast;
    private final int textColor;
    /**
     * Null until the first layout creates it and adds it centered and hidden, so show and hide do
     * nothing before that.
     */
    public View progressBar;
    private int viewWidth;

    {
        this.leftPadding = 0;
       this.gap = 0;
        this.selectedColor = Color.rgb(221, 221, 221);
       this.disabledColor = Color.rgb(187, 187, 187);
       this.textColor = Color.rgb(76, 81, 91);
       this.bgColor = Color.rgb(244, 244, 244);
       this.strokeColor = Color.rgb(228, 228, 228);
       this.inputs = new ArrayList();
       this.currentIndex = 0;
       this.ready = Boolean.valueOf(false);
       this.inputClickListener = new InputClickListener(this);
       this.toast = null;
       // Bound to the main looper, so messages from notifyComplete are handled on the UI thread.
       this.handler = new AnswerHandler(this, Looper.getMainLooper());
    }

    // Static accessors to this view's state
    public static int getGridHeight(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.gridHeight;
    }

    /**
     * No bounds check here; selectOption checks currentIndex against the box count before using
     * it.
     */
    public static int setCurrentIndex(HotAnswerView view, int currentIndex) {
        Exist.b(Exist.a() ? 1 : 0);
        view.currentIndex = currentIndex;
        return currentIndex;
    }

    public static Toast setToast(HotAnswerView view, Toast toast) {
        Exist.b(Exist.a() ? 1 : 0);
        view.toast = toast;
        return toast;
    }

    /**
     * Entry point for option clicks; the click only takes effect when the current box is empty.
     */
    public static void onOptionClick(HotAnswerView view, CompoundButton button) {
        Exist.b(Exist.a() ? 1 : 0);
        view.selectOption(button);
    }

    public static int getBgColor(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.bgColor;
    }

    public static float getTextSize(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.textSize;
    }

    public static int getTextColor(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.textColor;
    }

    public static float getDensity(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.density;
    }

    public static int getStrokeColor(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.strokeColor;
    }

    public static ArrayList getInputs(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.inputs;
    }

    public static int getCurrentIndex(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.currentIndex;
    }

    public static GradientDrawable getNormalBorder(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.normalBorder;
    }

    public static GradientDrawable getSelectedBorder(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.selectedBorder;
    }

    public static void showProgress(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        view.showProgressBar();
    }

    public static Toast getToast(HotAnswerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.toast;
    }

    public HotAnswerView(Context context) {
        this(context, null);
    }

    public HotAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both borders have a white fill and a stroke of at least one pixel (the ceiling of density):
     * orange-red marks the selected box and grey the rest. The 24dp text size is only a default
     * that the first layout replaces.
     */
    public HotAnswerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.rgb(234, 234, 234));
        this.density = getResources().getDisplayMetrics().density;
        this.textSize = (24.0F * this.density);

        this.selectedBorder  = new GradientDrawable();
        this.selectedBorder.setColor(-1);
        this.selectedBorder.setStroke((int)Math.ceil(this.density), Color.rgb(251, 61, 8));

        this.normalBorder  = new GradientDrawable();
        this.normalBorder.setColor(-1);
        this.normalBorder.setStroke((int)Math.ceil(this.density), Color.rgb(193, 193, 193));
        initViews();
    }

    private void initViews() {
        Exist.b(Exist.a() ? 1 : 0);
        // The container gets 40dp padding and is pinned to the parent's left edge (rule 9). The
        // image inside it is seven by two paddings, about 280dp by 80dp, and the empty input row
        // sits below the image with a half-padding gap.
        int padding = (int)Math.ceil(40.0F * this.density);
        LinearLayout layout = new LinearLayout(getContext());
        // Id 1 is the anchor the grid's layout rules refer to in setOptions.
        layout.setId(1);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams outerLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        outerLp.addRule(9, -1);
        layout.setLayoutParams(outerLp);
        layout.setPadding(padding, padding, padding, padding);
        addView(layout);

        this.image = new AliImageView(getContext());
        this.image.setScaleType(ImageView.ScaleType.FIT_XY);
        this.image.setBackgroundDrawable(this.normalBorder);
        LinearLayout.LayoutParams imglp = new LinearLayout.LayoutParams(padding * 7, padding * 2);
        this.image.setLayoutParams(imglp);
        layout.addView(this.image);

        this.inputRow = new LinearLayout(getContext());
        this.inputRow.setId(3);
        this.inputRow.setOrientation(LinearLayout.HORIZONTAL);
        this.inputRow.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams rowlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowlp.topMargin = (padding / 2);
        this.inputRow.setLayoutParams(rowlp);
        layout.addView(this.inputRow);
    }

    /**
     * Item size, text size and box gaps come from measured sizes, so before the first layout this
     * only stores the model. After layout it rebuilds the image, options and boxes at once, which
     * also clears any answer in progress.
     */
    public HotAnswerView setModel(HotAnswerModel m) {
        Exist.b(Exist.a() ? 1 : 0);
        this.model = m;
        if (this.laidOut) {
            loadTopImage(this.model.imageUrl);
            setOptions(this.model.options);
            createInputs(this.model.getAnswerLength());
        }
        return this;
    }

    public void setListener(HotAnswerView.OnAnswerListener l) {
        Exist.b(Exist.a() ? 1 : 0);
        this.listener = l;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onLayout(changed, l, t, r, b);
        // Sizes depend on the measured width, so the content is built on the first layout pass
        if ((!this.laidOut) && (getWidth() > 0)) {
            this.viewWidth = getWidth();
            this.itemSize = (int)Math.ceil(58.0F * this.density);
            // Splits the height left below the image into four grid rows. Example at density 3
            // with a 1920px screen and a 144px action bar: the image bottom is 360 (120 padding
            // plus 240 height), so (1920-144-360-60-120-174)/4 = 265.5, which rounds up to 266.
            this.gridHeight = (int)Math.ceil((CommonUtils.screenHeight - ThemeSwitch.getActionBarHeight(getContext()) - this.image.getBottom() - 20.0F * this.density - 40.0F * this.density - this.itemSize) / 4.0F);

            // Integer division happens before widening to float: with itemSize 174 and gridHeight
            // 266 the text size becomes 87px.
            this.textSize = (Math.min(this.itemSize, this.gridHeight) / 2);
            if (this.model != null) {
                loadTopImage(this.model.imageUrl);
                setOptions(this.model.options);
                createInputs(this.model.getAnswerLength());
            }

            // The bar is created, centered in the parent (rule 13), hidden and added here; this
            // block runs only once, so it is added once.
            ensureProgressBar();
            if (this.progressBar != null) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(13, -1);
                this.progressBar.setLayoutParams(lp);
                this.progressBar.setVisibility(GONE);
            }
            addView(this.progressBar);

            // Set only after building, so a later setModel rebuilds directly instead of waiting
            // for layout.
            this.laidOut = true;
            invalidate();
        }
    }

    private void loadTopImage(String imgurl) {
        Exist.b(Exist.a() ? 1 : 0);
        loadImage(imgurl, this.image);
    }

    public void loadImage(String imgurl, AliImageView image) {
        Exist.b(Exist.a() ? 1 : 0);
        // Shows the placeholder drawable while loading and the load-fail drawable on error.
        ImageOption io = new ImageOption.ImageOptionBuilder().setErrorResId(R.drawable.detail_seckill_qstloadfail)
                .setDefaultResId(R.drawable.detail_picture_load).build();
        DetailAdapterManager.getImageLoaderAdapter().loadImage(imgurl, image, io, null);
    }

    private void setOptions(ArrayList<String> options) {
        Exist.b(Exist.a() ? 1 : 0);
        // The grid is created once. Rules 5 and 3 align it with view 1 and place it below view 1,
        // and stretch mode 2 widens the columns. Each call replaces the adapter.
        if (this.gridView == null) {
            int pad = (int)Math.ceil(10.0F * this.density);
            this.gridView = new GridView(getContext());
            this.gridView.setNumColumns(4);
            this.gridView.setGravity(Gravity.CENTER);
            this.gridView.setVerticalSpacing(0);
            this.gridView.setHorizontalSpacing(0);
            this.gridView.setCacheColorHint(0);
            this.gridView.setSelector(new ColorDrawable(0));
            this.gridView.setStretchMode(2);
            RelativeLayout.LayoutParams gridlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            gridlp.addRule(5, 1);
            gridlp.addRule(3, 1);
            gridlp.addRule(12, -1);
            this.gridView.setLayoutParams(gridlp);
            addView(this.gridView);
        }
        // A fresh adapter is built from options on each call, and this view is passed to it.
        BaseAdapter adapter = new OptionAdapter(this,options);
        this.gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void createInputs(int size) {
        Exist.b(Exist.a() ? 1 : 0);
        // One LayoutParams object is shared by all boxes, which works because every box gets the
        // same size and margin.
        LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(this.itemSize, this.itemSize);
        inputLp.gravity = 17;
        // Spreads the boxes evenly across the image width. With an 840px image, 174px boxes and
        // size 4: gap = (840-696)/5 = 28px, used as each box's left margin.
        this.gap = ((this.image.getWidth() - this.itemSize * size) / (size + 1));
        this.inputRow.removeAllViews();
        this.inputs.clear();
        this.currentIndex = 0;
        for (int i = 0; i < size; i++) {
            inputLp.leftMargin = this.gap;
            EditText input = new EditText(getContext());
            // The boxes are not focusable, so text reaches them only through selectOption.
            input.setFocusable(false);
            input.setGravity(Gravity.CENTER);
            input.setLayoutParams(inputLp);
            input.setTextColor(-16777216);
            // The first box starts selected, matching currentIndex 0.
            input.setBackgroundDrawable(i == 0 ? this.selectedBorder : this.normalBorder);
            input.setOnClickListener(this.inputClickListener);
            input.getPaint().setTextSize(this.textSize);
            this.inputRow.addView(input);
            this.inputs.add(input);
        }
    }

    private void selectOption(CompoundButton btn) {
        Exist.b(Exist.a() ? 1 : 0);
        if ((this.inputs != null) || (this.ready.booleanValue())) {

            // Only an empty current box is filled. When the current box holds text, or
            // currentIndex is out of range, the tap changes nothing.
            if ((this.currentIndex >= 0) && (this.currentIndex < this.inputs.size())) {
                EditText input = (EditText)this.inputs.get(this.currentIndex);
                if ((input != null) && (input.getText() != null) && (AnswerTextChecker.isEmpty(input.getText().toString()))) {
                    input.setText(btn.getTag().toString());
                    // The tag records which box was filled and by which button, so the pair can be
                    // found again from the box.
                    HotAnswerView.InputTag tag = new HotAnswerView.InputTag();
                    tag.index = Integer.valueOf(this.currentIndex);
                    tag.view = btn;

                    input.setBackgroundDrawable(this.normalBorder);
                    btn.setBackgroundColor(this.selectedColor);
                    btn.getPaint().setColor(this.disabledColor);
                    // Disabling and greying the button stops the same option from filling two
                    // boxes.
                    btn.setEnabled(false);
                    input.setTag(tag);
                    // The search starts from the first box, not from currentIndex, so an earlier
                    // box left empty is chosen first. When all boxes are full it returns
                    // inputs.size() and the selection stays where it is.
                    int index = findNextEmpty(-1);
                    if (index < this.inputs.size()) {
                        this.currentIndex = index;
                        ((EditText)this.inputs.get(this.currentIndex)).setBackgroundDrawable(this.selectedBorder);
                    }
                    checkComplete();
                }
            }
        }
    }

    /**
     * Returns the first index after from whose box is empty, recursing past filled boxes. Example
     * with four boxes and boxes 0 and 1 filled, from -1: 0 is full, 1 is full, 2 is empty, so the
     * result is 2. With all four full the result is 4, one past the end.
     */
    private int findNextEmpty(int from) {
        Exist.b(Exist.a() ? 1 : 0);
        int index = from + 1;
        if ((index >= 0) && (index < this.inputs.size())) {
            EditText input = this.inputs.get(index);
            if ((input.getText() != null) && (!AnswerTextChecker.isEmpty(input.getText().toString()))) {
                index = findNextEmpty(index);
            }
        }
        return index;
    }

    private void checkComplete() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.inputs != null) {
            // Joins the box texts in order and returns at the first empty box, so the listener
            // only ever hears a full answer; boxes A, B, C give "ABC".
            StringBuilder builder = new StringBuilder();
            for (EditText input : this.inputs) {
                if ((input.getText() != null) && (!AnswerTextChecker.isEmpty(input.getText().toString()))) {
                    builder.append(input.getText());
                } else
                    return;
            }
            // Message 3 is only queued, so when this runs on the UI thread the handler sees it
            // after onAnswer has returned.
            notifyComplete();
            if (this.listener != null)
                this.listener.onAnswer(builder.toString());
        }
    }

    private void notifyComplete() {
        Exist.b(Exist.a() ? 1 : 0);
        this.handler.sendEmptyMessage(3);
    }

    public void ensureProgressBar() {
        Exist.b(Exist.a() ? 1 : 0);
        // The bar is created only once and then reused.
        if (this.progressBar == null)
            this.progressBar = new ProgressBar(getContext());
    }

    private void showProgressBar() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.progressBar != null)
            this.progressBar.setVisibility(VISIBLE);
    }

    public void hideProgressBar() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.progressBar != null)
            this.progressBar.setVisibility(GONE);
    }

    /**
     * Set by selectOption as an answered box's tag: index is the box position and view is the
     * option button that filled it.
     */
    public class InputTag {
        public Integer index;
        public View view;

        InputTag() {
        }
    }

    /**
     * Receives the joined answer once every box is filled, on the thread that ran checkComplete.
     */
    public static abstract interface OnAnswerListener {
        public abstract void onAnswer(String answer);
    }
}
