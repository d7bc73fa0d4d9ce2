/*
 * Backs an expandable list in which each group row is a parent bean shown by name and each child
 * row is a contact card for one member of that group. Children are not stored per group; every
 * count, child and view call looks them up in the map passed in, keyed by the parent's name, so a
 * parent whose name has no key shows no children. The Filter from getFilter narrows the visible
 * groups by a case-insensitive name match against the full list kept in mTempList, then swaps the
 * result into parentList and refreshes. Child rows start email, call and navigation actions from
 * their click listeners.
 */
package com.selvatra.cristo.module.delegation;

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

public class DelegationAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Groups currently shown; the filter replaces this list, so every position the list view
     * passes in indexes into it, not into mTempList.
     */
    private List<CommonParentBeanForNewModule> parentList;
    /**
     * Children keyed by parent name; read on each lookup and never changed here.
     */
    private final Map<String,List<CommonChildBeanForNewModule>> mapList;
    /**
     * Full unfiltered list; it starts as the same list object as parentList and stays the source
     * for every filter pass, so clearing the search brings all groups back.
     */
    private final List<CommonParentBeanForNewModule> mTempList;
    private Activity mActivity;

    public DelegationAdapter(Context context, Activity activity, ArrayList<CommonParentBeanForNewModule> beans, HashMap<String,List<CommonChildBeanForNewModule>> hashMap ) {
        mContext = context;
        mActivity = activity;
        parentList = beans;
        mTempList = beans;
        mapList = hashMap;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CommonChildBeanForNewModule> beans = new ArrayList<>();

        CommonParentBeanForNewModule memberBean = parentList.get(groupPosition);
        beans = mapList.get(memberBean.getName());

        if (beans == null) {
            Log.i("TAG", "Beans is null");
            return 0;
        }
        else {
            Log.i("TAG", "getChildrenCount");

        }
        return beans.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Same name lookup as getChildrenCount; requireNonNull turns a missing key into an
        // immediate NullPointerException, so this must only be called for groups whose child count
        // is above zero.
        List<CommonChildBeanForNewModule> beans = mapList.get(parentList.get(groupPosition).getName());
        Objects.requireNonNull(beans);
        return beans.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id follows the bean object rather than its position, so a group keeps the same id
        // when filtering shifts it to another row.
        return System.identityHashCode(parentList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the group and so repeat across groups, e.g. the first
        // child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CommonParentBeanForNewModule headerTitle = (CommonParentBeanForNewModule) getGroup(groupPosition);
        // A recycled view is reused as is; a new row is inflated only when none is handed in.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflater);
            convertView = inflater.inflate(R.layout.layout_text_view_item, null);
        }

        TextView textViewItem = convertView.findViewById(R.id.textViewItem);
        ImageView rightArrow =  convertView.findViewById(R.id.right_arrow);

        textViewItem.setText(headerTitle.getName());
        // The layout's own arrow is hidden; the expand state is shown instead by the up or down
        // drawable on the right of the text.
        rightArrow.setVisibility(View.GONE);

        if (isExpanded) {
            textViewItem.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_drop_up_black_24dp,0);
        }
        else{
            textViewItem.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_drop_down_black_24dp,0);

        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CommonChildBeanForNewModule memberBean = (CommonChildBeanForNewModule) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflater);
            convertView = inflater.inflate(R.layout.congregation_institution_child_list_layout, null);
        }
        // Padding is in pixels, 16 left and right and 8 at the bottom, and is set on every bind,
        // including reused views.
        convertView.setPadding(16, 0, 16, 8);
        RelativeLayout callRelative;

        callRelative = convertView.findViewById(R.id.idMakeCalls);
        TextView superInsText = convertView.findViewById(R.id.superiorName);
        superInsText.setText("Delegation Superior");

        RelativeLayout emailRelative = convertView.findViewById(R.id.makeEmail);
        TextView memberDetailText = convertView.findViewById(R.id.idDelegationAndViceProvinceMembers);

        ImageView imageView = convertView.findViewById(R.id.memberImage);

        TextView superiorId = convertView.findViewById(R.id.idSuperiorName);
        TextView subName = convertView.findViewById(R.id.idSubName);

        TextView mobileVal = convertView.findViewById(R.id.mobileVal);
        TextView phoneVal = convertView.findViewById(R.id.phoneVal);
        TextView email = convertView.findViewById(R.id.email);

        superiorId.setText(memberBean.getSuperior_id());
        subName.setText(memberBean.getName());
        mobileVal.setText((memberBean.getMobile()));
        phoneVal.setText((memberBean.getPhone()));
        email.setText((memberBean.getEmail()));

        // Glide loads the member's image into the view, showing the logo while loading and again
        // if loading fails.
        Glide.with(mContext).load(memberBean.getImage_1920()).placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo).into(imageView);


        email.setOnClickListener(v -> {
            // Tapping the address text checks the bean's email: null, the literal text "null" and
            // the dash placeholder all count as no address and show a toast instead of a chooser.
            if (memberBean.getEmail() != null &&
                    !memberBean.getEmail().equals("null") && !memberBean.getEmail().equals("-----")
            ) {
                // ACTION_SEND with text/plain lets any app that takes plain text appear in the
                // chooser; the address goes in EXTRA_EMAIL as a one-element array.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{memberBean.getEmail()});
                mContext.startActivity(Intent.createChooser(intent, ""));
            } else {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            }
        });


        memberDetailText.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Opens the members screen with this member's id as a string and a location value
            // marking the delegation list as the caller.
            bundle.putString("id", String.valueOf(memberBean.getId()));
            bundle.putString("location", "Delegation");

            Navigation.findNavController(v).navigate(R.id.nav_delegation_vice_province_members, bundle);

        });

        // The mobile number passes through Utils.getCountryCode before the call dialog is shown.
        callRelative.setOnClickListener(view -> Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(memberBean.getMobile()), ""));

        emailRelative.setOnClickListener(view -> {
            // This listener reads the address back from the TextView and treats an empty string,
            // rather than the dash placeholder, as missing.
            String emailStr = email.getText().toString();
            if (emailStr != null &&
                    !emailStr.equals("null") && !emailStr.equals("")
            ) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailStr});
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
        // A new Filter is built on each call; both of its methods read and write the adapter's own
        // fields.
        return new Filter() {
            //Automatic on background thread
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();
                // An empty query hands back the full list itself, not a copy. Otherwise each group
                // whose lower-cased name contains the lower-cased query is kept in order, e.g.
                // query "nor" keeps a group named "North Zone".
                if (charSequence.toString().isEmpty()){
                    filterResults.values = mTempList;
                }
                else {
                    List<CommonParentBeanForNewModule> filterList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++){
                        if (mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())){
                            filterList.add(mTempList.get(i));
                        }
                    }
                    filterResults.values = filterList;
                }

                return filterResults;
            }
            //Automatic on UI thread
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Runs on the UI thread: the result becomes parentList, an empty result also shows
                // a toast, and the refresh then redraws only the matching groups.
                parentList = (ArrayList) filterResults.values;
                if(parentList.size() == 0){
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };

    }
}
