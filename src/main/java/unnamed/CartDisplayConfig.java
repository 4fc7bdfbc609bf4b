package unnamed;

/**
 * Display options with fluent setters that return this, so calls can be chained. Fields without a
 * setter keep their initial values, since nothing in this class assigns them.
 */
public class CartDisplayConfig {
	
	private boolean showBottomBar = true;
	
	private boolean showTopBar = true;
	
	/**
	 * -1 here and in the index fields below is the initial value, not a valid count or position.
	 */
	private int minCount = -1;
	
	private int maxCount = -1;
	
	private boolean enableCharge = true;
	
	private boolean showFee = true;
	
	private boolean showCheckAll = true;
	
	private boolean compact;
	
	private boolean loading = false;
	
	private int pageIndex = 0;
	
	private boolean enabled = true;
	
	private boolean countTotal;
	
	private int weightTotal;
	
	private int countTotalValue;
	
	private boolean showPrice = false;

	private int discount = 0;

	private int coupon = 0;
	
	private boolean debug = false;

	private boolean visible = true;

	private int selectedIndex = -1;
	
	private int sortMode = 0; 

	private int lastIndex = -1;
	
	private int firstIndex = -1;

	private int cursor = -1;
	
	
	public boolean isShowBottomBar() {
		return showBottomBar;
	}
	
	public CartDisplayConfig setShowBottomBar(boolean showBottomBar) {
		this.showBottomBar = showBottomBar;
		return this;
	}
	
	public boolean isShowTopBar() {
		return showTopBar;
	}

	public int getMinCount() {
		return minCount;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public boolean isEnableCharge() {
		return enableCharge;
	}
	
	public CartDisplayConfig setEnableCharge(boolean enableCharge) {
		this.enableCharge = enableCharge;
		return this;
	}
	
	public boolean isShowFee() {
		return showFee;
	}
	
	public boolean isShowCheckAll() {
		return showCheckAll;
	}
	
	public CartDisplayConfig setShowCheckAll(boolean showCheckAll) {
		this.showCheckAll = showCheckAll;
		return this;
	}

	public boolean isCompact() {
		return compact;
	}
	
	public CartDisplayConfig setCompact(boolean compact) {
		this.compact = compact;
		return this;
	}

	public boolean isLoading() {
		return loading;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Reads the countTotal flag, which defaults to false.
	 */
	public boolean isHidden() {
		return countTotal;
	}

	public int getWeightTotal() {
		return weightTotal;
	}

	public int getCountTotal() {
		return countTotalValue;
	}

	public boolean isShowPrice() {
		return showPrice;
	}
	
	public CartDisplayConfig setShowPrice(boolean showPrice) {
		this.showPrice = showPrice;
		return this;
	}

	public int getDiscount() {
		return discount;
	}

	public int getCoupon() {
		return coupon;
	}
	
	public boolean isDebug() {
		return debug;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public int getSortMode() {
		return sortMode;
	}

	public int getLastIndex() {
		return lastIndex;
	}

	public int getFirstIndex() {
		return firstIndex;
	}

	public int getCursor() {
		return cursor;
	}
}
