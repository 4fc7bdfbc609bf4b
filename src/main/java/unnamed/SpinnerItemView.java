/*
 * Fills the activity action bar's list navigation with the texts of a BasicInfo list and forwards
 * picks to a SpinnerSelectListener. createView creates the ArrayAdapter and, if the activity has
 * an action bar, switches it to list mode with callbacks that delegate to SpinnerNavListener; the
 * view it returns is an empty placeholder. onBind maps each BasicInfo to its text and adds it to
 * the adapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * spinner 数据项
 */
@SuppressLint("NewApi")
public class SpinnerItemView extends ListViewHolder
{

    /**
     * Package-visible so SpinnerNavListener can read it when an item is picked; it may be null.
     */
    SpinnerSelectListener selectListener;

    private ArrayAdapter<String> adapter;

    public SpinnerItemView(AbsFragment fragment)
    {
        super(fragment);
    }

    public void setSelectListener(SpinnerSelectListener listener)
    {
        this.selectListener = listener;
    }

    @Override
    protected View createView(ViewGroup parent)
    {
        // The adapter must exist before onBind, because updateSpinner writes into it.
        adapter = new ArrayAdapter<String>(activity, R.layout.support_simple_spinner_dropdown_item);
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null)
        {
            // The host is a plain FragmentActivity, so the framework action bar takes the picks and
            // hands them to the support-library SpinnerNavListener.
            final SpinnerNavListener navListener = new SpinnerNavListener(this);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener()
            {
                @Override
                public boolean onNavigationItemSelected(int itemPosition, long itemId)
                {
                    // SpinnerNavListener always returns true, so every pick is marked as handled.
                    return navListener.onNavigationItemSelected(itemPosition, itemId);
                }
            });
        }
        // An empty View stands in as this holder's view; the entries are shown in the action bar.
        return new View(activity);
    }

    @Override
    protected boolean onBind(Object data)
    {
        List<BasicInfo> infos = (List<BasicInfo>) data;
        return updateSpinner(infos);
    }

    protected boolean updateSpinner(List<BasicInfo> actions)
    {
        List<String> spinnerTexts = new ArrayList<String>();
        for (int i = 0; i < actions.size(); i++)
        {
            spinnerTexts.add(actions.get(i).text);
        }
        // addAll appends, so entries from an earlier bind stay and the new ones follow them.
        adapter.addAll(spinnerTexts);
        adapter.notifyDataSetChanged();
        return true;
    }

    public interface SpinnerSelectListener
    {
        /**
         * position is the entry's index in the adapter, in the order the bound list supplied.
         */
        boolean onItemSelected(int position, long id);
    }

}
