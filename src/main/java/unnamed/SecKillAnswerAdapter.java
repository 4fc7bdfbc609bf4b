/*
 * Supplies the answer-choice cells of a four-column grid for DetailSecKillAnswerView. Each cell is
 * a RelativeLayout holding an AnswerButton and four divider lines. A cell is built on first use
 * and reused after that. For each position, the dividers on the grid's outer edges are hidden and
 * the button gets the item as text and tag. Button clicks go to AnswerButtonClickListener.
 */
package unnamed;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.taobao.sdk.seckill.DetailSecKillAnswerView;

import java.util.List;

public class SecKillAnswerAdapter extends BaseAdapter {
    /**
     * Untyped list of choices; each element is cast to CharSequence when bound.
     */
    final List items;
    final DetailSecKillAnswerView view;

    public SecKillAnswerAdapter(DetailSecKillAnswerView view, List list) {
        this.view = view;
        this.items = list;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View bindView;
        CompoundButton btn;
        View topLine;
        View leftLine;
        View rightLine;
        View bottomLine;
        int margin = (int) Math.ceil((double) (DetailSecKillAnswerView.getDensity(view) * 10.0f));
        if (convertView == null) {
            RelativeLayout relativeLayout = new RelativeLayout(view.getContext());
            bindView = relativeLayout;
            // -1 is MATCH_PARENT, so the cell fills the column width and takes the view's fixed
            // row height.
            relativeLayout.setLayoutParams(new AbsListView.LayoutParams(-1, DetailSecKillAnswerView.getRowHeight(view)));
            btn = new AnswerButton(this, this.view.getContext());
            RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(-1, -1);
            // Rule 13 with -1 (true) is CENTER_IN_PARENT and centres the button in the cell.
            btnParams.addRule(13, -1);
            btn.setLayoutParams(btnParams);
            // -16777216 is opaque black.
            btn.setTextColor(-16777216);
            btn.setBackgroundColor(DetailSecKillAnswerView.getGridBackgroundColor(view));
            TextPaint paint = btn.getPaint();
            paint.setTextSize(DetailSecKillAnswerView.getTextSize(view));
            paint.setColor(DetailSecKillAnswerView.getTextColor(view));
            // Gravity 17 is CENTER, which centres the label inside the button.
            btn.setGravity(17);
            btn.setOnClickListener(new AnswerButtonClickListener(this));
            relativeLayout.addView(btn);
            View topLineView = new View(view.getContext());
            // Divider thickness is the density cast to int, which is one dp in pixels, rounded
            // down.
            RelativeLayout.LayoutParams topLineViewParams = new RelativeLayout.LayoutParams(-1, (int) DetailSecKillAnswerView.getDensity(view));
            // Rules 10, 9, 11 and 12 pin the four lines to the parent's top, left, right and
            // bottom edges in turn.
            topLineViewParams.addRule(10, -1);
            topLineView.setLayoutParams(topLineViewParams);
            topLineView.setBackgroundColor(DetailSecKillAnswerView.getDividerColor(view));
            // The order children are added matters: a reused cell finds the button and the lines
            // by child index 0 to 4.
            relativeLayout.addView(topLineView);
            View leftLineView = new View(view.getContext());
            RelativeLayout.LayoutParams leftLineViewParams = new RelativeLayout.LayoutParams((int) DetailSecKillAnswerView.getDensity(view), -1);
            leftLineViewParams.addRule(9, -1);
            leftLineView.setLayoutParams(leftLineViewParams);
            leftLineView.setBackgroundColor(DetailSecKillAnswerView.getDividerColor(view));
            relativeLayout.addView(leftLineView);
            View rightLineView = new View(view.getContext());
            RelativeLayout.LayoutParams rightLineViewParams = new RelativeLayout.LayoutParams((int) DetailSecKillAnswerView.getDensity(view), -1);
            rightLineViewParams.addRule(11, -1);
            rightLineView.setLayoutParams(rightLineViewParams);
            rightLineView.setBackgroundColor(DetailSecKillAnswerView.getDividerColor(view));
            relativeLayout.addView(rightLineView);
            View bottomLineView = new View(view.getContext());
            RelativeLayout.LayoutParams bottomLineViewParams = new RelativeLayout.LayoutParams(-1, (int) DetailSecKillAnswerView.getDensity(view));
            bottomLineViewParams.addRule(12, -1);
            bottomLineView.setLayoutParams(bottomLineViewParams);
            bottomLineView.setBackgroundColor(DetailSecKillAnswerView.getDividerColor(view));
            relativeLayout.addView(bottomLineView);
            topLine = topLineView;
            leftLine = leftLineView;
            rightLine = rightLineView;
            bottomLine = bottomLineView;
        } else {
            RelativeLayout relativeLayout=(RelativeLayout)convertView;
            bindView = relativeLayout;
            // These indexes rely on the add order used when the cell was created.
            btn = (CompoundButton) relativeLayout.getChildAt(0);
            topLine = relativeLayout.getChildAt(1);
            leftLine = relativeLayout.getChildAt(2);
            rightLine = relativeLayout.getChildAt(3);
            bottomLine = relativeLayout.getChildAt(4);
        }
        // Hide the divider lines on the outer edges of the four-column grid
        if (i / 4 == 0) {
            topLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
        if (i % 4 == 0) {
            leftLine.setVisibility(View.GONE);
        } else {
            leftLine.setVisibility(View.VISIBLE);
        }
        // Positions 3, 7, 11 and so on end their row, so they have no right line.
        if ((i + 1) % 4 == 0) {
            rightLine.setVisibility(View.GONE);
        } else {
            rightLine.setVisibility(View.VISIBLE);
        }
        // Last-row test: with 10 items, position 5 gives (10-5-1)/4 = 1 and keeps its bottom line,
        // while position 6 gives 3/4 = 0 and loses it, since no cell lies below it.
        if (((getCount() - i) - 1) / 4 == 0) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        // Text and tag are set on every call, because a reused cell still holds the previous
        // position's values.
        btn.setText((CharSequence) this.items.get(i));
        btn.setTag(this.items.get(i));
        return bindView;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return this.items == null ? 0 : this.items.size();
    }
}
