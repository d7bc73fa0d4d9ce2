/*
 * Backs a two-level expandable list in which each group is a CommonParentBean and its child rows
 * are the CommunityFeastChildBean list stored in a map under that group's name. Group rows show
 * the name with an up or down arrow for the expanded state, and child rows show a feast's name,
 * month and day. The filter builds a new group list from the unfiltered list kept in mTempList and
 * swaps it into parentList, then refreshes the view. The child map is never filtered, so the
 * groups that remain still find their children by name.
 */
package com.selvatra.cristo.module.province;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import com.selvatra.cristo.R;
import com.selvatra.cristo.model.CommonParentBean;
import com.selvatra.cristo.module.house_community.community_detail.CommunityFeastChildBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ProvinceFeastAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private Activity mActivity;
    private List<CommonParentBean> parentList;
    /**
     * Unfiltered group list that every filter pass reads from, so clearing the search text brings
     * back all groups; at construction it is the same list instance as parentList.
     */
    private List<CommonParentBean> mTempList;
    /**
     * Keyed by group name, so groups that share a name share one child list.
     */
    private Map<String, List<CommunityFeastChildBean>> mapList;


    public ProvinceFeastAdapter(Context mContext, Activity activity, List<CommonParentBean> mProvinceParentList, Map<String, List<CommunityFeastChildBean>> expandableListDetail) {
        this.mContext = mContext;
        this.mActivity = activity;
        this.parentList = mProvinceParentList;
        this.mTempList = mProvinceParentList;
        this.mapList = expandableListDetail;
    }

    @Override
    public int getGroupCount() {
        if (parentList.size() > 0) {
            return parentList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int i) {
        List<CommunityFeastChildBean> beans = new ArrayList<>();
        CommonParentBean bean = parentList.get(i);
        // A group whose name has no map entry reports 0 children and cannot show any rows.
        beans = mapList.get(bean.getName());
        if (beans == null) {
            Log.i("TAG", "Beans is null");
            return 0;
        } else {
            Log.i("TAG", "getChildrenCount");
            return beans.size();
        }
    }

    @Override
    public Object getGroup(int i) {
        return parentList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        CommonParentBean bean = parentList.get(i);
        // Uses the same name lookup as getChildrenCount, so i1 is only in range for positions
        // below the count returned there.
        return mapList.get(bean.getName()).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // The id follows the bean instance rather than its position, so a group keeps its id when
        // filtering moves it to another index, which fits hasStableIds returning true.
        return System.identityHashCode(parentList.get(i));
    }

    @Override
    public long getChildId(int i, int i1) {
        // A child's id is just its position within its group.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean isExpanded, View convertView, ViewGroup parent) {
        CommonParentBean bean = (CommonParentBean) getGroup(i);
        if (null == convertView) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.community_item_layout, null);
        }
        TextView postName = convertView.findViewById(R.id.name);
        postName.setText(bean.getName());
        // The arrow drawn at the right end of the name shows whether the group is open.
        if (isExpanded) {
            postName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            postName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean isLastChild, View convertView, ViewGroup parent) {
        CommunityFeastChildBean bean = (CommunityFeastChildBean) getChild(i, i1);
        if (null == convertView) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.feast_item_design_layout, null);
        }
        // These padding values are raw pixels, not dp.
        convertView.setPadding(16, 0, 16, 8);

        TextView nameView = convertView.findViewById(R.id.feast_name_val);
        TextView monthView = convertView.findViewById(R.id.feast_month_val);
        TextView dayView = convertView.findViewById(R.id.feast_day_val);

        nameView.setText(bean.getName());
        monthView.setText(bean.getMonth());
        dayView.setText(bean.getDay());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    public Filter getFilter() {
        // A new Filter is made on each call; Filter runs performFiltering on a worker thread and
        // publishResults on the UI thread.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // An empty search restores the full list instead of matching every name.
                if (constraint.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    List<CommonParentBean> parentArray = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        CommonParentBean bean = mTempList.get(i);
                        // Matching is a case-insensitive substring test, so "ma" matches a group
                        // named "St Mary".
                        if (bean.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            parentArray.add(mTempList.get(i));
                        }
                    }
                    results.values = parentArray;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The filtered list becomes the group source; on an empty result the toast is
                // shown and the list still refreshes to show no groups.
                parentList = (ArrayList<CommonParentBean>) results.values;
                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
        return filter;
    }
}
