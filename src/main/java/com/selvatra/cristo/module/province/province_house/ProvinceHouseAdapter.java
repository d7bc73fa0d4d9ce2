/*
 * Feeds an expandable list where each group row shows a house name and its child row shows that
 * house's contact and service details. Groups come from the parent list in order, while children
 * are found by looking up the group's name in the map, so the map keys must match the parents'
 * names. Child rows wire the mobile, phone and email fields to dial or send intents, and show a
 * toast instead when the stored value is null, "null", empty or the "-----" placeholder.
 */
package com.selvatra.cristo.module.province.province_house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvatra.cristo.R;
import com.selvatra.cristo.model.CommonParent1;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProvinceHouseAdapter extends BaseExpandableListAdapter
{
    private Context mContext;
    private Activity mActivity;
    private ArrayList<CommonParent1> parentList;
    /**
     * Keyed by group name; each list holds the child beans shown under the group with that name.
     */
    private Map<String,List<ProvinceHouseBean>> mapList;

    public ProvinceHouseAdapter(Context mContext, Activity mActivity,
                               ArrayList<CommonParent1> parentList,
                                HashMap<String,List<ProvinceHouseBean>> mapList){
        this.mActivity=mActivity;
        this.mContext=mContext;
        this.parentList= parentList;
        this.mapList=mapList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        CommonParent1 parent=parentList.get(i);
        // Children are found by name, not by position, so a parent whose name has no key in the
        // map has no child list.
        List<ProvinceHouseBean> beans=mapList.get(parent.getName());
        if (beans==null){
            Log.i("TAG","Beans is null");
            return beans.size();
        }
        Log.i("TAG","getChildrenCount");
        return beans.size();

    }

    @Override
    public Object getGroup(int i) {
        return parentList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        CommonParent1 parent=parentList.get(i);
       return mapList.get(parent.getName()).get(i1);
    }

    /**
     * Ids are plain positions, which is why hasStableIds reports false.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        CommonParent1 groupItem=(CommonParent1) getGroup(groupPosition);


        // A row is inflated only when no recycled view is offered; otherwise the old row is
        // rebound with this group's data below.
        if (convertView==null){
            LayoutInflater infalInflater=Objects.requireNonNull(
                    (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE));

            convertView=infalInflater.inflate(R.layout.layout_text_view_item,null);
        }

        TextView textViewItem=convertView.findViewById(R.id.textViewItem);
        ImageView right_arrow=convertView.findViewById(R.id.right_arrow);
        textViewItem.setText(groupItem.getName());
        // The layout's own arrow is hidden on every bind; the expand state is shown by the
        // drawable placed on the text instead.
        right_arrow.setVisibility(View.GONE);
// Both branches set the drawable because a recycled view may still carry the opposite arrow from
// the group it showed before.
if (isExpanded){
    textViewItem.setCompoundDrawablesWithIntrinsicBounds
            (0,0, R.drawable.ic_arrow_drop_up_black_24dp,0);
}else {
    textViewItem.setCompoundDrawablesWithIntrinsicBounds
            (0,0, R.drawable.ic_arrow_drop_down_black_24dp,0);
}


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent)
    {
        final ProvinceHouseBean pHouseBean=(ProvinceHouseBean) getChild(groupPosition,childPosition);
        if (convertView==null)
        {

            LayoutInflater infalInflater=Objects.requireNonNull(
                    (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE));

            convertView=infalInflater.inflate(R.layout.layout_member_house_detials,null);

        }
        // Padding is in raw pixels and is applied on every bind, for new and recycled rows alike.
        convertView.setPadding(16,0,16,8);
        TextView phone_no,mobileNo,emailId,town_village,ministry,year_station,superior;

        phone_no=convertView.findViewById(R.id.phone_val);
        mobileNo=convertView.findViewById(R.id.phone);
        emailId=convertView.findViewById(R.id.email);
        town_village=convertView.findViewById(R.id.address_val);
        ministry=convertView.findViewById(R.id.ministry_val);
        year_station=convertView.findViewById(R.id.year_val);
        superior=convertView.findViewById(R.id.superiorName_val);
        CircleImageView memberImage=convertView.findViewById(R.id.memberImage);

        emailId.setText(pHouseBean.getEmail());
        mobileNo.setText(pHouseBean.getMobile());
        town_village.setText(pHouseBean.getAddress());
        phone_no.setText(pHouseBean.getPhone());
        ministry.setText(pHouseBean.getMinistry());
        superior.setText(pHouseBean.getSuperior());
        year_station.setText(pHouseBean.getYear());

        // Loads the house image asynchronously; the logo is shown while the image loads and stays
        // if the load fails.
        Glide.with(mContext)
                .load(pHouseBean.getImage())
                .placeholder(R.drawable.ic_logo)
                .error(R.drawable.ic_logo)
                .into(memberImage);

        // Listeners are replaced on every bind, so a recycled row acts on the bean it now shows
        // and not on the one it showed before.
        mobileNo.setOnClickListener(view -> {
            if (pHouseBean.getMobile()!=null
                    && !pHouseBean.getMobile().equals("null") && !pHouseBean.getMobile().equals("") && !pHouseBean.getMobile().equals("-----")) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + pHouseBean.getMobile()));
                mContext.startActivity(intent);
            } else {
                Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
            }
        });

        phone_no.setOnClickListener(view -> {
            if (pHouseBean.getPhone()!=null && !pHouseBean.getPhone().equals("null") && !pHouseBean.getPhone().equals("") && !pHouseBean.getPhone().equals("-----")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + pHouseBean.getPhone()));
                mContext.startActivity(intent);
            } else {
                Toast.makeText(mContext, "No Phone Number Found !!!", Toast.LENGTH_SHORT).show();
            }
        });

        // The fragment stores "-----" for an empty email, so this check treats that placeholder as
        // no address.
        emailId.setOnClickListener(view -> {
            if (pHouseBean.getEmail() != null && !pHouseBean.getEmail().equals("null") && !pHouseBean.getEmail().equals("") && !pHouseBean.getEmail().equals("-----")) {
                // Builds a plain-text send intent with the address as the only recipient and
                // offers it through a chooser with an empty title.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{pHouseBean.getEmail()});
                mContext.startActivity(Intent.createChooser(intent, ""));
            } else {
                Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }
}
