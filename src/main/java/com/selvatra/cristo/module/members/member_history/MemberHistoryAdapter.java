/*
 * Binds member history beans into rows showing house, category, roles and date range, with a
 * per-row menu view. Each bind reads the bean at the given position, toggles the optional blocks,
 * then wires the menu view's click to the MemberHistoryOnClick listener. The adapter keeps the
 * caller's list by reference, so the caller must notify the adapter after changing that list.
 */
package com.selvatra.cristo.module.members.member_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.ArrayList;

class MemberHistoryAdapter extends RecyclerView.Adapter<MemberHistoryAdapter.MyViewHolder> {
    private ArrayList<MemberHistoryBean> arrayList;
    private Context mContext;
    /**
     * The constructor takes a MemberHistoryFragment and stores it here, so that fragment must
     * implement MemberHistoryOnClick.
     */
    private MemberHistoryOnClick listmenu;

    public MemberHistoryAdapter(ArrayList<MemberHistoryBean> arrayList, Context mContext, MemberHistoryFragment listmenu) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.listmenu = listmenu;
    }

    public MemberHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.member_history_layout, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    public void onBindViewHolder(MemberHistoryAdapter.MyViewHolder myViewHolder, int i) {
        MemberHistoryBean memberHistoryBean = (MemberHistoryBean) this.arrayList.get(i);
        myViewHolder.houseName.setText(memberHistoryBean.getHouse_name());
        myViewHolder.memberCategory.setText(memberHistoryBean.getMember_category_name());
        // The category name is compared with equals, so a null category name throws
        // NullPointerException here; only the exact value "Province" takes the first branch.
        if (memberHistoryBean.getMember_category_name().equals("Province")) {
            myViewHolder.dynamicValueForHouse.setText("House");
            myViewHolder.memberCategoryValue.setText(memberHistoryBean.getMember_category_name());
            // The province block is hidden in both branches, so it is never shown by this bind.
            myViewHolder.province.setVisibility(View.GONE);
        } else {
            myViewHolder.province.setVisibility(View.GONE);
            myViewHolder.dynamicValueForHouse.setText(memberHistoryBean.getMember_category_name());

        }
        // Visibility is set in both branches because holders are reused, and a row must not keep
        // another bean's roles block.
        if (memberHistoryBean.getMember_roles().isEmpty()) {
            myViewHolder.lRoles.setVisibility(View.GONE);
        } else {
            myViewHolder.lRoles.setVisibility(View.VISIBLE);
            myViewHolder.roles.setText(memberHistoryBean.getMember_roles());
        }

        myViewHolder.from.setText(memberHistoryBean.getDate_from());
        myViewHolder.to.setText(memberHistoryBean.getDate_to());
        myViewHolder.historyMenulist.setVisibility(View.VISIBLE);
        // The position is captured at bind time, and the menu view is passed so the listener can
        // anchor a popup or change it.
        myViewHolder.historyMenulist.setOnClickListener(v -> {
            listmenu.memberHistoryOnClick(memberHistoryBean, i, myViewHolder.historyMenulist, memberHistoryBean.getMember_category_name());
        });


    }

    /**
     * Reads the size of the shared list at call time.
     */
    public int getItemCount() {
        return this.arrayList.size();
    }

    /**
     * Looks up the child views once per holder so each bind avoids repeating findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView profileEdit;
        TextView historyMenulist;
        TextView houseName;
        TextView from, to, memberCategory;
        TextView roles, memberCategoryValue, provinceValue, dynamicValueForHouse;
        TextView status;
        LinearLayout lRoles, province;

        public MyViewHolder(View view) {
            super(view);

            lRoles = view.findViewById(R.id.lRoles);
            province = view.findViewById(R.id.province);
            provinceValue = view.findViewById(R.id.provinceValue);
            memberCategoryValue = view.findViewById(R.id.memberCategoryValue);
            dynamicValueForHouse = view.findViewById(R.id.dynamicValueForHouse);

            houseName = (TextView) view.findViewById(R.id.houseName);

            roles = (TextView) view.findViewById(R.id.roles);

            from = (TextView) view.findViewById(R.id.from);
            to = (TextView) view.findViewById(R.id.to);

            // This TextView comes from the memberCategoryList id, not a memberCategory id.
            memberCategory = (TextView) view.findViewById(R.id.memberCategoryList);
            profileEdit = view.findViewById(R.id.editProfile);
            historyMenulist = view.findViewById(R.id.member_history_menu_list);
        }
    }
}
