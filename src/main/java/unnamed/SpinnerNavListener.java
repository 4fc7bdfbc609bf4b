/*
 * Forwards a list-navigation pick to the owning SpinnerItemView's select listener if one is set,
 * and always reports the pick as handled, ignoring the listener's own return value.
 */
package unnamed;

import android.support.v7.app.ActionBar;

class SpinnerNavListener implements ActionBar.OnNavigationListener{

    final SpinnerItemView owner;

    SpinnerNavListener(SpinnerItemView owner){
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId)
    {
        if (owner.selectListener != null)
        {
            owner.selectListener.onItemSelected(itemPosition, itemId);
        }
        return true;
    }

}
