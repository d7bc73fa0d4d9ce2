/*
 * Shows each NotificationListBean as a card with its title and date. Tapping a card opens
 * NotificationView with the item's id, title and description as extras. The adapter keeps the list
 * reference it was given and reads the size and items from it on demand.
 */
package com.selvatra.cristo.module.notification;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder>{
    private List<NotificationListBean> notificationListBeans;
    private Context context;
    public NotificationListAdapter(Context context, List<NotificationListBean> notificationListBeans) {
        this.context = context;
        this.notificationListBeans = notificationListBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_notification, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The bean is captured by the click lambda, so a recycled card always opens the item it
        // was most recently bound to.
        final NotificationListBean notificationListBean = notificationListBeans.get(position);
        holder.title.setText(notificationListBean.getTitle());
        holder.date.setText(notificationListBean.getDate());
        holder.header.setOnClickListener(view -> {
            Intent intent = new Intent(context, NotificationView.class);
            // These keys match the ones NotificationView reads from its extras. The description is
            // passed here because the card itself does not display it.
            intent.putExtra("id", notificationListBean.getId());
            intent.putExtra("title", notificationListBean.getTitle());
            intent.putExtra("description", notificationListBean.getDescription());
            // NotificationActivity passes itself as the context, so this starts the detail screen
            // from an activity and no new-task flag is needed.
            context.startActivity(intent);
        });
    }



    @Override
    public int getItemCount() {
        return notificationListBeans.size();
    }
    /**
     * Looks up the title, date and card views once per inflated row, so binding does no further
     * view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, date;
        CardView header;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tNTitle);
            date = itemView.findViewById(R.id.tNDate);
            header = itemView.findViewById(R.id.tNHeader);
        }
    }
}
