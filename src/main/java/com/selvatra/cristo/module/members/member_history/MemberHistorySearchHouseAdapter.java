/*
 * Shows MemberEditCommonBean names as tappable rows and narrows them with a case-insensitive
 * substring filter. A tap forwards the row's bean and its index in the shown list to an
 * OnClickFormationHouse listener. Filtering always searches the list given to the constructor and
 * swaps the shown list for the result. The two constructors differ only in which fragment type
 * supplies the listener.
 */
package com.selvatra.cristo.module.members.member_history;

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
import com.selvatra.cristo.module.members.formation.OnClickFormationHouse;
import com.selvatra.cristo.module.members.member_ministry.MemberMinistryFragment;
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

import java.util.ArrayList;
import java.util.List;

public class MemberHistorySearchHouseAdapter extends RecyclerView.Adapter<MemberHistorySearchHouseAdapter.MyViewHolder> {

    /**
     * The list currently shown; publishResults replaces it after each filter pass.
     */
    private List<MemberEditCommonBean> mSubmenusList;
    /**
     * The full list, kept unchanged so each query searches every item, not only the last result.
     */
    private List<MemberEditCommonBean> mTempList;
    private Context mContext;
    private OnClickFormationHouse onClickListner, onClickListner1;
    private static int lastClickedPosition = -1;
    private int selectedItem;

    /**
     * The fragment is assigned to an OnClickFormationHouse field, so it must implement that
     * interface.
     */
    public MemberHistorySearchHouseAdapter(List<MemberEditCommonBean> mSubmenusList, Context mContext, MemberHistoryFragment onclickSubMenu) {
        this.mSubmenusList = mSubmenusList;
        this.mTempList = mSubmenusList;
        this.mContext = mContext;
        this.onClickListner = onclickSubMenu;
    }

    public MemberHistorySearchHouseAdapter(List<MemberEditCommonBean> moduleSubmenusList, Context simpleSpinnerItem, MemberMinistryFragment dashboardFragment) {
        this.mSubmenusList = moduleSubmenusList;
        this.mTempList = moduleSubmenusList;
        this.mContext = simpleSpinnerItem;
        this.onClickListner = dashboardFragment;
    }

    @NonNull
    @Override
    public MemberHistorySearchHouseAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_edit_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHistorySearchHouseAdapter.MyViewHolder holder, int position) {
        MemberEditCommonBean moduleSubmenus = mSubmenusList.get(position);
        holder.mTextDropDownView.setText(moduleSubmenus.getName());
        holder.mTextDropDownView.setOnClickListener(view -> {
            // The position is an index into the filtered list; with two matches out of ten,
            // tapping the second row passes 1.
            onClickListner.onClickFormation(moduleSubmenus, position);
        });

    }

    @Override
    public int getItemCount() {
        return mSubmenusList.size();
    }


    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults mFilterResults = new FilterResults();
                // An empty query publishes the full list itself, which restores every row.
                if (charSequence.toString().isEmpty()) {

                    mFilterResults.values = mTempList;

                } else {
                    List<MemberEditCommonBean> mFilteredList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Both sides are lower-cased, so the query "ma" matches the name "St.
                        // Mary"; a null name throws NullPointerException.
                        if (mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            mFilteredList.add(mTempList.get(i));
                        }
                    }
                    mFilterResults.values = mFilteredList;
                }
                return mFilterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // The cast requires the constructor's list to be an ArrayList, because an empty
                // query publishes that same object.
                mSubmenusList = (ArrayList<MemberEditCommonBean>) results.values;
                // With zero matches a toast is shown, and the notify still runs so the rows are
                // cleared.
                if (mSubmenusList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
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
