/*
 * Base RecyclerView adapter that paints rows in alternating colour bands whose height is set by
 * stripeInterval. Both colours are read from resources once in the constructor. onBindViewHolder
 * picks one from the row position, while holder creation and item count here return null and zero.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class BaseDetailAdapter extends RecyclerView.Adapter {

    protected Context context;
    /**
     * Final and resolved once per adapter, so a change to the colour resources needs a new adapter
     * instance.
     */
    protected final int measureBackgroundColor;
    protected final int normalBackgroundColor;

    /**
     * 条带间隔 默认为一条一间隔
     */
    protected int stripeInterval = 1;

    /**
     * Zero or a negative value turns striping off, and the new value only shows on rows bound
     * after the change.
     */
    public void setStripeInterval(int stripeInterval) {
        this.stripeInterval = stripeInterval;
    }

    BaseDetailAdapter(Context context) {
        this.context = context;
        normalBackgroundColor = this.context.getResources().getColor(R.color.detail_desc_normal_background);
        measureBackgroundColor = this.context.getResources().getColor(R.color.detail_desc_measure_background_color);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //条带背景颜色
        if(this.stripeInterval > 0) {
            // Rows are grouped into runs of stripeInterval and the runs alternate colour; with 2,
            // rows 0–1 get the measure colour, 2–3 normal, 4–5 measure again.
            if ((position / stripeInterval) % 2 == 0) {
                holder.itemView.setBackgroundColor(measureBackgroundColor);
            } else {
                holder.itemView.setBackgroundColor(normalBackgroundColor);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

}
