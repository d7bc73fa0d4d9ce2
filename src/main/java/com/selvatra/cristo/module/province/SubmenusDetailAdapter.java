package com.selvatra.cristo.module.province;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.MembersSubmenusLayoutBinding;
import com.selvatra.cristo.listener.MembersOnClick;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

/**
 * Renders a horizontal row of submenu tabs in a RecyclerView, highlighting the bean marked active
 * with a white background and the rest with the unpressed colour. Tapping a tab makes it the only
 * active bean, redraws all tabs, stores its position in ApplicationSettings under
 * "selectedPosition", and passes its name and position to the MembersOnClick listener.
 */
public class SubmenusDetailAdapter extends RecyclerView.Adapter<SubmenusDetailAdapter.MyViewHolder> {
    private Context mActivity;
    MembersSubmenusLayoutBinding mBinding;
    private ArrayList<SubMenuBean> parentList;
    private Context mContext;
    private MembersOnClick onClick;
    private int selectedItem;
    private static boolean isClickedRecyclerView = false;

    public SubmenusDetailAdapter(MembersOnClick onClick, Context mContext,  ArrayList<SubMenuBean> parentList,Activity activity) {
        this.onClick = onClick;
        this.mContext = mContext;
        this.mActivity = activity;
        this.parentList = parentList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.members_submenus_layout, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Highlighting follows each bean's active flag, so the selected tab is whatever the list
        // data says, not a field of this adapter.
        SubMenuBean subMenu = parentList.get(position);

        holder.mTextSubmenus.setText(subMenu.getName());

        ApplicationSettings.read("tab", "");

        // highlight the selected position item
        if (parentList.get(position).isActive()) {
            holder.mTxtTabBar.setBackgroundResource(R.color.white);
        } else {
            holder.mTxtTabBar.setBackgroundResource(R.color.tabs_unpressed);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every other tab and sets only the tapped one, so exactly one bean is
                // active after a click.
                for (int i = 0; i < parentList.size(); i++) {

                    parentList.get(i).setActive(position == i);

                }

                // A full refresh is needed because both the old and the new active tab change
                // colour.
                notifyDataSetChanged();

                // To Save Clicked Position
                ApplicationSettings.write("selectedPosition", position);

                // The listener is called after the state is saved, so it can read the stored
                // position.
                onClick.onSubMenuClick(subMenu.getName(), position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return parentList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every item its own view type, so RecyclerView never reuses
        // one tab's holder for another position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextSubmenus;
        TextView mTxtTabBar;
        MaterialCardView cardSubMenu;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextSubmenus = itemView.findViewById(R.id.txt_submenus);
            mTxtTabBar = itemView.findViewById(R.id.tabs_bar);
            cardSubMenu = itemView.findViewById(R.id.cardView);
        }


    }


}
