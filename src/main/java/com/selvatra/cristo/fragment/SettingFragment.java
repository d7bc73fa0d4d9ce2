/*
 * Shows the settings layout and lets its back arrow trigger the host activity's back handling.
 */
package com.selvatra.cristo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.selvatra.cristo.R;

public class SettingFragment extends Fragment {

    private ImageView mImageViewBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting, container, false);
        // Looked up here so the field is ready when onViewCreated attaches the click listener.
        // getActivity is read at tap time, while the fragment is attached.
        mImageViewBack = root.findViewById(R.id.imageViewSettingsBack);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageViewBack.setOnClickListener(v -> getActivity().onBackPressed());
    }
}
