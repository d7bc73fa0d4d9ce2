package com.selvatra.cristo.module.vice_province;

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

/**
 * Expandable list of vice provinces. Each group's children are looked up in mapList by the group's
 * name; getFilter narrows parentList while mTempList keeps the full list.
 */
public class ViceProvinceAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private Activity mActivity;
    private List<CommonParentBeanForNewModule> parentList;
    private List<CommonParentBeanForNewModule> mTempList;
    private Map<String, List<CommonChildBeanForNewModule>> mapList;

    public ViceProvinceAdapter(Context context, Activity activity, ArrayList<CommonParentBeanForNewModule> parentList, HashMap<String, List<CommonChildBeanForNewModule>> mapList) {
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
        List<CommonChildBeanForNewModule> beans = mapList.get(parentList.get(groupPosition).getName());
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
        return Objects.requireNonNull(mapList.get(parentList.get(groupPosition).getName())).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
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
        CommonParentBeanForNewModule parentBean = (CommonParentBeanForNewModule) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.layout_text_view_item, null);
        }
        TextView textViewItem = convertView.findViewById(R.id.textViewItem);
        ImageView rightArrow = convertView.findViewById(R.id.right_arrow);
        textViewItem.setText(parentBean.getName());
        rightArrow.setVisibility(View.GONE);
        if (isExpanded) {
            textViewItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            textViewItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CommonChildBeanForNewModule beans = (CommonChildBeanForNewModule) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.congregation_institution_child_list_layout, null);
        }
        convertView.setPadding(16, 0, 16, 8);
        RelativeLayout idMakeCall = convertView.findViewById(R.id.idMakeCalls);
        RelativeLayout idMakeMail = convertView.findViewById(R.id.makeEmail);
        TextView viceProvinceMembers = convertView.findViewById(R.id.idDelegationAndViceProvinceMembers);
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

        Glide.with(mContext)
                .load(beans.getImage_1920())
                .placeholder(R.drawable.ic_logo)
                .error(R.drawable.ic_logo)
                .into(memberImage);

        idEmail.setOnClickListener(v -> {
            if (beans.getEmail() != null && !beans.getEmail().equals("null") && !beans.getEmail().equals("-----")) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("plain/text");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{beans.getEmail()});
                mContext.startActivity(Intent.createChooser(intent, ""));
            } else {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            }
        });

        viceProvinceMembers.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(beans.getId()));
            bundle.putString("location", "ViceProvince");
            Navigation.findNavController(v).navigate(R.id.nav_delegation_vice_province_members, bundle);
        });

        idMakeCall.setOnClickListener(v -> Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(beans.getMobile()), ""));

        idMakeMail.setOnClickListener(v -> {
            String email = idEmail.getText().toString();
            if (email != null && !email.equals("null") && !email.equals("")) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("plain/text");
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
                if (constraint.toString().isEmpty()) {
                    filterResults.values = mTempList;
                } else {
                    List<CommonParentBeanForNewModule> filterList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        if (mTempList.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filterList.add(mTempList.get(i));
                        }
                    }
                    filterResults.values = filterList;
                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                parentList = (ArrayList<CommonParentBeanForNewModule>) filterResults.values;
                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }
}
