/*
 * Shows a searchable list of institution names, one text row each. mInstituteList is what the rows
 * display and mTempList is the full list the filter searches; getFilter swaps in the matching rows
 * and redraws. Rows show only the name, and binding sets no click handler.
 */
package com.selvatra.cristo.module.institutions.institute;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the province's institutions, narrowed by the same text filter as the other name
 * lists.
 */
public class OtherInstituteAdapter extends RecyclerView.Adapter<OtherInstituteAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Both start as the same list object. publishResults reassigns only mInstituteList, so
     * mTempList stays complete.
     */
    private List<ProvinceMemberListBean> mInstituteList, mTempList;

    public OtherInstituteAdapter(Context context, ArrayList<ProvinceMemberListBean> instituteList) {
        this.mContext = context;
        this.mInstituteList = instituteList;
        // mTempList keeps the unfiltered list as the source for every search.
        this.mTempList = instituteList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_text_view_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProvinceMemberListBean institute = mInstituteList.get(position);
        holder.textViewName.setText(institute.getName());
    }

    @Override
    public int getItemCount() {
        return mInstituteList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName;

        public ViewHolder(View view) {
            super(view);
            textViewName = (TextView) view.findViewById(R.id.textViewItem);
        }
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Runs off the main thread. An empty query yields the full list. Otherwise
                // lowercase substring matching keeps list order, so "ACAD" keeps "St Anne Academy"
                // and drops "Holy Cross School".
                if (constraint.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    List<ProvinceMemberListBean> filteredList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        if (mTempList.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add(mTempList.get(i));
                        }
                    }
                    results.values = filteredList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, and the new list replaces the shown one even when it is
                // empty. Zero matches clear the rows and show a toast, and a later empty query
                // restores everything from mTempList.
                mInstituteList = (List<ProvinceMemberListBean>) results.values;
                if (mInstituteList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }
}
