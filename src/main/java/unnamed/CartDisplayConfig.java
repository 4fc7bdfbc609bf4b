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

	/*
	 * Settings of the item, shop and invalid-item views and of the loading delegate. A resource id
	 * or colour of 0 is "not set": the views use their own defaults. Loading modes: 0 a progress
	 * dialog, 1 the inline error layout, 2 the wrapped delegate's own state. The flags that
	 * CartBootstrap sets switch the views' optional parts: editable lets an item's SKU be changed,
	 * visible (above) shows an invalid item's reason, enabled (above) offers "find similar" on an
	 * invalid item, checked offers a shop's bonus coupons, and busy marks a request running.
	 * isLoggedIn asks the sign-in session.
	 */
	private int placeholderResId;
	private int checkboxResId;
	private int groupCheckboxRes;
	private int deleteBgResId;
	private int tagTextColor;
	private int invalidReasonColor;
	private int loadingMode = 0;
	private int visibleItemLoadingMode = 1;
	private boolean toastOnExpire = false;
	private boolean busy;
	private boolean checked;
	private boolean editable;

	public int getPlaceholderResId() { return placeholderResId; }
	public int getPlaceholderRes() { return placeholderResId; }
	public int getCheckboxResId() { return checkboxResId; }
	public int getGroupCheckboxRes() { return groupCheckboxRes; }
	public int getDeleteBgResId() { return deleteBgResId; }
	public int getTagTextColor() { return tagTextColor; }
	public int getInvalidReasonColor() { return invalidReasonColor; }
	public int getLoadingMode() { return loadingMode; }
	public int getVisibleItemLoadingMode() { return visibleItemLoadingMode; }
	public boolean shouldToastOnExpire() { return toastOnExpire; }
	public boolean isLoggedIn() { return com.taobao.login4android.Login.checkSessionValid(); }
	public boolean isSkuEnabled() { return editable; }
	public boolean isInvalidReasonVisible() { return visible; }
	public boolean isShopBonusEnabled() { return checked; }
	public boolean isSimilarityEnabled() { return enabled; }
	public boolean isBusy() { return busy; }

	public void setEnabled(boolean enabled) { this.enabled = enabled; }
	public void setBusy(boolean busy) { this.busy = busy; }
	public void setChecked(boolean checked) { this.checked = checked; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public void setEditable(boolean editable) { this.editable = editable; }
}
