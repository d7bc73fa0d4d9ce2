/*
 * Binds role detail beans into rows with a date range, roles text, an optional institution line
 * and a menu view. Each bind fills the row from the bean at its position and wires the menu click
 * to a MemberHistoryDetailEditOnClick listener. The list is held by reference, so changes to it
 * need an adapter notify.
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

class MemberHistoryListAdapter extends RecyclerView.Adapter<MemberHistoryListAdapter.MyViewHolder> {
    private ArrayList<MemberHistoryRoleDetailBean> arrayList;
    private Context mContext;
    /**
     * Assigned from a MemberHistoryView in the constructor, so that type must implement
     * MemberHistoryDetailEditOnClick.
     */
    private MemberHistoryDetailEditOnClick listmenu;

    public MemberHistoryListAdapter(ArrayList<MemberHistoryRoleDetailBean> arrayList, Context mContext, MemberHistoryView listmenu) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.listmenu = listmenu;
    }

    public MemberHistoryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_member_history_view, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    public void onBindViewHolder(MemberHistoryListAdapter.MyViewHolder myViewHolder, int i) {
        MemberHistoryRoleDetailBean memberHistoryRoleDetailBean = (MemberHistoryRoleDetailBean) this.arrayList.get(i);
        myViewHolder.from.setText(memberHistoryRoleDetailBean.getDate_from());
        myViewHolder.to.setText(memberHistoryRoleDetailBean.getDate_to());
        myViewHolder.roles.setText(memberHistoryRoleDetailBean.getRoles());

        // Only a type exactly equal to "Province" shows the institution layout; a null type throws
        // NullPointerException.
        if (memberHistoryRoleDetailBean.getType().equals("Province")) {
            myViewHolder.idTypeLayout.setVisibility(View.VISIBLE);
            myViewHolder.institution.setText(memberHistoryRoleDetailBean.getInstitution_name());
        } else {
            // The institution text is only set when its layout is visible, so a hidden row's text
            // is left as is.
            myViewHolder.idTypeLayout.setVisibility(View.GONE);
        }
        myViewHolder.menulist.setOnClickListener(v -> {
            // Passes the bean, the bind-time position and the menu view that was tapped.
            listmenu.memberHistoryDetailEditOnClick(memberHistoryRoleDetailBean, i, myViewHolder.menulist);
        });
    }

    public int getItemCount() {
        return this.arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView from, to;
        TextView roles, menulist;
        LinearLayout idTypeLayout;
        TextView institution;

        public MyViewHolder(View view) {
            super(view);

            from = (TextView) view.findViewById(R.id.from);
            to = (TextView) view.findViewById(R.id.to);
            roles = view.findViewById(R.id.rolesMemberDetail);
            institution = view.findViewById(R.id.institutionMemberHistory);
            menulist = view.findViewById(R.id.member_history_menu_list);
            idTypeLayout=view.findViewById(R.id.idTypeLayout);

        }
    }
}
