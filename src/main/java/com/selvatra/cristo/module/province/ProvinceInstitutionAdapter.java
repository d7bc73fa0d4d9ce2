/*
 * Shows province institutions as an expandable list: each group row is an institute parent with
 * its name, picture and an expand arrow, and its children are detail cards looked up by that
 * parent's name in the child map. A child card lets the user dial the phone number, send an email,
 * or open the institute's detail screen through the Navigation component. The filter returned by
 * getFilter narrows the visible groups by a case-insensitive name match against the full list kept
 * from construction, then swaps the shown list and refreshes the view.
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
import com.selvatra.cristo.module.institutions.institute.InstituteChildBean;
import com.selvatra.cristo.module.institutions.institute.InstituteParentBean;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("unchecked")
class ProvinceInstitutionAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private Activity mActivity;
    /**
     * Groups currently on screen; publishResults replaces this reference with each filter result,
     * so every position-based lookup reads the filtered list.
     */
    private List<InstituteParentBean> parentList;
    /**
     * Child rows keyed by group name, so two groups with the same name share one child list.
     */
    private Map<String, List<InstituteChildBean>> mapList;
    /**
     * Source list for filtering, kept so a narrower search can still reach groups dropped by an
     * earlier one.
     */
    private List<InstituteParentBean> mTempList;

    public ProvinceInstitutionAdapter(Context mContext, Activity mActivity, List<InstituteParentBean> parentList, Map<String, List<InstituteChildBean>> mapList) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.parentList = parentList;
        // Both fields start as the same list reference; only parentList is reassigned later, which
        // keeps mTempList holding every group.
        this.mTempList = parentList;
        this.mapList = mapList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<InstituteChildBean> beans = new ArrayList<>();

        InstituteParentBean parentBean = (InstituteParentBean) parentList.get(groupPosition);


        // Children are found by the group's name, not its position, so a group whose name has no
        // map entry reports zero children.
        beans = mapList.get(parentBean.getName());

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
        return parentList.size() > 0 ? parentList.get(groupPosition) : 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Nothing here guards against a missing map entry; it relies on getChildrenCount returning
        // zero for such a group, so the list view never asks for its children.
        return this.mapList.get(this.parentList.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Identity hash of the bean gives each group an id that follows the object rather than its
        // position, so it holds when filtering reorders or drops groups.
        return System.identityHashCode(parentList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions, unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Tells the list view the ids above identify the same item across data changes, which it
        // uses to keep expanded state after notifyDataSetChanged.
        return true;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        InstituteParentBean parentBean = (InstituteParentBean) getGroup(groupPosition);

        // A recycled row is reused as is; a new one is inflated only when none is given, and every
        // field is set below in both cases.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.member_item_layout, null);

        }
        TextView itemName = (TextView) convertView.findViewById(R.id.memberName);
        CircleImageView memberImage = (CircleImageView) convertView.findViewById(R.id.memberImage);
        itemName.setText((parentBean).getName());

        //glide
        if (!mActivity.isFinishing() && mContext != null) {
                // When the app's package name matches either of two hardcoded names the
                // placeholder thumbnail is the female icon, otherwise the generic no-image
                // drawable; Glide shows the thumbnail until the real image path loads.
                if (this.mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") || this.mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
                    Glide.with(mContext).load(parentBean.getImagePath()).thumbnail(Glide.with(mContext).load(R.drawable.ic_female_icon)).into(memberImage);
                } else
            Glide.with(mContext).load(parentBean.getImagePath()).thumbnail(Glide.with(mContext).load(R.drawable.no_image)).into(memberImage);
        }

        // Expanding a group also hides the soft keyboard, so a search keyboard gets out of the way
        // of the opened card; the trailing arrow flips to match the state.
        if (isExpanded) {
            Utils.hideKeyboard(mActivity);
            itemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            itemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }

        return convertView;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The child is fetched through getChild, so its position pair must be valid for the
        // currently filtered parentList.
        final InstituteChildBean bean = (InstituteChildBean) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.institute_child_layout, null);

        }
        // to set space at the bottom
        convertView.setPadding(16, 0, 16, 8);

        // Views are looked up on every bind because rows are recycled; no view holder is cached.
        final TextView community = convertView.findViewById(R.id.community_val);
        final TextView superiorName = convertView.findViewById(R.id.superior_val);
        final TextView category = convertView.findViewById(R.id.category_val);
        final TextView dioceseName = convertView.findViewById(R.id.diocese_val);
        final TextView parishName = convertView.findViewById(R.id.parish_val);
        final TextView ministryName = convertView.findViewById(R.id.ministry_val);
        final TextView mPhoneNumber = convertView.findViewById(R.id.phone);
        final TextView edtAddress = convertView.findViewById(R.id.address_val);
        final TextView mMailId = convertView.findViewById(R.id.email);
        final TextView mViewProfile = convertView.findViewById(R.id.viewProfile);

        community.setText(bean.getCommunity());
        superiorName.setText(bean.getSuperiorName());
        category.setText(bean.getCategory());
        dioceseName.setText(bean.getDioceseName());
        parishName.setText(bean.getParishName());
        ministryName.setText(bean.getMinistryName());
        mPhoneNumber.setText(bean.getMobile());
        mMailId.setText(bean.getEmail());
        edtAddress.setText(bean.getAddress());

        mPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing number may arrive as null, the literal text "null", an empty string or
                // the "-----" placeholder; all four show a toast instead of opening the dialer.
                if (bean.getMobile() == null || bean.getMobile().equals("null") || bean.getMobile().equals("") || bean.getMobile().equals("-----")) {

                    Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call, so no call permission is needed.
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
                    // Sends a plain-text share intent with the address in EXTRA_EMAIL and lets the
                    // user choose the app through a chooser with an empty title.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{bean.getEmail()});
                    mContext.startActivity(Intent.createChooser(intent, ""));
                }


            }
        });

        mViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The detail destination reads the institute id and name from these two bundle
                // keys.
                Bundle bundle = new Bundle();
                bundle.putInt("InstituteId", bean.getId());
                bundle.putString("InstituteName", bean.getName());
                // Both stored tab values are written before navigating so the detail screen opens
                // on the Institutions tab.
                ApplicationSettings.write("tab", "Institutions");
                ApplicationSettings.write("communitydetailtab", "Institutions");

                // The nav controller is found from the clicked view's hierarchy, so this adapter
                // must be shown inside a NavHost.
                Navigation.findNavController(v).navigate(R.id.nav_institute_details, bundle);

            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as a whole; only their phone, email and profile views
        // react to taps.
        return false;
    }


    /**
     * A new Filter is built on each call; all of them read and write this adapter's lists.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // An empty query restores the full original list rather than filtering.
                if (constraint.toString().isEmpty()) {
                    filterResults.values = mTempList;
                } else {
                    List<InstituteParentBean> filteredList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Matching is a lowercase substring test, e.g. the query "jo" keeps a
                        // group named "St. John's".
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
                // Runs on the UI thread after filtering and replaces the shown groups; an empty
                // result shows a toast but still refreshes so the list goes blank.
                parentList = (ArrayList) results.values;
                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }
}
