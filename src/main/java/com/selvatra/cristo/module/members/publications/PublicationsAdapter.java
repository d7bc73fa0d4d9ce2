/*
 * Binds a list of publication records to RecyclerView rows, filling five text fields per row from
 * one record. Taps on a row's edit text go to the fragment passed to the constructor, which acts
 * as the click listener and receives the row position, the record and the tapped view.
 */
package com.selvatra.cristo.module.members.publications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.OnPublicationClickListner;

import java.util.List;

class PublicationsAdapter extends RecyclerView.Adapter<PublicationsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; edits the caller makes to this list show only after the
     * adapter is notified.
     */
    private List<PublicationsBean> arrayList;
    private Context mContext;
    private OnPublicationClickListner listner;

    /**
     * The third argument is stored as the click listener, so this compiles only because
     * PublicationsFragment implements OnPublicationClickListner.
     */
    public PublicationsAdapter(Context mContext, List<PublicationsBean> arrayList, PublicationsFragment context) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        listner = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.publications_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position must be below arrayList.size(), which getItemCount reports to the
        // RecyclerView.
        PublicationsBean publicationsBean = arrayList.get(position);
        holder.publicationTitle.setText(publicationsBean.getTitle());
        holder.publicationDate.setText(publicationsBean.getPublication_date());
        holder.publicationType.setText(publicationsBean.getPublication_type_Name());
        holder.publicationPublisher.setText(publicationsBean.getPublisher());
        holder.publicationRoyalty.setText(publicationsBean.getRoyalty());

        // The listener is set again on every bind, so a recycled row reports the record it now
        // shows, not the one it was created for.
        holder.profileEdit.setOnClickListener(v -> {
            listner.onClickPublications(position, publicationsBean, holder.profileEdit);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView publicationTitle, publicationDate, publicationType, publicationPublisher, publicationRoyalty, publicationID,
                profileEdit;

        public ViewHolder(View itemView) {
            super(itemView);

            this.publicationTitle = (TextView) itemView.findViewById(R.id.idPublicationTitle);
            this.publicationDate = (TextView) itemView.findViewById(R.id.idPublicationDate);
            this.publicationType = (TextView) itemView.findViewById(R.id.idPublicationType);
            this.publicationPublisher = (TextView) itemView.findViewById(R.id.idPublicationPublisher);
            this.publicationRoyalty = (TextView) itemView.findViewById(R.id.idPublicationRoyalty);
            this.profileEdit = (TextView) itemView.findViewById(R.id.profileEdit);
        }

    }
}
