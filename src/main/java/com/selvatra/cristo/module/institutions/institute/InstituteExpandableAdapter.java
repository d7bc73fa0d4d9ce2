/*
 * Backs an expandable list of institutions. Each group is an InstituteParentBean, and its children
 * are the InstituteChildBean entries stored in mapList under that group's name. Group rows show
 * the name, the image and an arrow for the expanded state. Child rows show the details and handle
 * taps to dial, send mail or open the institution screen. getFilter narrows parentList from the
 * full list in mTempList while mapList stays unchanged, so children are still found by name after
 * filtering.
 */
package com.selvatra.cristo.module.institutions.institute;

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
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An institution list: a group row per institution (name and image), and under it the
 * institution's details, contacts and a link to the institution. Children are looked up in
 * mapList by the institution's name; filtering narrows only the groups.
 */
public class InstituteExpandableAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<InstituteParentBean> parentList;
    /**
     * Keyed by institution name, not id, so two groups with the same name share one child list.
     */
    private Map<String, List<InstituteChildBean>> mapList;
    private List<InstituteParentBean> mTempList;

    public InstituteExpandableAdapter(Context context, ArrayList<InstituteParentBean> parentList, Map<String, List<InstituteChildBean>> mapList) {
        this.mContext = context;
        this.parentList = parentList;
        // mTempList keeps the full list; an empty query restores it.
        this.mTempList = parentList;
        this.mapList = mapList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A name with no entry reports zero children, so the list never asks getChild for that
        // group.
        List<InstituteChildBean> beans = mapList.get(parentList.get(groupPosition).getName());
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
        // Works for any group whose name has an entry in mapList, which getChildrenCount ensures
        // for every child position it allows.
        return mapList.get(parentList.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id comes from the bean object itself, not its position, so a group keeps its id when
        // filtering moves it; this is what lets hasStableIds return true.
        return System.identityHashCode(parentList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions within the group and are unique only among that group's
        // children.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        InstituteParentBean parentBean = (InstituteParentBean) getGroup(groupPosition);

        // A recycled convertView is reused, and only its contents are rebound below.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.member_item_layout, null);
        }
        TextView itemName = convertView.findViewById(R.id.memberName);
        CircleImageView memberImage = convertView.findViewById(R.id.memberImage);
        itemName.setText(parentBean.getName());
        // Glide shows the no_image drawable as a thumbnail while the real image loads.
        Glide.with(mContext).load(parentBean.getImagePath()).thumbnail(Glide.with(mContext).load(R.drawable.no_image)).into(memberImage);

        // Both branches set the drawable because a recycled row may still show the arrow of the
        // group it displayed before.
        if (isExpanded) {
            itemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            itemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final InstituteChildBean bean = (InstituteChildBean) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.institute_child_layout, null);
        }
        // View.setPadding takes pixels, so these values do not scale with screen density.
        convertView.setPadding(16, 0, 16, 8);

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
                // Null, the text "null", an empty string and "-----" all count as no number. Any
                // other value goes to the dialer as a tel: URI, which opens the dial screen with
                // the number filled in but does not place the call.
                if (bean.getMobile() == null || bean.getMobile().equals("null") || bean.getMobile().equals("") || bean.getMobile().equals("-----")) {
                    Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + bean.getMobile()));
                    mContext.startActivity(intent);
                }
            }
        });

        mMailId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same four no-value cases as the phone check, compared case-sensitively.
                // Otherwise a plain-text send intent with the address in EXTRA_EMAIL goes through
                // a chooser with an empty title, so the user picks the app.
                if (bean.getEmail() == null || bean.getEmail().equals("null") || bean.getEmail().equals("") || bean.getEmail().equals("-----")) {
                    Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{bean.getEmail()});
                    mContext.startActivity(Intent.createChooser(intent, ""));
                }
            }
        });

        // Opens the institution with its card and members.
        mViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("InstituteId", bean.getId());
                bundle.putString("InstituteName", bean.getName());
                Navigation.findNavController(v).navigate(R.id.nav_institute_details, bundle);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps child rows from being selected; the phone, mail and profile text
        // views still react through their own listeners.
        return false;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Case-insensitive substring match on the institution name, in the original order.
                if (constraint.toString().isEmpty()) {
                    filterResults.values = mTempList;
                } else {
                    List<InstituteParentBean> filteredList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // The query is lowercased again for each name, so "SCHOOL" keeps "Holy
                        // Cross School" and drops "St Anne Academy".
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
                // Replaces the displayed groups while mTempList still holds the full list, so a
                // later empty query brings every group back. Zero matches still clear the list
                // after the toast.
                parentList = (List<InstituteParentBean>) results.values;
                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }
}
