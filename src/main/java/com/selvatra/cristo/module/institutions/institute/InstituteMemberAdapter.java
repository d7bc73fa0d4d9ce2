/*
 * Binds each CommunityMemberModel in memberList to a row showing the member's name, dates, house,
 * role, contacts and photo. onCreateViewHolder inflates the row, and MyViewHolder looks up its
 * views once. onBindViewHolder fills them for each position and makes the mobile number tappable.
 * The list is shown as given, with no filtering.
 */
package com.selvatra.cristo.module.institutions.institute;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * The members of an institution, one row each: name, image, house, role, dates and contacts.
 */
public class InstituteMemberAdapter extends RecyclerView.Adapter<InstituteMemberAdapter.MyViewHolder> {
    private ArrayList<CommunityMemberModel> memberList;
    private Context mContext;

    public InstituteMemberAdapter(ArrayList<CommunityMemberModel> memberList, Context context) {
        this.memberList = memberList;
        this.mContext = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, so binding does not repeat findViewById.
         */
        TextView name, dateFrom, house, email, dob, role, mobile;
        CircleImageView image;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.memberTabName);
            dateFrom = view.findViewById(R.id.idDateFrom);
            house = view.findViewById(R.id.idCommunity);
            email = view.findViewById(R.id.email);
            dob = view.findViewById(R.id.idDOB);
            role = view.findViewById(R.id.idRoles);
            mobile = view.findViewById(R.id.phone);
            image = view.findViewById(R.id.memberImage);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_expandable_child_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CommunityMemberModel bean = memberList.get(position);
        holder.name.setText(bean.getName());
        holder.dateFrom.setText(bean.getDate_from());
        holder.house.setText(bean.getHouse());
        holder.email.setText(bean.getEmail());
        holder.dob.setText(bean.getDob());
        holder.role.setText(bean.getRoles());
        holder.mobile.setText(bean.getMobile());
        // The no_image drawable loads as a thumbnail and shows until the member's image arrives.
        Glide.with(mContext).load(bean.getImage()).thumbnail(Glide.with(mContext).load(R.drawable.no_image)).into(holder.image);

        // Set on every bind, so a recycled row dials the member it now shows.
        holder.mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A number counts only if it is non-null and not the text "null", empty or "-----"
                // (the last compared ignoring case). Then ACTION_DIAL opens the dialer with the
                // number filled in without placing a call; otherwise a toast says none was found.
                if (bean.getMobile() != null && !bean.getMobile().equals("null") && !bean.getMobile().equals("") && !bean.getMobile().equalsIgnoreCase("-----")) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + bean.getMobile()));
                    mContext.startActivity(callIntent);
                } else {
                    Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }
}
