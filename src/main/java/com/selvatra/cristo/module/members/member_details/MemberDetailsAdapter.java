/*
 * Shows a row of submenu tabs from a MembersBean list and keeps exactly one tab marked active
 * after a click. Binding paints each tab's bar white when its bean is active and tabs_unpressed
 * otherwise. A click rewrites the active flags for the whole list and redraws it, saves the
 * position under selectedCommunityPosition in ApplicationSettings, then reports the name and
 * position to the MembersOnClick listener.
 */
package com.selvatra.cristo.module.members.member_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersOnClick;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class MemberDetailsAdapter extends RecyclerView.Adapter<MemberDetailsAdapter.MyViewHolder> {

    private List<MembersBean> mSubmenusList;
    private Context mContext;
    private int selectedItem;
    private MembersOnClick onClickListner;
    private static int lastClickedPosition = -1;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextSubmenus;
        MaterialCardView cardSubMenu;
        TextView mTabsBar;

        public MyViewHolder(View view) {
            super(view);
            mTextSubmenus = view.findViewById(R.id.txt_submenus);
            cardSubMenu = view.findViewById(R.id.cardView);
            mTabsBar = view.findViewById(R.id.tabs_bar);
        }
    }


    public MemberDetailsAdapter(List<MembersBean> list, Context context, MembersOnClick clickListner) {
        this.mSubmenusList = list;
        this.mContext = context;
        this.onClickListner = clickListner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.members_submenus_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MembersBean bean = mSubmenusList.get(position);
        holder.mTextSubmenus.setText(bean.getName());

        if (mSubmenusList.get(position).isActive()) {
            holder.mTabsBar.setBackgroundResource(R.color.white);
        } else {
            holder.mTabsBar.setBackgroundResource(R.color.tabs_unpressed);
        }

        // The click uses the position captured at bind time; because notifyDataSetChanged rebinds
        // every row, these captured positions are refreshed after each click.
        holder.itemView.setOnClickListener(view -> {
            for (int i = 0; i < mSubmenusList.size(); i++) {
                // Clicking position 2 of four tabs sets the flags to false, false, true, false, so
                // any tab that was active before is cleared.
                mSubmenusList.get(i).setActive(position == i);
            }
            notifyDataSetChanged();

            // The position is saved before the listener runs, so the stored value already matches
            // when onSubMenuClick is called.
            ApplicationSettings.write("selectedCommunityPosition", position);
            onClickListner.onSubMenuClick(bean.getName(), position);
        });
    }

    @Override
    public int getItemCount() {
        return mSubmenusList.size();
    }
}
