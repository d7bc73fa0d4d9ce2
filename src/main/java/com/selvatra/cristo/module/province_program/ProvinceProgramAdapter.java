/*
 * Shows program beans as numbered rows of province_program_item_layout, each with its name and a
 * start date rewritten from year-month-day to day/month/year. mTempList keeps the list passed to
 * the constructor as the source for filtering, while mProgramList is the list rows bind from. Both
 * start as that same list. The Filter from getFilter matches names ignoring case, and its results
 * replace mProgramList before the whole list is redrawn. An empty query restores every row.
 */
package com.selvatra.cristo.module.province_program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProvinceProgramAdapter extends RecyclerView.Adapter<ProvinceProgramAdapter.MyViewHolder>{

    private Context mContext;
    /**
     * mTempList is only read, by the filter; mProgramList is reassigned to each filter result.
     */
    private List<ProvincProgramBean> mProgramList, mTempList;
    private View view;

    public ProvinceProgramAdapter(Context mContext, List<ProvincProgramBean> mProgramList) {
        this.mContext = mContext;
        this.mProgramList = mProgramList;
        this.mTempList = mProgramList;
    }

    @NonNull
    @Override
    public ProvinceProgramAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.province_program_item_layout,parent,false);
        return new ProvinceProgramAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProvinceProgramAdapter.MyViewHolder holder, int position) {
        // Indexes the displayed list, which may be a filter result, the same list getItemCount
        // counts.
        ProvincProgramBean programBean = mProgramList.get(position);

        holder.mTextName.setText(programBean.getName());

        String date = programBean.getStartDateTime();

        SimpleDateFormat oldDate = new SimpleDateFormat("yyyy-MM-dd");
        // The row number is set before parsing, so it is written whether or not the date parses.
        holder.mTxtCount.setText((position + 1) + ".");
        try {
            // parse reads a leading year-month-day date and ignores any trailing text such as a
            // time; the date is then written day/month/year with slashes.
            Date d = oldDate.parse(date);
            SimpleDateFormat newDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String newDate = newDateFormat.format(d);
            holder.mTextDate.setText(newDate);

        } catch (ParseException e) {
            // A start date that does not parse is logged, and the date is cleared.
            holder.mTextDate.setText("");
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mProgramList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();

                // An empty query hands back the full source list, restoring every row.
                if (charSequence.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    List<ProvincProgramBean> filterList = new ArrayList<>();

                    for (int i = 0; i < mTempList.size(); i++) {
                        // Keeps rows whose name contains the query, ignoring case, so "mass"
                        // matches "Holy Mass".
                        if (mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filterList.add(mTempList.get(i));
                        }
                    }

                    results.values = filterList;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Swaps in the result and redraws; an empty result leaves no rows and shows a
                // toast.
                mProgramList = (ArrayList<ProvincProgramBean>) filterResults.values;

                if(mProgramList.size()==0){
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }

                notifyDataSetChanged();

            }
        };
    }


    /**
     * Non-static holder that caches the three text views of a row so binding needs no view
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextName, mTextDate, mTxtCount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.program_name);
            mTextDate = itemView.findViewById(R.id.program_date);
            mTxtCount = itemView.findViewById(R.id.events_count_num);
        }
    }
}
