/*
 * Backs an ExpandableListView of member groups, where each MemberListParent is a group row and its
 * MemberChildBean list supplies the child rows. Group rows show the type with its count and rotate
 * an arrow to reflect expansion. Child rows show a member name and navigate on tap. Where a tap
 * leads depends on the stored "user_role" and on the mCheckUsers string fixed at construction.
 */
package com.selvatra.cristo.module.members.province_members;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.selvatra.cristo.R;
import com.selvatra.cristo.module.members.member.MemberChildBean;
import com.selvatra.cristo.module.members.member.MemberListParent;
import com.selvatra.cristo.utils.ApplicationSettings;

import java.util.List;

public class ProvinceMemberExpandableListAdapter extends BaseExpandableListAdapter {

    private List<MemberListParent> mListGroup;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Duration in milliseconds of the arrow rotation animation.
     */
    private static final int ARROW_ROTATION_DURATION = 150;
    /**
     * Compared case-insensitively against "MemberUser" to choose the navigation target for roles
     * other than Congregation.
     */
    String mCheckUsers;

    public ProvinceMemberExpandableListAdapter(Activity mContext, List<MemberListParent> mListGroup,String mCheckUsers) {
        this.mContext = mContext;
        this.mListGroup = mListGroup;
        mLayoutInflater = mContext.getLayoutInflater();
        this.mCheckUsers = mCheckUsers;
    }

    @Override
    public int getGroupCount() {
        return mListGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPoition) {
        return mListGroup.get(groupPoition).getMemberChildBeans().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mListGroup.get(groupPosition).getMemberChildBeans().get(childPosition);
    }

    /**
     * Group and child ids are all 0 and hasStableIds reports false, so the list cannot rely on ids
     * to track rows.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.member_parent_list_layout, null);
        }
        MemberListParent listTitle = (MemberListParent) getGroup(groupPosition);
        final ImageView imageView = (ImageView) view.findViewById(R.id.item_arrow);
        CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.textView1);
        // The count shown comes from getTypeCount, not from the size of the child list; a type "X"
        // with count 3 appears as "X(3)".
        checkedTextView.setText(listTitle.getStrType() + "("+String.valueOf(listTitle.getTypeCount())+")");
        // The checked state mirrors isExpanded and drives the arrow: 90 degrees when expanded, 0
        // when collapsed. A recycled view's arrow animates from whatever rotation that view
        // already had.
        checkedTextView.setChecked(isExpanded);
        if (checkedTextView.isChecked()) {
            openArrow(imageView);
        } else {
            closeArrow(imageView);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.member_child_list_layout, null);
        }
        final MemberChildBean memberChildBean = (MemberChildBean) getChild(groupPosition, childPosition);
        MemberListParent listTitle = (MemberListParent) getGroup(groupPosition);
        // Taps are handled by the listener on lyt_view_data, because isChildSelectable returns
        // false for every child.
        LinearLayout lytViewData = (LinearLayout) convertView.findViewById(R.id.lyt_view_data);
        TextView tv_values = (TextView) convertView.findViewById(R.id.tv_values);
        tv_values.setText(memberChildBean.getStrName());
        lytViewData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Congregation users go to the member detail screen through the nav_members
                // action. Other roles go to the other-members screen when mCheckUsers is
                // "MemberUser", and otherwise to the detail screen through the
                // province-members-list action. Every branch passes memberId and memberName.
                if (ApplicationSettings.read("user_role", "").equals("Congregation")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("memberId", memberChildBean.getStrUserId());
                    bundle.putString("memberName", memberChildBean.getStrName());
                    Navigation.findNavController(v).navigate(R.id.action_nav_members_to_provinceMemberDetailFragment, bundle);
                }else{
                    if (mCheckUsers.equalsIgnoreCase("MemberUser")){
                        Bundle bundle = new Bundle();
                        bundle.putInt("memberId", memberChildBean.getStrUserId());
                        bundle.putString("memberName", memberChildBean.getStrName());
                        // Before navigating, the position within this group and a true
                        // "other_member_clicked" flag are written to ApplicationSettings.
                        ApplicationSettings.write("other_member_position",childPosition);
                        ApplicationSettings.write("other_member_clicked",true);
                        Navigation.findNavController(v).navigate(R.id.action_nav_members_to_otherMembersFragment, bundle);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("memberId", memberChildBean.getStrUserId());
                        bundle.putString("memberName", memberChildBean.getStrName());
                        Navigation.findNavController(v).navigate(R.id.action_provinceMembersListFragment_to_provinceMemberDetailFragment, bundle);
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Both arrow helpers only start a ViewPropertyAnimator on the view. The rotation is absolute,
     * so repeated calls with the same state leave the angle unchanged.
     */
    private static void openArrow(View view) {
        view.animate().setDuration(ARROW_ROTATION_DURATION).rotation(90);
    }

    private static void closeArrow(View view) {
        view.animate().setDuration(ARROW_ROTATION_DURATION).rotation(0);
    }
}
