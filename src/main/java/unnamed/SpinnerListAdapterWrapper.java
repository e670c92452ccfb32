/*
 * Presents a SpinnerAdapter as a ListAdapter. Data, counts, ids, views and observers come from
 * spinnerAdapter, while the enabled checks come from the optional listAdapter. With a null
 * delegate, each method gives an empty-adapter answer: count 0, null item and view, id -1, no
 * stable ids and all items enabled. No constructor sets the public delegate fields, so they can be
 * assigned or replaced at any time.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class SpinnerListAdapterWrapper implements ListAdapter, SpinnerAdapter {

    public SpinnerAdapter spinnerAdapter;
    public ListAdapter listAdapter;

    @Override
    public final boolean areAllItemsEnabled() {
        // With no listAdapter, every row counts as enabled, since a plain SpinnerAdapter has no
        // notion of disabled rows.
        ListAdapter listAdapter = this.listAdapter;

        boolean result;

        if (listAdapter != null) {
            result = listAdapter.areAllItemsEnabled();
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int getCount() {
        Adapter spinnerAdapter = this.spinnerAdapter;

        int result;

        if (spinnerAdapter == null) {
            result = 0;
        } else {
            result = spinnerAdapter.getCount();
        }

        return result;
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        SpinnerAdapter spinnerAdapter = this.spinnerAdapter;

        View result;

        if (spinnerAdapter == null) {
            result = null;
        } else {
            result = spinnerAdapter.getDropDownView(position, view, viewGroup);
        }

        return result;
    }

    @Override
    public final Object getItem(int i) {
        Adapter spinnerAdapter = this.spinnerAdapter;

        Object result;

        if (spinnerAdapter == null) {
            result = null;
        } else {
            result = spinnerAdapter.getItem(i);
        }

        return result;
    }

    @Override
    public final long getItemId(int i) {
        Adapter spinnerAdapter = this.spinnerAdapter;

        long result;

        if (spinnerAdapter == null) {
            result = -1L;
        } else {
            result = spinnerAdapter.getItemId(i);
        }

        return result;
    }

    /**
     * One view type fits getView always returning drop-down views, so recycled views are treated
     * alike for every row.
     */
    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // List rows reuse the spinner's drop-down views, not its collapsed item views.
        return getDropDownView(i, view, viewGroup);
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        Adapter spinnerAdapter = this.spinnerAdapter;

        boolean result;

        if (spinnerAdapter == null) {
            result = false;
        } else {
            result = spinnerAdapter.hasStableIds();
        }

        return result;
    }

    @Override
    public final boolean isEmpty() {
        // Goes through getCount, so a null spinnerAdapter counts as empty.
        return getCount() == 0;
    }

    @Override
    public final boolean isEnabled(int i) {
        ListAdapter listAdapter = this.listAdapter;

        boolean result;

        if (listAdapter != null) {
            result = listAdapter.isEnabled(i);
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        Adapter spinnerAdapter = this.spinnerAdapter;

        // Observers attach only to the spinnerAdapter current at the call; unregister must run
        // while the same adapter is set, or the observer stays on the old one.
        if (spinnerAdapter != null) {
            spinnerAdapter.registerDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        Adapter spinnerAdapter = this.spinnerAdapter;

        if (spinnerAdapter != null) {
            spinnerAdapter.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
