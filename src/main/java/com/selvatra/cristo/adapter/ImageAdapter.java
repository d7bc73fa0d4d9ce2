/*
 * Shows a list of HomeBackground entries in an AdapterView, one ImageView per entry, with each
 * image loaded through Glide. The adapter keeps the caller's list by reference and never copies
 * it, so the count and the items always match the list's current contents. The view only shows
 * changes to that list once it is told to refresh.
 */
package com.selvatra.cristo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvatra.cristo.model.HomeBackground;

import java.util.List;

/**
 * The dashboard's background gallery: a server image by its url, or the bundled drawable.
 */
public class ImageAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<HomeBackground> mImageList;

    public ImageAdapter(Context mContext, List<HomeBackground> mImageList) {
        this.mContext = mContext;
        this.mImageList = mImageList;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public HomeBackground getItem(int position) {
        return mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is an ImageView. Any other kind of convertView is
        // dropped and a new ImageView is built.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        HomeBackground background = getItem(position);
        // A non-null image always wins. The drawable is loaded only when the image is null,
        // whatever the drawable holds.
        if (background.getImage() != null) {
            Glide.with(mContext).load(background.getImage()).into(imageView);
        } else {
            Glide.with(mContext).load(background.getDrawable()).into(imageView);
        }
        return imageView;
    }
}
