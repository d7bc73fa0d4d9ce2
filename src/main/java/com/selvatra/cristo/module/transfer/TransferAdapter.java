/*
 * Shows a list of plain strings in a RecyclerView, one row per entry, each inflated from
 * layout_text_view_item and bound into its textViewItem. onCreateViewHolder inflates the row and
 * MyViewHolder caches the text view, so onBindViewHolder only sets the text for the given
 * position.
 */
package com.selvatra.cristo.module.transfer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.List;

public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> parentList;
    private View view;

    public TransferAdapter(Context context, List<String> parentList) {
        this.mContext = context;
        this.parentList = parentList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so layout params come from the
        // RecyclerView while the RecyclerView attaches the row itself. The view field only keeps
        // the latest inflated row.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_text_view_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes straight into the list given to the constructor, which is the
        // caller's own list object.
        String beans = parentList.get(position);
        holder.mTextView.setText(beans);

        holder.mTextView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Transfer");
            bundle.putString("isEdit", "no");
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
