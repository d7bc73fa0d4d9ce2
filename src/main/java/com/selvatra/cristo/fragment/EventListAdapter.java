/*
 * Binds a list of EventListBean items into event_list rows for a RecyclerView. Each row shows the
 * name, the location and a start date reformatted from year-month-day to day-month-year. It
 * colours a side indicator by category and forwards taps, with the row position and the bean, to
 * the OnEventsClick listener.
 */
package com.selvatra.cristo.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.OnEventsClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {

    private List<EventListBean> mEventList;
    private Context mContext;
    OnEventsClick onEventsClick;

    /**
     * The EventFragment argument is stored as the click listener, so EventFragment must implement
     * OnEventsClick. The list is kept by reference, not copied.
     */
    public EventListAdapter(Context mContext, List<EventListBean> mEventList, EventFragment onEventsClick) {
        this.mContext = mContext;
        this.mEventList = mEventList;
        this.onEventsClick = onEventsClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        EventListBean mEvent = mEventList.get(position);
        holder.eventName.setText(mEvent.getName());
        holder.eventLocation.setText(mEvent.getLocation());
        // The raw value is shown first so it stays visible if parsing below fails. A null start
        // value would throw at the emptiness check, so beans must supply at least an empty string.
        holder.eventDate.setText(String.valueOf(mEvent.getStart_datetime()));

        String string_date = mEvent.getStart_datetime();
        if (!string_date.equalsIgnoreCase("")) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                // parse reads only the leading date. A value with a trailing time still parses,
                // and the time is dropped from the display.
                Date d = f.parse(string_date);
                SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
                String reformattedStr = output.format(d);
                holder.eventDate.setText(reformattedStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Matching ignores case. Any category other than calendar or meeting, including empty,
        // gets the others indicator. A null category would throw here.
        if (mEvent.getCategory().equalsIgnoreCase("calendar")) {
            holder.mIndicator.setBackgroundResource(R.drawable.cal_relaive_side_indicator_green);
        } else if (mEvent.getCategory().equalsIgnoreCase("meeting")) {
            holder.mIndicator.setBackgroundResource(R.drawable.relative_side_bar_bg);
        } else {
            holder.mIndicator.setBackgroundResource(R.drawable.rel_side_indicator_others);
        }

        holder.itemView.setOnClickListener(v -> {
            onEventsClick.onClickEdits(position, mEvent);
        });
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView eventName, eventMonth, eventLocation, eventDate, eventDuration,mIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            eventName = (TextView) itemView.findViewById(R.id.eventName);
            eventLocation = (TextView) itemView.findViewById(R.id.eventLocation);
            eventDate = (TextView) itemView.findViewById(R.id.eventDate);
            mIndicator = (TextView) itemView.findViewById(R.id.side_indicator);

        }
    }
}
