/*
 * Abstract base for fixed-height settings rows. init reads the display density and width, derives
 * the horizontal padding, and creates a right arrow image and an error strip that this class never
 * adds as children; it measures, lays out and draws those two itself. onMeasure asks the subclass
 * for getWishedHeight and measures the real children, and onLayout hands their placement to
 * childLayout before putting the strip along the bottom and the arrow at the right. dispatchDraw
 * then paints a bottom divider, solid or dotted, and the two extra views on top of the children.
 */
package com.taobao.tao.sku.widget.richsettingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.sku.R;

@Deprecated
public abstract class RichSettingsView extends ViewGroup  {
	
	
	public final static int RICHTEXT = 1;
	/**
	 * SOLID and DOTTED are the values setDividerType accepts; drawLine draws nothing for any other
	 * value.
	 */
	public final static int SOLID = 1;
	public final static int DOTTED = 2;

	public final static int CLASSICTEXT=2,SLIDEVIEW=3,CHECKBUTTON=4,EDITTEXT=5,AREATITLE=6,SELECTVIEW=7,RADIOBOX=8,CHECKBOX=9;

	/**
	 * Plain RGB with no alpha; drawLine rebuilds it as an opaque colour, so any alpha set through
	 * setDividerColor is dropped as well.
	 */
	public final static int DIVIDER_COLOR = 0xe5e5e5;
	/**
	 * In dp; init converts it to pixels, e.g. 24 px at density 3.
	 */
	public final static int HORIZONTAL_PADING_RAW = 8;

	
	/**
	 * Rewritten from getWishedHeight on every measure pass; getDefaultHeight returns it, so it
	 * stays 0 until the first measure.
	 */
	private int mHeight;
	protected int mHorizontalPadding;// 左右padding
	private TextView errToast;
	
	protected float mScreenDensity;
	protected int mScreenWidth;
	
	private String mAttr_title,mAttr_content;
	private int mAttr_titleDrawableRight;
	private int mAttr_type=-1;
	
	private int dividerColor=DIVIDER_COLOR;
	private boolean showDividerFlag=true;
	private int dividerType=SOLID;

	private View arrow_expend_right;
	
	private void createView(int viewId, Context ctx, int thridDefaultViewsId) {
	}
	
	public void setDividerType(int type){
		this.dividerType=type;
	}
	
	/**
	 * init creates the arrow in every constructor before a subclass constructor body runs, so
	 * subclasses may call this from their own constructors.
	 */
	public void setArrowRightVisibility(int visibility){
		arrow_expend_right.setVisibility(visibility);
	}
	
	
	public void setDividerColor(int color){
		this.dividerColor=color;
	}

	public RichSettingsView(Context context) {
		super(context);
		init(context, null);
	}

	public RichSettingsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RichSettingsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/*
	 * 初始化屏幕参数，创建右侧箭头和错误提示View
	 */
	private void init(Context context, AttributeSet attrs) {
		setBackgroundResource(R.drawable.list_item_bg);
		
		DisplayMetrics metrics =new DisplayMetrics();
		metrics = getResources().getDisplayMetrics();
		mScreenDensity = metrics.density;
		mScreenWidth = metrics.widthPixels;
		mHorizontalPadding=(int) (mScreenDensity * HORIZONTAL_PADING_RAW);
		
		arrow_expend_right=new ImageView(context);
		// The arrow is 8dp by 12dp, e.g. 24 by 36 px at density 3.
		LayoutParams lp=new LayoutParams((int)(mScreenDensity*8),(int)(12*mScreenDensity));
		arrow_expend_right.setLayoutParams(lp);
		((ImageView)arrow_expend_right).setBackgroundResource(R.drawable.ic_next);
		arrow_expend_right.bringToFront();
		
		
		
		errToast=new TextView(context);
		errToast.setGravity(Gravity.CENTER);
		errToast.setTextColor(getResources().getColor(R.color.detail_white));
		errToast.setBackgroundResource(R.color.detail_half_orange_light_2);
		lp=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		errToast.setLayoutParams(lp);
		errToast.setVisibility(GONE);
		
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super.onMeasure fixes the measured width from the spec; the height it sets is replaced
		// below.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The arrow and the strip are not children, so the loop below never reaches them; they are
		// measured here so onLayout has sizes to place them with.
		measureChild(arrow_expend_right,widthMeasureSpec,heightMeasureSpec);
		measureChild(errToast,widthMeasureSpec,heightMeasureSpec);
		mHeight = getWishedHeight();
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
		}
		// resolveSize takes the spec's size under EXACTLY, the smaller of the two under AT_MOST,
		// and the wished height under UNSPECIFIED.
		int height = resolveSize(mHeight, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Subclass children, the error strip and the arrow are placed on every pass, as a child
		// remeasured in the same bounds (hideTipRight) needs its new place.
		childLayout(l, t, r, b);
		// The strip spans the full measured width and rests on the row's bottom edge.
		errToast.layout(0, b-t-errToast.getMeasuredHeight(), getMeasuredWidth(),b-t);
		// The arrow's x comes from the screen width, not the view width, and it is centred in the
		// wished height, not the actual height: density 3 with a 144 px wished height puts a 36 px
		// arrow at top 54.
		arrow_expend_right.layout(mScreenWidth-mHorizontalPadding-arrow_expend_right.getMeasuredWidth(), 
								(getWishedHeight()-arrow_expend_right.getMeasuredHeight())/2, 
								mScreenWidth-mHorizontalPadding, 
								(getWishedHeight()-arrow_expend_right.getMeasuredHeight())/2+arrow_expend_right.getMeasuredHeight());
	}
	public abstract void childLayout(int l, int t, int r, int b);
	public abstract int getWishedHeight();
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The divider, strip and arrow are painted after the children so they sit on top of them;
		// drawChild is called directly because the strip and arrow are not children.
		super.dispatchDraw(canvas);
		if(showDividerFlag){
			drawLine(canvas, 0, getHeight() - 1, getWidth(), getHeight() - 1);
		}
		if(errToast.getVisibility()==VISIBLE){
			drawChild(canvas, errToast, getDrawingTime());
		}
		if(arrow_expend_right.getVisibility()==VISIBLE){
			drawChild(canvas, arrow_expend_right, getDrawingTime());
		}
	}

	/*
	 * 绘制分隔线 ；有两种方式：实线，点状；
	 */
	private void drawLine(Canvas canvas, float startX, float startY,float stopX, float stopY) {
		if(dividerType==SOLID){
			Paint paint = new Paint();
			paint.setStrokeWidth(1);
			paint.setColor(Color.rgb(Color.red(this.dividerColor), Color.green(this.dividerColor), Color.blue(this.dividerColor)));
			canvas.drawLine(startX, startY, stopX, stopY, paint);
		}else if(dividerType==DOTTED){
			Bitmap dot = BitmapFactory.decodeResource(getResources(), R.drawable.ic_split_dot);
	        // Ceiling division so the dots cover the whole screen width: 10 px dots over 1080 px
	        // give 108, over 1085 px give 109.
	        int dot_count = (mScreenWidth + dot.getWidth() - 1) / dot.getWidth();
	        for (int index = 0; index < dot_count; index++) {
	        	// Each dot's top sits one dot height plus 1dp above the bottom, so it reaches 1dp
	        	// past the row's bottom edge.
	        	canvas.drawBitmap(dot, index * dot.getWidth(),  getHeight() - dot.getHeight() + 1 * mScreenDensity, null);
	        }
	        // The bitmap is decoded again on every draw, so it is recycled here once the row is
	        // drawn.
	        dot.recycle();
		}
	}
	
	public int getDefaultHeight(){
		return mHeight;
	}
	
	public void showErrInfo(String err){
		errToast.setText(err);
		errToast.setVisibility(VISIBLE);
		// Only a redraw is requested; the strip is sized when this row is next measured.
		invalidate();
	}
	public void hideErrInfo(){
		errToast.setVisibility(GONE);
		invalidate();
	}
	
	/**
	 * Like the other divider setters, this does not invalidate; the change shows on the next draw.
	 */
	public void showDivider(boolean flag){
		showDividerFlag=flag;
	}
}
