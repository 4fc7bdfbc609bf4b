/*
 * Draws a horizontal row of square flag images, one per item, with the item at selectedIndex using
 * the selected image. Images come from setFlag and setFlagSelected, or are filled in lazily on the
 * first draw that finds flagNormal null. Once setFlagColor has run, they are circles generated
 * from the fill and stroke colors; otherwise they are the resource pair picked by styleType. Sizes
 * are kept in dp and converted through DialogHelper.dpToPx when measuring and drawing, and
 * onMeasure sizes the view to exactly fit the row.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.cun.business.search.R;
import unnamed.DialogHelper;

/**
 *  一排标志(小圆点)指示器。
 *  可通过setFlag/setFlagSelected设置标志图片，或先调用setType，改用相应资源文件的drawable做为flag.
 *
 */
public class ImageFlagLine extends View {
	private boolean useGeneratedFlags = false;  // 是否使用动态生成器的Flag

	private int normalFillColor = 0x99ffffff;   // 正常态的填充颜色
	private int normalStrokeColor = 0xff999999; // 正常态的线条颜色
	private int selectedFillColor = 0xffff4400; // 选中态的填充颜色
	private int selectedStrokeColor = 0xffb23000;// 选中态的线条颜色

	private int flagCount;          // 有多少个标志(条目数)
	private int selectedIndex = 0;  // 选中的标志索引
	private int flagWidth = 8;//dp  // 标志(小圆点)直径
	private int flagInterval = 8; //dp  // 标志(小圆点)间距
	private Rect flagRect = new Rect(); // 标志(小圆点)的绘制区域

    private Bitmap flagNormal;          // 非选中状态的Flag标志
    private Bitmap flagSelected;        // 选中状态的Flag标志
    
    /**
     * Selects the resource pair in loadFlagDrawables: 1 or 2, while other values load nothing.
     */
    private int styleType; 

	public ImageFlagLine(Context context) {
		this(context, null);
	}

	public ImageFlagLine(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ImageFlagLine(Context c, AttributeSet attr, int df) {
	    super(c, attr, df);
    }

	/**
	 * 设置flag指示器的宽度和高度(正方形)
	 */
	public void setFlagWidthByDp(int flag) {
		flagWidth = flag;
	}

	/**
	 * 设置标志(小圆点)间距
	 */
	public void setFlagInterval(int flag) {
		flagInterval = flag;
	}

	/**
	 * 设置标志(小圆点)数量
	 */
	public void setSize(int size) {
		if(flagCount != size) {
			flagCount = size;
			// The measured width depends on the count, so a new layout pass is needed.
			requestLayout();
		}
	}
	
	/**
	 * 设置标志(小圆点)类型
	 */
	public void setType(int index) {
		styleType = index;
	}
	

	/**
	 * 设置选中的标志(小圆点)索引
	 */
	public void setSelectedIndex(int index) {
		if(selectedIndex != index) {
			selectedIndex = index;
			postInvalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(flagCount == 0) {
			return;
		}
		
		// Only flagNormal is tested, so bitmaps made or set earlier are kept, and a later
		// setFlagColor or setType call does not replace them.
		if (flagNormal == null) {
		    // 如果设置了动态生成器生成Flag，将动态生成出来
		    if(useGeneratedFlags) {
		        createFlagBitmaps();
		    } else {
		        loadFlagDrawables();
		    }
		}

		// This is the step from one flag's left edge to the next. At density 2 with the default
		// 8dp width and gap, flags are 16px wide at x 0, 32 and 64.
		int interval = DialogHelper.dpToPx(flagWidth + flagInterval, getResources());
		int width = DialogHelper.dpToPx(flagWidth, getResources());
		int top = 0;
		int left = 0;
		for (int i = 0; i < flagCount; i++) {
			flagRect.set(left, top, left + width, top + width);
			canvas.drawBitmap(selectedIndex == i ? flagSelected : flagNormal, null, flagRect, null);
			left += interval;
		}
	}

    /**
     * 设置非选中状态的标志图片
     * @param flag 标志图片
     */
    public void setFlag(Bitmap flag) {
        flagNormal = flag;
    }
    
    /**
     * 设置选中状态的标志图片
     * @param flag 标志图片
     */
    public void setFlagSelected(Bitmap flag) {
        flagSelected = flag;
    }

    /**
     * 设置正常态与选中态的填充颜色；标志(小圆点)改由这两种颜色动态生成
     */
    public void setFlagColor(int normalColor, int selectedColor) {
        useGeneratedFlags = true;
        normalFillColor = normalColor;
        selectedFillColor = selectedColor;
        invalidate();
    }

	/**
	 * 按类型读取资源中的标志图片
	 */
	private void loadFlagDrawables() {
		if(styleType == 1) {
			flagNormal = ((BitmapDrawable) getResources().getDrawable(R.drawable.image_line_flag_normal)).getBitmap();
			flagSelected = ((BitmapDrawable) getResources().getDrawable(R.drawable.image_line_flag_selected)).getBitmap();
		} else if(styleType == 2) {
			flagNormal = ((BitmapDrawable) getResources().getDrawable(R.drawable.image_line_flag_normal1)).getBitmap();
			flagSelected = ((BitmapDrawable) getResources().getDrawable(R.drawable.image_line_flag_selected1)).getBitmap();
		}
	}

	/**
	 * 动态生成flag标志所需的bitmap
	 */
	private void createFlagBitmaps() {
		int r = DialogHelper.dpToPx(flagWidth, getResources());
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1);

		// r is the diameter in px and flag_r the radius, so each circle is centred in its r by r
		// bitmap; for r 16 that is centre (8, 8) with radius 8.
		int flag_r = r >> 1;
		flagNormal = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888);
		// A transparent fill keeps the corners outside the circle clear when the bitmap is drawn
		// over other content.
		flagNormal.eraseColor(0x00000000);
		Canvas canvas = new Canvas(flagNormal);
		paint.setColor(normalFillColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(flag_r, flag_r, flag_r, paint);
		paint.setColor(normalStrokeColor);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(flag_r, flag_r, flag_r, paint);

		flagSelected = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888);
		flagSelected.eraseColor(0x00000000);
		canvas = new Canvas(flagSelected);
		paint.setColor(selectedFillColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(flag_r, flag_r, flag_r, paint);
		paint.setColor(selectedStrokeColor);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(flag_r, flag_r, flag_r, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The total span is count widths plus count-1 gaps. Three default flags give 40dp, which
		// is 80px at density 2 and matches the last flag's right edge at 64 + 16. Specs from the
		// parent are ignored.
		int width = flagCount == 0 ? 0 : DialogHelper.dpToPx((flagInterval + flagWidth) * flagCount - flagInterval, getResources());
		int height = DialogHelper.dpToPx(flagWidth, getResources());
		setMeasuredDimension(width, height);
	}
}
