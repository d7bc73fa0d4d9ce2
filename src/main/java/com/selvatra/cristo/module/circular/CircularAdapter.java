/*
 * Feeds an ExpandableListView with circulars grouped by month. Groups are the CircularParentBean
 * entries in list order, and a group's children are looked up in the map under that group's
 * getMonth() text, so a month with no map entry shows as a group with no children. Group rows are
 * inflated anew on each call and show the expansion state with arrows; child rows reuse
 * convertView and show only the circular's name.
 */
package com.selvatra.cristo.module.circular;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvatra.cristo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CircularAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<CircularParentBean> mTempList;

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions (see getGroupId and getChildId), which shift when the lists
        // change, so they are not declared stable.
        return false;
    }

    private List<CircularParentBean> circularParentList;
    private HashMap<String, ArrayList<CircularChildBean>> circularChildList;

    public CircularAdapter(Context context, ArrayList<CircularParentBean> circularParentRecords, HashMap<String, ArrayList<CircularChildBean>> circularChildRecords) {
        mContext = context;
        circularParentList = circularParentRecords;
        circularChildList = circularChildRecords;
    }

    @Override
    public int getGroupCount() {
        return circularParentList.size();
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        ArrayList<CircularChildBean> childList = new ArrayList<>();
        CircularParentBean parentBean = circularParentList.get(groupPosition);

        // The month text is the map key; for groups "January" and "February" with only "January"
        // in the map, February reports 0 children.
        List beans = circularChildList.get(parentBean.getMonth());
        if(beans == null) {
            Log.i("TAG", "Beans is null");
        } else {
            Log.i("TAG", "getChildrenCount");
        }

        return beans != null ? beans.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // When the list is empty this returns the boxed Integer 0, but the list view only requests
        // positions below getGroupCount, which is then zero.
        if (circularParentList.size() > 0 && circularParentList != null) {
            return circularParentList.get(groupPosition);
        }
        else {
            return 0;
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        CircularParentBean parentBean = circularParentList.get(groupPosition);
        // Reached only for childPosition below getChildrenCount, which is 0 for a month with no
        // map entry, so the map lookup here finds a list.
        return circularChildList.get(parentBean.getMonth()).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CircularParentBean parentBean = (CircularParentBean) getGroup(groupPosition);
        View view;
        // convertView is ignored, so every group row is freshly inflated and carries no state from
        // an earlier group.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view_item, parent, false);
        TextView textView = view.findViewById(R.id.textViewItem);
        ImageView imageView = view.findViewById(R.id.right_arrow);
        // The right arrow is hidden; expansion is shown by the compound drawable and the up/down
        // icons set below.
        imageView.setVisibility(View.GONE);

        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(parentBean.getMonth());

        if (isExpanded) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }

        ImageView imgDown =  view.findViewById(R.id.arrow_down_icon);
        ImageView imgUp =  view.findViewById(R.id.arrow_up_icon);
        if (isExpanded) {
            imgUp.setVisibility(View.VISIBLE);
            imgDown.setVisibility(View.INVISIBLE);
        } else {
            imgUp.setVisibility(View.INVISIBLE);
            imgDown.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CircularChildBean childBean = (CircularChildBean) getChild(groupPosition, childPosition);

        // A row is inflated only when no recycled one is offered; the title is set on every call
        // so a reused row shows the current child.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflater);
            // With a null parent the root's layout parameters from the XML are not applied.
            convertView = inflater.inflate(R.layout.layout_circular_child_list_item, null);
        }

        TextView titleTextView = (TextView) convertView.findViewById(R.id.circularTitle);
        titleTextView.setText(childBean.getName());

        return convertView;
    }
}
