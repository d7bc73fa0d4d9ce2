/*
 * Shows a member's awards in a RecyclerView using the shared member_record_row layout. Each view
 * holder sets four fixed labels once, when it is created, and keeps the four value views it found.
 * Binding then only copies a MemberAwardBean's name, date, awarded-by and description into those
 * views. The adapter stores the caller's list reference, so the item count is the size of that
 * same list.
 */
package com.selvatra.cristo.module.members.member_award;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.ArrayList;

/**
 * Lists a member's awards with their labelled values; awards are only added, so the row has no
 * edit/delete menu.
 */
public class MemberAwardAdapter extends RecyclerView.Adapter<MemberAwardAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<MemberAwardBean> mList;

    public MemberAwardAdapter(Context mContext, ArrayList<MemberAwardBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_record_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Values fill slots 0 to 3 in the same order as the labels set in the holder: Award, Date,
        // Awarded By, Description.
        MemberAwardBean bean = mList.get(position);
        holder.mValues[0].setText(bean.getName());
        holder.mValues[1].setText(bean.getAward_date());
        holder.mValues[2].setText(bean.getAwarded_by());
        holder.mValues[3].setText(bean.getDescription());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled once in the constructor, so binding a recycled holder does no view lookups.
         */
        TextView[] mValues = new TextView[4];

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.txtRecordMore).setVisibility(View.GONE);
            int[] keys = {R.id.txtRecordKey1, R.id.txtRecordKey2, R.id.txtRecordKey3, R.id.txtRecordKey4};
            int[] values = {R.id.txtRecordValue1, R.id.txtRecordValue2, R.id.txtRecordValue3, R.id.txtRecordValue4};
            String[] labels = {"Award", "Date", "Awarded By", "Description"};
            // keys, values and labels are parallel arrays, so index i pairs a label view, its
            // value view and its text; for example, i = 2 writes "Awarded By" into txtRecordKey3
            // and stores txtRecordValue3 in mValues[2].
            for (int i = 0; i < 4; i++) {
                ((TextView) itemView.findViewById(keys[i])).setText(labels[i]);
                mValues[i] = itemView.findViewById(values[i]);
            }
            // Only four of the layout's seven lines are used for awards. Rows 5 to 7 are hidden
            // here and stay hidden, because binding never changes visibility.
            itemView.findViewById(R.id.lytRecordRow5).setVisibility(View.GONE);
            itemView.findViewById(R.id.lytRecordRow6).setVisibility(View.GONE);
            itemView.findViewById(R.id.lytRecordRow7).setVisibility(View.GONE);
        }
    }
}
