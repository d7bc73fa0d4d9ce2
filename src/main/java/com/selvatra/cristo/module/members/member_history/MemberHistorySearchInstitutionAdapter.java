/*
 * Lists MemberEditCommonBean names for choosing an institution, filtered by case-insensitive
 * substring. A tap forwards the bean and its index in the shown list to an
 * OnClickMemberInstitution listener. Filtering always reads the list given to the constructor and
 * replaces the shown list with the matches.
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
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

import java.util.ArrayList;
import java.util.List;

class MemberHistorySearchInstitutionAdapter extends RecyclerView.Adapter<MemberHistorySearchInstitutionAdapter.MyViewHolder> {

    private List<MemberEditCommonBean> mSubmenusList;
    /**
     * Keeps the full list so each new query searches everything, not the previous result.
     */
    private List<MemberEditCommonBean> mTempList;
    private Context mContext;
    private OnClickMemberInstitution onClickListner;
    private static int lastClickedPosition = -1;
    private int selectedItem;

    MemberHistorySearchInstitutionAdapter(List<MemberEditCommonBean> mSubmenusList, OnClickMemberInstitution onClickListner, Context mContext) {
        this.mSubmenusList = mSubmenusList;
        this.mTempList = mSubmenusList;
        this.onClickListner = onClickListner;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public MemberHistorySearchInstitutionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_edit_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHistorySearchInstitutionAdapter.MyViewHolder holder, int position) {
        MemberEditCommonBean moduleSubmenus = mSubmenusList.get(position);
        holder.mTextDropDownView.setText(moduleSubmenus.getName());
        holder.mTextDropDownView.setOnClickListener(view -> {
            // Position is the index in the filtered list, not in the full list.
            onClickListner.onClickMemberInstitutions(moduleSubmenus, position);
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
                // An empty query restores the full list object itself.
                if (charSequence.toString().isEmpty()) {

                    mFilterResults.values = mTempList;

                } else {
                    List<MemberEditCommonBean> mFilteredList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Case-insensitive match, so "Col" matches "college"; a null name throws
                        // NullPointerException.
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
                // Cast needs the constructor's list to be an ArrayList, since an empty query
                // publishes it unchanged.
                mSubmenusList = (ArrayList<MemberEditCommonBean>) results.values;
                if (mSubmenusList.size() == 0) {
                    // The toast is shown when nothing matches, and the notify still runs so the
                    // rows clear.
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
