/*
 * Backs the searchable house list of an ExpandableListView. The rows shown are whatever parentList
 * holds: the constructor sets it to the full list, and the Filter from getFilter replaces it with
 * either that full list or a new list of matches, then redraws. Child rows fill in a house's
 * fields and wire three taps: the phone opens the dialer, the email opens a chooser for sending
 * mail, and the view-details label navigates. Drawing an expanded group also hides the keyboard
 * through mActivity.
 */
package com.selvatra.cristo.module.house_community.community;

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
import com.selvatra.cristo.module.house_community.community_detail.CommunityChildBean;
import com.selvatra.cristo.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The province's houses: a group row per house, and under it the house's details with its
 * contacts and a link to the house's card. Children are looked up in mapList by the group's name;
 * filtering narrows only the groups.
 */
public class HouseCommunityExpentableAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Used only to hide the keyboard when an expanded group is drawn.
     */
    private Activity mActivity;
    private List<CommunityParentBean> parentList;
    private Map<String, List<CommunityChildBean>> mapList;
    private List<CommunityParentBean> mTempList;

    public HouseCommunityExpentableAdapter(Context mContext, ArrayList<CommunityParentBean> parentList, Map<String, List<CommunityChildBean>> mapList, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        // parentList and mTempList start as the same list object. Filtering only reassigns
        // parentList and never adds to or removes from either list, so the full set survives any
        // number of searches.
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
        // A house with no map entry reports zero children instead of throwing, so it still appears
        // but expands empty.
        List<CommunityChildBean> list = mapList.get(parentList.get(groupPosition).getName());
        if (list == null) {
            Log.i("TAG", "Beans is null");
            return 0;
        }
        return list.size();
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
        // The id comes from the bean object, not its position, so a house keeps its id when a
        // search moves it, for example from position 5 to 0.
        return System.identityHashCode(parentList.get(groupPosition));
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
        CommunityParentBean parentBean = (CommunityParentBean) getGroup(groupPosition);

        // A row is inflated only when there is no recycled one; the name and arrow below are set
        // on every call.
        if (convertView == null) {
            LayoutInflater inflaterService = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflaterService);
            convertView = inflaterService.inflate(R.layout.community_item_layout, null);
        }

        TextView name = convertView.findViewById(R.id.name);
        name.setText(parentBean.getName());
        if (isExpanded) {
            // This runs on every draw of an expanded group, including the redraw after a search
            // result is published, not only at the moment a group is opened.
            Utils.hideKeyboard(mActivity);
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CommunityChildBean bean = (CommunityChildBean) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater inflaterService = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflaterService);
            convertView = inflaterService.inflate(R.layout.province_community_item_layout, null);
        }
        // setPadding takes pixels: 16 px on each side and 8 px below, not scaled by density.
        convertView.setPadding(16, 0, 16, 8);

        final TextView phone = convertView.findViewById(R.id.phone);
        final TextView houseName = convertView.findViewById(R.id.house_name);
        final TextView email = convertView.findViewById(R.id.email);
        final TextView viewDetails = convertView.findViewById(R.id.viewDetail);
        final TextView address = convertView.findViewById(R.id.address_val);
        final TextView position = convertView.findViewById(R.id.position_val);
        final TextView ministry = convertView.findViewById(R.id.ministry_val);
        final TextView diocese = convertView.findViewById(R.id.diocese_val);
        final TextView parish = convertView.findViewById(R.id.parish_val);
        final TextView superior = convertView.findViewById(R.id.superiorName_val);

        houseName.setText(bean.getName());
        email.setText(bean.getEmail());
        phone.setText(bean.getMobile());
        address.setText(bean.getAddress());
        position.setText(bean.getPosition());
        diocese.setText(bean.getDiocese());
        parish.setText(bean.getParish());
        ministry.setText(bean.getMinistry());
        superior.setText(bean.getSuperior());

        // Listeners are replaced on each call and capture this call's bean, so a recycled row acts
        // on the house it now shows.
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null, the text "null", an empty string and "-----" mean no number. For "12345"
                // the dialer opens with tel:12345, and the user still has to place the call.
                if (bean.getMobile() != null && !bean.getMobile().equals("null") && !bean.getMobile().equals("") && !bean.getMobile().equals("-----")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + bean.getMobile()));
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same placeholder checks as for the phone. A real address goes into EXTRA_EMAIL
                // as a one-element array, and the chooser lets the user pick which app sends the
                // text/plain message.
                if (bean.getEmail() != null && !bean.getEmail().equals("null") && !bean.getEmail().equals("") && !bean.getEmail().equals("-----")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{bean.getEmail()});
                    mContext.startActivity(Intent.createChooser(intent, ""));
                } else {
                    Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the house's card, which reads these two keys.
        viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("communityId", bean.getId());
                bundle.putString("communityName", bean.getName());
                // findNavController walks up from the tapped view to its NavHost, so the list must
                // be shown inside one.
                Navigation.findNavController(v).navigate(R.id.nav_province_community_details, bundle);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public Filter getFilter() {
        // A new Filter object is made on each call. Android runs performFiltering off the main
        // thread and publishResults on it, so only publishResults touches parentList.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Case-insensitive substring match on the house name, in the original order.
                if (constraint.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    List<CommunityParentBean> filteredList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Both sides are lowercased, so the query "st" matches both "St. Anne" and
                        // "Christ House", since each contains "st" once lowercased.
                        if (mTempList.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add(mTempList.get(i));
                        }
                    }
                    results.values = filteredList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The values are always a List of CommunityParentBean built in performFiltering,
                // so this unchecked cast holds.
                parentList = (List<CommunityParentBean>) results.values;
                // An empty result still replaces the groups, so the list goes blank and the toast
                // explains why.
                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                // Without this the list would keep the old group count and could index past the
                // new, shorter parentList.
                notifyDataSetChanged();
            }
        };
    }
}
