/*
 * Shows feast days in a RecyclerView as numbered rows of name and day, and offers a Filter that
 * narrows them by name. The full list passed in stays in mTempList while parentList holds what is
 * on screen; the filter builds the matching list on a background thread, then publishes it on the
 * UI thread by replacing parentList and refreshing every row.
 */
package com.selvatra.cristo.module.feast_days;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.ArrayList;
import java.util.List;

class FeastDayAdapter extends RecyclerView.Adapter<FeastDayAdapter.MyViewHolder> {

    /**
     * Rows on screen; the empty list set here is replaced by the constructor and later by each
     * filter result.
     */
    private List<FeastDayBean> parentList = new ArrayList<>();
    /**
     * Unfiltered source; it is the list object the caller passed, so every filter pass reads the
     * caller's current contents.
     */
    private final List<FeastDayBean> mTempList;
    private Context mContext;
    private View view;


    // ----------------------------------------------- Constructor -------------------------------------------------------------------------
    public FeastDayAdapter(Context context, List<FeastDayBean> itemList) {
        mContext = context;
        parentList = itemList;
        mTempList = itemList;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView  mTextName, mTextDate,mTxtCount;


        public MyViewHolder(View view) {
            super(view);
            mTextName = (TextView) view.findViewById(R.id.program_name);
            mTextDate = (TextView) view.findViewById(R.id.program_date);
            mTxtCount = (TextView) view.findViewById(R.id.events_count_num);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last inflated row view is also kept in the view field.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.province_program_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    //--------------------------------- Setting the values inside the recyclerview-------------------------------------------------------------------------

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        FeastDayBean program = parentList.get(position);
        holder.mTextName.setText(program.getName());
        holder.mTextDate.setText(program.getDay());
        // Numbering follows the on-screen position, so rows are renumbered after filtering, e.g.
        // the third row shown reads "3." whatever its place in the full list.
        holder.mTxtCount.setText(position + 1 + ".");
    }

    @Override
    public int getItemCount() {
        return parentList.size();
    }


    //---------------------------------------------------- Adapter Search Bar filter ---------------------------------------------

    public Filter getFilter() {

        return new Filter() {

            //Automatic on background thread
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();
                // An empty query restores the full list itself; any other query keeps, in order,
                // each feast whose lower-cased name contains the lower-cased query.
                if (charSequence.toString().isEmpty()) {
                    filterResults.values = mTempList;
                } else {
                    List<FeastDayBean> filterList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        if (mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {

                            filterList.add(mTempList.get(i));
                        }
                    }
                    filterResults.values = filterList;
                }

                return filterResults;
            }

            //Automatic on UI thread
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The cast result becomes the on-screen list; zero matches also show a toast
                // before the refresh empties the rows.
                parentList = (ArrayList) filterResults.values;

                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };

    }


}
