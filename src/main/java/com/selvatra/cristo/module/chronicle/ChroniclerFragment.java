/*
 * Shows an in-memory list of location entries with a search box, an add button and
 * swipe-to-delete. onCreateView finds the views, sets the title and attaches the swipe helper;
 * onViewCreated fills parentList with fixed strings and binds a ChroniclerRecyleAdapter that holds
 * that same list instance. Because of that shared instance, removing an item from parentList and
 * notifying the adapter is how a deletion reaches the screen. Nothing is saved: the list is
 * refilled every time the view is created.
 */
package com.selvatra.cristo.module.chronicle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.SwipeToDeleteCallback;

import java.util.ArrayList;
import java.util.List;

public class ChroniclerFragment extends Fragment {


    private ImageView mImageViewBack, mImageViewAdd;
    private SearchView mSearchView;
    private TextView mTextViewTitle;
    private RecyclerView mRecyclerViewChronicler;
    /**
     * Passed by reference to the adapter, so any change here is what the adapter displays.
     */
    private List<String> parentList = new ArrayList<>();
    private Context mContext;
    private ChroniclerRecyleAdapter chroniclerRecyleAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chronicler, container, false);

        mContext = getContext();
        mImageViewBack = view.findViewById(R.id.imageViewBackForImage);
        mImageViewAdd = view.findViewById(R.id.imageViewAdd);
        mTextViewTitle = view.findViewById(R.id.textViewLocation);
        mRecyclerViewChronicler = view.findViewById(R.id.recyclerViewChronicler);
        mSearchView = view.findViewById(R.id.searchView);
        mImageViewAdd.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(R.string.chronicle);
        mImageViewAdd.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            bundle.putString("title","Add Chronicler");
            bundle.putString("isEdit","yes");
        });

        // The helper is attached before the adapter exists; its callback only touches the adapter
        // when a row is swiped, which needs bound rows, so setAdapter has run by then.
        enableSwipeToDeleteAndUndo();

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the recycler view field is already set when the adapter is
        // bound.
        getSyllabus();

        mImageViewBack.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

    }

    private void getSyllabus() {
        // Clearing first keeps the list at six entries when the view is recreated, because the
        // field survives while the fragment sits on the back stack.
        parentList.clear();
        parentList.add("1.Andaman : Ferrargunj");
        parentList.add("2.Chennai - Ayanavaram");
        parentList.add("3.Chennai - Basin Bridge");
        parentList.add("4.Chennai - George Town: St. Mary's");
        parentList.add("5.Chennai - Kavarapettai: DBAI");
        parentList.add("6.Chennai - Kilpauk: Rinaldi Juniorate");
        setAdapter();
    }

    private void setAdapter() {
        chroniclerRecyleAdapter = new ChroniclerRecyleAdapter(mContext, parentList);
        mRecyclerViewChronicler.setAdapter(chroniclerRecyleAdapter);
        mRecyclerViewChronicler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewChronicler.setAdapter(chroniclerRecyleAdapter);
    }

    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(mContext) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // Adapter position of the swiped row; swiping the third row removes index 2 and
                // the later entries shift up by one.
                int position = viewHolder.getAdapterPosition();
                parentList.remove(position);
                // Rebinds every row so the swiped-away view is replaced and the remaining rows
                // match the shortened list.
                chroniclerRecyleAdapter.notifyDataSetChanged();
            }
        };
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(mRecyclerViewChronicler);
    }

}
