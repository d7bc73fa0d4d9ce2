/*
 * Feeds an expandable list in which each group is a parent bean shown by its name, and its
 * children are the contact beans stored in mapList under that name. Group rows show the name with
 * an up or down arrow for the expansion state. Child rows show superior, name, phone numbers,
 * email and image, and set up handlers for mail, calls and navigation to a members screen.
 * getFilter narrows the visible groups by a case-insensitive substring of the name. parentList is
 * what the list shows, while mTempList keeps the full list the adapter was built with, so an empty
 * query restores everything.
 */
package com.selvatra.cristo.module.region;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.selvatra.cristo.R;
import com.selvatra.cristo.model.CommonChildBeanForNewModule;
import com.selvatra.cristo.model.CommonParentBeanForNewModule;
import com.selvatra.cristo.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class RegionAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private Activity mActivity;
    /**
     * Groups currently shown; the filter replaces this list with its results, so its size drives
     * getGroupCount.
     */
    private List<CommonParentBeanForNewModule> parentList;
    /**
     * Starts as the same list object as parentList and is never reassigned, so it keeps the
     * unfiltered groups that every search runs against.
     */
    private List<CommonParentBeanForNewModule> mTempList;
    /**
     * Children are keyed by parent name, so two groups with equal names share one child list.
     */
    private Map<String, List<CommonChildBeanForNewModule>> mapList;

    public RegionAdapter(Context context, Activity activity, ArrayList<CommonParentBeanForNewModule> parentList, HashMap<String, List<CommonChildBeanForNewModule>> mapList) {
        this.mContext = context;
        this.mActivity = activity;
        this.parentList = parentList;
        this.mTempList = parentList;
        this.mapList = mapList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CommonParentBeanForNewModule parentBeanForNewModule = parentList.get(groupPosition);
        List<CommonChildBeanForNewModule> beans = mapList.get(parentBeanForNewModule.getName());
        // A group whose name has no entry in mapList reports zero children instead of failing.
        if (beans == null) {
            Log.i("TAG", "Beans is null");
            return 0;
        } else {
            Timber.tag("TAG").i("getChildrenCount");
            return beans.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        CommonParentBeanForNewModule parentBeanForNewModule = parentList.get(groupPosition);
        // Unlike getChildrenCount, a name with no entry here makes requireNonNull throw
        // NullPointerException instead of yielding an empty result.
        return Objects.requireNonNull(mapList.get(parentBeanForNewModule.getName())).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Uses the bean's identity hash, so a group keeps the same id when filtering moves it to
        // another position.
        return System.identityHashCode(parentList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just the position inside the group; for example, the third child of any
        // group has id 2.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CommonParentBeanForNewModule parentBeanForNewModule = (CommonParentBeanForNewModule) getGroup(groupPosition);
        // Rows are reused: a recycled convertView keeps its inflated layout, and the text and
        // drawable below are set again so nothing from the previous group remains.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.layout_text_view_item, null);
        }
        TextView txtListChild = convertView.findViewById(R.id.textViewItem);
        ImageView rightArrow = convertView.findViewById(R.id.right_arrow);
        txtListChild.setText(parentBeanForNewModule.getName());
        // The separate arrow image is always hidden here. The expand state shows instead through
        // the drawable on the text's right side, up when expanded and down when collapsed.
        rightArrow.setVisibility(View.GONE);
        if (isExpanded) {
            txtListChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);

        } else {
            txtListChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child bean comes through getChild, so it throws if the group's name has no entry in
        // mapList.
        final CommonChildBeanForNewModule beans = (CommonChildBeanForNewModule) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.congregation_institution_child_list_layout, null);
        }

        // setPadding takes pixels, so these insets are not scaled by screen density.
        convertView.setPadding(16, 0, 16, 8);
        RelativeLayout idMakeCall = convertView.findViewById(R.id.idMakeCalls);
        RelativeLayout idMakeMail = convertView.findViewById(R.id.makeEmail);
        TextView delegationAndViceProvinceMembers = convertView.findViewById(R.id.idDelegationAndViceProvinceMembers);

        ImageView memberImage = convertView.findViewById(R.id.memberImage);
        TextView idSuperiorName = convertView.findViewById(R.id.idSuperiorName);
        TextView idSubName = convertView.findViewById(R.id.idSubName);
        TextView idMobileNumber = convertView.findViewById(R.id.mobileVal);
        TextView idPhoneNumber = convertView.findViewById(R.id.phoneVal);
        TextView idEmail = convertView.findViewById(R.id.email);

        idSuperiorName.setText(beans.getSuperior_id());
        idSubName.setText(beans.getName());
        idMobileNumber.setText(beans.getMobile());
        idPhoneNumber.setText(beans.getPhone());
        idEmail.setText(beans.getEmail());

        /*set image to the image view*/
        Glide.with(mContext)
                .load(beans.getImage_1920())
                .placeholder(R.drawable.ic_logo)
                .error(R.drawable.ic_logo)
                .into(memberImage);

        /*
         *
         * Set on click listener in email
         * */

        idEmail.setOnClickListener(v -> {

            // Reads the bean's value and rejects null, the literal text "null" and the "-----"
            // placeholder before offering the apps that handle ACTION_SEND, with the address as
            // the recipient.
            if (beans.getEmail() != null && !beans.getEmail().equals("null") && !beans.getEmail().equals("-----")) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{beans.getEmail()});
                mContext.startActivity(Intent.createChooser(intent, ""));
            } else {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            }
        });

        // Passes the child's id as a string plus a fixed "ViceProvince" location to the members
        // destination; findNavController(v) finds the controller from the clicked view's
        // hierarchy.
        delegationAndViceProvinceMembers.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(beans.getId()));
            bundle.putString("location", "ViceProvince");
            Navigation.findNavController(v).navigate(R.id.nav_delegation_vice_province_members, bundle);
        });

        // Opens the shared call dialog, handing it the mobile number run through
        // Utils.getCountryCode and an empty second argument.
        idMakeCall.setOnClickListener(v -> Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(beans.getMobile()), ""));

        // This handler reads the displayed text, not the bean. It also rejects "" besides "-----",
        // so the two mail handlers accept slightly different values.
        idMakeMail.setOnClickListener(v -> {
            String email = idEmail.getText().toString();
            if (email != null && !email.equals("null") && !email.equals("") && !email.equals("-----")) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                mContext.startActivity(Intent.createChooser(intent, ""));
            } else {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // An empty query returns the untouched original list, so clearing the search
                // restores every group. The constraint must not be null, because toString is
                // called on it.
                if (constraint.toString().isEmpty()) {
                    filterResults.values = mTempList;
                } else {

                    List<CommonParentBeanForNewModule> filterList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Case-insensitive substring match on the group name. Query "SAL" keeps a
                        // group named "East Salem" because "east salem" contains "sal". Matches
                        // keep their order from mTempList.
                        if ((mTempList.get(i).getName().toLowerCase()).contains(constraint.toString().toLowerCase())) {
                            filterList.add(mTempList.get(i));
                        }
                    }
                    filterResults.values = filterList;

                }
                return filterResults;

            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both branches yield an ArrayList: either the
                // constructor's list or the new filterList. An empty result still replaces the
                // groups, leaving the list blank after the toast.
                parentList = (ArrayList) filterResults.values;
                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                // Needed so the list asks again for counts and views from the new parentList.
                notifyDataSetChanged();
            }
        };

    }
}
