/*
 * Title bar view with an optional back button on the left, a title, an optional image and a
 * right-hand help button that owns a popup. The constructor inflates the layout, reads the
 * TextTitleView attributes (back, help, image, title, padding), then sets up each part in turn.
 * Click listeners, the user name and the address and mobile flags set by the host are only stored;
 * the static accessor methods expose them, along with the popup and right button, to the help
 * click handling.
 */
package com.taobao.cun.bundle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

import unnamed.BackClickListener;
import unnamed.HelpClickListener;
import unnamed.R;

/**
 * 文本标题
 */
public class TextTitleView extends RelativeLayout {

	public TextView titleView;
	private TextView rightBtn;
	private TextView leftBtn;
	private ImageView rightImage;
	private Drawable rightImageDrawable;

	/**
	 * Defaults that readAttributes overwrites, using the same true default when the attribute is
	 * missing.
	 */
	private boolean backEnabled = true;
	private boolean helpEnabled = true;
	/**
	 * readAttributes replaces this with getString, which is null when the title attribute is
	 * absent.
	 */
	private String titleText = "";
	private int imagePaddingLeft;
	private int imagePaddingVertical;

	private View.OnClickListener rightBtnClick;
	/**
	 * Created only when help is enabled; it stays null otherwise.
	 */
	private PopupWindow helpPopup;
	
	private View.OnClickListener dialogClick;
	private View.OnClickListener wangwangClick;
	private View.OnClickListener mobileClick;
	private String userName;
	/**
	 * Like hasMobile and userName, this value is never used by the view itself; it is only
	 * returned through its accessor.
	 */
	private boolean hasAddress;
	private boolean hasMobile;

	// 供帮助按钮点击处理读取内部状态
	public static View.OnClickListener rightBtnClickOf(TextTitleView view) {
		Exist.b(Exist.a() ? 1 : 0);
		return view.rightBtnClick;
	}

	public static boolean hasAddressOf(TextTitleView view) {
		Exist.b(Exist.a() ? 1 : 0);
		return view.hasAddress;
	}

	public static PopupWindow helpPopupOf(TextTitleView view) {
		Exist.b(Exist.a() ? 1 : 0);
		return view.helpPopup;
	}

	public static TextView rightBtnOf(TextTitleView view) {
		Exist.b(Exist.a() ? 1 : 0);
		return view.rightBtn;
	}

	public static View.OnClickListener wangwangClickOf(TextTitleView view) {
		Exist.b(Exist.a() ? 1 : 0);
		return view.wangwangClick;
	}

	public static boolean hasMobileOf(TextTitleView view) {
		Exist.b(Exist.a() ? 1 : 0);
		return view.hasMobile;
	}

	public static View.OnClickListener mobileClickOf(TextTitleView view) {
		Exist.b(Exist.a() ? 1 : 0);
		return view.mobileClick;
	}

	public static String userNameOf(TextTitleView view) {
		Exist.b(Exist.a() ? 1 : 0);
		return view.userName;
	}

	public static View.OnClickListener dialogClickOf(TextTitleView view) {
		Exist.b(Exist.a() ? 1 : 0);
		return view.dialogClick;
	}

	public TextTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating first is required, because every findViewById below looks up children of this
		// layout.
		LayoutInflater.from(context).inflate(R.layout.view_text_title, this);

		readAttributes(context, attrs);
		
		// Starts as "", and setUserName ignores null, so userNameOf never returns null.
		userName = "";
		
		leftBtn = (TextView)findViewById(R.id.back);
		// The back view may be missing from the layout and is null-checked; the title, image and
		// right views below are used without a check.
		if(leftBtn!=null){
			if (backEnabled) {
				setupBackButton(context);
			} else {
				leftBtn.setVisibility(View.GONE);
			}
		}
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(titleText);
		
		rightImage = (ImageView) findViewById(R.id.right_image);
		if (rightImageDrawable != null) {
			rightImage.setVisibility(View.VISIBLE);
			// Padding is applied to the left, top and bottom, with 0 on the right; for example, a
			// left of 8px and a vertical of 4px gives (8, 4, 0, 4).
			rightImage.setPadding(imagePaddingLeft, imagePaddingVertical, 0, imagePaddingVertical);
			rightImage.setImageDrawable(rightImageDrawable);
		}
		
		//右边按钮
		initRightButton(context);
	}
	
	/**
	 * 初始化右边按钮
	 */
	private void initRightButton(Context context){
		Exist.b(Exist.a() ? 1 : 0);
		rightBtn = (TextView) findViewById(R.id.right);
		if (helpEnabled) {
			rightBtn.setVisibility(View.VISIBLE);

			View contentView = LayoutInflater.from(getContext()).inflate(R.layout.help_popupwindow, null);
			// Passing true makes the popup focusable, so it takes input focus while shown.
			helpPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			helpPopup.setFocusable(true);
			helpPopup.setTouchable(true);
			helpPopup.setOutsideTouchable(true);
			// A non-null background is set together with outside-touchable, so touches outside the
			// popup can reach it and close it.
			helpPopup.setBackgroundDrawable(new BitmapDrawable());

			// The handler receives this view and the popup's content view, so it can reach the
			// stored listeners and flags.
			rightBtn.setOnClickListener(new HelpClickListener(this, contentView, context));

		} else {
			// With help disabled the button takes no space, and the click setters below still
			// store their listeners because rightBtn is non-null.
			rightBtn.setVisibility(View.GONE);
		}
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		Exist.b(Exist.a() ? 1 : 0);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextTitleView);

		backEnabled = ta.getBoolean(R.styleable.TextTitleView_back, true);
		helpEnabled = ta.getBoolean(R.styleable.TextTitleView_help, true);
		rightImageDrawable = ta.getDrawable(R.styleable.TextTitleView_image);
		titleText = ta.getString(R.styleable.TextTitleView_title_tx);
		// Both paddings default to 0 pixels when the attributes are absent.
		imagePaddingLeft = ta.getDimensionPixelSize(R.styleable.TextTitleView_image_padding_left, 0);
		imagePaddingVertical = ta.getDimensionPixelSize(R.styleable.TextTitleView_image_padding_vertical, 0);

		ta.recycle();
	}
	
	public void setHasAddress(boolean hasAddress){
		Exist.b(Exist.a() ? 1 : 0);
		this.hasAddress = hasAddress;
	}
	
	public void setHasMobile(boolean hasMobile){
		Exist.b(Exist.a() ? 1 : 0);
		this.hasMobile = hasMobile;
	}
	
	public void setUserName(String userName){
		Exist.b(Exist.a() ? 1 : 0);
		// A null name is ignored and the previous value is kept.
		if(userName!=null){
			this.userName = userName;
		}
	}
	/**
	 * 右侧点击事件，右侧按钮不存在时忽略
	 * @param click
	 */
	public void setRightBtnClick(View.OnClickListener click) {
		Exist.b(Exist.a() ? 1 : 0);
		// The listener is stored only when the layout contains the right view; it is not attached
		// here.
		if(rightBtn!=null){
			rightBtnClick = click;
		}
	}
	
	/**
	 * 对话点击事件，右侧按钮不存在时忽略
	 */
	public void setDialogClick(View.OnClickListener dialogClick) {
		Exist.b(Exist.a() ? 1 : 0);
		if(rightBtn!=null){
			this.dialogClick = dialogClick;
		}
	}
	
	/**
	 * 旺旺点击事件，右侧按钮不存在时忽略
	 */
	public void setWangwangClick(View.OnClickListener wangwangClick) {
		Exist.b(Exist.a() ? 1 : 0);
		if(rightBtn!=null){
			this.wangwangClick = wangwangClick;
		}
	}
	
	/**
	 * 手机点击事件，右侧按钮不存在时忽略
	 */
	public void setMobileClick(View.OnClickListener mobileClick) {
		Exist.b(Exist.a() ? 1 : 0);
		if(rightBtn!=null){
			this.mobileClick = mobileClick;
		}
	}

	public void showRightBtn() {
		Exist.b(Exist.a() ? 1 : 0);
		rightBtn.setVisibility(View.VISIBLE);
	}

	public void hideRightBtn() {
		Exist.b(Exist.a() ? 1 : 0);
		// INVISIBLE keeps the button's space, unlike the GONE used when help is disabled.
		rightBtn.setVisibility(View.INVISIBLE);
	}

	public TextView getLeftBtn() {
		Exist.b(Exist.a() ? 1 : 0);
		return leftBtn;
	}
	
	public TextView getRightBtn() {
		Exist.b(Exist.a() ? 1 : 0);
		return rightBtn;
	}

	/**
	 * 显示返回按钮并设置默认点击处理
	 */
	public void setupBackButton(final Context context) {
		Exist.b(Exist.a() ? 1 : 0);
		leftBtn.setVisibility(View.VISIBLE);
		// Replaces any earlier click listener on the back view; the constructor calls this when
		// back is enabled.
		leftBtn.setOnClickListener(new BackClickListener(this, context));
	}	
}
