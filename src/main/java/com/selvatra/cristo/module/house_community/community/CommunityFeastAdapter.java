/*
 * Shows a list of feasts in a RecyclerView, one row per bean. onCreateViewHolder inflates a row,
 * and its holder finds the three text views once. onBindViewHolder then fills them from the bean
 * at that position each time a row is shown or reused. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
 */
package com.selvatra.cristo.module.house_community.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.module.house_community.community_detail.CommunityFeastChildBean;

import java.util.ArrayList;

/**
 * The feasts of a house, one row each: name, day and month.
 */
public class CommunityFeastAdapter extends RecyclerView.Adapter<CommunityFeastAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<CommunityFeastChildBean> feastList;

    public CommunityFeastAdapter(Context context, ArrayList<CommunityFeastChildBean> feastList) {
        this.mContext = context;
        this.feastList = feastList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, day, month;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.feast_name_val);
            day = view.findViewById(R.id.feast_day_val);
            month = view.findViewById(R.id.feast_month_val);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row its layout params while leaving
        // the attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feast_item_design_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CommunityFeastChildBean bean = feastList.get(position);
        holder.name.setText(bean.getName());
        holder.day.setText(bean.getDay());
        holder.month.setText(bean.getMonth());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows nothing.
        return feastList.size();
    }
}
