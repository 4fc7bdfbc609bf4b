/*
 * Title bar built from an inflated layout. The constructor inflates the layout into this view,
 * reads the styled attributes into fields, and then configures the back button, title, right image
 * and right text button from them. The back button finishes the hosting activity. initRightButton
 * shows the right button when its text attribute holds non-whitespace text and hides it otherwise.
 */
package com.taobao.cun.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.cun.util.StringUtil;

/**
 * 统一标题栏定义
 *
 */
public class TextTitleView extends RelativeLayout{

    public TextView titleTv;
    private TextView leftBtn;
    private TextView rightBtn;
    private ImageView rightImageView;

    private String title = "";
    private boolean showBack = true;
    private Drawable rightImage;
    private int imagePaddingLeft;
    private int imagePaddingVertical;

    private String rightBtnText;
    private OnClickListener rightBtnClickListener;

    public TextTitleView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_text_title, this);
        // This must run before the setup below, since showBack, title, rightImage and rightBtnText
        // are filled in here.
        readAttributes(context,attrs);

        leftBtn = (TextView) findViewById(R.id.back);
        // Only the back view may be missing from the layout. The title, right_image and right
        // views are used without a null check.
        if(leftBtn!=null){
            if(showBack){
                enableBack(context);
            }else{
                leftBtn.setVisibility(View.GONE);
            }
        }

        titleTv = (TextView) findViewById(R.id.title);
        titleTv.setText(title);

        rightImageView = (ImageView) findViewById(R.id.right_image);
        if(rightImage != null){
            rightImageView.setVisibility(VISIBLE);
            // Padding is applied on the left and on the top and bottom. Right padding is 0.
            rightImageView.setPadding(imagePaddingLeft,imagePaddingVertical,0,imagePaddingVertical);
            rightImageView.setImageDrawable(rightImage);
        }

        initRightButton(context);
    }

    private void initRightButton(Context context){
        rightBtn = (TextView) findViewById(R.id.right);
        if(!StringUtil.isEmptyOrWhitespace(rightBtnText)){
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(rightBtnText);
            rightBtn.setOnClickListener(rightBtnClickListener);
        }else{
            rightBtn.setVisibility(View.GONE);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextTitleView);
        showBack = array.getBoolean(R.styleable.TextTitleView_back, true);
        rightImage = array.getDrawable(R.styleable.TextTitleView_image);
        title = array.getString(R.styleable.TextTitleView_title_tx);
        rightBtnText = array.getString(R.styleable.TextTitleView_right_btn);
        imagePaddingLeft = array.getDimensionPixelSize(R.styleable.TextTitleView_image_padding_left,0);
        imagePaddingVertical = array.getDimensionPixelSize(R.styleable.TextTitleView_image_padding_vertical,0);
        // After recycle the array must not be read, so every attribute is copied into a field
        // above first.
        array.recycle();
    }

    public void setRightBtnClick(OnClickListener l){
        rightBtnClickListener = l;
        // The listener is also stored so that initRightButton can apply it when it runs.
        if (rightBtn != null) {
            rightBtn.setOnClickListener(l);
        }
    }

    public TextView getTitleView(){
        return titleTv;
    }
    
    public TextView getLeftBtn(){
        return leftBtn;
    }

    public TextView getRightBtn(){
        return rightBtn;
    }

    public ImageView getRightImageView(){
        return rightImageView;
    }

    /**
     * The context must be an Activity, because the click handler casts it before finishing it.
     * This method also makes the back view visible even if the back attribute was false.
     */
    public void enableBack(final Context context){
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
    }
}
