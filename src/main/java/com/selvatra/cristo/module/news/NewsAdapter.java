/*
 * Shows news items in a RecyclerView with tag-like markup removed from title and description, and
 * narrows the list with a case-insensitive title search. Two references are kept: mTempList holds
 * the full list given to the constructor and mNewsList holds the rows shown; every search reads
 * the full list and replaces only the shown one. Tapping a row opens the add-news form in edit
 * mode with the item's fields in the bundle, for users whose role is not "Member" and for Members
 * whose user key is community_id.
 */
package com.selvatra.cristo.module.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.ApplicationSettings;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {
    private Context mContext;
    private List<NewsBean> mNewsList;
    private List<NewsBean> mTempList;
    /**
     * Never read in this class.
     */
    private boolean status = false;

    public NewsAdapter(Context mContext, List<NewsBean> mNewsList) {
        this.mContext = mContext;
        this.mNewsList = mNewsList;
        // Both fields start as the same list. Filtering reassigns only mNewsList, so mTempList
        // stays the source for every search.
        this.mTempList = mNewsList;

    }

    @Override
    public NewsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ordination_list, parent, false);
        return new NewsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsAdapter.MyViewHolder holder, final int position) {

        NewsBean mNewsDetail = mNewsList.get(position);

        // The lazy pattern removes each "<...>" span separately; for example "<b>Feast</b> day"
        // becomes "Feast day".
        String mTitle = mNewsDetail.getName().replaceAll("\\<.*?\\>", "");
        String mDescription = mNewsDetail.getDescription().replaceAll("\\<.*?\\>", "");

        holder.textViewTitle.setText(mTitle);
        holder.textViewState.setText(mNewsDetail.getDate());
        holder.textViewDesc.setText(mDescription);
        // The role check is case-sensitive here. Non-Member rows send location "otherNews". Member
        // rows with community_id send no location, so the form gets null for it. Other Members get
        // no listener from this bind.
        if(!ApplicationSettings.read("user_role", "").equals("Member")) {

            holder.itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("id", mNewsDetail.getId());
                // The stripped title and description are sent, so the edit form never receives the
                // markup.
                bundle.putString("newsTitle", mTitle);
                bundle.putString("newsState", mNewsDetail.getState());
                bundle.putString("newsDescription", mDescription);
                bundle.putString("location", "otherNews");
                bundle.putString("newsDate", mNewsDetail.getDate());
                bundle.putBoolean("isEdit", true);
                Navigation.findNavController(view).navigate(R.id.nav_add_news, bundle);
            });
        }else{
            if(ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
                holder.itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", mNewsDetail.getId());
                    bundle.putString("newsTitle", mTitle);
                    bundle.putString("newsState", mNewsDetail.getState());
                    bundle.putString("newsDate", mNewsDetail.getDate());
                    bundle.putString("newsDescription", mDescription);
                    bundle.putBoolean("isEdit", true);
                    Navigation.findNavController(view).navigate(R.id.nav_add_news, bundle);
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    // The list that is displayed, filtered or not; swipe positions index into it.
    public List<NewsBean> getNewsList() {
        return mNewsList;
    }

    //Search Filter for News
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // An empty query restores the full list instead of filtering it.
                if (charSequence.toString().isEmpty()) {
                    filterResults.values = mTempList;
                } else {
                    List<NewsBean> newsDetailList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Matches the lowercase raw name, markup included, against the lowercase
                        // query as a substring; for example "mass" matches "Sunday Mass".
                        if (mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            newsDetailList.add(mTempList.get(i));
                        }
                    }
                    filterResults.values = newsDetailList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown rows and redraws them all; a toast is shown when nothing
                // matches.
                mNewsList = (ArrayList<NewsBean>) filterResults.values;
                if (mNewsList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle, textViewState, textViewDesc;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.textViewTitle = itemView.findViewById(R.id.newsTitleVal);
            this.textViewState = itemView.findViewById(R.id.newsStateVal);
            this.textViewDesc = itemView.findViewById(R.id.newsDescVal);
        }
    }
}
