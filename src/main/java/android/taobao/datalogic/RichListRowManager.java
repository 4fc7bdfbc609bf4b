/*
 * Lays out a list whose rows hold several items. It derives the column count, real item width and
 * real item height from the list width, padding and spacing, and converts item counts into row
 * counts. Call setColumnWidth first, plus setColoumnNum, spacing or padding if needed.
 * startProcessRealSize then computes the sizes and marks the manager initialised. Adjust mode fits
 * as many columns as the width allows; fixed mode uses the count given.
 */
package android.taobao.datalogic;

public class RichListRowManager {

	public static final int COLOUMNS_ADJUST_MODE		= 2;
	public static final int COLOUMNS_FIXED_MODE 		= 1;
	
	/**
	 * Used as a divisor in startProcessRealSize, so it must be non-zero before sizing.
	 */
	private int targetItemWidth;
	
	private int mItemHeight;
	private int mItemCountOfRow = 1;

	private int horizontalSpacing = 10;

	private int horizontalPadding = 10;
	
	private int mRealItemWidth;

	private int mRealItemHeight;
	
	private int mListWidth;
	
	private boolean mFinishFlag = false;
	
	public int coloumnMode = COLOUMNS_ADJUST_MODE;
	
	
	private boolean init = false;
	
	public RichListRowManager(){
		
	}

	/**
	 * Sets the desired item width and its height; their ratio scales the real height.
	 */
	public void setColumnWidth(int width,int itemHeight){
		targetItemWidth = width;
		mItemHeight = itemHeight;
	}
	
	public int getItemHeight(){
		return mRealItemHeight;
	}
	
	public void setHorizontalSpacing(int spacing){
		horizontalSpacing = spacing;
	}

	public void setHorizontalPadding(int padding){
		horizontalPadding = padding;
	}
	
	/**
	 * Also switches to fixed mode, so the width no longer decides the column count.
	 */
	public void setColoumnNum(int coloumn){
		mItemCountOfRow = coloumn;
		coloumnMode = COLOUMNS_FIXED_MODE;
	}
	
	public void startProcessRealSize(int width){
		mListWidth = width;
		int tmpColoumn = 0;
		if(coloumnMode == COLOUMNS_ADJUST_MODE){
			// For width 720, spacing 10, padding 10 and target width 200, this gives 710/210 = 3
			// columns. Real width is (720-20-20)/3 = 226, and a 300 target height scales to
			// 300/200*226 = 339.
			tmpColoumn = (mListWidth + horizontalSpacing - horizontalPadding * 2)/(targetItemWidth + horizontalSpacing); 
			mItemCountOfRow = tmpColoumn > 0 ? tmpColoumn : 1; 
			mRealItemWidth = (mListWidth - horizontalPadding * 2 - (mItemCountOfRow-1)*horizontalSpacing)/mItemCountOfRow;
			mRealItemHeight = (int)(mItemHeight/1.00/targetItemWidth*mRealItemWidth);

			// Real height is never less than the configured item height.
			if(mItemHeight > mRealItemHeight){
				mRealItemHeight = mItemHeight;
			}
			
		}else{
			// With 3 fixed columns and the same numbers, this gives 710/3 - 10 = 226.
			int tmpItemWidth = ((mListWidth + horizontalSpacing - horizontalPadding * 2))/mItemCountOfRow - horizontalSpacing;
			mRealItemWidth = tmpItemWidth;
			mRealItemHeight = (int) (mItemHeight/1.00/targetItemWidth*mRealItemWidth);
			if(mItemHeight > mRealItemHeight) {
				mRealItemHeight = mItemHeight;
			}
		}
		init = true;
	}
	
	
	/**
	 * Until the finish flag is set, a partial last row is left out. For example, 7 items in 3
	 * columns give 2 rows, or 3 once finished.
	 */
	public int getListRowCount(int dataCount){
		if(!mFinishFlag){
			return dataCount/mItemCountOfRow;
		}
		
		int extra = 0;
		extra = dataCount%mItemCountOfRow==0? 0:1;
		return dataCount/mItemCountOfRow + extra;
	}
	
	
	public int getRealItemWidth(){
		return mRealItemWidth;
	}
	
	public int getRealRowPadding(){
		return horizontalPadding;
	}
	
	public int getColumnSpacing(){
		return horizontalSpacing;
	}
	
	public int getListItemCountOfRow(){
		return mItemCountOfRow;
	}
	
	/**
	 * Converts a row index to the index of its first item.
	 */
	public int getRawPosition(int position){
		return mItemCountOfRow*position;
	}
	
	public void setStateFinish(boolean enable){
		mFinishFlag = enable;
	}
	
	public boolean isInited(){
		return init;
	}
	
	
}
