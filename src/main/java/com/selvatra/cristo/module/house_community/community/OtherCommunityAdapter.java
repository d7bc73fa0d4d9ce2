/*
 * Shows a searchable list of house names and opens a house's detail screen when a row is tapped.
 * The rows display mCommunityList, while mTempList holds the full list that the filter searches.
 * getFilter's results replace mCommunityList and trigger a full redraw. Tapping a row passes the
 * house's id and name in a Bundle to the navigation destination.
 */
package com.selvatra.cristo.module.house_community.community;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the province's other houses. A row opens that house's card; the same text filter
 * as the other name lists narrows them.
 */
public class OtherCommunityAdapter extends RecyclerView.Adapter<OtherCommunityAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Both fields start as the same list object. Only mCommunityList is later reassigned, by
     * publishResults, so mTempList stays the complete list.
     */
    private List<ProvinceMemberListBean> mCommunityList, mTempList;

    public OtherCommunityAdapter(Context context, ArrayList<ProvinceMemberListBean> communityList) {
        this.mContext = context;
        this.mCommunityList = communityList;
        // mTempList keeps the unfiltered list as the source for every search.
        this.mTempList = communityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_text_view_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProvinceMemberListBean community = mCommunityList.get(position);
        holder.textViewName.setText(community.getName());
        // The listener is set again on every bind and captures the final community, so a recycled
        // row always opens the house it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("communityId", community.getId());
                bundle.putString("communityName", community.getName());
                Navigation.findNavController(view).navigate(R.id.otherCommunityBasicDetailsFragment, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCommunityList.size();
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
                // Filter runs this off the main thread. An empty query returns the full list.
                // Otherwise names are matched as lowercase substrings in list order, so the query
                // "CROSS" keeps "Holy Cross" and "Cross Road" but drops "St Anne".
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
                // Runs on the main thread with the result of performFiltering. An empty match
                // still replaces the list, so the screen shows no rows besides the toast.
                mCommunityList = (List<ProvinceMemberListBean>) results.values;
                if (mCommunityList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }
}
