/*
 * Custom title bar view that inflates face_nav_title_bar into itself and exposes its title texts,
 * back, left and right buttons and a switch container to callers. The constructor reads the title
 * text and the back-button flag from XML attributes and the icon size from dimension resources.
 * onFinishInflate then looks up the child views, applies the stored title and installs a default
 * back handler, so every setter and getter that touches a child depends on it having run first.
 * Icon setters resize a button to fit the configured icon width and centre it with extra margins.
 */
package com.alibaba.security.biometrics.face.auth.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.util.LogUtil;

// 带关闭事件
public class NavTitleBar extends RelativeLayout {
    private TextView        titleText;
    private TextView        titleTextSecond;
    private Button          backButton;
    private Button          leftButton;
    private Button          rightButton;
    private LinearLayout    topLayout;
    private String          navTitleText;
    private boolean         showBackButton;
    private LinearLayout    switchContainer;
    /**
     * margin_right and margin_seperator stay 0 because nothing in this class assigns them, so icon
     * margins currently come only from centring.
     */
    float                   margin_right         = 0f;
    float                   margin_right_generic = 0f;
    float                   margin_seperator;
    /**
     * Set in the constructor from dimension resources; icon_width is the block width each icon is
     * fitted into.
     */
    float                   icon_height          = 0f;
    float                   icon_width           = 0f;
    float                   touch_height         = 0f;
    float                   touch_width          = 0f;
    /**
     * Held so unAttachNewFlagView can remove the same view that attachNewFlagView added.
     */
    private View            newFlagView;
    
    public NavTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children become children of this bar and
        // findViewById in onFinishInflate can reach them.
        LayoutInflater.from(context).inflate(R.layout.face_nav_title_bar, this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NavTitleBar);
        navTitleText = array.getString(R.styleable.NavTitleBar_navTitleText);
        // Defaults to true when the attribute is absent; the flag only gates setBackButtonText.
        showBackButton = array.getBoolean(R.styleable.NavTitleBar_navShowBackButton, true);
        // The TypedArray must be recycled once its values have been read into fields.
        array.recycle();
        // Dimensions arrive as whole pixels even though the fields are floats.
        icon_height = getResources().getDimensionPixelSize(R.dimen.title_bar_icon_height);
        icon_width  = getResources().getDimensionPixelSize(R.dimen.title_bar_icon_width);
    }
    
    @Override
    protected void onFinishInflate() {
        // Every public method that touches a child view uses these fields, so none of them may run
        // before this lookup has set them.
        titleText = (TextView) findViewById(R.id.abface_title_bar_title);//标题
        titleTextSecond = (TextView) findViewById(R.id.abface_title_bar_title_second);
        backButton = (Button) findViewById(R.id.face_nav_title_bar_back_button);//返回
        leftButton = (Button) findViewById(R.id.abface_title_bar_left_button);
        rightButton = (Button) findViewById(R.id.abface_title_bar_right_button);
        switchContainer = (LinearLayout) findViewById(R.id.abface_title_bar_switch_container);
        topLayout = (LinearLayout) findViewById(R.id.abface_title_bar_top_ll);
        // The XML title is applied here because titleText is only known after the lookup above; a
        // missing attribute gives an empty title.
        setTitleText(navTitleText);
        // Installs the default back behaviour; a later setBackButtonListener call replaces it.
        setupBackButtonListener();
    }

    
    public void setTitleText(String text) {
        titleText.setText(text);
    }
    
    public void setBackButtonText(String text) {
        // Does nothing when the XML flag turned the back button off, so the button keeps whatever
        // visibility the layout gave it.
        if (showBackButton) {
            backButton.setVisibility(VISIBLE);
            backButton.setText(text);
        }
    }
    
    public void setBackButtonListener(View.OnClickListener listener) {
        // Shows the button regardless of showBackButton and replaces the default handler that
        // hides the keyboard and calls onBackPressed.
        backButton.setVisibility(VISIBLE);
        backButton.setOnClickListener(listener);
    }
    
    public void setSwitchContainerVisiable(boolean visible) {
        // GONE rather than INVISIBLE, so the container also gives up its space in the layout.
        switchContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void attachNewFlagView(View newFlagView){
        this.newFlagView = newFlagView;
        addView(this.newFlagView);
    }

    public void unAttachNewFlagView(View newFlagView){
        // Removes the view stored by attachNewFlagView and clears the field; the call does nothing
        // when no view is attached.
        if (this.newFlagView != null){
            removeView(this.newFlagView);
            this.newFlagView = null;
        }
    }
    
    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }
    
    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
    
    public Button getLeftButton() {
        return leftButton;
    }

    public TextView getTitleTextView() {
        return titleText;
    }
    
    public Button getBackButton() {
        return backButton;
    }
    
    public TextView getSecondTitleTextView() {
        return titleTextSecond;
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
    
    public void setLeftButtonIconResource(int resourceId) {
        setLeftButtonIcon(getResources().getDrawable(resourceId));
    }
    
    public void setRightButtonIconResource(int resourceId) {
        setRightButtonIcon(getResources().getDrawable(resourceId));
    }
    
    public void setLeftButtonIcon(Drawable drawable) {
        // The cast relies on the button sitting inside a LinearLayout in the inflated layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
        // The left icon has no outer left margin and uses margin_seperator on its right; the right
        // icon mirrors this with margin_right at the outer edge.
        setButtonIcon(drawable, params, 0f, margin_seperator, icon_height, icon_width, leftButton);
    }
    
    public void setRightButtonIcon(Drawable drawable) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
        setButtonIcon(drawable, params, margin_seperator, margin_right, icon_height, icon_width, rightButton);
    }
    
    
    /**
     * Fits the drawable into a block blockMaxWidth wide. A wider drawable is scaled down and keeps
     * its aspect ratio; a narrower one keeps its intrinsic size, and the leftover width is split
     * into equal extra margins. Example with blockMaxWidth 48: a 60x40 drawable becomes 48x32 with
     * no extra margin, while a 30x30 one stays 30x30 and gets 9 px added on each side. A null
     * drawable leaves the button unchanged.
     */
    private void setButtonIcon(Drawable drawable, MarginLayoutParams params,
            float leftMargin, float rightMargin, float blockHeight, float blockMaxWidth, Button button) {
        if (drawable != null) {
            // getCurrent picks the active drawable of a state or level list, so that drawable's
            // size is the one measured.
            int height = drawable.getCurrent().getIntrinsicHeight();
            int intrinsicWidth = drawable.getCurrent().getIntrinsicWidth();
            int width;
            if (intrinsicWidth > blockMaxWidth) {
                width = (int) blockMaxWidth;
                height = (int) (height * blockMaxWidth / intrinsicWidth);
            } else {
                width = intrinsicWidth;
            }
            params.height = height;
            params.width = width;
            button.setBackgroundDrawable(drawable);
            params.leftMargin = (int) (leftMargin + (blockMaxWidth - width) / 2);
            params.rightMargin = (int) (rightMargin + (blockMaxWidth - width) / 2);
            LogUtil.a("leftMargin=" + params.leftMargin + ", rightMargin=" + params.rightMargin);
        }
    }
    
    
    private void setupBackButtonListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Any exception in the handler, including a missing input method service, is
                // caught and only printed.
                try {
                    Context context = getContext();
                    InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The soft keyboard is hidden before navigating back so it does not stay open
                    // over the previous screen.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Only an Activity context gets onBackPressed; with any other context the tap
                    // only hides the keyboard.
                    if (context != null && context instanceof Activity) {
                        ((Activity) context).onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
