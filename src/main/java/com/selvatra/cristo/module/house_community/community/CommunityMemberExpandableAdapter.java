/*
 * Feeds an ExpandableListView with members. Groups come from parentList, and the children of a
 * group are the list stored in mapList under that group's getName(), so the map's keys must match
 * the group names exactly. Group rows show the name, an image loaded with Glide and an arrow that
 * follows the expanded state. Child rows fill in the member's fields and make the phone number
 * open the dialer. Both collections are kept by reference, not copied.
 */
package com.selvatra.cristo.module.house_community.community;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.selvatra.cristo.R;
import com.selvatra.cristo.model.CommonParentBean;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The members of a house: a group row per member (name and image), and under it the member's
 * house, role, dates and contacts. Children are looked up in mapList by the member's name.
 */
public class CommunityMemberExpandableAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<CommonParentBean> parentList;
    private Map<String, List<CommunityMemberModel>> mapList;

    public CommunityMemberExpandableAdapter(Context context, ArrayList<CommonParentBean> parentList, Map<String, List<CommunityMemberModel>> mapList) {
        this.mContext = context;
        this.parentList = parentList;
        this.mapList = mapList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose name has no map entry reports zero children, so it still shows but expands
        // to nothing instead of throwing.
        List<CommunityMemberModel> beans = mapList.get(parentList.get(groupPosition).getName());
        if (beans == null) {
            Log.i("TAG", "Beans is null");
            return 0;
        }
        return beans.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no null check here: the list only asks for children below getChildrenCount,
        // which is zero when the entry is missing.
        return mapList.get(parentList.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CommonParentBean parentBean = (CommonParentBean) getGroup(groupPosition);

        // A recycled row is reused as it is; every field below is set again on each call, so no
        // text or image from an earlier member stays behind.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.member_item_layout, null);
        }
        TextView memberName = convertView.findViewById(R.id.memberName);
        CircleImageView memberImage = convertView.findViewById(R.id.memberImage);
        memberName.setText(parentBean.getName());
        // The bundled no_image drawable is requested as a thumbnail and shows until the member's
        // image loads.
        Glide.with(mContext).load(parentBean.getImage()).thumbnail(Glide.with(mContext).load(R.drawable.no_image)).into(memberImage);

        // Both branches set the arrow, since a recycled row may still carry the arrow for the
        // other state.
        if (isExpanded) {
            memberName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            memberName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CommunityMemberModel bean = (CommunityMemberModel) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.member_expandable_child_list, null);
        }
        // setPadding takes pixels, so this is 16 px on the sides and 8 px below, whatever the
        // screen density.
        convertView.setPadding(16, 0, 16, 8);

        TextView tabName = convertView.findViewById(R.id.memberTabName);
        TextView dateFrom = convertView.findViewById(R.id.idDateFrom);
        TextView house = convertView.findViewById(R.id.idCommunity);
        TextView email = convertView.findViewById(R.id.email);
        TextView dob = convertView.findViewById(R.id.idDOB);
        TextView role = convertView.findViewById(R.id.idRoles);
        TextView mobile = convertView.findViewById(R.id.phone);
        // This id also appears in the group layout, but the lookup searches only this child row.
        CircleImageView profile = convertView.findViewById(R.id.memberImage);

        tabName.setText(bean.getName());
        dateFrom.setText(bean.getDate_from());
        house.setText(bean.getHouse());
        email.setText(bean.getEmail());
        dob.setText(bean.getDob());
        role.setText(bean.getRoles());
        mobile.setText(bean.getMobile());
        Glide.with(mContext).load(bean.getImage()).thumbnail(Glide.with(mContext).load(R.drawable.no_image)).into(profile);

        // A new listener is set on each call and captures this call's bean, so a reused row dials
        // the member it now shows.
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null, the text "null", an empty string and "-----" all count as no number. For
                // "12345" the dialer opens with tel:12345 filled in, and ACTION_DIAL waits for the
                // user to place the call.
                if (bean.getMobile() != null && !bean.getMobile().equals("null") && !bean.getMobile().equals("") && !bean.getMobile().equalsIgnoreCase("-----")) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + bean.getMobile()));
                    mContext.startActivity(callIntent);
                } else {
                    Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows take no selection; the phone number's listener is their only tap handling.
        return false;
    }
}
