/*
 * Shows a list of MemberEditCommonBean names in a RecyclerView and reports each tap to a
 * MemberBasicDropDownAdapter callback with the tapped bean and its row index. Filtering swaps the
 * displayed list for a subset of the list given to the constructor, and an empty query restores
 * that whole list. Both list fields start as the same reference: the constructor list stays the
 * filter source, while mSubmenusList is what gets bound and counted.
 */
package com.selvatra.cristo.module.members.members_edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MemberBasicDropDownAdapter;

import java.util.ArrayList;
import java.util.List;

public class MemberEditAdapter  extends RecyclerView.Adapter<MemberEditAdapter.MyViewHolder> {
    private static int lastClickedPosition = -1;
    /**
     * mSubmenusList is the list currently shown; mTempList keeps the full constructor list that
     * every filter pass searches.
     */
    private List<MemberEditCommonBean> mSubmenusList, mTempList;
    private Context mContext;
    private MemberBasicDropDownAdapter onClickListner;
    private int selectedItem;

    public MemberEditAdapter(List<MemberEditCommonBean> mSubmenusList, Context mContext, MemberBasicDropDownAdapter onClickListner) {
        this.mSubmenusList = mSubmenusList;
        this.mTempList = mSubmenusList;
        this.mContext = mContext;
        this.onClickListner = onClickListner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_edit_items, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position indexes the displayed list, so after filtering the callback receives the index
        // within the filtered subset, not within the full list.
        final MemberEditCommonBean memberEditCommonBean = mSubmenusList.get(position);
        holder.mTextDropDownView.setText(memberEditCommonBean.getName());
        holder.mTextDropDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListner.onClickDropDown(memberEditCommonBean,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mSubmenusList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextDropDownView;
        public MyViewHolder(View view) {
            super(view);
            mTextDropDownView = view.findViewById(R.id.dropDownTextView);

        }

    }


    /**
     * Matches are case-insensitive substring tests on getName and keep their original order; for
     * example the query "an" keeps "Alan" and "Brian" but not "Rex".
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                if (constraint.toString().isEmpty()) {
                    results.values = mTempList;

                } else {
                    List<MemberEditCommonBean> filteredList = new ArrayList<>();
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
                // Replacing the list reference and then calling notifyDataSetChanged makes
                // getItemCount and binding use the new results. A query with no matches shows a
                // short toast and leaves the list empty.
                mSubmenusList =  (ArrayList<MemberEditCommonBean>) results.values;
                if (mSubmenusList.size()==0){
                    Toast.makeText(mContext, "No Result Found !!!",Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }

}
