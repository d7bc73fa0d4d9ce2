/*
 * Binds a list of FiveSetBean rows into sub_menu_list_item views, each holding six label/value
 * lines. The view holder looks up the six key, value and row views once. Binding copies the bean's
 * keys and values in order and hides each line whose label is null or empty. The edit link passes
 * the bean, its position and the link view to a MembersDetailsEditOnClick listener.
 */
package com.selvatra.cristo.module.members.member_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.module.members.member.FiveSetBean;

import java.util.ArrayList;

/**
 * Rows of one member-details tab: each row shows its labelled values (a row with an empty label
 * is hidden) and an edit link that hands the row to the listener.
 */
public class SubMenuListAdapter extends RecyclerView.Adapter<SubMenuListAdapter.MyViewHolder> {

    private ArrayList<FiveSetBean> mList;
    private Context mContext;
    private String mOwnMember;
    private MembersDetailsEditOnClick onClickListner;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Parallel arrays indexed 0 to 5, one slot for each label/value line of the row layout.
         */
        TextView[] keys = new TextView[6];
        TextView[] values = new TextView[6];
        View[] rows = new View[6];
        TextView mEdit;

        public MyViewHolder(View view) {
            super(view);
            // keyIds, valueIds and rowIds are in the same order, so index i always names one line;
            // for example, i = 4 pairs keyFive, valueFive and rowFive.
            int[] keyIds = {R.id.keyOne, R.id.keyTwo, R.id.keyThree, R.id.keyFour, R.id.keyFive, R.id.keySix};
            int[] valueIds = {R.id.valueOne, R.id.valueTwo, R.id.valueThree, R.id.valueFour, R.id.valueFive, R.id.valueSix};
            int[] rowIds = {R.id.rowOne, R.id.rowTwo, R.id.rowThree, R.id.rowFour, R.id.rowFive, R.id.rowSix};
            for (int i = 0; i < 6; i++) {
                keys[i] = view.findViewById(keyIds[i]);
                values[i] = view.findViewById(valueIds[i]);
                rows[i] = view.findViewById(rowIds[i]);
            }
            mEdit = view.findViewById(R.id.subMenuEdit);
        }
    }

    public SubMenuListAdapter(ArrayList<FiveSetBean> list, Context context, String ownMember, MembersDetailsEditOnClick clickListner) {
        this.mList = list;
        this.mContext = context;
        this.mOwnMember = ownMember;
        this.onClickListner = clickListner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_menu_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final FiveSetBean bean = mList.get(position);
        // All six keys and values are read on every bind, so a recycled holder has every line
        // rewritten.
        String[] keys = {bean.getKey1(), bean.getKey2(), bean.getKey3(), bean.getKey4(), bean.getKey5(), bean.getKey6()};
        String[] values = {bean.getValue1(), bean.getValue2(), bean.getValue3(), bean.getValue4(), bean.getValue5(), bean.getValue6()};
        for (int i = 0; i < 6; i++) {
            holder.keys[i].setText(keys[i]);
            holder.values[i].setText(values[i]);
            holder.rows[i].setVisibility(keys[i] == null || keys[i].isEmpty() ? View.GONE : View.VISIBLE);
        }
        // A new lambda replaces the previous one on each bind, so a recycled holder reports the
        // bean and position it was last bound to.
        holder.mEdit.setOnClickListener(view -> onClickListner.onSubMenuClick(bean, position, holder.mEdit));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
