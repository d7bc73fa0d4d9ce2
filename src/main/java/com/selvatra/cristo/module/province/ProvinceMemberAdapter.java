/*
 * Shows province members as an expandable list: each group row is a parent bean with its name,
 * image and an expand arrow, and its children are member cards found by that parent's name in the
 * child map. Member cards let the user dial, email, or open the member's detail screen, and the
 * profile link's visibility depends on the stored user role and user id. getFilter narrows the
 * groups by a case-insensitive name match against the full list kept at construction, then
 * replaces the shown list and refreshes.
 */
package com.selvatra.cristo.module.province;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.selvatra.cristo.R;
import com.selvatra.cristo.model.CommonParentBean;
import com.selvatra.cristo.module.members.member.MemberListBean;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressLint("ResourceType")
@SuppressWarnings("unchecked")
class ProvinceMemberAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private Activity mActivity;
    /**
     * Groups currently displayed; reassigned by publishResults to each filter result.
     */
    private List<CommonParentBean> parentList;
    /**
     * Members keyed by group name; a name missing from the map gives that group no children.
     */
    private Map<String, List<MemberListBean>> mapList;
    /**
     * Holds the constructor's list so every search filters the complete set of groups.
     */
    private List<CommonParentBean> mTempList;

    public ProvinceMemberAdapter(Context mContext, Activity mActivity, List<CommonParentBean> parentList, Map<String, List<MemberListBean>> mapList) {
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.parentList = parentList;
        // Starts as the same reference as parentList; only parentList is swapped by filtering.
        this.mTempList = parentList;
        this.mapList = mapList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CommonParentBean parentBean = (CommonParentBean) parentList.get(groupPosition);
        // The group's name is the map key, so renaming a group or a name mismatch in the map hides
        // its members.
        List<MemberListBean> beans = mapList.get(parentBean.getName());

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
        // Assumes the group has a map entry, which holds whenever the list view asks, since
        // getChildrenCount returns zero otherwise.
        return this.mapList.get(this.parentList.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids follow the bean object, not the position, so they stay correct after filtering
        // changes positions.
        return System.identityHashCode(parentList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids let the list view keep expanded groups matched to their beans across
        // notifyDataSetChanged.
        return true;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        CommonParentBean parentBean = (CommonParentBean) getGroup(groupPosition);

        // Recycled rows are reused and every field below is reset, so no stale text or image
        // carries over.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.member_item_layout, null);

        }
        TextView itemName = (TextView) convertView.findViewById(R.id.memberName);
        CircleImageView memberImage = (CircleImageView) convertView.findViewById(R.id.memberImage);
        itemName.setText((parentBean).getName());

        //glide
        Glide.with(mContext).load(parentBean.getImage()).thumbnail(Glide.with(mContext).load(R.drawable.no_image)).into(memberImage);


        // The trailing arrow icon points up for an expanded group and down for a collapsed one.
        if (isExpanded) {
            itemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            itemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }


        return convertView;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Looked up through getChild, so positions refer to the currently filtered groups.
        final MemberListBean bean = (MemberListBean) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.member_expandable_child_list, null);

        }
        // to set space at the bottom
        convertView.setPadding(16, 0, 16, 8);

        final TextView mPhoneNumber = convertView.findViewById(R.id.phone);
        final TextView mMailId = convertView.findViewById(R.id.email);
        final TextView DOB = convertView.findViewById(R.id.edt_date_of_birth);
        final TextView edtAddress = convertView.findViewById(R.id.edt_address);
        final TextView mViewProfile = convertView.findViewById(R.id.viewProfile);
        final TextView mGender = convertView.findViewById(R.id.gender);
        final TextView mHouseCommunity = convertView.findViewById(R.id.houseCommunityName);

        mPhoneNumber.setText(bean.getMobile());
        mMailId.setText(bean.getEmail());
        DOB.setText(bean.getDob());
        edtAddress.setText(bean.getAddress());
        // Gender text is passed through Utils.getFirstUpperCase before display.
        mGender.setText(Utils.getFirstUpperCase(bean.getGender()));
        mHouseCommunity.setText(bean.getHouseCommunity());

        mPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Null, the literal "null", an empty string and "-----" all count as no number and
                // show a toast.
                if (bean.getMobile() == null || bean.getMobile().equals("null") || bean.getMobile().equals("") || bean.getMobile().equals("-----")) {

                    Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
                } else {
                    // Opens the dialer with the number filled in; the user still has to start the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + bean.getMobile()));
                    mContext.startActivity(intent);
                }


            }
        });

        mMailId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bean.getEmail() == null || bean.getEmail().equals("null") || bean.getEmail().equals("") || bean.getEmail().equals("-----")) {

                    Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
                } else {
                    // Plain-text send intent with the address as the recipient, shown through a
                    // chooser with an empty title.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{bean.getEmail()});
                    mContext.startActivity(Intent.createChooser(intent, ""));
                }


            }
        });

        /* View Profile is shown to province users, and to members only on their own entry */
        String user_role = ApplicationSettings.read("user_role", "");

        // A province-role user sees the profile link on every member card.
        if (user_role.equalsIgnoreCase("Religious Province")) {
            mViewProfile.setVisibility(View.VISIBLE);
        } else if(user_role.equalsIgnoreCase("Member")) {
            // Stored user id defaults to 0 when absent; the match compares both ids as strings,
            // e.g. a stored 42 and a member id 42 both become "42" and show the link.
            int userId = ApplicationSettings.read("userId", 0);

            if(String.valueOf(userId).equalsIgnoreCase(String.valueOf(bean.getId())))
                mViewProfile.setVisibility(View.VISIBLE);
            else
                mViewProfile.setVisibility(View.GONE);

        }

        mViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The member detail screen reads its id and first name from these bundle keys.
                Bundle bundle = new Bundle();
                bundle.putInt("MEMBER_ID", bean.getId());
                bundle.putString("MEMBER_NAME", bean.getfName());
                // Both tab settings are written first so the detail screen opens with the Members
                // tab selected.
                ApplicationSettings.write("tab", "Members");
                ApplicationSettings.write("communitydetailtab", "Members");

                // The nav controller comes from the clicked view, so the list must sit inside a
                // NavHost.
                Navigation.findNavController(v).navigate(R.id.nav_members_Details, bundle);

            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Whole child rows are not selectable; only the phone, email and profile views handle
        // taps.
        return false;
    }


    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // An empty query brings back the complete group list.
                if (constraint.toString().isEmpty()) {
                    filterResults.values = mTempList;
                } else {
                    List<CommonParentBean> filteredList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Lowercase substring match, e.g. the query "ann" keeps a group named
                        // "Anna House".
                        if (mTempList.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add(mTempList.get(i));
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Applied on the UI thread; an empty result shows a toast and the refresh still
                // empties the list.
                parentList = (ArrayList) results.values;
                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }
}
