/*
 * Binds a list of delegation members to a RecyclerView, one name per row, and on a tap hands the
 * member's fields to a detail screen as navigation arguments. Each row shows only the name; the
 * other fields travel in the Bundle built in the click listener.
 */
package com.selvatra.cristo.module.delegation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.model.MemberListingForDelegationViceProvince;

import java.util.ArrayList;

public class DelegationMemberAdapter extends RecyclerView.Adapter<DelegationMemberAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference; rows and the item count come straight from this list.
     */
    private ArrayList<MemberListingForDelegationViceProvince> memberList;

    public DelegationMemberAdapter(ArrayList<MemberListingForDelegationViceProvince> memberList, Context context, DelegationMembersFragment delegationMembersFragment) {
        mContext = context;
        this.memberList = memberList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView memberName, memberCategory;
        CardView onClick;

        public MyViewHolder(View view) {
            super(view);
            memberName = view.findViewById(R.id.textViewItem);
            onClick = view.findViewById(R.id.onClick);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so RecyclerView adds it itself and the
        // parent's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_text_view_item, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The listener captures this member and is set again on every bind, so a recycled row
        // always opens the member it currently shows.
        MemberListingForDelegationViceProvince member = memberList.get(position);
        holder.memberName.setText(member.getMemberName());

        //  Onclick On Member Name
        holder.onClick.setOnClickListener(v -> {
            // Each field goes under its own key; a null getter result is stored as a null string.
            Bundle bundle=new Bundle();
            bundle.putString("name",member.getMemberName());
            bundle.putString("category",member.getMemberCategory());
            bundle.putString("belongTo",member.getBelongTo());
            bundle.putString("role",member.getRole());
            bundle.putString("image",member.getImage());
            bundle.putString("email",member.getEmail());
            bundle.putString("mobile",member.getMobile());

            Navigation.findNavController(v).navigate(R.id.commonMemberDetailFragment,bundle);
        });

    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }
}
