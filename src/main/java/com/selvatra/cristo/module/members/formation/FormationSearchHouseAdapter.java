/*
 * Shows houses by name in a RecyclerView and narrows them with a case-insensitive name search. Two
 * references are held: mTempList, the list given to the constructor, and mSubmenusList, the list
 * on screen. The Filter from getFilter builds a subset of mTempList, and publishResults swaps that
 * subset into mSubmenusList and redraws. A tap on a name passes that house and its on-screen
 * position to the OnClickFormationHouse listener.
 */
package com.selvatra.cristo.module.members.formation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable list of houses. A tap sends the house and its position to the FormationFragment.
 */
public class FormationSearchHouseAdapter extends RecyclerView.Adapter<FormationSearchHouseAdapter.MyViewHolder> {

    private List<MemberEditCommonBean> mSubmenusList;
    private List<MemberEditCommonBean> mTempList;
    private Context mContext;
    /**
     * The fragment is stored as this interface, so FormationFragment has to implement
     * OnClickFormationHouse.
     */
    private OnClickFormationHouse onClickListner;

    /**
     * mTempList keeps the full list so that an empty query restores it.
     */
    public FormationSearchHouseAdapter(List<MemberEditCommonBean> mSubmenusList, Context mContext, FormationFragment onclickSubMenu) {
        this.mSubmenusList = mSubmenusList;
        // Both fields start as the same list object. The filter later assigns a new list to
        // mSubmenusList and never writes mTempList, so mTempList stays the full list.
        this.mTempList = mSubmenusList;
        this.mContext = mContext;
        this.onClickListner = onclickSubMenu;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_edit_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reads from the current, possibly filtered list, which matches the count getItemCount
        // reports.
        MemberEditCommonBean house = mSubmenusList.get(position);
        holder.mTextDropDownView.setText(house.getName());
        // position is the index in the list on screen, not in the full list.
        holder.mTextDropDownView.setOnClickListener(view -> onClickListner.onClickFormation(house, position));
    }

    @Override
    public int getItemCount() {
        return mSubmenusList.size();
    }

    /**
     * Each call builds a new Filter. android.widget.Filter runs performFiltering on a worker
     * thread and publishResults on the main thread, so the displayed list is only swapped on the
     * main thread.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults mFilterResults = new FilterResults();
                // An empty query returns the full list object itself rather than a copy.
                if (charSequence.toString().isEmpty()) {
                    mFilterResults.values = mTempList;
                } else {
                    // Each query is matched against the whole of mTempList, so widening a query
                    // works as well as narrowing it. With Alpha, Beta and Gamma, the query "MM"
                    // keeps only Gamma. Every house name must be non-null, or toLowerCase throws.
                    List<MemberEditCommonBean> mFilteredList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // case-insensitive substring match
                        if (mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            mFilteredList.add(mTempList.get(i));
                        }
                    }
                    mFilterResults.values = mFilteredList;
                }
                return mFilterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // After this, positions refer to the filtered list. With only Gamma left, a tap on
                // it reports position 0.
                mSubmenusList = (List<MemberEditCommonBean>) results.values;
                // The whole list is redrawn because the filtered result can differ from the old
                // one anywhere.
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextDropDownView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextDropDownView = itemView.findViewById(R.id.dropDownTextView);
        }
    }
}
