/*
 * Lists plain strings in a RecyclerView, one TextView row per entry, using layout_text_view_item.
 */
package com.selvatra.cristo.module.members.member_details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MyViewHolder> {

    private List<String> parentList;
    private Context mContext;
    private View view;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;


        public MyViewHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.textViewItem);

        }
    }


    /**
     * The given list is held as is, so changes to it show only after the caller notifies the
     * adapter.
     */
    public MembersAdapter(Context context, List<String> mSubmenusList) {
        this.mContext = context;
        this.parentList = mSubmenusList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated against the parent to get its layout params but not attached, since
        // RecyclerView attaches rows itself; the field only keeps the last row created.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_text_view_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String name = parentList.get(position);
        holder.mTextView.setText(name);
        holder.mTextView.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Members");
            bundle.putString("isEdit", "no");
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, read again on each call.
        return parentList.size();
    }
}
