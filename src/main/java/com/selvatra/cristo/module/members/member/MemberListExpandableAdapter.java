/*
 * Feeds an expandable list with member groups and each group's community member details. Each
 * group is a MemberParentBean whose name is the key into the map of CommunityMemberModel lists, so
 * getChildrenCount, getChild and getChildView all find children by that name. The filter narrows
 * the visible group list by name while the constructor's full list is kept for resets. The map
 * itself is never filtered, so children stay attached to whichever groups remain. Group rows show
 * a name, an image and an expand arrow; child rows show contact and role details, and tapping the
 * phone field opens the dialer.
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
import android.widget.TextView;
import android.widget.Toast;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersBasicEditOnClick;
import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MemberListExpandableAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<MemberParentBean> parentList;
    private Map<String, List<CommunityMemberModel>> mapList;
    /**
     * Keeps the full list handed to the constructor; filtering always starts from it, and an empty
     * query restores it.
     */
    private List<MemberParentBean> mTempList;
    private Activity mActivity;
    MembersBasicEditOnClick listner;
    private String ownMember;

    public MemberListExpandableAdapter(Context context, List<MemberParentBean> parentList, Map<String,
            List<CommunityMemberModel>> mapList, String ownMember) {
        this.mContext = context;
        this.parentList = parentList;
        // Both fields point at the same list at first; publishResults later replaces only
        // parentList.
        this.mTempList = parentList;
        this.mapList = mapList;
        this.ownMember = ownMember;

    }


    @Override
    public long getChildId(int i, int i1) {
        // Child ids are just positions within the group, so they are unique only inside that
        // group.
        return i1;
    }

    @Override
    public long getGroupId(int i) {
        // Uses the bean's identity hash so a group keeps its id when filtering shifts its
        // position, which is what hasStableIds promises.
        return System.identityHashCode(parentList.get(i));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        List<MemberChildBean> beansList = new ArrayList<>();
        MemberParentBean parentBean = parentList.get(i);
        // Children are looked up by group name; a name missing from the map yields zero children
        // rather than an error.
        List<CommunityMemberModel> beans = mapList.get(parentBean.getName());
        if (beans != null) {
            Log.i("TAG", "getChildrenCount");
            return beans.size();
        } else {
            Log.i("TAG", "Beans is null");
        }


        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return parentList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        MemberParentBean bean = parentList.get(i);
        // Uses the same name key as getChildrenCount, so it is only reached for positions that the
        // count allowed.
        List<CommunityMemberModel> beansList = mapList.get(bean.getName());
        CommunityMemberModel model = beansList.get(i1);
        return model;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows cannot be selected; the phone field handles its own clicks.
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        MemberParentBean parentBean = (MemberParentBean) getGroup(i);
        // Inflates only when no recycled row is supplied; recycled rows are re-bound by the lines
        // below.
        if (view == null) {
            LayoutInflater systemService = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(systemService);
            LayoutInflater inflater = systemService;
            view = systemService.inflate(R.layout.member_item_layout, null);
        }
        TextView memberName = view.findViewById(R.id.memberName);
        CircleImageView memberImage = view.findViewById(R.id.memberImage);
        memberName.setText(parentBean.getName());
        // For one fixed application package the group image is hidden; otherwise Glide loads the
        // image and shows the app logo as a thumbnail while it arrives.
        if (!mContext.getPackageName().equalsIgnoreCase("com.boscosoft.deLaSalleBrothersMaduraiProvince")) {
            Glide.with(mContext).load(parentBean.getImage()).thumbnail(Glide.with(mContext).load(R.drawable.ic_logo)).into(memberImage);
        } else {
            memberImage.setVisibility(View.GONE);

        }
        // b is true when the group is expanded, so the arrow points up for open groups and down
        // for closed ones.
        if (b) {
            memberName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            memberName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }

        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        final CommunityMemberModel bean = (CommunityMemberModel) getChild(i, i1);

        if (view == null) {
            LayoutInflater systemService = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(systemService);
            LayoutInflater inflater1 = systemService;
            view = systemService.inflate(R.layout.member_expandable_child_list, null);
        }
        int pad = 16;
        // Padding is in raw pixels: 16 on the left and right, 0 on top and 8 at the bottom.
        view.setPadding(pad, 0, pad, 8);
        TextView tabName = view.findViewById(R.id.memberTabName);
        TextView dateFrom = view.findViewById(R.id.idDateFrom);
        TextView pos = view.findViewById(R.id.idCommunity);
        TextView email = view.findViewById(R.id.email);
        TextView dob = view.findViewById(R.id.idDOB);
        TextView communityTV = view.findViewById(R.id.idRoles);
        TextView mobile = view.findViewById(R.id.phone);
        CircleImageView profile = view.findViewById(R.id.memberImage);
        mobile.setText(bean.getMobile());
        dateFrom.setText(bean.getDate_from());

        tabName.setText(bean.getName());
        pos.setText(bean.getHouse());
        email.setText(bean.getEmail());
        dob.setText(bean.getDob());
        communityTV.setText(bean.getRoles());

        // The no-image drawable serves as the thumbnail until the member's image loads.
        Glide.with(mContext).load(bean.getImage()).
                thumbnail(Glide.with(mContext).load(R.drawable.ic_no_image_black)).into(profile);
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials only a usable number: null, the literal text "null", an empty string and
                // the "-----" filler all fall through to the toast. ACTION_DIAL opens the dialer
                // with the number filled in without placing the call.
                if (bean.getMobile() != null && !bean.getMobile().equals("null") && !bean.getMobile().equals("") && !bean.getMobile().equalsIgnoreCase("-----")) {

                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + bean.getMobile()));
                    mContext.startActivity(callIntent);
                } else {
                    Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }


    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // An empty query returns the full list object itself, not a copy.
                if (charSequence.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    List<MemberParentBean> filteredData = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Case-insensitive substring match on group names; for example, the query
                        // "an" keeps "Anthony" and "Sebastian" but drops "Peter".
                        if (mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filteredData.add(mTempList.get(i));
                        }
                    }
                    results.values = filteredData;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing parentList changes getGroupCount and every position lookup, so
                // notifyDataSetChanged must follow.
                parentList = (ArrayList<MemberParentBean>) filterResults.values;

                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();

            }
        };

    }



}
