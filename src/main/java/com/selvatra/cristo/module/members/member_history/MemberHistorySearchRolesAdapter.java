/*
 * Shows roles as a multi-select list whose selection lives in each MemberHistoryRolesBean's
 * selected flag. On bind, roles whose names appear in the mRoles text are marked selected and
 * coloured. Taps toggle the flag and the row colours. getSelectedList and getSelectedIdList join
 * the selected names or ids of the shown list with ", ". The filter swaps the shown list but
 * shares the same bean objects, so flags survive a query.
 */
package com.selvatra.cristo.module.members.member_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.ArrayList;
import java.util.List;

class MemberHistorySearchRolesAdapter extends RecyclerView.Adapter<MemberHistorySearchRolesAdapter.MyViewHolder> {

    private List<MemberHistoryRolesBean> mSubmenusList;
    private List<MemberHistoryRolesBean> mTempList;
    private Context mContext;
    private OnclickMemberRoles onClickList;
    private ImageView saveImage;
    /**
     * Text of previously chosen roles; bind matches role names against it as substrings.
     */
    String mRoles;

    MemberHistorySearchRolesAdapter(List<MemberHistoryRolesBean> mSubmenusList, OnclickMemberRoles onClickList, Context mContext, ImageView saveImage, String mRoles) {
        this.mSubmenusList = mSubmenusList;
        this.mTempList = mSubmenusList;
        this.onClickList = onClickList;
        this.mContext = mContext;
        this.saveImage = saveImage;
        this.mRoles = mRoles;
    }

    @NonNull
    @Override
    public MemberHistorySearchRolesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_edit_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHistorySearchRolesAdapter.MyViewHolder holder, int position) {
        // The holder's current adapter position is read instead of the position argument, and the
        // same call is used again inside the click handler.
        MemberHistoryRolesBean moduleSubmenus = mSubmenusList.get(holder.getAdapterPosition());

        holder.mTextDropDownView.setText(moduleSubmenus.getName());
        // Pre-selection and bind-time colouring only happen when mRoles is non-empty.
        if (!mRoles.equalsIgnoreCase("")) {
            // With mRoles "Bursar, Rector", the row named "Rector" contains-matches and is forced
            // to selected.
            if (mRoles.contains(moduleSubmenus.getName())) {
                mSubmenusList.get(holder.getAdapterPosition()).setSelected(true);
                holder.cardView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.mTextDropDownView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                // Unmatched rows take their colour from the bean's own flag, so roles picked by
                // tap stay highlighted after a rebind.
                holder.cardView.setBackgroundColor((moduleSubmenus.isSelected() ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.white)));
            }
        }
        // A tap flips the bean's flag. Deselecting also removes the name from mRoles, so the next
        // bind does not force the row back on: "Bursar, Rector" becomes "Bursar, ".
        holder.cardView.setOnClickListener(view -> {
            if (moduleSubmenus.isSelected()) {
                mSubmenusList.get(holder.getAdapterPosition()).setSelected(false);
                if (mRoles.contains(moduleSubmenus.getName())) {
                    mRoles = mRoles.replace(moduleSubmenus.getName(), "");
                }

            } else
                mSubmenusList.get(holder.getAdapterPosition()).setSelected(true);

            // The colours read the flag through moduleSubmenus, which is the same bean object that
            // was just updated in the list.
            holder.mTextDropDownView.setTextColor(moduleSubmenus.isSelected() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.black));
            holder.cardView.setBackgroundColor((moduleSubmenus.isSelected() ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.white)));
        });
    }

    @Override
    public int getItemCount() {
        return mSubmenusList.size();
    }

    /**
     * Joins selected names, for example A and B give "A, B" and no selection gives "". Only the
     * shown list is scanned, so selected roles hidden by the current filter are left out.
     */
    public String getSelectedList() {
        String nameId = "";

        for (MemberHistoryRolesBean bean : mSubmenusList) {
            if (bean.isSelected()) {
                nameId = nameId + (bean.getName()) + ", ";
            }
        }
        // Removes the trailing ", " added after the last name.
        if (nameId.length() > 2)
            nameId = nameId.substring(0, nameId.length() - 2);

        return nameId;
    }

    /**
     * Same join as getSelectedList, but over ids, for example "3, 7".
     */
    public String getSelectedIdList() {
        String nameId = "";

        for (MemberHistoryRolesBean bean : mSubmenusList) {
            if (bean.isSelected()) {
                nameId = nameId + (bean.getId()) + ", ";
            }
        }
        if (nameId.length() > 2)
            nameId = nameId.substring(0, nameId.length() - 2);

        return nameId;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults mFilterResults = new FilterResults();
                // An empty query republishes the full list, so all roles and their flags return.
                if (charSequence.toString().isEmpty()) {

                    mFilterResults.values = mTempList;

                } else {
                    List<MemberHistoryRolesBean> mFilteredList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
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
                // The constructor's list must be an ArrayList, because an empty query publishes it
                // unchanged through this cast.
                mSubmenusList = (ArrayList<MemberHistoryRolesBean>) results.values;
                if (mSubmenusList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextDropDownView;
        /**
         * The container whose background marks selection, and the target of the toggle click.
         */
        RelativeLayout cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextDropDownView = itemView.findViewById(R.id.dropDownTextView);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }
}
