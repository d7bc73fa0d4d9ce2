/*
 * Backs an expandable list where each group is a CommonParentBean and its children are the
 * ProvinceChildBean entries kept in mapList under that group's name. Every position-based getter
 * reads parentList, so the Filter from getFilter changes what is shown by swapping parentList and
 * calling notifyDataSetChanged, while mTempList keeps the full list to search. Each child row
 * shows contact and establishment details and wires taps to navigation, to a number-picker dialog
 * that opens the dialer, and to an email chooser.
 */
package com.selvatra.cristo.module.province;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import com.selvatra.cristo.R;
import com.selvatra.cristo.model.CommonParentBean;
import com.selvatra.cristo.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

class ProvinceAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private Activity mActivity;
    private List<CommonParentBean> parentList;
    /**
     * Keyed by group name; getChildrenCount and getChild both look children up through the name of
     * the group at the given position.
     */
    private Map<String,List<ProvinceChildBean>> mapList;
    private List<CommonParentBean> mTempList;
    static boolean isExpand = true;


    public ProvinceAdapter(Context mContext, Activity mActivity, List<CommonParentBean> parentList, Map<String, List<ProvinceChildBean>> mapList) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.parentList = parentList;
        // Both fields start as the same list; only publishResults reassigns parentList, so
        // mTempList stays the unfiltered source that every query searches.
        this.mTempList = parentList;
        this.mapList = mapList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CommonParentBean beans = parentList.get(groupPosition);
        // Because lookup is by name, two groups with equal names share one child list, and a name
        // with no map entry is reported as having zero children.
        List<ProvinceChildBean> list = mapList.get(beans.getName());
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
        List<ProvinceChildBean> childBeans = mapList.get(parentList.get(groupPosition).getName());
        ProvinceChildBean provinceChildBean = childBeans.get(childPosition);
        return provinceChildBean;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id follows the group object rather than its index, so a group keeps the same id when
        // filtering moves it to a different position.
        return System.identityHashCode(parentList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the index within the group, so the same ids repeat across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final CommonParentBean parentBean = (CommonParentBean) getGroup(groupPosition);
        // A recycled row is reused as is; a new one is inflated only when the list supplies none.
        if ( convertView == null ){
            LayoutInflater inflaterService = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflaterService);
            convertView = inflaterService.inflate(R.layout.layout_text_view_item,null);
        }
        TextView tv = convertView.findViewById(R.id.textViewItem);
        ImageView imageView = convertView.findViewById(R.id.right_arrow);
        tv.setText(parentBean.getName());
        // The arrow image in this layout is hidden; expansion is shown instead by a drawable on
        // the right of the text, swapped on isExpanded.
        imageView.setVisibility(View.GONE);
        if(isExpanded)
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        else
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ProvinceChildBean categoryList = (ProvinceChildBean) getChild(groupPosition,childPosition);
        if (convertView == null) {

            LayoutInflater inflaterService = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflaterService);
            convertView = inflaterService.inflate(R.layout.province_items_layout, null);

        }
        // Padding is set on every bind, so recycled and new rows look the same.
        convertView.setPadding(16,0,16,8);
        final TextView provinceCouncil = convertView.findViewById(R.id.provinceCouncil);
        final TextView proviceMembers = convertView.findViewById(R.id.idProvinceMembers);
        final TextView provinceHouse = convertView.findViewById(R.id.provinceHouse);
        final TextView superiorVal = convertView.findViewById(R.id.superior_val);
        final TextView house_val = convertView.findViewById(R.id.house_val);
        final TextView establish_val = convertView.findViewById(R.id.province_establish_val);
        final RelativeLayout makeCallFunctionDialog = convertView.findViewById(R.id.idMakeCalls);

        final TextView telephone_Val = convertView.findViewById(R.id.telephone_val);
        final TextView mobile_val = convertView.findViewById(R.id.mobile);
        final TextView emailVal = convertView.findViewById(R.id.emailVal);
        categoryList.getFlag();

        // Each of the three links sends this child's id as a string, plus the fixed location tag
        // "ProvinceModule", to a different navigation destination; the listeners capture this
        // row's bean and are replaced each time the view is rebound.
        provinceCouncil.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(categoryList.getId()) );
            bundle.putString("location", "ProvinceModule");
            Navigation.findNavController(view).navigate(R.id.action_nav_province_fragment_to_provinceHeadDetailsFragment, bundle);
        });

        proviceMembers.setOnClickListener((View v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(categoryList.getId()) );
            bundle.putString("location", "ProvinceModule");
            Navigation.findNavController(v).navigate(R.id.nav_delegation_vice_province_members, bundle);
        });
        provinceHouse.setOnClickListener((View v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(categoryList.getId()) );
            bundle.putString("location", "ProvinceModule");
            Navigation.findNavController(v).navigate(R.id.nav_fragment_province_house, bundle);
        });
        superiorVal.setText(categoryList.getSuperiorId());
        house_val.setText(categoryList.getHouseId());
        establish_val.setText(categoryList.getEstablishmentYear());

        emailVal.setText(categoryList.getEmail());
        // The call icon appears only when the mobile value is non-empty and is not the "-----"
        // placeholder; the text is set either way.
        if (!categoryList.getMobile().isEmpty() && !categoryList.getMobile().equals("-----"))
            mobile_val.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_call_24, 0);
        else
            mobile_val.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mobile_val.setText(categoryList.getMobile());

        if (!categoryList.getPhone().isEmpty() && !categoryList.getPhone().equals("-----"))
            telephone_Val.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_call_24, 0);
        else
            telephone_Val.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        telephone_Val.setText(categoryList.getPhone());

        // Tapping the call area passes whatever Utils.getCountryCode returns for this row's mobile
        // number to Utils.makeCallFunctionsDialog, with an empty third argument.
        makeCallFunctionDialog.setOnClickListener(v -> {
            String  countryCode ="" , mobile  = "";
            mobile =  categoryList.getMobile();
            countryCode = Utils.getCountryCode(mobile);
            Utils.makeCallFunctionsDialog(mContext , countryCode, "");
        });

        telephone_Val.setOnClickListener(v -> {
            String phones = categoryList.getPhone();

            // An empty or placeholder telephone value shows a toast instead of the picker.
            if (phones.isEmpty() || phones.equals("-----") ) {
                Toast.makeText(mContext, "No Telephone Number Found !!!", Toast.LENGTH_SHORT).show();
            }else{
                // The text before the first '-' is used as a prefix and added to each
                // comma-separated entry that lacks it: "0471-2345,2346" gives prefix "0471" and
                // entries "0471-2345" and "2346", which become "0471-2345" and "0471-2346".
                String[] numberparts1 = phones.split("[-]" , 0);
                String[] phonearray = phones.split("[,]" , 0);
                for ( int i =0 ; i< phonearray.length ; i++ ){
                    if ( !phonearray[i].contains(numberparts1[0])){
                        phonearray[i] = numberparts1[0] +"-"+ phonearray[i];
                    }
                }
                getMultipleMobileNumbers(phonearray);
            }
        });

        emailVal.setOnClickListener((View v) -> {
            // The email is used only when it is non-null and is neither the literal text "null"
            // nor the "-----" placeholder.
            if ( categoryList.getEmail() != null && !categoryList.getEmail().equals("null") && !categoryList.getEmail().equals("-----") ) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] {categoryList.getEmail()});
                // ACTION_SEND with a text/plain type and the address in EXTRA_EMAIL, wrapped in a
                // chooser so the user picks the app.
                mContext.startActivity(Intent.createChooser(intent, ""));
            } else {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as items; they respond only through the click listeners set on
        // their own views.
        return false;
    }

    public Filter getFilter (){

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence  ) {
                FilterResults results = new FilterResults();
                // An empty query restores the full list; otherwise a group is kept when its name
                // contains the query ignoring case, so "nor" keeps "Northern".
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

                // Replacing parentList changes what every getter reads; with zero matches the
                // toast is shown and the empty list is still published.
                parentList = (ArrayList<CommonParentBean>) results.values;
                if ( parentList.size() == 0 ){
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();

            }
        };

    }

    /**
     * Lists the numbers in a dialog; the chosen entry opens the dialer prefilled with it, since
     * ACTION_DIAL does not place the call, and a null, "null" or empty entry shows a toast
     * instead.
     */
    private void getMultipleMobileNumbers( final String[] numbers) {

        final String[] items = numbers;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Select Number to call")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String mobile = numbers[which];
                        if ( mobile != null && !mobile.equals("null") && !mobile.equals("") ) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + mobile));
                            mContext.startActivity(intent);
                        }else {
                            Toast.makeText(mContext, "No Telephone Number Found !!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        builder.create();
        builder.show();
     }

}
