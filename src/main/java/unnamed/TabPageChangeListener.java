/*
 * Turns a tab tap into a pager change. When a pager is bound, it shows the page at the tapped
 * index with that tab's template and the manager's last url.
 */
package unnamed;

class TabPageChangeListener implements OrderTypeTabView.TabSelectListener{

        final OrderListViewManager manager;
        
        TabPageChangeListener(OrderListViewManager manager) {
            super();
            this.manager = manager;
        }

        @Override
        public void onTabSelected(int oldTab, int tab) {
            if (manager.tabBarView != null) {
                manager.tabBarView
                        .showItem(tab, manager.tabs.get(tab), manager.currentUrl);
              
            }
        }
    }
