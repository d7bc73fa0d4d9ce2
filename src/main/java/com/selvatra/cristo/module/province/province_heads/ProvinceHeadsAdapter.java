/*
 * Adapts a list of parent beans and a map from name to child beans for an expandable list. Each
 * group header shows the name with its second value in parentheses, and each child row shows role,
 * mobile and email, with tap actions for calling and mailing. getFilter swaps the visible parent
 * list for a case-insensitive name match taken from the full list captured at construction. Child
 * lookups always go through the name key of the currently visible parent, so filtering never needs
 * to change the map.
 */
package com.selvatra.cristo.module.province.province_heads;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

import androidx.appcompat.app.AlertDialog;

import com.selvatra.cristo.R;
import com.selvatra.cristo.model.CommonParentBean;
import com.selvatra.cristo.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

class ProvinceHeadsAdapter extends BaseExpandableListAdapter {
    static boolean isExpand = true;
    private Context mContext;
    private Activity mActivity;
    private List<CommonParentBean> parentList;
    private Map<String, List<ProvinceHeadsBean>> mapList;
    /**
     * Same list object the adapter was built with; filtering only reassigns parentList, so this
     * stays the full list and an empty query restores it.
     */
    private List<CommonParentBean> mTempList;

    public ProvinceHeadsAdapter(Context context, Activity activity,List<CommonParentBean> parentList, Map<String,
            List<ProvinceHeadsBean>> mapList) {
        mContext = context;
        mActivity = activity;
        this.parentList = parentList;
        mTempList = parentList;
        this.mapList = mapList;
    }


    @Override
    public int getGroupCount() {
        return this.parentList.size();
    }

    /**
     * Returns 0 when the group's name has no entry in the map, instead of failing on the later
     * size call.
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        List<ProvinceHeadsBean> aggregateMeetingBeans = new ArrayList<>();
        CommonParentBean parentBeans = parentList.get(groupPosition);
        aggregateMeetingBeans = mapList.get(parentBeans.getName());

        if (aggregateMeetingBeans == null) {
            Log.i("TAG", "Beans is null");
            return 0;
        }
        Log.i("TAG", "getChildrenCount");

        return this.mapList.get(this.parentList.get(groupPosition).getName()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is found through the visible group's name, so positions stay correct after
        // filtering changes parentList.
        return this.mapList.get(this.parentList.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Uses the identity of the bean itself rather than its position, so a group keeps the same
        // id when filtering moves it; this is what lets hasStableIds return true.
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
        CommonParentBean parentBeans = (CommonParentBean) getGroup(groupPosition);
        // Recycled views are reused and only inflated when none is supplied; passing no parent
        // means the root's layout params are not applied.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater = Objects.requireNonNull(inflater);
            convertView = inflater.inflate(R.layout.layout_text_view_item, null);
        }

        TextView textView = convertView.findViewById(R.id.textViewItem);
        ImageView right_arrow = convertView.findViewById(R.id.right_arrow);
        // The header reads as name followed by the second value in parentheses, for example "Mary
        // (Superior)".
        textView.setText(parentBeans.getName() +" ("+parentBeans.getImage()+")");
        right_arrow.setVisibility(View.GONE);

        // The arrow on the right side tracks the expanded state, since the list's own group
        // indicator is turned off by the fragment.
        if (isExpanded) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ProvinceHeadsBean childBean = (ProvinceHeadsBean) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater = Objects.requireNonNull(inflater);
            convertView = inflater.inflate(R.layout.province_heads_items, null);
        }
        // setPadding takes raw pixels, so this spacing changes with screen density.
        convertView.setPadding(16, 0, 16, 8);
        TextView textView = convertView.findViewById(R.id.idRoles);
        RelativeLayout idMakeCalls = convertView.findViewById(R.id.idMakeCalls);
        TextView mobile = convertView.findViewById(R.id.mobile);
        TextView mailVal = convertView.findViewById(R.id.emailVal);

        textView.setText(childBean.getMemberRole());
        // The call icon is shown only when the number is neither empty nor the literal "-----"
        // value.
        if (!childBean.getMemberMobile().isEmpty() && !childBean.getMemberMobile().equals("-----")) {
            mobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_call_24, 0);
        } else {
            mobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        mobile.setText(childBean.getMemberMobile());
        mailVal.setText(childBean.getMemberEmail());
        // Listeners are set again on every bind, so a recycled row always acts on the bean it is
        // currently showing.
        idMakeCalls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(childBean.getMemberMobile()),"");
            }
        });
        mailVal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Also rejects the literal text "null", which can come through when a JSON null is
                // turned into a string.
                if (childBean.getMemberEmail() != null
                        && !childBean.getMemberEmail().equals("null") &&
                        !childBean.getMemberEmail().equals("")) {
                    // EXTRA_EMAIL must be a String array; the chooser lets the user pick any app
                    // that handles plain-text send.
                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                    intent2.setType("text/plain");
                    intent2.putExtra(Intent.EXTRA_EMAIL, new String[]{ childBean.getMemberEmail() });
                    mContext.startActivity(Intent.createChooser(intent2, ""));
                } else {
                    Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as a whole; all interaction goes through the call area and email
        // listeners set in getChildView.
        return false;
    }

    public Filter getFilter() {

        // A new Filter is created on each call. Android runs performFiltering on a worker thread
        // and publishResults on the UI thread.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();

                // An empty query returns the full list. Otherwise a case-insensitive substring
                // test on the name decides, so "jo" matches "John".
                if (constraint.toString().isEmpty()) {

                    filterResults.values = mTempList;

                } else {

                    List<CommonParentBean> filteredList = new ArrayList<>();

                    for (int i = 0; i < mTempList.size(); i++) {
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

                // The cast relies on both result lists being ArrayLists; the fragment builds the
                // full list as one.
                parentList = (ArrayList<CommonParentBean>) results.values;
                // An empty match shows a toast and leaves the list with no groups until the query
                // changes.
                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Shows a picker of numbers and opens the dialer for the one chosen. ACTION_DIAL only fills in
     * the number, so no call permission is needed; empty or "null" entries show a toast instead.
     */
    private void getMultipleMobileNumbers(String[] telephones) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Select Number to call")
                .setItems(telephones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String telephone = telephones[which];

                        if (telephone != null && !telephone.equals("null") && !telephone.equals("")) {
                            Intent in = new Intent(Intent.ACTION_DIAL);
                            in.setData(Uri.parse("tel:" + telephone));
                            mContext.startActivity(in);
                        } else {
                            Toast.makeText(mContext, "No Telephone Number Found !!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
