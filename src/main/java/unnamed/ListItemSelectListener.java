/*
 * Keeps the type tab bar in step with the pager. After a page switch it selects the tab template
 * at the new page index.
 */
package unnamed;

class ListItemSelectListener implements OrderPagerView.PageSwitchListener {
	final OrderListViewManager manager;

	ListItemSelectListener(OrderListViewManager manager) {
		super();
		this.manager = manager;
	}

	@Override
    public void onPageSwitched(int oldPage, int page) {
		if (manager.orderTypeTabView != null) {
			manager.orderTypeTabView.selectInfo(manager.tabs.get(page));
		}
	}
    
}
