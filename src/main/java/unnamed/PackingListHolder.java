/*
 * Shows a two-column grid of packing-list entries that collapses to a few rows and gains a
 * see-more button when the list is long. bindItem checks the model, updates the row limits and
 * picks either every item or the first collapsedRows rows. It then sizes the RecyclerView to that
 * row count and attaches a fresh adapter. PackingToggleListener later reads and writes the
 * package-private fields to switch between the two item sets, reusing configureRecycler and
 * applyGridLayout.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

/**
 * This holder class is responsible for holding a packing list.
 */
public class PackingListHolder extends DescViewHolder {

    /**
     * Fixed pixel height of each grid row; list heights are the row count times this value.
     */
    public static final int rowHeight = UiUtils.dpToPx(40);
    private final int columnCount = 2;

    /**
     * Whether only the collapsed items are shown, so that the toggle button expands the list
     */
    boolean expanded;

    RecyclerView recycler;
    PackingListAdapter adapter;
    ArrayList<PackingListData.PackingListItem> allItems;
    ArrayList<PackingListData.PackingListItem> collapsedItems;
    /**
     * Rows kept when collapsed, next to the most rows shown in full before collapsing applies.
     * Both persist across binds and change only when the model supplies a positive value.
     */
    int collapsedRows = 5;
    private int maxRows = 8;
    /**
     * Appended to the LoadMore and LoadLess tracking event names.
     */
    String moreTag = "";

    private View.OnClickListener toggleListener = new PackingToggleListener(this);
    private RecyclerView.ItemDecoration gridDecoration;
    private LinearLayout container;

    @Override
    public View createView(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        return this.bindItem((DescModel) data);
    }

    public PackingListHolder(Context context) {
        super(context);
        container = (LinearLayout) this.inflater.inflate(R.layout.detail_desc_packing_list_layout, null);

        this.recycler = (RecyclerView) container.findViewById(R.id.dataColumn);
    }

    /**
     * The recycler's params must already be LinearLayout params. The shared decoration is removed
     * before it is added, so repeated calls keep exactly one copy.
     */
    final void configureRecycler(RecyclerView recycler,
                                 int width, int height) {
        Exist.b(Exist.a() ? 1 : 0);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recycler.getLayoutParams();
        lp.width = width;
        lp.height = height;
        recycler.setLayoutParams(lp);
        if (gridDecoration == null) {
            gridDecoration = new GridItemDecoration(context);
        }
        recycler.removeItemDecoration(gridDecoration);
        recycler.addItemDecoration(gridDecoration);
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public View bindItem(DescModel model) {
        Exist.b(Exist.a() ? 1 : 0);
        if (model == null || !(model instanceof PackingListData)) {
            return new View(context);
        }
        PackingListData data = (PackingListData) model;
        allItems = data.items;
        // Only positive limits override. Otherwise the values from the previous bind, or the
        // defaults 5 and 8, remain.
        if (data.maxRows > 0) {
            maxRows = data.maxRows;
        }
        if (data.collapsedRows > 0)
            collapsedRows = data.collapsedRows;
        // Keeping maxRows at least collapsedRows means that whenever collapsing happens, the total
        // exceeds collapsedRows * 2, so the loop below stays in bounds.
        if (collapsedRows >= maxRows) {
            maxRows = collapsedRows;
        }
        if (allItems == null || allItems.size() == 0) {
            return new View(context);
        }
        int total = allItems.size();

        collapsedItems = new ArrayList<PackingListData.PackingListItem>();

        // Rows needed, with odd counts rounded up: 7 items give (int)(3.5 + 0.5) = 4 rows.
        int gridHeight = (int) (total / ((float) columnCount) + 0.5);
        // With the defaults, up to 16 items are shown in full with no button, while 17 items show
        // the first 10 in 5 rows.
        if (total <= maxRows * columnCount) {
            collapsedItems = allItems;
            if (button != null) {
                button.setVisibility(View.GONE);
            }
            this.expanded = false;
        } else {
            for (int i = 0; i < collapsedRows * columnCount; i++) {
                collapsedItems.add(allItems.get(i));
            }
            if (button != null) {
                button.setVisibility(View.VISIBLE);
            } else {
                // The inherited button is created only the first time it is needed and is reused
                // by later binds.
                createButton(resources.getString(R.string.detail_desc_see_more), toggleListener);

                container.addView(button);
            }
            // true marks the collapsed state, which the toggle listener expands on the next tap.
            this.expanded = true;
            gridHeight = collapsedRows;
        }

        adapter = new PackingListAdapter(context, collapsedItems);
        int listHeight = gridHeight * rowHeight;
        recycler.setHasFixedSize(false);
        applyGridLayout(recycler);
        // -1 is MATCH_PARENT for the width, and the height fixes the grid to the chosen row count.
        configureRecycler(recycler, -1, listHeight);
        adapter.setColumnCount(columnCount);
        recycler.setAdapter(adapter);
        return container;

    }

    void applyGridLayout(RecyclerView recycler) {
        Exist.b(Exist.a() ? 1 : 0);
        // A new vertical manager with columnCount spans is set on each call.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(columnCount,
                StaggeredGridLayoutManager.VERTICAL));
    }

    public void setMoreTag(String moreTag) {
        Exist.b(Exist.a() ? 1 : 0);
        this.moreTag = moreTag;
    }


}
