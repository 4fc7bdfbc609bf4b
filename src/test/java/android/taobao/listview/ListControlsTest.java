/*
 * Drives the list widgets in Robolectric with synthetic touches, layout passes and drawing. open()
 * attaches a view and runs layout, rows() makes labels whose first letter names a section of ten,
 * and frames() advances the clock while drawing so that running animations can finish. A
 * pull-to-refresh test counts refresh callbacks after a short and a long pull. A grid test checks
 * column count and child positions. A pinned-header test selects rows and reads the header text. A
 * last test checks that ShowAllListView holds a child per item with dividers between them.
 */
package android.taobao.listview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J32 list controls: pulling the list down past its header's height refreshes it (a short pull
 * does not); a grid fits its columns to the width and lays its items out in rows; the pinned header
 * shows the section of the rows at the top.
 */
@RunWith(RobolectricTestRunner.class)
public class ListControlsTest {

    private static void open(Activity a, View view) {
        // Idling the main looper after setContentView runs the posted layout, so child views have
        // positions before the tests read them.
        a.setContentView(view);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(int count) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Label letter from i / 10 and index from i, e.g. 0 gives "A0", 14 gives "B14" and 25
            // gives "C25". The empty string makes the char concatenate as text rather than add as
            // an int.
            rows.add((char) ('A' + i / 10) + "" + i);
        }
        return rows;
    }

    /** The screen draws the frames of the header's animation until it ends. */
    private static void frames(View list) {
        View view = list.getRootView();
        // The bitmap is sized to the root view so that drawing covers the whole window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // Three rounds of 400 ms each, drawing after every round, let running animations advance
        // frame by frame.
        for (int i = 0; i < 3; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            view.draw(canvas);
        }
    }

    /** A finger pulling down by the given distance, then lifted. */
    private static void pull(View view, int distance) {
        long down = SystemClock.uptimeMillis();
        // Starts at y = 50; the ten moves step down evenly 50 ms apart, so a distance of 400
        // passes y = 90, 130 and so on to 450, where the finger lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 50, 0));
        long time = down;
        for (int i = 1; i <= 10; i++) {
            time += 50;
            view.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, 100, 50 + distance * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, time + 50, MotionEvent.ACTION_UP, 100, 50 + distance, 0));
        frames(view);
    }

    @Test
    public void aPullPastTheHeaderRefreshes() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ListRichView list = new ListRichView(a);
        // Pull-to-refresh must be switched on for a pull to produce a refresh.
        list.enableDownRefresh(true, null, null);
        list.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, rows(30)));
        // A one-element array gives the anonymous listener a counter it can change.
        final int[] refreshes = {0};
        list.setonRefreshListener(new ListRichView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }
        });
        open(a, list);

        // A 5-pixel pull is too short to trigger a refresh; the 400-pixel pull below must trigger
        // exactly one.
        pull(list, 5);
        assertEquals(0, refreshes[0]);

        pull(list, 400);
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void aGridLaysOutItsRows() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        GridRichView grid = new GridRichView(a);
        grid.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, rows(7)));
        int width = a.getResources().getDisplayMetrics().widthPixels;
        float density = a.getResources().getDisplayMetrics().density;
        // The second argument is a third of the screen width divided by density, less 8. For
        // example, 480 px at density 1.5 gives 320 / 3 = 106 after the int cast, minus 8 = 98,
        // just under a third, so three columns fit.
        grid.adjustColumn(width, (int) (width / density / 3) - 8);
        open(a, grid);

        assertEquals(3, grid.getNumColumns());
        // All seven items are laid out as children, in rows of three: items 0 to 2 share a top,
        // item 3 starts a new row at the first column, and item 6 falls in a third row.
        assertEquals(7, grid.getChildCount());
        View first = grid.getChildAt(0);
        assertEquals(first.getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(2).getLeft() > grid.getChildAt(1).getLeft());
        assertTrue(grid.getChildAt(3).getTop() >= first.getBottom());
        assertEquals(first.getLeft(), grid.getChildAt(3).getLeft());
        assertTrue(grid.getChildAt(6).getTop() >= grid.getChildAt(3).getBottom());
    }

    /** Rows in sections of ten; the header shows the section's letter, pushed up at a section's last row. */
    private static class SectionAdapter extends ArrayAdapter<String> implements PinnedHeaderListRichView.PinnedHeaderAdapter {
        SectionAdapter(Activity a) {
            super(a, android.R.layout.simple_list_item_1, rows(40));
        }

        @Override
        public void configurePinnedHeader(View v, int itemIndex, int alpha) {
            ((TextView) v).setText(getItem(itemIndex).substring(0, 1));
        }

        @Override
        public int getPinnedHeaderState(int itemIndex) {
            // Index 9 is the last row of each group of ten, e.g. 19 or 29; every other row gets
            // state 1.
            return itemIndex % 10 == 9 ? 2 : 1;
        }
    }

    @Test
    public void thePinnedHeaderShowsTheTopSection() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PinnedHeaderListRichView list = new PinnedHeaderListRichView(a);
        TextView header = new TextView(a);
        // The header needs layout params to be measured at full width and its own height.
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setPinnedHeaderView(header);
        list.setAdapter(new SectionAdapter(a));
        open(a, list);

        list.setSelection(14);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Row 14 ("B14") is at the top and is not the last row of its section, so the header reads
        // "B" and sits at the top edge.
        assertEquals(14, list.getFirstVisiblePosition());
        assertEquals("B", header.getText().toString());
        assertEquals(0, header.getTop());

        list.setSelection(25);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // After selecting row 25, labelled "C25", the header follows to section "C".
        assertEquals("C", header.getText().toString());
    }

    /** A list that shows all its rows keeps a row for each item, dividers between, through each change. */
    @Test
    public void aListShowingAllRowsFollowsEachChange() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> data = rows(3);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, data);
        ShowAllListView list = new ShowAllListView(a);
        list.setAdapter(adapter);
        // The three notifications cover a plain refresh, an in-place change (ArrayAdapter uses the
        // passed list as its data, so data.set alters item 1 to "Z1") and an add, which notifies
        // by itself.
        adapter.notifyDataSetChanged();
        data.set(1, "Z1");
        adapter.notifyDataSetChanged();
        adapter.add("A3");

        // Seven children means four rows with three dividers between them, so rows sit at even
        // child indices 0, 2, 4 and 6.
        assertEquals(7, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, list.getChildAt(2 * i).getVisibility());
            assertEquals(adapter.getItem(i), ((TextView) list.getChildAt(2 * i)).getText().toString());
        }
    }
}
