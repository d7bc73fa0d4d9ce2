/*
 * Binds each FiveSetBean to a record row that has seven label/value slots, filled from the bean's
 * six key/value pairs. Slots without a label are hidden. The holder looks up its row, key and
 * value views once; onBindViewHolder builds the label and value arrays for a position and passes
 * them to bind. A tap on the row's more label calls the listener with the bean, its position and
 * that label as the popup anchor.
 */
package com.selvatra.cristo.module.members.profession;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.module.members.member.FiveSetBean;

import java.util.ArrayList;

/**
 * Lists a member's professions, each with its labelled values; a tap on the row's menu label goes
 * to the fragment with the row and that label.
 */
public class ProfessionAdapter extends RecyclerView.Adapter<ProfessionAdapter.MyViewHolder> {

    private ArrayList<FiveSetBean> mList;
    private Context mContext;
    private MembersDetailsEditOnClick mListener;

    /**
     * The fragment is stored as a MembersDetailsEditOnClick, so it has to implement that
     * interface; onSubMenuClick is the only method called on it.
     */
    public ProfessionAdapter(ArrayList<FiveSetBean> mList, Context mContext, ProfessionFragment mListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // passed only for layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_record_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FiveSetBean bean = mList.get(position);
        // Only six pairs are passed into seven slots, so in bind the seventh slot fails the length
        // test and stays hidden.
        holder.bind(new String[]{bean.getKey1(), bean.getKey2(), bean.getKey3(), bean.getKey4(), bean.getKey5(), bean.getKey6()},
                new String[]{bean.getValue1(), bean.getValue2(), bean.getValue3(), bean.getValue4(), bean.getValue5(), bean.getValue6()});
        // Set on every bind, which replaces the listener from the holder's earlier position, so a
        // recycled row reports its current bean and position.
        holder.mTextMore.setOnClickListener(v -> mListener.onSubMenuClick(bean, position, holder.mTextMore));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextMore;
        /**
         * Seven slots, one for each row, key and value id listed in the constructor.
         */
        LinearLayout[] mRows = new LinearLayout[7];
        TextView[] mKeys = new TextView[7];
        TextView[] mValues = new TextView[7];

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextMore = itemView.findViewById(R.id.txtRecordMore);
            int[] rows = {R.id.lytRecordRow1, R.id.lytRecordRow2, R.id.lytRecordRow3, R.id.lytRecordRow4, R.id.lytRecordRow5, R.id.lytRecordRow6, R.id.lytRecordRow7};
            int[] keys = {R.id.txtRecordKey1, R.id.txtRecordKey2, R.id.txtRecordKey3, R.id.txtRecordKey4, R.id.txtRecordKey5, R.id.txtRecordKey6, R.id.txtRecordKey7};
            int[] values = {R.id.txtRecordValue1, R.id.txtRecordValue2, R.id.txtRecordValue3, R.id.txtRecordValue4, R.id.txtRecordValue5, R.id.txtRecordValue6, R.id.txtRecordValue7};
            // The same index picks from all three id arrays, so mRows[i], mKeys[i] and mValues[i]
            // belong to one slot.
            for (int i = 0; i < 7; i++) {
                mRows[i] = itemView.findViewById(rows[i]);
                mKeys[i] = itemView.findViewById(keys[i]);
                mValues[i] = itemView.findViewById(values[i]);
            }
        }

        /**
         * Shows the labelled values in order; rows without a label are hidden.
         */
        void bind(String[] labels, String[] values) {
            for (int i = 0; i < 7; i++) {
                // A slot is shown only when a label exists at its index and is not empty; with six
                // labels, i = 6 fails the length test and that row is hidden.
                boolean shown = i < labels.length && !labels[i].isEmpty();
                // GONE rather than INVISIBLE, so hidden slots take no space; their stale text is
                // left alone because it cannot be seen.
                mRows[i].setVisibility(shown ? View.VISIBLE : View.GONE);
                if (shown) {
                    mKeys[i].setText(labels[i]);
                    mValues[i].setText(values[i]);
                }
            }
        }
    }
}
