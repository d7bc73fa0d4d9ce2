/*
 * Adapts a flat, depth-first list of NLevelItem rows to a ListView, showing only rows whose every
 * ancestor is expanded. filtered holds that visible subset, and getCount, getItem and getView all
 * index into it, so positions always mean visible rows. After a toggle, NLevelFilter recomputes
 * the subset in an AsyncTask background step, then swaps it in and notifies the view on the UI
 * thread.
 */
package com.selvatra.cristo.module.circular;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selvatra.cristo.module.circular.expandablelistutils.NLevelItem;
import com.selvatra.cristo.module.circular.expandablelistutils.NLevelListItem;

import java.util.ArrayList;
import java.util.List;

public class NLevelAdapter extends BaseAdapter {

    /**
     * Visible rows; the filter replaces this list as a whole rather than editing it.
     */
    private List<NLevelListItem> filtered;
    /**
     * All rows in depth-first order, hidden ones included; it is the same list object the fragment
     * passed in.
     */
    private List<NLevelItem> list;

    private void setFiltered(ArrayList<NLevelListItem> mFiltered) {
        this.filtered = mFiltered;

    }

    public NLevelAdapter(List<NLevelItem> list) {
        this.list = list;
        // Computes the first visible set here, so the adapter can be used before any filter has
        // run.
        filtered = filterItems();
    }

    @Override
    public int getCount() {
        return filtered.size();
    }

    @Override
    public NLevelListItem getItem(int position) {
        return filtered.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView();
    }

    public NLevelFilter getFilter() {
        return new NLevelFilter();
    }

    /**
     * Keeps a row if it has no parent, or if each ancestor up to the root is expanded; the first
     * collapsed ancestor ends the walk without adding the row. Example: a circular under an
     * expanded month under a collapsed year stays hidden.
     */
    public List<NLevelListItem> filterItems() {
        ArrayList<NLevelListItem> mFiltered = new ArrayList<NLevelListItem>();
        for (NLevelListItem item : list) {
            if (item.getParent() == null) {
                mFiltered.add(item);
            } else {
                NLevelListItem parent = item;
                while ((parent = parent.getParent()) != null) {
                    //check if parent is expanded
                    if (!parent.isExpanded()) {
                        break;
                    }
                    if (parent.getParent() == null) {//on top
                        mFiltered.add(item);
                    }
                }
            }
        }
        return mFiltered;
    }

    /**
     * Flips the expansion flag of the row at a visible position; the visible rows change only
     * after a filter run.
     */
    public void toggle(int position) {
        filtered.get(position).toggle();
    }

    public class NLevelFilter {

        public void filter() {
            final AsyncFilter mAsyncFilter = new AsyncFilter();
            mAsyncFilter.execute();
        }

        class AsyncFilter extends AsyncTask<Void, Void, ArrayList<NLevelListItem>> {

            @Override
            protected ArrayList<NLevelListItem> doInBackground(Void... unused) {
                // Runs off the UI thread and reads the expansion flags as they are at that moment.
                ArrayList<NLevelListItem> mFiltered = (ArrayList<NLevelListItem>) filterItems();
                return mFiltered;
            }

            @Override
            protected void onPostExecute(ArrayList<NLevelListItem> mFiltered) {
                // Runs on the UI thread, installs the new visible list and asks the ListView to
                // redraw.
                setFiltered(mFiltered);
                notifyDataSetChanged();
            }

        }
    }
}
