/*
 * Shows a contacts screen whose rows are built from three parallel arrays of sample names, numbers
 * and image ids. The entries are put into ContactsBean objects and handed to ContactsAdapter in a
 * vertical RecyclerView. onCreateView finds the views, fills the list and sets the adapter.
 * onViewCreated then wires the back button, relying on the view fields set earlier.
 */
package com.selvatra.cristo.module.contacts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.ArrayList;

public class ContactsFragment extends Fragment {

    private Context mContext;
    private ArrayList<ContactsBean> mDepartmentList = new ArrayList<>();
    private ArrayList<ContactsBean> mBooksList = new ArrayList<>();
    private TextView mTextViewTitle;
    private SearchView mSearchView;
    private ImageView mImageViewAdd, mImageViewBack;
    private RecyclerView mRecyclerViewContacts;

    /**
     * The three arrays are read with the same index in the loop below, which runs to
     * bookName.length, so each array needs at least that many entries.
     */
    private int[] image = new int[]{R.drawable.ic_baseline_account_circle, R.drawable.ic_baseline_account_circle, R.drawable.ic_baseline_account_circle, R.drawable.ic_baseline_account_circle};
    private String[] bookName = new String[]{"Person One", "Person Two ", "Person Three", "Person Four"};
    private String[] AuthorName = new String[]{"0123456789 ", "012345678 ", "01234567890", "0123456780"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_contacts, container, false);

        mContext = getContext();

        mRecyclerViewContacts = view.findViewById(R.id.recyclerViewContacts);

        mImageViewBack = view.findViewById(R.id.imageViewBackForImage);
        mImageViewAdd = view.findViewById(R.id.imageViewAdd);

        mTextViewTitle = view.findViewById(R.id.textViewLocation);

        mTextViewTitle.setText(R.string.contacts);

        // The list is a field that outlives the view, so it is cleared before a recreated view
        // would append the same four entries again.
        mBooksList.clear();
        for (int i = 0; i < bookName.length; i++) {

            ContactsBean bean = new ContactsBean();
            bean.setBookName(bookName[i]);
            // Phone numbers go into the author field, which the adapter shows as the second text
            // line.
            bean.setAuthorName(AuthorName[i]);
            bean.setBookImage(image[i]);
            mBooksList.add(bean);

        }

        setAdapter();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mImageViewBack.setOnClickListener(view1 -> {
            // The back icon hands control to the activity's own back handling.
            getActivity().onBackPressed();
        });

    }

    /**
     * The adapter receives mBooksList itself, so the list must be filled before this runs, as
     * onCreateView does.
     */
    private void setAdapter() {
        ContactsAdapter adapter = new ContactsAdapter(mContext, mBooksList);
        mRecyclerViewContacts.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewContacts.setAdapter(adapter);
    }
}
