/*
 * Shows calendar beans as numbered rows of province_program_item_layout, each with its name, a
 * start date reordered from year-month-day to day-month-year, and a side indicator colored by
 * category. The two list fields start as the same list passed to the constructor. mTempList stays
 * the full source for filtering, while parentList is the list rows are bound from and is replaced
 * by each filter result. A search string goes through getFilter, whose results swap parentList and
 * refresh the whole list.
 */
package com.selvatra.cristo.module.province_calendar;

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

public class ProvinceCalendarAdapter extends RecyclerView.Adapter<ProvinceCalendarAdapter.MyViewHolder>{

    private View view;
    private List<ProvinceCalendarBean> parentList;
    /**
     * Unfiltered source list; filtering reads from it and never changes it, so clearing the query
     * brings back every row.
     */
    private List<ProvinceCalendarBean> mTempList;
    private Context mContext;

    public ProvinceCalendarAdapter(Context mContext, List<ProvinceCalendarBean> parentList) {
        this.mContext = mContext;
        this.parentList = parentList;
        // Both fields point at the same caller list here, not at a copy.
        this.mTempList = parentList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.province_program_item_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
       // Positions index into the current, possibly filtered, list, which is the same list
       // getItemCount reports on.
       ProvinceCalendarBean calendarBean = parentList.get(position);
        holder.mTextName.setText(calendarBean.getName());
        String date = calendarBean.getStartDateTime();

        // Cleared first because holders are recycled; without this, a row whose date is empty or
        // fails to parse would keep the previous row's date.
        holder.mTextDate.setText("");
        // An empty start date skips formatting, and the date view stays blank for this row.
        if(!date.equalsIgnoreCase("")) {
            SimpleDateFormat oldDate = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date d = oldDate.parse(date);
                SimpleDateFormat newDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                String newDate = newDateFormat.format(d);
                holder.mTextDate.setText(newDate);

            } catch (ParseException e) {
                // Text that does not start with a date in this pattern is only logged, and the
                // date view is left blank.
                e.printStackTrace();
            }
        }
        // Numbers follow position in the shown list, so after filtering the first match reads "1."
        // whatever its place in the full list.
        holder.mTxtCount.setText((position + 1) + ".");

        // Category match ignores case: "calendar" gives the green indicator, "meeting" the side
        // bar background, and any other value the third drawable.
        if (calendarBean.getCategory().equalsIgnoreCase("calendar")) {
            holder.mIndicator.setBackgroundResource(R.drawable.cal_relaive_side_indicator_green);
        }else if(calendarBean.getCategory().equalsIgnoreCase("meeting")){
            holder.mIndicator.setBackgroundResource(R.drawable.relative_side_bar_bg);
        }else{
            holder.mIndicator.setBackgroundResource(R.drawable.rel_side_indicator_others);
        }
    }

    @Override
    public int getItemCount() {
        return parentList.size();
    }

    /**
     * Each call builds a new Filter; as with android.widget.Filter, performFiltering runs off the
     * main thread and publishResults runs on it.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();

                // An empty query returns the full source list itself rather than a copy.
                if (charSequence.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    List<ProvinceCalendarBean> filterList = new ArrayList<>();

                    for (int i = 0; i < mTempList.size(); i++) {
                        // Keeps names that contain the query as a substring, ignoring case: the
                        // query "ret" keeps both "Annual Retreat" and "Retreat".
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

                // The displayed list becomes the result; an empty result still replaces it, so the
                // list goes blank and a toast reports no match.
                parentList = (ArrayList<ProvinceCalendarBean>) filterResults.values;

                if(parentList.size()==0){
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }

                notifyDataSetChanged();

            }
        };
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * mIndicator is a TextView used here only for its background drawable.
         */
        TextView mTextName, mTextDate, mTxtCount, mIndicator;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.program_name);
            mTextDate = itemView.findViewById(R.id.program_date);
            mTxtCount = itemView.findViewById(R.id.events_count_num);
            mIndicator = itemView.findViewById(R.id.indicator_side);
        }
    }
}
