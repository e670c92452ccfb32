/*
 * Drives a RecyclerView built on the program's own adapter and holder types, with a fixed viewport
 * and fixed-height rows. It checks which positions are bound, how far holders are reused, and how
 * positions shift after an insertion. Rows counts the holders it creates, and the last test reads
 * that count after scrolling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A list shows only the rows in view, binds each for its position, reuses scrolled-off rows, and
 * keeps positions right when the adapter reports an insertion (RecyclerViewUpdateCallback).
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewRecyclingTest {
    /**
     * A holder that only wraps the view it is given.
     */
    static final class Row extends ViewBehavior {
        Row(View view) {
            super(view);
        }
    }

    /**
     * count is mutable so the test can grow it before reporting an insertion. created counts
     * onCreateViewHolder calls, which is how the test measures reuse.
     */
    static final class Rows extends Handler2 {
        int count = 50;
        int created;

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public ViewBehavior onCreateViewHolder(ViewGroup parent, int viewType) {
            created++;
            TextView view = new TextView(parent.getContext());
            // Each row is as wide as the list (-1) and exactly 100 px tall, which the visible-row
            // arithmetic below depends on.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, 100));
            return new Row(view);
        }

        @Override
        public void onBindViewHolder(ViewBehavior holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }
    }

    /**
     * Throws NullPointerException when no holder is bound at that position, so call it only for
     * positions known to be on screen.
     */
    static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void bindsRowsForVisiblePositionsAndRecyclesThemOnScroll() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        Rows adapter = new Rows();
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(1));
        // A 350 px high viewport holds rows 0 to 2 in full and half of row 3. That gives 4
        // children, with nothing bound yet for position 4.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(350, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 350);

        assertEquals(4, list.getChildCount());
        assertEquals("row 0", text(list, 0));
        assertEquals("row 3", text(list, 3));
        assertNull(list.findViewHolderForAdapterPosition(4));

        // Twenty scrolls of 100 px move 2000 px, so row 20 is now at the top and rows 20 to 23 are
        // bound.
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, 100);
        }
        assertNull(list.findViewHolderForAdapterPosition(0));
        assertEquals("row 20", text(list, 20));
        assertEquals("row 23", text(list, 23));
        // Twenty-four positions have been shown, but no more than 8 holders may have been created,
        // which shows that scrolled-off rows are rebound.
        assertTrue("rows are reused, not created per position: " + adapter.created, adapter.created <= 8);

        View shown = list.findViewHolderForAdapterPosition(20).itemView;
        // The count grows before the notification so the adapter's size already agrees with the
        // insertion it reports.
        adapter.count++;
        adapter.notifyItemInserted(0);
        // Even before a new layout, the holder that showed row 20 now reports position 21, because
        // the insertion at 0 shifted it by one.
        assertEquals(21, list.findViewHolderForAdapterPosition(21).position);
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(350, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 350);
        // After relayout the same view stays at the top as position 21, and no holder is bound at
        // position 20.
        assertEquals("the same content stays in view", shown, list.findViewHolderForAdapterPosition(21).itemView);
        assertNull(list.findViewHolderForAdapterPosition(20));
    }
}
