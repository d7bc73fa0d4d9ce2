/*
 * Shows news items in a RecyclerView with tag-like markup removed from title and description, and
 * narrows the list with a case-insensitive title search. As in NewsAdapter, mTempList keeps the
 * constructor's full list and mNewsList holds the rows shown. Every search reads the full list and
 * replaces only the shown one. Tapping a row opens the add-news form in edit mode, with location
 * "congregation", when the stored role is Congregation.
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

public class ProvinceAdaper extends RecyclerView.Adapter<ProvinceAdaper.MyViewHolder> {
    private Context mContext;
    private List<NewsBean> mNewsList;
    private List<NewsBean> mTempList;
    /**
     * Never read in this class.
     */
    private boolean status = false;

    public ProvinceAdaper(Context mContext, List<NewsBean> mNewsList) {
        this.mContext = mContext;
        this.mNewsList = mNewsList;
        // Both fields start as the same list; only mNewsList is reassigned by the filter, so
        // searches always start from the full list.
        this.mTempList = mNewsList;
    }

    @Override
    public ProvinceAdaper.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ordination_list, parent, false);
        return new ProvinceAdaper.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProvinceAdaper.MyViewHolder holder, final int position) {

        NewsBean mNewsDetail = mNewsList.get(position);

        // Each "<...>" span is removed on its own because the pattern is lazy; for example
        // "<p>Retreat</p>" becomes "Retreat".
        String mTitle = mNewsDetail.getName().replaceAll("\\<.*?\\>", "");
        String mDescription = mNewsDetail.getDescription().replaceAll("\\<.*?\\>", "");


        holder.textViewTitle.setText(mTitle);
        holder.textViewState.setText(mNewsDetail.getDate());
        holder.textViewDesc.setText(mDescription);
        
        // The role is compared ignoring case. The bundle keys match those AddNewsFragment reads,
        // so the form opens filled and in edit mode.
        if(ApplicationSettings.read("user_role", "").equalsIgnoreCase("Congregation")){
            holder.itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("id", mNewsDetail.getId());
                bundle.putString("newsTitle", mTitle);
                bundle.putString("newsState", mNewsDetail.getState());
                // AddNewsFragment returns this value as "newsLocation" when it navigates back to
                // the news list.
                bundle.putString("location", "congregation");
                bundle.putString("newsDescription", mDescription);
                bundle.putString("newsDate", mNewsDetail.getDate());
                bundle.putBoolean("isEdit", true);
                Navigation.findNavController(view).navigate(R.id.nav_add_news, bundle);
            });
        }else {
            if(ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")){
                holder.itemView.setOnClickListener(view -> {
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    //Search Filter for News
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // An empty query brings back the full list.
                if (charSequence.toString().isEmpty()) {
                    filterResults.values = mTempList;
                } else {
                    List<NewsBean> newsDetailList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Substring match on the lowercase raw name, markup included; for example
                        // "JUB" matches "Jubilee".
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
                // The shown list becomes the filter result and all rows are redrawn; an empty
                // result also shows a toast.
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
