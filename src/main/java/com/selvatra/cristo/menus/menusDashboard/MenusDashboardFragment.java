/*
 * Builds a menu screen whose entries navigate, through the Navigation component, to home, a
 * calendar/obituary list, circulars, news, birthdays and notifications. onCreateView inflates the
 * view binding, onViewCreated sets the icons, wires every click listener through clickActions and
 * then shows or hides entries according to the running app's package name, and onDestroyView drops
 * the binding. The activity and context captured in onCreate are used later by the back arrow and
 * by the package-name checks.
 */
package com.selvatra.cristo.menus.menusDashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentMenusDashboardBinding;

public class MenusDashboardFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; the listeners and visibility code all run
     * inside that window.
     */
    FragmentMenusDashboardBinding mBinding;

    private Activity mActivity;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here so the back-arrow listener and the package checks need not look them
        // up again.
        mActivity = getActivity();
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentMenusDashboardBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.idBottomHomeBtn.setImageResource(R.drawable.ic_home);
        mBinding.idBottomMenuBtn.setImageResource(R.drawable.ic_menu_list_selected);
        mBinding.imgObituary.setImageResource(R.drawable.ic_logo);
        mBinding.imgNotification.setImageResource(R.drawable.ic_logo);

        // Listeners are attached before the visibility changes, so entries hidden below keep their
        // listeners but cannot be tapped.
        clickActions();

        // These defaults are then overridden by the package checks, which all write the same
        // views, so the last check to touch a view wins.
        mBinding.idCircularMenuDashboard.setVisibility(View.GONE);
        mBinding.idClickObituaryOtherMenu.setVisibility(View.GONE);

        if("com.boscosoft.svdINM".equals(mContext.getPackageName())) {
            mBinding.idCircularMenuDashboard.setVisibility(View.VISIBLE);
            mBinding.idClickObituaryOtherMenu.setVisibility(View.VISIBLE);
        }
        // Net result: under this package the OCD entry shows and the circular and obituary entries
        // stay hidden (obituary from the default above). Under any other package the else branch
        // shows the circular, obituary and other-OCD entries, whatever the first check did.
        if ("com.boscosoft.southkeralaocd".equals(mContext.getPackageName())) {
            mBinding.idOCDMenuDashboard.setVisibility(View.VISIBLE);
            mBinding.idOCDOtherMenuDashboard.setVisibility(View.GONE);
            mBinding.idCircularMenuDashboard.setVisibility(View.GONE);
        } else {
            mBinding.idOCDMenuDashboard.setVisibility(View.GONE);
            mBinding.idOCDOtherMenuDashboard.setVisibility(View.VISIBLE);
            mBinding.idCircularMenuDashboard.setVisibility(View.VISIBLE);
            mBinding.idClickObituaryOtherMenu.setVisibility(View.VISIBLE);
        }
        // The vicarate entry appears under only this one package and is hidden under all others.
        if ("com.boscosoft.chingleputDiocese".equals(mContext.getPackageName())) {
            mBinding.idClickVicarateMenu.setVisibility(View.VISIBLE);
        } else {
            mBinding.idClickVicarateMenu.setVisibility(View.GONE);
        }

    }

    private void clickActions() {

        // Each listener looks up the NavController from the tapped view, so the fragment must be
        // hosted in a navigation graph that defines these action ids.
        mBinding.idBottomHomeBtn.setOnClickListener(view -> {
            Navigation.findNavController(view).navigate(R.id.action_menusDashboardFragment_to_navigation_home);
        });

        mBinding.idArrowBack.setOnClickListener(view -> {
            mActivity.onBackPressed();
        });

        mBinding.idLinObituaryBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The destination reads the "title" argument; both obituary entries send the same
            // title so either layout variant opens the same screen.
            bundle.putString("title", "Daily Calendar");
            Navigation.findNavController(view).navigate(R.id.action_menusDashboardFragment_to_orbituaryFragment, bundle);
        });

        mBinding.idClickObituaryOtherMenu.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Daily Calendar");
            Navigation.findNavController(view).navigate(R.id.action_menusDashboardFragment_to_orbituaryFragment, bundle);
        });

        mBinding.idClickCircularMenu.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Circular Page");
            Navigation.findNavController(view).navigate(R.id.action_menusDashboardFragment_to_circularFragment, bundle);
        });

        mBinding.idClickNews1.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "News");
            Navigation.findNavController(view).navigate(R.id.action_menusDashboardFragment_to_news, bundle);
        });

        mBinding.idClickAnniversary.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Birthday/Anniversary");
            Navigation.findNavController(view).navigate(R.id.action_menusDashboardFragment_to_birthday, bundle);
        });

        mBinding.idLinCircularBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Circular Page");
            Navigation.findNavController(view).navigate(R.id.action_menusDashboardFragment_to_circularFragment, bundle);
        });

        mBinding.idLinNotificationBtn.setOnClickListener(view -> {
            // Notification navigation passes no arguments, unlike the other entries.
            Navigation.findNavController(view).navigate(R.id.action_menusDashboardFragment_to_notificationActivity);
        });

        mBinding.idClickNotificationOtherMenu.setOnClickListener(view -> {
            Navigation.findNavController(view).navigate(R.id.action_menusDashboardFragment_to_notificationActivity);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy the binding holds, since the fragment can outlive its view
        // while on the back stack.
        mBinding = null;
    }
}
