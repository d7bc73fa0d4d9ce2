/*
 * Displays a fixed list of six location names under a transfer title, with a back button and a
 * hidden add button. onCreateView inflates the layout and stores the looked-up views in fields.
 * onViewCreated then fills parentList and binds it to the RecyclerView through TransferAdapter, so
 * the views must exist before getSyllabus runs. The back button forwards to the hosting activity's
 * onBackPressed.
 */
package com.selvatra.cristo.module.transfer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.ArrayList;
import java.util.List;

public class TransferFragment extends Fragment {

    private ImageView mImageViewBack, mImageViewAdd;
    private RecyclerView mRecyclerViewTransfer;
    private TextView mTextViewTitle;
    private Context mContext;
    private Activity mActivity;
    private SearchView mSearchView;
    /**
     * The adapter receives this same list object, so the entries added here are what the rows
     * display.
     */
    private List<String> parentList = new ArrayList<>();
    private Boolean flag = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transfer, container, false);
        mContext = getContext();
        mActivity = getActivity();

        mImageViewBack = root.findViewById(R.id.imageViewBackForImage);
        mImageViewAdd = root.findViewById(R.id.imageViewAdd);
        mTextViewTitle = root.findViewById(R.id.textViewLocation);
        mRecyclerViewTransfer = root.findViewById(R.id.recyclerViewTransfer);
        // Only the back button is visible in the header; the add button is hidden.
        mImageViewAdd.setVisibility(View.GONE);
        mTextViewTitle.setText(R.string.transfer);

        mImageViewAdd.setOnClickListener(v -> {
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSyllabus();
        // mActivity is captured in onCreateView, which the fragment lifecycle runs before this
        // method.
        mImageViewBack.setOnClickListener(v -> mActivity.onBackPressed());
    }

    private void getSyllabus() {
        // Cleared first so that recreating the view, which calls this again on the same fragment
        // instance, does not append a second copy of the names.
        parentList.clear();
        // Some names keep a leading space, and it shows in the row text.
        parentList.add(" Kilpauk: Rinaldi Juniorate");
        parentList.add(" Basin Bridge");
        parentList.add(" Ferrargunj");
        parentList.add("Ayanavaram");
        parentList.add(" George Town: St. Mary's");
        parentList.add("Kavarapettai: DBAI");
        setAdapter();
    }

    private void setAdapter() {
        // A new adapter is built on every call, wrapping the shared parentList; the linear layout
        // manager stacks the rows vertically.
        TransferAdapter mAdapter = new TransferAdapter(mContext, parentList);
        mRecyclerViewTransfer.setAdapter(mAdapter);
        mRecyclerViewTransfer.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewTransfer.setAdapter(mAdapter);
    }
}
