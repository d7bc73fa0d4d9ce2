/*
 * Binds ProvinceMemberListBean names to text rows in a RecyclerView and routes taps to member
 * screens. The screen that opens depends on mCheckUsers, set once in the constructor, and on the
 * stored role read at tap time. getFilter narrows the rows by name against the list given to the
 * constructor.
 */
package com.selvatra.cristo.module.members.province_members;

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
import com.selvatra.cristo.utils.ApplicationSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter listing province member names, with the same text filter as the other list
 * adapters. Tapping a row navigates only when the stored "user_role" is "Congregation"; otherwise
 * the tap does nothing.
 */
public class ProvinceMemberListAdapter extends RecyclerView.Adapter<ProvinceMemberListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * mBirthdayList is the list currently displayed; mTempList holds the constructor list, which
     * each filter pass searches. Both start as the same reference.
     */
    private List<ProvinceMemberListBean> mBirthdayList, mTempList;
    /**
     * The values handled by name are "ProvinceUser" and "MemberUser", compared case-insensitively;
     * any other value falls to the last navigation branch.
     */
    private String mCheckUsers;

    public ProvinceMemberListAdapter(Context context, List<ProvinceMemberListBean> birthdayList, String mUsers) {
        this.mContext = context;
        this.mBirthdayList = birthdayList;
        this.mCheckUsers = mUsers;
        this.mTempList = birthdayList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_text_view_item, parent, false);
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bean is captured in the listener, so a tap uses the row's data from bind time.
        final ProvinceMemberListBean birthdayList = mBirthdayList.get(position);
        holder.textViewName.setText(birthdayList.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The role is read on every tap, so a changed role takes effect without rebinding.
                if (ApplicationSettings.read("user_role", "").equals("Congregation")) {
                    // "ProvinceUser" and the final else both open the member detail screen with
                    // memberId and memberName, but through different navigation actions: one from
                    // nav_members and one from provinceMembersList.
                    if (mCheckUsers.equalsIgnoreCase("ProvinceUser")){
                        Bundle bundle = new Bundle();
                        bundle.putInt("memberId", birthdayList.getId());
                        bundle.putString("memberName", birthdayList.getName());
                        Navigation.findNavController(view).navigate(R.id.action_nav_members_to_provinceMemberDetailFragment, bundle);
                    }else if (mCheckUsers.equalsIgnoreCase("MemberUser")){
                        Bundle bundle = new Bundle();
                        bundle.putInt("memberId", birthdayList.getId());
                        bundle.putString("memberName", birthdayList.getName());
                        // position is the index in the displayed list captured at bind time, so
                        // after filtering it refers to the filtered rows.
                        ApplicationSettings.write("other_member_position",position);
                        ApplicationSettings.write("other_member_clicked",true);
                        Navigation.findNavController(view).navigate(R.id.action_nav_members_to_otherMembersFragment, bundle);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("memberId", birthdayList.getId());
                        bundle.putString("memberName", birthdayList.getName());
                        Navigation.findNavController(view).navigate(R.id.action_provinceMembersListFragment_to_provinceMemberDetailFragment, bundle);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBirthdayList.size();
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

                // An empty query hands back the constructor list itself. Otherwise a new list
                // holds the names that contain the query, ignoring case, in original order; for
                // instance "AL" keeps "Alan" and "alan " but not "Brian".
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
                // Swapping the reference is what changes the rows; an empty result also shows a
                // "No Result Found" toast.
                mBirthdayList =  (ArrayList<ProvinceMemberListBean>) results.values;
                if (mBirthdayList.size()==0){
                    Toast.makeText(mContext, "No Result Found !!!",Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }

}
