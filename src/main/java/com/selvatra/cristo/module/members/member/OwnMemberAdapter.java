/*
 * Feeds an expandable list in which each group is a MemberParentBean shown by name and photo, and
 * its children are the MemberBean records stored in mapList under that group's name. Group rows
 * load the photo with Glide behind a placeholder thumbnail and switch between a drop-down and a
 * drop-up arrow to match the expanded state. Child rows show contact details, birth date,
 * community and role, and turn phone and email taps into dial and send intents. getFilter narrows
 * parentList against the full list kept in mTempList, and every count, group lookup and child
 * lookup reads the current parentList.
 */
package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersBasicEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.members.member_details.RoleBean;
import com.selvatra.cristo.utils.Utils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class OwnMemberAdapter extends BaseExpandableListAdapter {

    /**
     * Full, unfiltered group list from the constructor; filtering always searches this, so a
     * narrower query never starts from a result that is already filtered.
     */
    private List<MemberParentBean> mTempList;
    /**
     * Groups currently shown; the filter replaces this list each time it publishes a result.
     */
    private List<MemberParentBean> parentList;
    private Context mContext;
    private Activity mActivity;
    /**
     * Children keyed by group name, so two groups with the same name share one child list.
     */
    private Map<String, List<MemberBean>> mapList;
    private ArrayList<FiveSetBean> mSubDataProfessionList, mSubDataFamilyInfoList, mSubDataMemberMinistryList, mSubDataMemberHistoryList;
    private ArrayList<FiveSetBean> mSubDataEducationList, mSubDataFormationList, mSubDataHolyOrderList;
    private ArrayList<RoleBean> mRoleBeanList;
    private String ownMember;
    RecyclerView viewEducation;
    MembersBasicEditOnClick listner;
    private String strOwnMember = "";
    private OnMemberViewDetailsClick onMemberViewDetailsClick;

    public OwnMemberAdapter(Context mContext, Activity mActivity, List<MemberParentBean> parentList, Map<String
            , List<MemberBean>> mapList, String ownMember, Fragment fragment) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.parentList = parentList;
        // Both fields start as the same list object; only parentList is reassigned later, and only
        // by the filter.
        this.mTempList = parentList;
        this.mapList = mapList;
        this.ownMember = ownMember;
        // The fragment must implement OnMemberViewDetailsClick, or this cast throws
        // ClassCastException when the adapter is built.
        this.onMemberViewDetailsClick = (OnMemberViewDetailsClick)fragment;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<MemberBean> beans = new ArrayList<>();
        MemberParentBean originearlParentBean = parentList.get(groupPosition);
        beans = mapList.get(originearlParentBean.getName());
        // A group whose name has no entry in mapList reports 0 children instead of failing.
        if (beans == null) {
            Log.i("TAG", "Beans is null");
            return 0;
        } else {
            Log.i("TAG", "getChildrenCount");
            return beans.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mapList.get(parentList.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id comes from the bean object's identity, not its index, so a group keeps the same
        // id when filtering moves it to another position; hasStableIds returning true depends on
        // this.
        return System.identityHashCode(parentList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions within the group, so the same ids repeat across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MemberParentBean parentBean = (MemberParentBean) getGroup(groupPosition);
        // Rows are reused: a layout is inflated only when no recycled view is passed in, and every
        // field below is then rebound.
        if (convertView == null) {
            LayoutInflater inflater;
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            inflater = layoutInflater;
            convertView = layoutInflater.inflate(R.layout.member_item_layout, null);
        }
        TextView txtListChild = (TextView) convertView.findViewById(R.id.memberName);
        CircleImageView memberImage = convertView.findViewById(R.id.memberImage);

        txtListChild.setText(parentBean.getName());


        // Tapping the photo opens a larger image dialog with the group's image and name.
        memberImage.setOnClickListener(view -> Utils.imageViewDialog(parentBean.getImage(), parentBean.getName(), mContext));

        // The placeholder shown while the photo loads depends on the running package id: that one
        // id gets the female icon, and every other build gets no_image.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
            Glide.with(mContext)
                    .load(parentBean.getImage())
                    .thumbnail(Glide.with(mContext).load(R.drawable.ic_female_icon))
                    .into(memberImage);
        } else {
            Glide.with(mContext)
                    .load(parentBean.getImage())
                    .thumbnail(Glide.with(mContext).load(R.drawable.no_image))
                    .into(memberImage);
        }

        // The right-hand arrow is set on every bind to match the expanded state, so a recycled row
        // never keeps a stale arrow.
        if (!isExpanded) {
            txtListChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp,
                    0);
        } else {
            txtListChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp,
                    0);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        MemberBean memberBean = (MemberBean) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater;
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            inflater = layoutInflater;
            convertView = layoutInflater.inflate(R.layout.member_new_design, null);
        }
        // setPadding takes raw pixels, so this spacing does not scale with screen density.
        convertView.setPadding(16, 0, 16, 8);
        TextView edt_phone = convertView.findViewById(R.id.phone);
        TextView edt_email = convertView.findViewById(R.id.email);
        TextView edt_dob = convertView.findViewById(R.id.edt_date_of_birth);
        TextView edt_address = convertView.findViewById(R.id.edt_address);
        viewEducation = convertView.findViewById(R.id.educationRecycler);
        RecyclerView viewProfession = convertView.findViewById(R.id.professionRecycler);
        RecyclerView viewFormation = convertView.findViewById(R.id.formationRecycler);
        RecyclerView viewHolyOrder = convertView.findViewById(R.id.holyOrderRecycler);
        RecyclerView viewfamilyInfo = convertView.findViewById(R.id.familyInfoRecycler);
        RecyclerView viewMemberMinistry = convertView.findViewById(R.id.memberMinistryRecycler);
        RecyclerView viewHistory = convertView.findViewById(R.id.memberHistoryRecycler);
        LinearLayout viewMore = convertView.findViewById(R.id.linearViewMore);
        TextView houseCommunityName = convertView.findViewById(R.id.houseCommunityName);
        TextView roleName = convertView.findViewById(R.id.roleName);

        RelativeLayout type = convertView.findViewById(R.id.type);
        RelativeLayout details_lyt = convertView.findViewById(R.id.details_lyt);
        // A member type of "other", in any letter case, hides both the type and details sections.
        // Every other type shows them again, which matters because a recycled row may still be
        // hidden.
        if (memberBean.getMember_type().equalsIgnoreCase("other")) {
            type.setVisibility(View.GONE);
            details_lyt.setVisibility(View.GONE);
        } else {
            type.setVisibility(View.VISIBLE);
            details_lyt.setVisibility(View.VISIBLE);
        }
        edt_phone.setText(memberBean.getMobile());
        edt_email.setText(memberBean.getEmail());
        edt_dob.setText(memberBean.getDob());
        edt_address.setText(memberBean.getCommunity_address());
        houseCommunityName.setText(memberBean.getCommunity_name());
        roleName.setText(memberBean.getRoles());


        edt_phone.setOnClickListener(view -> {
            // Null, the literal text null, an empty string and the dash placeholder all count as
            // no number. Otherwise ACTION_DIAL opens the dialer with the tel: URI filled in,
            // without placing the call.
            if (memberBean.getMobile() == null || memberBean.getMobile().equals("null") || memberBean.getMobile().equals("") ||
                    memberBean.getMobile().equalsIgnoreCase("-----")) {
                Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + memberBean.getMobile()));
                mContext.startActivity(intent);
            }
        });
        edt_email.setOnClickListener(view -> {
            // Uses the same missing-value check as the phone field. A real address goes into
            // EXTRA_EMAIL as a one-element array, and the user picks the app from an untitled
            // chooser.
            if (memberBean.getEmail() == null || memberBean.getEmail().equals("null") || memberBean.getEmail().equals("") ||
                    memberBean.getEmail().equals("-----")) {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{memberBean.getEmail()});
                mContext.startActivity(Intent.createChooser(intent, ""));
            }
        });

        return convertView;
    }

    /**
     * Child rows are not selectable, so taps are handled only by the listeners on their phone and
     * email views.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                // An empty query restores the full list object itself rather than a copy.
                if (constraint.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    List<MemberParentBean> tempList = new ArrayList<>();
                    // Matches the query as a substring of the group name, ignoring case: with the
                    // query jo, the names John and Marjorie both match, while Mary does not.
                    for (int i = 0; i < mTempList.size(); i++) {
                        if (mTempList.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            tempList.add(mTempList.get(i));
                        }
                    }
                    results.values = tempList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Runs on the UI thread. The shown list is swapped for the result, and an empty
                // result still reaches notifyDataSetChanged, so the list clears after the toast
                // appears.
                parentList = (ArrayList<MemberParentBean>) results.values;
                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }
}
