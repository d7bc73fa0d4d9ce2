/*
 * Backs an expandable list of communities grouped under CommonParentBean headers, with each
 * group's ProvinceCommunityBean rows looked up in mapList by the group's name. parentList drives
 * every position-based getter and is swapped by the Filter from getFilter, while mTempList holds
 * the full list that the filter searches. Child rows show a community's contact, position and
 * parish details and respond to taps by opening the dialer, an email chooser, or the community
 * details screen.
 */
package com.selvatra.cristo.module.province;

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

import androidx.cardview.widget.CardView;
import androidx.navigation.Navigation;

import com.selvatra.cristo.R;
import com.selvatra.cristo.model.CommonParentBean;
import com.selvatra.cristo.utils.ApplicationSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

class ProvinceCommunityAdapter  extends  BaseExpandableListAdapter {

    private Context context;
    private Activity mActivity;
    private List<CommonParentBean> parentList;
    private Map<String,List<ProvinceCommunityBean>> mapList;
    private List<CommonParentBean> mTempList;

    public ProvinceCommunityAdapter(Context context, Activity mActivity, List<CommonParentBean> parentList, Map<String, List<ProvinceCommunityBean>> mapList) {
        this.context = context;
        this.mActivity = mActivity;
        this.parentList = parentList;
        // Both fields begin as the same list; publishResults only ever reassigns parentList,
        // leaving mTempList as the complete source for later queries.
        this.mTempList  = parentList;
        this.mapList = mapList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CommonParentBean beans = parentList.get(groupPosition);

        // A group whose name has no entry in mapList is counted as having no children rather than
        // failing here.
        List<ProvinceCommunityBean> list = mapList.get(beans.getName());

        if ( list==null ){
            Log.i("TAG","Beans is null");
            return 0;
        }
        Log.i("TAG","getChildrenCount");

        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        List<ProvinceCommunityBean> childBeans = mapList.get(parentList.get(groupPosition).getName());

        ProvinceCommunityBean provinceChildBean = childBeans.get(childPosition);

        return provinceChildBean;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is tied to the object itself, so it does not change when filtering moves
        // the group to another index.
        return System.identityHashCode(parentList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the index within the group and so repeat across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final CommonParentBean parentBean = (CommonParentBean) getGroup(groupPosition);

        // A supplied recycled view is reused; inflation happens only when none is given.
        if ( convertView == null ){

            LayoutInflater inflaterService = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflaterService);
            convertView = inflaterService.inflate(R.layout.community_item_layout,null);
        }

        CardView cardView= convertView.findViewById(R.id.parentCard);
        TextView tv_child_name = convertView.findViewById(R.id.name);

        tv_child_name.setText(parentBean.getName());
        // The expand state is shown by a right-hand drawable on the name text, chosen on
        // isExpanded at each bind.
        if(isExpanded)
            tv_child_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        else
            tv_child_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {


        final ProvinceCommunityBean categoryList = (ProvinceCommunityBean) getChild(groupPosition,childPosition);

        if (convertView == null) {

            LayoutInflater inflaterService = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflaterService);
            convertView = inflaterService.inflate(R.layout.province_community_item_layout, null);

        }

        // Padding is reapplied on every bind so reused rows match fresh ones.
        convertView.setPadding(16,0,16,8);

        convertView.findViewById(R.id.positionView);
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

        // Every field is set on each bind, which overwrites values left from a recycled row.
        houseName.setText(categoryList.getName());
        email.setText(categoryList.getEmail());
        phone.setText(categoryList.getMobile());
        address.setText(categoryList.getAddress());
        position.setText(categoryList.getPosition());
        diocese.setText(categoryList.getDiocese());
        parish.setText(categoryList.getParish());
        ministry.setText(categoryList.getMinistry());
        superior.setText(categoryList.getSuperior());

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialer opens only when the mobile value is non-null, non-empty, and neither
                // the literal text "null" nor the "-----" placeholder; ACTION_DIAL prefills the
                // number without calling.
                if ( categoryList.getMobile() != null && !categoryList.getMobile().equals("null") && !categoryList.getMobile().equals("") && !categoryList.getMobile().equals("-----"))
                {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + categoryList.getMobile()));
                    context.startActivity(intent);
                }else{
                    Toast.makeText(context, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same four checks as for the phone decide whether the address is handed to an
                // ACTION_SEND chooser or a toast is shown.
                if ( categoryList.getEmail() != null && !categoryList.getEmail().equals("null") && !categoryList.getEmail().equals("") && !categoryList.getEmail().equals("-----"))
                {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { categoryList.getEmail() });
                    context.startActivity(Intent.createChooser(intent, ""));
                }else{
                    Toast.makeText(context, "No Mail Found ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The community's id goes under the "ProvinceId" key as an int and its name under
                // "ProvinceName"; the two ApplicationSettings writes happen before navigation, so
                // the values are already stored when the destination opens.
                Bundle bundle = new Bundle();
                bundle.putInt("ProvinceId", categoryList.getId() );
                bundle.putString("ProvinceName" , categoryList.getName());
                ApplicationSettings.write("tab" , "Community");
                ApplicationSettings.write("communitydetailtab" , "Institutions");
                Navigation.findNavController(v).navigate(R.id.nav_province_community_details,bundle);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; taps are handled only by the listeners on their own
        // views.
        return false;
    }

    public Filter getFilter (){

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence  ) {

                FilterResults results = new FilterResults();
                // An empty query brings back the full list; otherwise each group whose name
                // contains the query ignoring case is kept, so "east" keeps "Eastern".
                if( charSequence.toString().isEmpty() ){
                    results.values = mTempList;
                }else{

                    List<CommonParentBean> filterList = new ArrayList<>();
                    for ( int i = 0 ; i < mTempList.size() ; i++ ){
                        if( mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())){
                            filterList.add(mTempList.get(i));
                        }
                    }
                    results.values = filterList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {

                // Swapping parentList is what changes the visible groups; an empty result raises a
                // toast and is still published.
                parentList = (ArrayList<CommonParentBean>) results.values;
                if ( parentList.size() == 0 ){
                    Toast.makeText(context, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();

            }
        };

    }

}
