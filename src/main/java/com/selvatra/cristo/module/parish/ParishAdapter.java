/*
 * Drives an expandable list where each group is a CommonParentBeanForNewModule and its children
 * are found in mapList under the parent's name. Group rows show the name with an up or down arrow
 * that follows the expanded state. Child rows show contact details and a Glide-loaded image, and
 * wire buttons for email, calling and navigation to the members screen. getFilter narrows the
 * visible groups by a case-insensitive substring match against mTempList. mapList is never
 * filtered, so the children follow their parent by name.
 */
package com.selvatra.cristo.module.parish;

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

public class ParishAdapter extends BaseExpandableListAdapter {

    /**
     * parentList holds the groups currently shown and is replaced by publishResults. mTempList
     * starts as the same list reference and acts as the unfiltered source, so every search runs
     * against all groups, not just the last result.
     */
    private List<CommonParentBeanForNewModule> parentList;
    private List<CommonParentBeanForNewModule> mTempList;
    /**
     * Children are keyed by the parent's name, not by the parent object, so two parents with the
     * same name would show the same children.
     */
    private Map<String, List<CommonChildBeanForNewModule>> mapList;
    private Context mContext;
    private Activity mActivity;

    public ParishAdapter(Context context, Activity activity, ArrayList<CommonParentBeanForNewModule> parentList, HashMap<String, List<CommonChildBeanForNewModule>> mapList) {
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
    public int getChildrenCount(int i) {
        // A parent with no entry in the map reports 0 children, so expanding it shows nothing
        // instead of failing.
        CommonParentBeanForNewModule commonParentBeanNewModule = parentList.get(i);
        List<CommonChildBeanForNewModule> list = mapList.get(commonParentBeanNewModule.getName());
        if (list == null) {
            Log.i("TAG", "Beans is null");
            return 0;
        } else {
            Log.i("TAG", "getChildrenCount");
            return Objects.requireNonNull(list).size();
        }
    }

    @Override
    public Object getGroup(int i) {
        return parentList.get(i);
    }

    @Override
    public Object getChild(int i, int y) {
        // The list widget asks for a child only below the count returned by getChildrenCount,
        // which is 0 when the map has no entry. So the requireNonNull here is reached only for
        // names that have a list.
        CommonParentBeanForNewModule commonParentBeanNewModule = parentList.get(i);
        List<CommonChildBeanForNewModule> list = mapList.get(commonParentBeanNewModule.getName());
        List<CommonChildBeanForNewModule> childsBeanList = list;
        return Objects.requireNonNull(list).get(y);
    }

    @Override
    public long getGroupId(int i) {
        // The id comes from the bean object's identity, not its position, so a group keeps its id
        // when filtering shifts it to another index. hasStableIds below depends on this.
        return System.identityHashCode(parentList.get(i));
    }

    @Override
    public long getChildId(int i, int i1) {
        // A child's id is simply its index within the group.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // The flag b is the expanded state: an expanded group gets the up arrow and a collapsed
        // one gets the down arrow. The separate right_arrow image is always hidden. A recycled
        // view is reused and only its text and drawable are reset.
        CommonParentBeanForNewModule commonParentBeanNewModule = (CommonParentBeanForNewModule) getGroup(i);
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = Objects.requireNonNull(layoutInflater).inflate(R.layout.layout_text_view_item, null);
        }
        TextView textView = view.findViewById(R.id.textViewItem);
        ImageView imageView = view.findViewById(R.id.right_arrow);
        textView.setText(commonParentBeanNewModule.getName());
        imageView.setVisibility(View.GONE);
        if (b) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }

        return view;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isExpanded, View view, ViewGroup viewGroup) {
        // Every listener is assigned again on each bind, so a recycled row acts on the bean of its
        // current position. The padding values are in pixels.
        CommonChildBeanForNewModule commonChildBean = (CommonChildBeanForNewModule) getChild(groupPos, childPos);
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = Objects.requireNonNull(layoutInflater).inflate(R.layout.congregation_institution_child_list_layout, null);
        }
        view.setPadding(16, 0, 16, 8);
        RelativeLayout parishAloneHide = view.findViewById(R.id.parishAloneHide);
        parishAloneHide.setVisibility(View.GONE);
        RelativeLayout mobileCall = (RelativeLayout) view.findViewById(R.id.idMakeCalls);
        RelativeLayout emailShare = (RelativeLayout) view.findViewById(R.id.makeEmail);
        TextView viewDelegationAndViceProvinceMembers = view.findViewById(R.id.idDelegationAndViceProvinceMembers);
        ImageView memberImage = view.findViewById(R.id.memberImage);
        TextView superiorName = view.findViewById(R.id.idSuperiorName);
        TextView subName = view.findViewById(R.id.idSubName);
        TextView mobile = view.findViewById(R.id.mobileVal);
        TextView phone = view.findViewById(R.id.phoneVal);
        TextView email = view.findViewById(R.id.email);

        superiorName.setText(commonChildBean.getSuperior_id());
        subName.setText(commonChildBean.getName());
        mobile.setText(commonChildBean.getMobile());
        phone.setText(commonChildBean.getPhone());
        email.setText(commonChildBean.getEmail());
        Glide
                .with(mContext)
                .load(commonChildBean.getImage_1920())
                .placeholder(R.drawable.ic_logo)
                .error(R.drawable.ic_logo)
                .into(memberImage);

        email.setOnClickListener(view1 -> {
            // This check uses the bean's value: null, the literal text "null" and "-----" count as
            // no email. An empty string still goes on to the send intent.
            if (commonChildBean.getEmail() == null || commonChildBean.getEmail().equals("null") || commonChildBean.getEmail().equals("-----")) {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            } else {
                // ACTION_SEND with text/plain and EXTRA_EMAIL lets the user pick an app with the
                // recipient already filled in. The chooser title is empty.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{commonChildBean.getEmail()});
                mContext.startActivity(Intent.createChooser(intent, ""));
            }
        });

        // The child id is passed as a string together with the fixed location "ViceProvince".
        // findNavController searches the view's ancestors, so this list must be shown inside a
        // navigation host or the call throws.
        viewDelegationAndViceProvinceMembers.setOnClickListener(viewDelegationorProvinceMemebers -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(commonChildBean.getId()));
            bundle.putString("location", "ViceProvince");
            Navigation.findNavController(viewDelegationorProvinceMemebers).navigate(R.id.nav_delegation_vice_province_members, bundle);
        });
        // Passes the mobile number through Utils.getCountryCode and then to the call dialog. The
        // dialog's last argument is an empty string.
        mobileCall.setOnClickListener(v1 -> Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(commonChildBean.getMobile()), ""));
        emailShare.setOnClickListener(v1 -> {
            // This reads the address back from the TextView instead of the bean. Here "null",
            // "" and "-----" count as no email.
            String emailAdd = email.getText().toString();
            if (emailAdd == null || emailAdd.equals("null") || emailAdd.equals("") || emailAdd.equals("-----")) {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAdd});
                mContext.startActivity(Intent.createChooser(intent, ""));
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPos, int childPos) {
        return true;
    }

    /**
     * Returns a new Filter on each call. performFiltering runs on a worker thread and
     * publishResults runs on the UI thread, so parentList is swapped only on the UI thread.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // An empty query gives back the full mTempList, which restores every group after a
                // search.
                if (constraint.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    List<CommonParentBeanForNewModule> resultData = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Matching is a case-insensitive substring test on the name: the query
                        // "jo" matches "St. John" because "st. john" contains "jo".
                        if (mTempList.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            resultData.add(mTempList.get(i));
                        }
                    }
                    results.values = resultData;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because both branches store an ArrayList: the constructor's list
                // or resultData. An empty result still calls notifyDataSetChanged, so the list
                // clears and the toast tells the user why.
                parentList = (ArrayList<CommonParentBeanForNewModule>) results.values;
                if (parentList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }

}
