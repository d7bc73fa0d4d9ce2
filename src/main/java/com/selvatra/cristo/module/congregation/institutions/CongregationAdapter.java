/*
 * Feeds an ExpandableListView with group rows, one per parent bean, and child rows looked up in a
 * map keyed by the parent's name. The constructor keeps the full parent list in mTempList, and
 * getFilter swaps parentList for a name-filtered subset. Every position-based method reads
 * parentList, while child lookups still go through the unfiltered map. Group rows show the name
 * with an up or down arrow chosen by expansion state. Child rows bind contact fields, load an
 * image with Glide and wire tap handlers for email, calls and navigation.
 */
package com.selvatra.cristo.module.congregation.institutions;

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
import com.selvatra.cristo.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CongregationAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private Activity mActivity;
    /**
     * The list currently shown; publishResults replaces it with the filter result, so group
     * counts, lookups and ids all follow the latest query.
     */
    private ArrayList<CongregationCommonParentBean> parentList;
    /**
     * Children keyed by the parent bean's name, so two parents with the same name would share one
     * child list.
     */
    private Map<String, List<CongregationCommonChildBean>> mapList;
    /**
     * Holds the same list object the constructor received and is never reassigned, so every query
     * is matched against the full set rather than the previous result.
     */
    private ArrayList<CongregationCommonParentBean> mTempList;


    public CongregationAdapter(Context context, Activity mActivity, ArrayList<CongregationCommonParentBean> parentList, HashMap<String, List<CongregationCommonChildBean>> childList) {
        this.mContext = context;
        this.mActivity = mActivity;
        this.parentList = parentList;
        mTempList = parentList;
        this.mapList = childList;
    }


    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<CongregationCommonChildBean> childList = new ArrayList<>();
        CongregationCommonParentBean parentBeans = parentList.get(groupPosition);
        // Children are found by the group's name, not its position, so the count stays correct
        // after filtering shifts groups to new positions.
        List<CongregationCommonChildBean> beans = mapList.get(parentBeans.getName());
        if (beans == null) {
            // A group without an entry in the map has no children
            Log.i("TAG", "Beans is null");
            return 0;
        } else {
            Log.i("TAG", "getChildrenCount");
            return beans.size();
        }


    }

    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                FilterResults filterResults = new FilterResults();

                // An empty query returns mTempList itself, so publishResults makes parentList the
                // original list object again.
                if (charString.isEmpty()) {

                    filterResults.values = mTempList;

                } else {

                    List<CongregationCommonParentBean> filteredList = new ArrayList<>();

                    for (int j = 0; j < mTempList.size(); j++) {

                        // Case-insensitive substring match on the name; for example query "ST"
                        // keeps "St. Mary" and "Boston" but drops "Rome".
                        if (mTempList.get(j).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {

                            filteredList.add(mTempList.get(j));
                        }
                    }

                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The cast holds because performFiltering stores either mTempList or a new
                // ArrayList.
                parentList = (ArrayList<CongregationCommonParentBean>) filterResults.values;

                // A toast shows when no group matches; notifyDataSetChanged still runs, so the
                // list is redrawn empty.
                if (parentList.size() == 0)
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();

                notifyDataSetChanged();

            }

        };


    }


    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are looked up by group name, as in getChildrenCount; a missing map entry makes
        // requireNonNull throw NullPointerException instead of returning null.
        List<CongregationCommonChildBean> productList = mapList.get(parentList.get(groupPosition).getName());
        return Objects.requireNonNull(productList).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id comes from the bean object's identity, so a group keeps the same id when
        // filtering moves it to another position, which is what hasStableIds promises.
        return System.identityHashCode(parentList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so they are unique only inside one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CongregationCommonParentBean parentBean = (CongregationCommonParentBean) getGroup(groupPosition);

        // Inflation happens only when no recycled row is given; a recycled row is rebound by the
        // code below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(infalInflater);
            convertView = infalInflater.inflate(R.layout.layout_text_view_item, null);
        }
        /*Creating Layout Item here */
        final TextView parentTextView = (TextView) convertView.findViewById(R.id.textViewItem);
        ImageView imageViewArrow = (ImageView) convertView.findViewById(R.id.right_arrow);
        parentTextView.setText(parentBean.getName());
        // The separate arrow image is hidden; the arrow is drawn instead as the text view's right
        // compound drawable, switched by isExpanded.
        imageViewArrow.setVisibility(View.GONE);
        if (isExpanded) {
            parentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            parentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        CongregationCommonChildBean childBean = (CongregationCommonChildBean) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(infalInflater);
            convertView = infalInflater.inflate(R.layout.congregation_institution_child_list_layout, null);
        }

        // setPadding takes raw pixels, so these values are not scaled by screen density.
        convertView.setPadding(16, 0, 16, 8);

        RelativeLayout relativeLayoutCalls = convertView.findViewById(R.id.idMakeCalls);
        RelativeLayout relativeLayoutEmail = convertView.findViewById(R.id.makeEmail);
        TextView textViewViceProvinceMembers = convertView.findViewById(R.id.idDelegationAndViceProvinceMembers);
        ImageView imageView = convertView.findViewById(R.id.memberImage);
        TextView textViewSuperior = convertView.findViewById(R.id.idSuperiorName);
        TextView textViewName = convertView.findViewById(R.id.idSubName);
        TextView textViewMobile = convertView.findViewById(R.id.mobileVal);
        TextView textViewLandLine = convertView.findViewById(R.id.phoneVal);
        TextView textViewEmail = convertView.findViewById(R.id.email);

        textViewSuperior.setText(childBean.getSuperior_id());
        textViewName.setText(childBean.getName());
        textViewMobile.setText(childBean.getMobile());
        textViewLandLine.setText(childBean.getPhone());
        textViewEmail.setText(childBean.getEmail());

        // Glide shows the logo while the image loads and also when loading fails.
        Glide.with(mContext)
                .load(childBean.getImage_1920())
                .placeholder(R.drawable.ic_logo)
                .error(R.drawable.ic_logo)
                .into(imageView);

        textViewEmail.setOnClickListener(view -> {
            // The email counts as absent when null, the literal string "null" or the placeholder
            // "-----"; otherwise a chooser opens with the address prefilled in EXTRA_EMAIL.
            if (childBean.getEmail() != null && !childBean.getEmail().equals("null") && !childBean.getEmail().equals("-----")) {
                Intent intent;
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{childBean.getEmail()});
                mContext.startActivity(Intent.createChooser(intent, ""));
            } else {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            }
        });


        textViewViceProvinceMembers.setVisibility(View.GONE);

        textViewViceProvinceMembers.setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            // The bundle carries the child's id as a string plus a fixed location tag for the
            // destination screen.
            bundle.putString("id", String.valueOf(childBean.getId()));
            bundle.putString("location", "CongregationInstitutions");
            Navigation.findNavController(view).navigate(R.id.nav_delegation_vice_province_members, bundle);
        });

        relativeLayoutCalls.setOnClickListener(view -> {
            // The mobile number is passed through Utils.getCountryCode before the call dialog
            // opens, with an empty third argument.
            Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(childBean.getMobile()), "");
        });

        relativeLayoutEmail.setOnClickListener(view -> {
            // The address is read back from the bound text view, so this check rejects an empty
            // string but, unlike the email-text listener, not "-----".
            String email = textViewEmail.getText().toString();
            if (email != null && !email.equals("null") && !email.equals("")) {
                Intent intent;
                intent = new Intent(Intent.ACTION_SEND);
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
        // Children report themselves selectable so taps on them reach the list's child click
        // handling.
        return true;
    }
}
