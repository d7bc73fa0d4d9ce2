/*
 * Adapts a list of strings to single-text rows built from layout_text_view_item. The caller's list
 * is held by reference, so the item count and bound text always follow the caller's current
 * contents, and the caller must notify the adapter after changing that list.
 */
package com.selvatra.cristo.module.chronicle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.List;

public class ChroniclerRecyleAdapter extends RecyclerView.Adapter<ChroniclerRecyleAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View view;
    private List<String> parentList;


    public ChroniclerRecyleAdapter(Context mContext, List<String> parentList) {
        this.mContext = mContext;
        this.parentList = parentList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_text_view_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // RecyclerView only asks for positions below getItemCount, so this index stays within the
        // list.
        String parentBean = parentList.get(position);
        myViewHolder.mTextView.setText(parentBean);
        // Set on every bind because holders are recycled across positions.
        myViewHolder.mTextView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title","Edit Chronicler");
        });
    }

    @Override
    public int getItemCount() {
        return parentList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.textViewItem);
        }
    }
}
