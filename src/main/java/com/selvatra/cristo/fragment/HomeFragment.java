/*
 * Builds the post-login dashboard screen: it reads the cached session from ApplicationSettings,
 * shows a header and tile layout that depend on the stored user_role, and wires each tile to a
 * Navigation action with its Bundle arguments. While online it requests dashboard counts and the
 * user's name, role and image over Volley with a Bearer token, writes them back into
 * ApplicationSettings, and then fills a scrolling news ticker. The static mContext and mActivity,
 * set at the start of onCreateView, are shared by every request callback and by the static
 * LoadImages, so no helper may run before the view is created. Dialogs handle the profile menu,
 * password change, logout, exit and theme choice. Logout and a successful password change reset
 * the session keys and set isLogout, which the next onCreateView reads to refetch the header.
 */
package com.selvatra.cristo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.adapter.ImageAdapter;
import com.selvatra.cristo.model.HomeBackground;
import com.selvatra.cristo.module.news.NewsBean;
import com.selvatra.cristo.utils.AppController;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HomeFragment extends Fragment {

    /**
     * Static so that the static LoadImages and all request callbacks can reach them; each
     * onCreateView overwrites them, so they always refer to the activity and context of the most
     * recently created view.
     */
    public static Activity mActivity;
    /**
     * Slider items, first restored in onCreateView from the JSON stored under "sHomeImageList" and
     * rebuilt by getSlidingImages; static so that LoadImages and other code can read the same
     * list.
     */
    public static ArrayList<HomeBackground> sHomeDetailsList;
    public static Context mContext;
    private static final String mHomeImage = "";
    /**
     * Gallery that LoadImages fills with an ImageAdapter; as a static field it is shared by every
     * instance of this fragment.
     */
    private static Gallery sGallery;
    private final boolean viewPage = true;
    private ImageView imgProvince;
    private ImageView imgCommunity;
    private ImageView imgMembers;
    private ImageView imgBirthday;
    private ImageView imgInstitute;
    private ImageView imgDailyCalender;
    private ImageView imgNews;
    private ImageView imgProvinceCalendar;
    private ImageView mBtnHome;
    private ImageView mBtnMenus;
    private ImageView mSideMenu;
    private TextView OcdMemberTextView;
    private LinearLayout mLinProvinceBtn;
    private LinearLayout mLinCommunityBtn;
    private LinearLayout mLinMembersBtn;
    private LinearLayout mLinBdayBtn;
    private LinearLayout idLinCircularBtn;
    private LinearLayout mLinNewsBtn;
    private LinearLayout mLinMyInstituteBtn;
    private LinearLayout mLinDailyClendarBtn;
    private LinearLayout mLinProvinceCalBtn;
    private RelativeLayout mBtnCongregation;
    private RelativeLayout mBtnProvince;
    private RelativeLayout mBtnViceProvince;
    private RelativeLayout mBtnDelegation;
    private RelativeLayout mBtnMembers;
    private RelativeLayout mBtnNews;
    private RelativeLayout mBtnMyInstitute;
    private RelativeLayout mBtnWishes;
    private ShapeableImageView founderImage;
    private ImageView mBtnLogout;
    private ShapeableImageView mLoginUserImage;
    private ShapeableImageView mLoginUserImage1;
    private ShapeableImageView mLoginUserImage2;
    private TextView mLoginUserName;
    private TextView mLoginUserName1;
    private TextView mLoginUserRole;
    private TextView mLoginAsRole;
    private TextView mTextViewPushMessage;
    private RelativeLayout idTopView;
    /**
     * Ticker items; each news response or error replaces this with a fresh list, so items never
     * pile up across calls.
     */
    private ArrayList<NewsBean> mNewsList;
    private LinearLayout mOCDDashboard;
    private LinearLayout mOtherAppDashboard;
    private LinearLayout linearLayout, linearLayout11;
    private RelativeLayout provinceRalative, communityRelative, memberRelative, birthdayRelative;
    private RelativeLayout newsRelative, obituaryRelative, provinceCalRelative;
    private LinearLayout CongregationDashboard;
    private LinearLayout mCongregationUserLayout, mMemberUserLayout;
    private TextView mTxtProvince, mTxtCalendar, mTxtProvinceCalendar, mTxtHouses, mTxtMembers, mTxtBirthDay, mTxtNews;
    private View mView;
    /**
     * Stored "user_key" value; the code checks it for "member_id", "rel_province_id",
     * "institution_id" or "community_id", ignoring case, to choose the members label and, in
     * getDashboardCount, whether institution id lists are cached.
     */
    private String userKey = "";

    /**
     * Stored "userId"; it is placed inside the args=[...] part of both dashboard count URLs.
     */
    private int userId = 0;

    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the host to deliver options-menu callbacks to this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_home_layout, container, false);
        // These statics must be set before any request helper runs, because those helpers read
        // resources and the progress view through them.
        mContext = requireContext();
        mActivity = requireActivity();
        Utils.hideKeyboard(mActivity);
        Gson gson = new Gson();
        String json = ApplicationSettings.read("sHomeImageList", "");
        // An anonymous TypeToken subclass keeps the generic type ArrayList<HomeBackground>, which
        // type erasure removes from a plain class literal, so Gson can build HomeBackground
        // elements.
        Type type = new TypeToken<ArrayList<HomeBackground>>() {
        }.getType();
        sHomeDetailsList = new ArrayList<>();
        // The parsed result replaces the empty list made on the line above, so this field may not
        // hold a usable list; LoadImages checks for null and for empty before it uses any list.
        sHomeDetailsList = gson.fromJson(json, type);
        // userKey must be read before ocdDashboardClickFunction runs, because that method picks
        // the members tile label from it.
        userKey = ApplicationSettings.read("user_key", "");
        userId = ApplicationSettings.read("userId", 0);

        // This call must stay ahead of the mSideMenu.setVisibility call further down, because it
        // is the only place where mSideMenu is assigned.
        ocdDashboardClickFunction(mView);


        mBtnCongregation = mView.findViewById(R.id.idClickCongregation);
        mBtnProvince = mView.findViewById(R.id.idClickProvince1);
        mBtnViceProvince = mView.findViewById(R.id.idClickViceProvince);
        mBtnDelegation = mView.findViewById(R.id.idClickDelegation);
        mBtnMembers = mView.findViewById(R.id.idClickMember);
        mBtnNews = mView.findViewById(R.id.idClickNews1);
        mBtnMyInstitute = mView.findViewById(R.id.idClickInstitution);
        mBtnWishes = mView.findViewById(R.id.idClickAnniversary);
        founderImage = mView.findViewById(R.id.imageViewHead);
        mBtnLogout = mView.findViewById(R.id.idLogout);
        mLoginUserImage = mView.findViewById(R.id.idLoginUserImage);
        mLoginUserImage1 = mView.findViewById(R.id.idLoginUserImage1);
        mLoginUserImage2 = mView.findViewById(R.id.idLoginUserImage2);
        mLoginUserName = mView.findViewById(R.id.idLoginUserName);
        mLoginUserName1 = mView.findViewById(R.id.idLoginUserName1);
        mLoginUserRole = mView.findViewById(R.id.idLoginUserRole);
        mLoginAsRole = mView.findViewById(R.id.idLoginRole);
        mTextViewPushMessage = mView.findViewById(R.id.push_message);
        idTopView = mView.findViewById(R.id.idTopView);
        imgProvince = mView.findViewById(R.id.imgProvince);
        imgCommunity = mView.findViewById(R.id.imgCommunity);
        imgMembers = mView.findViewById(R.id.imgMembers);
        imgBirthday = mView.findViewById(R.id.imgBirthday);
        imgInstitute = mView.findViewById(R.id.imgInstitute);
        imgDailyCalender = mView.findViewById(R.id.imgDailyClaender);
        imgNews = mView.findViewById(R.id.imgNews);
        imgProvinceCalendar = mView.findViewById(R.id.imgProvinceCalendar);
        provinceRalative = mView.findViewById(R.id.provinceRalative);
        communityRelative = mView.findViewById(R.id.communityRelative);
        memberRelative = mView.findViewById(R.id.memberRelative);
        birthdayRelative = mView.findViewById(R.id.birthdayRelative);
        newsRelative = mView.findViewById(R.id.newsRelative);
        obituaryRelative = mView.findViewById(R.id.obituaryRelative);
        provinceCalRelative = mView.findViewById(R.id.provinceCalRelative);
        // Shows the community name cached by an earlier getDashboardCount response at once; a
        // later count response overwrites both the text and the stored value.
        String userCommunity = ApplicationSettings.read("user_community", "");
        mLoginAsRole.setText(userCommunity);

        mTxtProvince = mView.findViewById(R.id.menuProvince);
        mTxtHouses = mView.findViewById(R.id.menuHouses);
        mTxtMembers = mView.findViewById(R.id.menuMembers);
        mTxtBirthDay = mView.findViewById(R.id.menuBirthDay);
        mTxtNews = mView.findViewById(R.id.menuNews);
        mTxtCalendar = mView.findViewById(R.id.menuDaulyCalender);
        mTxtProvinceCalendar = mView.findViewById(R.id.menuProvinceCalender);
        mBtnHome = mView.findViewById(R.id.idBottomHomeBtn);
        mBtnMenus = mView.findViewById(R.id.idBottomMenusBtn);
        mBtnHome.setImageResource(R.drawable.ic_home_selected);
        mBtnMenus.setImageResource(R.drawable.ic_menu_list);

        mOCDDashboard = mView.findViewById(R.id.idOCDDashboard);
        mOtherAppDashboard = mView.findViewById(R.id.idOtherInstanceDasboard);
        linearLayout = mView.findViewById(R.id.linearLayout);
        mCongregationUserLayout = mView.findViewById(R.id.congregationDashbordImageLayout);
        mMemberUserLayout = mView.findViewById(R.id.memberDashbordImageLayout);
        CongregationDashboard = mView.findViewById(R.id.idCongregationDashboard);
        linearLayout11 = mView.findViewById(R.id.linearLayout11);
        mSideMenu.setVisibility(View.VISIBLE);
        // Only the exact role "Congregation" gets the congregation header: both upper images, the
        // congregation image layout and the stored userName. Every other role gets the member
        // header, and the congregation views keep whatever visibility the layout file gives them.
        if (ApplicationSettings.read("user_role", "").equals("Congregation")) {
            mLoginUserImage.setVisibility(View.VISIBLE);
            mLoginUserImage1.setVisibility(View.VISIBLE);
            mCongregationUserLayout.setVisibility(View.VISIBLE);
            linearLayout11.setVisibility(View.VISIBLE);
            mLoginUserName1.setText(ApplicationSettings.read("userName", ""));
            linearLayout.setVisibility(View.GONE);
            mLoginUserImage2.setVisibility(View.GONE);
            mMemberUserLayout.setVisibility(View.GONE);
            mLoginUserRole.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            mLoginUserImage2.setVisibility(View.VISIBLE);
            mMemberUserLayout.setVisibility(View.VISIBLE);
            mLoginUserRole.setVisibility(View.VISIBLE);
        }

        // clickActions sets listeners on the mBtn fields, so it has to run after all of the
        // findViewById calls above have assigned them.
        clickActions();
        // No matter the role, only the congregation dashboard stays visible after this point, and
        // every tile icon image is hidden.
        mOCDDashboard.setVisibility(View.GONE);
        mOtherAppDashboard.setVisibility(View.GONE);
        CongregationDashboard.setVisibility(View.VISIBLE);
        imgProvince.setVisibility(View.GONE);
        imgCommunity.setVisibility(View.GONE);
        imgMembers.setVisibility(View.GONE);
        imgBirthday.setVisibility(View.GONE);
        imgInstitute.setVisibility(View.GONE);
        imgDailyCalender.setVisibility(View.GONE);
        imgNews.setVisibility(View.GONE);
        imgProvinceCalendar.setVisibility(View.GONE);

        // All fetching and the resets of the saved list positions happen only while online. When
        // offline, a toast is the only feedback and the header keeps the values set earlier in
        // this method.
        if (Utils.isOnline(mContext)) {
            // The congregation-style count request is sent on every online view creation, before
            // the branches below decide whether to send another request or use the cached values.
            getDashboardCountCongregation();
            if (userKey.equalsIgnoreCase("member_id")) {
                mTxtMembers.setText("My Profile");
            }

            // The first-load flag lives in the AppController singleton. The request is posted 200
            // ms later and chosen by role at that moment: "Member" uses getDashboardCount and
            // every other role uses getDashboardCountCongregation. The flag is cleared right after
            // posting, so later view creations go to the else branch.
            if (AppController.getInstance().isFirstTimeLoaded()) {
                new Handler().postDelayed(() -> {
                    if (ApplicationSettings.read("user_role", "").equals("Member")) {
                        getDashboardCount();
                    } else {
                        getDashboardCountCongregation();
                    }
                }, 200);
                AppController.getInstance().setFirstTimeLoaded(false);
            } else {
                // isLogout is set to true by logoutConfirmation and by changePasswordAPICall. It
                // is read once here and reset to false, so the header is fetched again only on the
                // first dashboard after a new login.
                if (ApplicationSettings.read("isLogout", false)) {
                    if (ApplicationSettings.read("user_role", "").equals("Member")) {
                        getDashboardCount();
                    } else {
                        getDashboardCountCongregation();
                    }
                    ApplicationSettings.write("isLogout", false);
                } else {
                    // Otherwise the header is filled from the values that the count responses
                    // stored under "Username", "UserRole" and "UserImage".
                    String user_name = ApplicationSettings.read("Username", "");
                    String user_roles = ApplicationSettings.read("UserRole", "");
                    String user_img = ApplicationSettings.read("UserImage", "");
                    int own_pro = ApplicationSettings.read("own_province", 0);
                    int own_comm = ApplicationSettings.read("own_community", 0);
                    int own_inst = ApplicationSettings.read("own_institution", 0);
                    int own_mem = ApplicationSettings.read("own_members", 0);

                    // Only the four listed userKey values change the label, and the comparison
                    // ignores case; any other key leaves the existing text as it is.
                    if (userKey.equalsIgnoreCase("member_id")) {
                        mTxtMembers.setText("My Profile");
                    } else if (userKey.equalsIgnoreCase("rel_province_id")) {
                        mTxtMembers.setText("Members ");
                    } else if (userKey.equalsIgnoreCase("institution_id")) {
                        mTxtMembers.setText("Members");
                    } else if (userKey.equalsIgnoreCase("community_id")) {
                        mTxtMembers.setText("Members ");
                    }

                    mLoginUserName.setText(user_name);
                    // A stored role equal to the text "false", ignoring case, is shown as an empty
                    // role line.
                    if (!user_roles.equalsIgnoreCase("false")) {
                        mLoginUserRole.setText(user_roles);
                    } else {
                        mLoginUserRole.setText("");
                    }
                    // Glide shows ic_logo while the stored image URL loads and keeps it if loading
                    // fails, including when the stored URL is empty.
                    Glide.with(mContext).load(user_img).placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo)
                            .into(mLoginUserImage);

                    // In this branch the ticker is loaded directly; in the other branches it is
                    // loaded from the count callbacks, which call getParishNews on success, on a
                    // bad status and on error.
                    getParishNews();

                }

            }

            // Each time the view is created while online, these six keys go back to position 0 and
            // clicked false.
            ApplicationSettings.write("community_position", 0);
            ApplicationSettings.write("community_clicked", false);
            ApplicationSettings.write("istitutions_position", 0);
            ApplicationSettings.write("istitutions_clicked", false);
            ApplicationSettings.write("other_member_position", 0);
            ApplicationSettings.write("other_member_clicked", false);
        } else {
            Utils.showNoInternetToast(mContext);
        }

        // The callback is created enabled, so while it is registered every back press opens the
        // exit dialog instead of popping the back stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exit_confirmation(mContext);
            }
        };

        // Registering the callback with the view lifecycle owner removes it when this view is
        // destroyed, so a dashboard that is no longer shown cannot catch back presses.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);


        return mView;
    }

    /**
     * Finds the member-dashboard tiles and the side-menu icon, sets the members label, and gives
     * each tile a navigation listener with Bundle arguments. The keys used are "provinceType",
     * "communityType", "instituteType", "title" and "myProfile".
     */
    private void ocdDashboardClickFunction(
            View mView) {
        OcdMemberTextView = mView.findViewById(R.id.idOCDMembersText);
        mSideMenu = mView.findViewById(R.id.idSideMenu);
        mLinProvinceBtn = mView.findViewById(R.id.idLinProvinceBtn);
        mLinCommunityBtn = mView.findViewById(R.id.idLinCommunityBtn);
        mLinMembersBtn = mView.findViewById(R.id.idLinMembersBtn);
        mLinBdayBtn = mView.findViewById(R.id.idLinBdayBtn);
        idLinCircularBtn = mView.findViewById(R.id.idLinAtCircularBtn);
        mLinNewsBtn = mView.findViewById(R.id.idLinNewsBtn);
        mLinMyInstituteBtn = mView.findViewById(R.id.idLinMyInstituteBtn);
        mLinDailyClendarBtn = mView.findViewById(R.id.idLinDailyCalBtn);
        mLinProvinceCalBtn = mView.findViewById(R.id.idLinProvinceCalBtn);
        // The comparison ignores case, and any key other than "member_id", including the empty
        // default, gets "Members".
        if (userKey.equalsIgnoreCase("member_id")) {
            OcdMemberTextView.setText("My Profile");
        } else {
            OcdMemberTextView.setText("Members");
        }

        // Sends the same "Own Province" argument and uses the same action as mBtnProvince in
        // clickActions.
        mLinProvinceBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("provinceType", "Own Province");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_nav_province_fragment, bundle);


        });

        mLinCommunityBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("communityType", "Own Community");
            Navigation.findNavController(view).navigate(R.id.nav_home_to_house_community, bundle);

        });

        mLinMyInstituteBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("instituteType", "Own Institution");
            Navigation.findNavController(view).navigate(R.id.action_home_to_institutions, bundle);

        });

        // The side-menu icon opens the profile dialog rather than navigating.
        mSideMenu.setOnClickListener(view -> {
            changePasswordAndMyProfile();
        });

        idLinCircularBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Circular Page");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_atCircularFragment, bundle);

        });
        mLinMembersBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "My Profile");
            bundle.putBoolean("myProfile", true);
            // Navigates through the fragment root passed in rather than the clicked view; both are
            // in the same hierarchy, so they resolve the same NavController.
            Navigation.findNavController(mView).navigate(R.id.action_navigation_home_to_MembersFragment, bundle);
        });

        // Whatever the field names suggest, the birthday tile opens the region destination with
        // the title "Region", and the news tile below opens the parish destination.
        mLinBdayBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Region");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_regionFragmnet, bundle);

        });
        mLinNewsBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Parish");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_parishFragment, bundle);

        });
        // The province-calendar and daily-calendar tiles pass only a "title" argument.
        mLinProvinceCalBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Province Calendar");
            Navigation.findNavController(view).navigate(R.id.nav_home_to_province_calendar, bundle);

        });
        mLinDailyClendarBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Daily Calendar");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_navigation_events, bundle);
        });
    }

    /**
     * Wires the congregation-dashboard buttons. It depends on fields assigned in onCreateView, so
     * it is called only after those findViewById calls.
     */
    private void clickActions() {
        mBtnCongregation.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Congregation is the only button here that sends both "provinceType" and "title" to
            // its destination.
            bundle.putString("provinceType", "Congregation");
            bundle.putString("title", "Congregation");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_congregation, bundle);
        });
        mBtnViceProvince.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Vice Province");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_vice_province, bundle);
        });
        mBtnDelegation.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Delegation");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_delegation, bundle);
        });
        mBtnProvince.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("provinceType", "Own Province");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_nav_province_fragment, bundle);
        });
        mBtnMembers.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Members");
            // The Members button also sends myProfile true, the same arguments that the profile
            // dialog's My Profile button uses.
            bundle.putBoolean("myProfile", true);
            Navigation.findNavController(mView).navigate(R.id.action_navigation_home_to_MembersFragment, bundle);
        });
        // The wishes button opens the parish destination and the news button opens the region
        // destination, matching the member-dashboard tiles.
        mBtnWishes.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Parish");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_parishFragment, bundle);
        });
        mBtnNews.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Region");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_regionFragmnet, bundle);
        });
        // The menus destination is reached without any arguments.
        mBtnMenus.setOnClickListener(view -> {
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_menusDashboardFragment);
        });
        mBtnMyInstitute.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("instituteType", "Own Institution");
            // This institute button uses the congregation-institution action, while the
            // member-dashboard institute tile uses action_home_to_institutions; both send "Own
            // Institution".
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_congregation_institution_fragment, bundle);
        });
        // Logout does not clear anything here; it only opens the confirmation dialog, where the
        // real reset happens.
        mBtnLogout.setOnClickListener(view -> {
            logoutConfirmation(mContext);
        });



    }

    /**
     * Shows a non-cancelable profile dialog with change-password, logout, My Profile and close
     * actions. The header attributes copied from the dialog window are applied after show(),
     * widening it to the full screen width with a height that fits its content.
     */
    public void changePasswordAndMyProfile() {
        try {
            Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.add_dialog_for_change_password);
            // Neither an outside touch nor back closes this dialog, so its buttons are the only
            // way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);

            // Initialize views using the dialog instance
            Button btnLogout = dialog.findViewById(R.id.logout);
            ImageView canclebtn = dialog.findViewById(R.id.cancel);
            Button changePassword = dialog.findViewById(R.id.changePassword);
            Button myProfileBtn = dialog.findViewById(R.id.myProfile);
            // The name, role and image are filled in only on API 24 and above; on older versions
            // those views keep their layout defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                TextView newuserName = dialog.findViewById(R.id.userName);
                TextView newRole = dialog.findViewById(R.id.userRoleNew);
                ImageView newUserImage = dialog.findViewById(R.id.userImage);
                // An empty stored name or role hides its view rather than showing a blank line.
                if (Objects.equals(ApplicationSettings.read("Username", ""), "")) {
                    newuserName.setVisibility(View.GONE);
                } else {
                    newuserName.setText(ApplicationSettings.read("Username", ""));
                }
                if (Objects.equals(ApplicationSettings.read("UserRole", ""), "")) {
                    newRole.setVisibility(View.GONE);
                } else {
                    newRole.setText(ApplicationSettings.read("UserRole", ""));
                }

                Glide.with(mContext)
                        .load(ApplicationSettings.read("UserImage", ""))
                        .placeholder(R.drawable.ic_person_black_24dp)
                        .error(R.drawable.ic_person_black_24dp)
                        .into(newUserImage);
            }

            changePassword.setOnClickListener(view -> {
                changePassword();
            });

            canclebtn.setOnClickListener(view -> {
                dialog.dismiss();
            });

            // The logout confirmation is a separate dialog, so it stays on screen after this one
            // is dismissed.
            btnLogout.setOnClickListener(view -> {
                logoutConfirmation(mContext);
                dialog.dismiss();
            });

            myProfileBtn.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("title", "Members");
                bundle.putBoolean("myProfile", true);
                // The fragment root mView is used because the dialog's views live in their own
                // window outside the navigation host, where findNavController would find no
                // controller.
                Navigation.findNavController(mView).navigate(R.id.action_navigation_home_to_MembersFragment, bundle);
                dialog.dismiss();

            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }

    /**
     * Opens a non-cancelable password dialog. When its button is pressed, both fields are checked
     * in order, and only when every check passes does it call changePasswordAPICall and close the
     * dialog.
     */
    public void changePassword() {

        try {
            Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.change_password);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            // The pattern needs at least one of @#$%^&+=, no whitespace anywhere, since \S+$ is
            // checked from the start, and a total length of at least 8. For example "secret@12"
            // passes, "secret12" fails for lack of a listed symbol, and "sec ret@12" fails because
            // of the space.
            String PASSWORD_PATTERN = "^(?=.*[@#$%^&+=])(?=\\S+$).{8,}$";

            Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
            dialog.getWindow().setAttributes(layoutParams);
            // One-element arrays give the click lambda references it can assign, since locals
            // captured by a lambda must be effectively final.
            final EditText[] newPass = new EditText[1];
            final EditText[] conPass = new EditText[1];

            Button btnChangePassword = (Button) dialog.findViewById(R.id.btn_change_password);
            Button btnCancelPassword = (Button) dialog.findViewById(R.id.btn_cancel);
            ImageView cancle_change_password = (ImageView) dialog.findViewById(R.id.cancelImg);

            btnCancelPassword.setOnClickListener(v -> dialog.dismiss());
            cancle_change_password.setOnClickListener(v -> dialog.dismiss());
            btnChangePassword.setOnClickListener(view -> {
                newPass[0] = (EditText) dialog.findViewById(R.id.new_password);
                conPass[0] = (EditText) dialog.findViewById(R.id.confirm_password);

                // Trimming makes leading and trailing spaces ignored; a space inside the text
                // still fails the pattern.
                String password = newPass[0].getText().toString().trim();
                String cPassword = conPass[0].getText().toString().trim();

                // The first failing check sets an error on its field and stops. The order is:
                // empty new password, empty confirmation, new password pattern, confirmation
                // pattern, then a mismatch, which marks both fields.
                if (!Utils.isValid(password)) {
                    newPass[0].setError("Enter your New Password");
                } else if (!Utils.isValid(cPassword)) {
                    conPass[0].setError("Enter your Confirm Password");
                } else if (!pattern.matcher(password).matches()) {
                    newPass[0].setError("Passwords should contain at least 8 letters, one number, one uppercase character, and one special character without any white spaces");
                } else if (!pattern.matcher(cPassword).matches()) {
                    conPass[0].setError("Passwords should contain at least 8 letters, one number, one uppercase character, and one special character without any white spaces");
                } else if (!(password.equals(cPassword))) {
                    newPass[0].setError("New password should be same as Confirm password");
                    conPass[0].setError("New password should be same as Confirm password");
                } else {
                    newPass[0].setError(null);
                    conPass[0].setError(null);
                    // The confirmation value is sent, and it equals the new password at this
                    // point. The dialog closes at once, without waiting for the server's answer.
                    changePasswordAPICall(cPassword);
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }


    /**
     * Loads published news for the ticker. It builds a search_read query on res.news whose domain
     * filter depends on the stored user_role and asks for name, state, description and date. Vice
     * Province, Delegation and Congregation Institution sort by date ascending, and the other
     * roles sort descending.
     */
    private void getParishNews() {
        String URL = "";
        String user_role = ApplicationSettings.read("user_role", "");
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // For example, a Vice Province user with user_vice_prov_id 12 gets
        // domain=[('vice_province_id','=',12),('type','=','Vice
        // Province'),('state','=','publish')].
        if (user_role.equals("Vice Province")) {
            URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news" + "?domain=[('vice_province_id','='," + ApplicationSettings.read("user_vice_prov_id", 0) + "),('type','=','Vice Province')," + "('state','=','publish')]&fields=['name','state','description','date']&order=date asc";
        } else if (user_role.equals("Delegation")) {
            URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news" + "?domain=[('delegation_id','='," + ApplicationSettings.read("user_deleg_id", 0) + "),('type','=','Delegation')," + "('state','=','publish')]&fields=['name','state','description','date']&order=date asc";
        } else if (user_role.equals("Congregation Institution")) {
            URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news" + "?domain=[('cong_inst_id','='," + ApplicationSettings.read("user_cong_inst_id", 0) + "),('type','=','Cong_Inst')," + "('state','=','publish')]&fields=['name','state','description','date']&order=date asc";
        } else if (user_role.equals("Member")) {
            // Member and Congregation both filter institute_id by user_cong_id and add no type
            // clause.
            URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news" + "?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0) + ")," + "('state','=','publish')]&fields=['name','state','description','date']&order=date desc";
        } else if (user_role.equals("Religious Province")) {
            URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news" + "?domain=[('rel_province_id','='," + ApplicationSettings.read("user_prov_id", 0) + "),('type','=','Province')," + "('state','=','publish')]&fields=['name','state','description','date']&order=date desc";
        } else if (user_role.equals("Congregation")) {
            URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news" + "?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0) + ")," + "('state','=','publish')]&fields=['name','state','description','date']&order=date desc";
        }

        @SuppressLint("NotifyDataSetChanged") JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onResponse(@NonNull JSONObject response) {

                // Starting a new list here means the ticker shows only this response's items.
                mNewsList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {

                        JSONArray jsonArray = response.getJSONArray("data");
                        // Each entry is read with getInt and getString, which throw when a key is
                        // missing, so a single incomplete entry sends the whole parse to the catch
                        // below.
                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject Jasonobject = jsonArray.getJSONObject(i);
                                int id = Jasonobject.getInt("id");
                                String name = Jasonobject.getString("name");
                                String state = Jasonobject.getString("state");
                                String description = Jasonobject.getString("description");
                                String date = Jasonobject.getString("date");
                                Date d = null;
                                String outputDate;
                                // A date in yyyy-MM-dd order is written out again in dd-MM-yyyy
                                // order. An empty or unparsable date becomes "-----", since a
                                // ParseException leaves d null.
                                if (date.equalsIgnoreCase("")) {
                                    outputDate = "-----";

                                } else {
                                    try {
                                        d = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    outputDate = d != null ? new SimpleDateFormat("dd-MM-yyyy").format(d) : "-----";

                                }

                                String NameNews = Utils.isData(name);
                                String sState = Utils.isData(state);
                                String sDescription = Utils.isData(description);
                                // Only a state equal to "Publish", ignoring case, becomes a real
                                // item; any other state adds a Greetings placeholder instead. The
                                // ticker is rebuilt after each real item and once more after the
                                // loop, so it ends with the full list.
                                if (sState.equalsIgnoreCase("Publish")) {
                                    NewsBean news = new NewsBean(id, NameNews, sState, sDescription, outputDate);
                                    mNewsList.add(news);
                                    loadFlashNews(mNewsList);

                                } else {
                                    mNewsList.add(new NewsBean(0, "Greetings!!!                               ", "publish", "", ""));
                                }
                            }
                        } else {
                            // An empty data array gives a ticker with the single Greetings
                            // placeholder.
                            mNewsList.add(new NewsBean(0, "Greetings!!!                                         ", "publish", "", ""));
                            loadFlashNews(mNewsList);

                        }
                        loadFlashNews(mNewsList);
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        mNewsList.add(new NewsBean(0, "Greetings!!!                                         ", "publish", "", ""));
                        loadFlashNews(mNewsList);
                    }
                } else {
                    // A status other than "success" hides the progress view and leaves the ticker
                    // text as it was.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
            }
        }, error -> {
            // A network error resets the list to the single placeholder.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            mNewsList = new ArrayList<>();
            mNewsList.add(new NewsBean(0, "Greetings!!!                                         ", "publish", "", ""));
            loadFlashNews(mNewsList);
            Timber.tag("DATA").d("onErrorResponse: %s", String.valueOf(error));

        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };

        // Adding the request to the RequestQueue
        Utils.retryPolicy(request);
        // The request goes onto the shared queue of the WebApiRequest singleton, after
        // Utils.retryPolicy has been applied to it.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);

    }

    /**
     * Joins every item name, each preceded by twelve spaces; for example names "A" and "B" become
     * "            A            B". An empty list leaves the ticker untouched, and a null text
     * view is skipped.
     */
    private void loadFlashNews(ArrayList<NewsBean> mNewsList) {
        if (mNewsList.size() > 0) {
            String listString = "";
            for (int i = 0; i < mNewsList.size(); i++) {
                listString = listString + "            " + mNewsList.get(i).getName();
            }

            if (mTextViewPushMessage != null) {
                if (listString.isEmpty()) {
                    mTextViewPushMessage.setText("Greetings!!! Welcome to Salesian Province of Chennai - INM                               ");
                } else {
                    mTextViewPushMessage.setText(listString);
                }
                // A TextView that uses marquee ellipsizing scrolls only while selected, so the
                // view is marked selected after every text update.
                mTextViewPushMessage.setSelected(true);
            }

        }
    }

    /**
     * Fetches slider images from org.image, using loginType as the field name in the domain. For
     * example loginType "community_id" and id 5 give domain=[('community_id','=',5)]. On success
     * the list is rebuilt and stored as JSON under "sHomeImageList", the key that onCreateView
     * restores; this method does not pass the list to LoadImages itself.
     */
    private void getSlidingImages(String loginType, int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/org.image?fields=['name','image_1920']&domain=[('" + loginType + "','='," + id + ")]";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            sHomeDetailsList = new ArrayList<>();
            HomeBackground newsModule;
            if (response.optString("status").equals("success")) {
                try {

                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        int id1 = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String image = jsonObject.getString("image_1920");
                        newsModule = new HomeBackground(id1, name, image);
                        sHomeDetailsList.add(newsModule);
                    }
                    Gson gson = new Gson();
                    String json = gson.toJson(sHomeDetailsList);
                    ApplicationSettings.write("sHomeImageList", json);
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
            } else {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            // On error the list becomes one default drawable item, but nothing is written to
            // settings, so the stored JSON keeps its earlier value.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            sHomeDetailsList = new ArrayList<>();
            sHomeDetailsList.add(new HomeBackground(R.drawable.ic_default_dashboard_img, "yes"));
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        Utils.retryPolicy(request);
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);

    }

    /**
     * Sets the gallery adapter from the given list using the static mContext and sGallery. A null
     * or empty list is replaced by a one-item default list and the method calls itself once; that
     * inner call takes the first branch because the list now has one item, so the recursion goes
     * only one level deep.
     */
    public static void LoadImages(List<HomeBackground> sHomeList) {

        if (sHomeList != null && sHomeList.size() > 0) {
            ImageAdapter imageAdepter = new ImageAdapter(mContext, sHomeList);
            sGallery.setAdapter(imageAdepter);
        } else {
            List<HomeBackground> sImgList = new ArrayList<>();
            sImgList.add(new HomeBackground(R.drawable.ic_default_dashboard_img, "yes"));
            LoadImages(sImgList);
            ImageAdapter imageAdepter = new ImageAdapter(mContext, sImgList);
            sGallery.setAdapter(imageAdepter);
        }
    }

    /**
     * Shows a non-cancelable confirmation using the shared error_dialog layout. The transparent
     * window background lets the layout's own shape show. Yes closes the app's task and No only
     * dismisses the dialog.
     */
    public void exit_confirmation(Context context) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog)
                    .setCancelable(false);
            builder.setView(R.layout.error_dialog);
            androidx.appcompat.app.AlertDialog alertDialog = builder.show();
            alertDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);
            TextView textView_message = alertDialog.findViewById(R.id.txt_title);
            TextView textView_confirmation_message = alertDialog.findViewById(R.id.txt_message);
            Button yes_button = alertDialog.findViewById(R.id.btn_yes);
            Button cancel_button = alertDialog.findViewById(R.id.btn_no);

            textView_message.setText("Alert");
            textView_confirmation_message.setText("Do you want to exit?");
            yes_button.setText("Yes");
            cancel_button.setText("No");

            alertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
                alertDialog.dismiss();
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity.
                mActivity.finishAffinity();
            });

            alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
                alertDialog.dismiss();

            });
        } catch (Exception e) {
            // Any exception while building the dialog is printed, and the back press then has no
            // other effect.
            e.printStackTrace();
        }
    }

    /**
     * Theme picker dialog. The radio icons show the current static HomeActivity.isThemeLight, and
     * a tap on either row changes that flag and writes it to settings at once.
     */
    public void openMenu() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog)
                .setCancelable(false);
        builder.setView(R.layout.theme_dialog);
        androidx.appcompat.app.AlertDialog alertDialog = builder.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout themeLight = alertDialog.findViewById(R.id.themeLightLyt);
        LinearLayout themeDark = alertDialog.findViewById(R.id.themeDarkLyt);
        ImageView radioIconLight = alertDialog.findViewById(R.id.icon_light);
        ImageView radioIconDark = alertDialog.findViewById(R.id.icon_dark);

        if (HomeActivity.isThemeLight) {
            radioIconLight.setImageResource(R.drawable.ic_radio_selected);
            radioIconDark.setImageResource(R.drawable.ic_radio_unselected);
        } else {
            radioIconLight.setImageResource(R.drawable.ic_radio_unselected);
            radioIconDark.setImageResource(R.drawable.ic_radio_selected);
        }
        // The choice is stored as soon as a row is tapped. No only dismisses the dialog, so a
        // stored choice stays and takes effect the next time the activity is recreated.
        themeLight.setOnClickListener(view -> {
            HomeActivity.isThemeLight = true;
            radioIconLight.setImageResource(R.drawable.ic_radio_selected);
            radioIconDark.setImageResource(R.drawable.ic_radio_unselected);
            ApplicationSettings.write(Utils.sThemeLight, HomeActivity.isThemeLight);
            Toast.makeText(mContext, "Theme changed to Light", Toast.LENGTH_SHORT).show();

        });
        themeDark.setOnClickListener(view -> {
            HomeActivity.isThemeLight = false;
            radioIconLight.setImageResource(R.drawable.ic_radio_unselected);
            radioIconDark.setImageResource(R.drawable.ic_radio_selected);
            ApplicationSettings.write(Utils.sThemeLight, HomeActivity.isThemeLight);
            Toast.makeText(mContext, "Theme changed to Dark", Toast.LENGTH_SHORT).show();
        });

        Button yes_button = alertDialog.findViewById(R.id.btn_yes);
        Button cancel_button = alertDialog.findViewById(R.id.btn_no);

        yes_button.setText("Yes");
        cancel_button.setText("No");

        // Both branches recreate the activity, which rebuilds it with the theme now stored, and
        // then the dialog is dismissed.
        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            if (HomeActivity.isThemeLight) {
                mActivity.recreate();
            } else {
                mActivity.recreate();
            }
            alertDialog.dismiss();
        });

        alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertDialog.dismiss();

        });
    }


    /**
     * Member count request. For example userId 42 gives ".../api_get_data_count?args=[42]". On
     * success it caches the counts and the header details, refreshes the header, and then loads
     * the news ticker.
     */
    private void getDashboardCount() {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.province/api_get_data_count?args=[" + userId + "]";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @SuppressLint("Range")
            @Override
            public void onResponse(@NonNull JSONObject response) {
                if (response.optString("status").equals("success")) {

                    try {
                        JSONObject jsonObject = response.getJSONObject("data");

                        // Every count is read with getInt, so a missing key throws, skips every
                        // write below, and falls through to getParishNews in the catch.
                        int own_province = jsonObject.getInt("own_province");
                        int own_community = jsonObject.getInt("own_community");
                        int own_institution = jsonObject.getInt("own_institution");
                        int own_members = jsonObject.getInt("own_members");

                        int oth_province = jsonObject.getInt("oth_province");
                        int oth_community = jsonObject.getInt("oth_community");
                        int oth_institution = jsonObject.getInt("oth_institution");
                        int oth_members = jsonObject.getInt("oth_members");

                        String name = jsonObject.getString("head_name");
                        String image = jsonObject.getString("image_1920");
                        String roles = jsonObject.getString("head_roles");
                        String community = jsonObject.getString("head_community");

                        // The institution id lists are cached only for a "member_id" user.
                        if (userKey.equalsIgnoreCase("member_id")) {
                            JSONArray other_institution = jsonObject.getJSONArray("oth_institution_ids");
                            if (other_institution.length() > 0) {
                                // 110 is only the starting capacity; the buffer grows if the ids
                                // need more room.
                                StringBuffer stringBuffer1 = new StringBuffer(110);
                                // With several ids, for example [4,7,9], the buffer becomes
                                // "4,7,9," and the trailing comma is dropped to give "4,7,9", with
                                // flag "0". A single id [5] gives "5" with flag "1". An empty
                                // array stores value "0" and the boolean true as the flag.
                                if (other_institution.length() > 1) {
                                    ApplicationSettings.write("oth_institution_ids", "0");
                                    for (int i = 0; i < other_institution.length(); i++) {
                                        stringBuffer1.append(other_institution.getInt(i));
                                        stringBuffer1.append(",");
                                    }
                                    String val1 = String.valueOf(stringBuffer1);
                                    ApplicationSettings.write("oth_institution_ids_value", val1.substring(0, val1.length() - 1));
                                } else {
                                    ApplicationSettings.write("oth_institution_ids", "1");
                                    for (int i = 0; i < other_institution.length(); i++) {
                                        stringBuffer1.append(other_institution.getInt(i));
                                    }
                                    ApplicationSettings.write("oth_institution_ids_value", String.valueOf(stringBuffer1));

                                }
                            } else {
                                ApplicationSettings.write("oth_institution_ids_value", "0");
                                ApplicationSettings.write("oth_institution_ids", true);
                            }


                            // Own ids are joined the same way: several ids set flag "0", a single
                            // id sets "1", and an empty array stores value "0" with flag "0".
                            JSONArray own_institutions = jsonObject.getJSONArray("own_institution_ids");
                            if (own_institutions.length() > 0) {
                                StringBuffer stringBuffer = new StringBuffer();
                                if (own_institutions.length() > 1) {
                                    for (int i = 0; i < own_institutions.length(); i++) {
                                        stringBuffer.append(own_institutions.getInt(i));
                                        stringBuffer.append(",");
                                    }
                                    String val = String.valueOf(stringBuffer);
                                    ApplicationSettings.write("own_institution_ids_value", val.substring(0, val.length() - 1));
                                    ApplicationSettings.write("own_institution_ids", "0");
                                } else {
                                    for (int i = 0; i < own_institutions.length(); i++) {
                                        stringBuffer.append(own_institutions.getInt(i));
                                    }
                                    ApplicationSettings.write("own_institution_ids_value", String.valueOf(stringBuffer));
                                    ApplicationSettings.write("own_institution_ids", "1");
                                }
                            } else {
                                ApplicationSettings.write("own_institution_ids_value", "0");
                                ApplicationSettings.write("own_institution_ids", "0");
                            }

                        }

                        mLoginUserName.setText(name);
                        // A role equal to the text "false", ignoring case, is shown blank, but it
                        // is still stored unchanged under "UserRole" below.
                        if (!roles.equalsIgnoreCase("false")) {
                            mLoginUserRole.setText(roles);
                        } else {
                            mLoginUserRole.setText("");

                        }
                        mLoginAsRole.setText(community);
                        // These cached values feed the header on the next onCreateView that skips
                        // the network, and they also fill the profile dialog.
                        ApplicationSettings.write("user_community", community);
                        ApplicationSettings.write("Username", name);
                        ApplicationSettings.write("UserRole", roles);
                        ApplicationSettings.write("UserImage", image);
                        // The image goes to whichever header image view onCreateView left visible
                        // for the role: mLoginUserImage for Congregation and mLoginUserImage2 for
                        // every other role.
                        if (ApplicationSettings.read("user_role", "").equals("Congregation")) {
                            Glide.with(mContext).load(image).placeholder(R.drawable.ic_logo)
                                    .error(R.drawable.ic_logo).into(mLoginUserImage);
                        } else {
                            Glide.with(mContext).load(image).placeholder(R.drawable.ic_logo)
                                    .error(R.drawable.ic_logo).into(mLoginUserImage2);
                        }
                        // Only the top-right corner of mLoginUserImage is rounded, using the _8sdp
                        // dimension as the radius.
                        float radius = mContext.getResources().getDimension(R.dimen._8sdp);
                        mLoginUserImage.setShapeAppearanceModel(mLoginUserImage.getShapeAppearanceModel()
                                .toBuilder()
                                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                                .build());

                        // Own and other counts are stored as pairs for province, community,
                        // institution and members.
                        ApplicationSettings.write("own_province", own_province);
                        ApplicationSettings.write("other_province", oth_province);
                        ApplicationSettings.write("own_community", own_community);
                        ApplicationSettings.write("other_community", oth_community);
                        ApplicationSettings.write("own_institution", own_institution);
                        ApplicationSettings.write("other_institution", oth_institution);
                        ApplicationSettings.write("own_members", own_members);
                        ApplicationSettings.write("other_members", oth_members);
                        mTxtMembers.setText("Members ");
                        // getParishNews shows the progress view, and the next line hides it
                        // straight away, while the news request is still in progress.
                        getParishNews();

                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        // When parsing fails, the progress view is left to getParishNews, whose
                        // callbacks hide it on every outcome.
                        e.printStackTrace();
                        getParishNews();
                    }
                } else {
                    getParishNews();
                }

            }

        }, error -> {
            // A network error hides the progress view, shows a toast and still loads the ticker.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            getParishNews();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
// Adding the request to the RequestQueue
        Utils.retryPolicy(request);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);

    }


    /**
     * Requests the same count endpoint as getDashboardCount but parses the reply by role:
     * Congregation and Member read member_name, member_image and member_roles, and other roles
     * read head_name, image_1920 and head_roles.
     */
    private void getDashboardCountCongregation() {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.province/api_get_data_count?args=[" + userId + "]";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            if (response.optString("status").equals("success")) {

                try {
                    JSONObject jsonObject = response.getJSONObject("data");

                    int own_province = jsonObject.getInt("own_province");
                    int own_pro_institution = 0;
                    int own_delegation = 0;
                    int own_vice_province = 0;
                    int oth_members = jsonObject.getInt("oth_members");

                    // For "Religious Province" the vice-province, delegation and
                    // congregation-institution counts are not read, so they stay 0 and are stored
                    // as 0.
                    if (!ApplicationSettings.read("user_role", "").equals("Religious Province")) {
                        own_vice_province = jsonObject.getInt("own_vice_province");
                        own_delegation = jsonObject.getInt("own_delegation");
                        own_pro_institution = jsonObject.getInt("own_cong_institution");
                    }

                    if (ApplicationSettings.read("user_role", "").equals("Congregation")) {

                        // Any of these three keys missing throws, skips all writes, and falls
                        // through to getParishNews in the catch.
                        String member_name = jsonObject.getString("member_name");
                        String member_image = jsonObject.getString("member_image");
                        String member_roles = jsonObject.getString("member_roles");
                        // For Congregation the name is written to both mLoginUserName1 and
                        // mLoginUserName, and the image goes into mLoginUserImage.
                        mLoginUserName1.setText(member_name);
                        if (!member_roles.equalsIgnoreCase("false")) {
                            mLoginUserRole.setText(member_roles);
                        } else {
                            mLoginUserRole.setText("");

                        }
                        mLoginUserRole.setText(member_roles);
                        mLoginUserName.setText(member_name);
                        ApplicationSettings.write("Username", member_name);
                        ApplicationSettings.write("UserRole", member_roles);
                        ApplicationSettings.write("UserImage", member_image);
                        Glide.with(mContext).load(member_image).placeholder(R.drawable.ic_logo)
                                .error(R.drawable.ic_logo).into(mLoginUserImage);
                    } else if (ApplicationSettings.read("user_role", "").equals("Member")) {

                        String member_image = jsonObject.getString("member_image");
                        String member_name = jsonObject.getString("member_name");
                        String member_roles = jsonObject.getString("member_roles");
                        mLoginUserName.setText(member_name);
                        if (!member_roles.equalsIgnoreCase("false")) {
                            mLoginUserRole.setText(member_roles);
                        } else {
                            mLoginUserRole.setText("");

                        }
                        mLoginUserRole.setText(member_roles);
                        mLoginUserName.setText(member_name);
                        ApplicationSettings.write("Username", member_name);
                        ApplicationSettings.write("UserRole", member_roles);
                        ApplicationSettings.write("UserImage", member_image);
                        if (ApplicationSettings.read("user_role", "").equals("Congregation")) {
                            Glide.with(mContext).load(member_image).placeholder(R.drawable.ic_logo)
                                    .error(R.drawable.ic_logo).into(mLoginUserImage);
                        } else {
                            Glide.with(mContext).load(member_image).placeholder(R.drawable.ic_logo)
                                    .error(R.drawable.ic_logo).into(mLoginUserImage2);
                        }

                    } else {
                        // Every role other than Congregation and Member, including Religious
                        // Province, takes the head_* fields from the reply.
                        String name = jsonObject.getString("head_name");
                        String image = jsonObject.getString("image_1920");
                        String roles = jsonObject.getString("head_roles");
                        mLoginUserName.setText(name);
                        if (!roles.equalsIgnoreCase("false")) {
                            mLoginUserRole.setText(roles);
                        } else {
                            mLoginUserRole.setText("");

                        }
                        mLoginUserRole.setText(roles);
                        mLoginUserName.setText(name);
                        ApplicationSettings.write("Username", name);
                        ApplicationSettings.write("UserRole", roles);
                        ApplicationSettings.write("UserImage", image);
                        Glide.with(mContext).load(image).placeholder(R.drawable.ic_logo)
                                .error(R.drawable.ic_logo).into(mLoginUserImage);

                    }

                    // Rounds the top-right corner of mLoginUserImage with the _8sdp radius, the
                    // same as getDashboardCount, but reads the dimension through the fragment's
                    // getResources.
                    float radius = getResources().getDimension(R.dimen._8sdp);
                    mLoginUserImage.setShapeAppearanceModel(mLoginUserImage.getShapeAppearanceModel()
                            .toBuilder()
                            .setTopRightCorner(CornerFamily.ROUNDED, radius)
                            .build());

                    // Only these five counts are stored here; the community, institution and
                    // other-province counts are written only by getDashboardCount.
                    ApplicationSettings.write("own_province", own_province);
                    ApplicationSettings.write("own_vice_province", own_vice_province);
                    ApplicationSettings.write("own_pro_institution", own_pro_institution);
                    ApplicationSettings.write("own_delegation", own_delegation);
                    ApplicationSettings.write("other_members", oth_members);
                    mTxtMembers.setText("Members ");
                    // After the header has been filled, the ticker load starts, and the progress
                    // view is hidden on the next line.
                    getParishNews();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getParishNews();
                }
            } else {
                getParishNews();
            }

        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            getParishNews();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
// Adding the request to the RequestQueue
        Utils.retryPolicy(request);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);

    }

    private void changePasswordAPICall(String newPassword) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Escape the quoted literal and URL-encode the value so special characters stay inside it
        String escapedPassword = newPassword.replace("\\", "\\\\").replace("'", "\\'");
        // Backslashes are doubled before quotes are escaped; with the opposite order, the
        // backslash added before a quote would be doubled too. For example a'b becomes a\'b and
        // then a%5C%27b after encoding. URLEncoder declares the checked exception, and if it were
        // thrown the escaped but unencoded value would be sent.
        try {
            escapedPassword = URLEncoder.encode(escapedPassword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The new password sits inside single quotes in the values part of the query, which is why
        // it is escaped and encoded first. For example uid 7 gives
        // write/res.users?ids=[7]&values={"password":'...'}.
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.users?ids=[" + ApplicationSettings.read("uid", 0) + "]&values={\"password\":'" + escapedPassword + "'}";
        // A PUT with a null body, so everything the server needs travels in the URL.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, URL, null, response -> {
            if (response.optString("status").equals("success")) {
                Toast.makeText(mContext, "Your password changed successfully", Toast.LENGTH_SHORT).show();
                // On success the session is cleared almost the same way as in logoutConfirmation,
                // and isLogout is set for the next dashboard. Unlike logoutConfirmation,
                // user_cong_id, user_vice_prov_id, user_deleg_id and user_cong_inst_id are not
                // reset here.
                ApplicationSettings.write("isLogin", false);
                ApplicationSettings.write("Authorization", "");
                ApplicationSettings.write("uid", 0);
                ApplicationSettings.write("token", "");
                ApplicationSettings.write("user_role", "");
                ApplicationSettings.write("user_key", "");
                ApplicationSettings.write("userName", "");
                ApplicationSettings.write("userId", 0);
                ApplicationSettings.write("user_prov_id", 0);
                ApplicationSettings.write("user_comu_id", 0);
                ApplicationSettings.write("user_inst_id", 0);
                ApplicationSettings.write("isRemember", false);
                ApplicationSettings.write("province_tab_val", "");
                ApplicationSettings.write("Username", "");
                ApplicationSettings.write("UserRole", "");
                ApplicationSettings.write("UserImage", "");
                ApplicationSettings.write("HouseName", "");
                ApplicationSettings.write("isLogout", true);
                ApplicationSettings.write("user_community", "");
                ApplicationSettings.write("memberName", "");
                ApplicationSettings.write("memberImage", "");
                ApplicationSettings.write("memberRoles", "");
                // The fragment root is used for navigation because the dialog that started this
                // request has already been dismissed.
                Navigation.findNavController(mView).navigate(R.id.nav_login);
            } else {
                // A status other than "success" keeps the user logged in on the dashboard with a
                // toast.
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            // On a network error the news ticker is reloaded as well as the toast being shown.
            getParishNews();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        Utils.retryPolicy(request);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);

    }


    /**
     * Asks for confirmation with the shared error_dialog layout. Yes resets every session key
     * shown, sets isLogout to true, which onCreateView reads at the next login, and navigates to
     * the login destination.
     */
    public void logoutConfirmation(Context context) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog)
                    .setCancelable(false);
            builder.setView(R.layout.error_dialog);
            androidx.appcompat.app.AlertDialog alertDialog = builder.show();
            alertDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textView_message = alertDialog.findViewById(R.id.txt_title);
            TextView textView_confirmation_message = alertDialog.findViewById(R.id.txt_message);
            Button yes_button = alertDialog.findViewById(R.id.btn_yes);
            Button cancel_button = alertDialog.findViewById(R.id.btn_no);

            textView_message.setText("Alert");
            textView_confirmation_message.setText("Do you want to logout?");
            yes_button.setText("Yes");
            cancel_button.setText("No");

            alertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
                alertDialog.dismiss();
                // String keys go back to "", numeric ids to 0 and flags to false; only isLogout is
                // set to true.
                ApplicationSettings.write("isLogin", false);
                ApplicationSettings.write("Authorization", "");
                ApplicationSettings.write("uid", 0);
                ApplicationSettings.write("token", "");
                ApplicationSettings.write("user_role", "");
                ApplicationSettings.write("user_key", "");
                ApplicationSettings.write("userName", "");
                ApplicationSettings.write("userId", 0);
                ApplicationSettings.write("user_prov_id", 0);
                ApplicationSettings.write("user_comu_id", 0);
                ApplicationSettings.write("user_inst_id", 0);
                ApplicationSettings.write("isRemember", false);
                ApplicationSettings.write("province_tab_val", "");
                ApplicationSettings.write("Username", "");
                ApplicationSettings.write("UserRole", "");
                ApplicationSettings.write("UserImage", "");
                ApplicationSettings.write("HouseName", "");
                ApplicationSettings.write("isLogout", true);
                ApplicationSettings.write("user_community", "");
                ApplicationSettings.write("memberName", "");
                ApplicationSettings.write("memberImage", "");
                ApplicationSettings.write("memberRoles", "");
                ApplicationSettings.write("user_cong_id", 0);
                ApplicationSettings.write("user_vice_prov_id", 0);
                ApplicationSettings.write("user_deleg_id", 0);
                ApplicationSettings.write("user_cong_inst_id", 0);
                // Navigation goes through the fragment root because the dialog's buttons are in a
                // separate window outside the navigation host.
                Navigation.findNavController(mView).navigate(R.id.nav_login);
            });

            alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
                alertDialog.dismiss();

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts jsonObjectParams to device/delete/token without an Authorization header. When the
     * reply's result.status is true, it then calls deleteUserToken.
     */
    private void deleteDeviceToken(JSONObject jsonObjectParams) {
        String Login_Url = mContext.getResources().getString(R.string.DOMAIN_URL) + "device/delete/token";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Login_Url, jsonObjectParams, response -> {
            JSONObject object;
            try {
                // The reply must hold a "result" object with a boolean "status"; if either is
                // missing, the JSONException is only printed and the chain stops there.
                object = response.getJSONObject("result");
                boolean status = object.getBoolean("status");
                if (status) {
                    deleteUserToken();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false));

        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonRequest);

    }

    /**
     * Sends a GET to user/delete_token with the Bearer token. The success listener reads "status"
     * and discards it, so only the error path gives the user any feedback.
     */
    private void deleteUserToken() {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "user/delete_token";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, URL, null, response -> response.optString("status"), error -> {
            // A network error hides the progress view, shows a toast and logs the error under the
            // DATA tag.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Timber.tag("DATA").d("onErrorResponse: %s", String.valueOf(error));
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        Utils.retryPolicy(request);
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
    }

}
