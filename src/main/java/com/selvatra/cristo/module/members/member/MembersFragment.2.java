package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListAdapter;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Member screen with two tabs: the signed-in account's own profile and an "Other Members" list.
 * Which tab opens, the labels and which loader runs depend on the stored user_key, user_role, the
 * application package and how the screen was reached.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    private OwnMemberAdapter ownMemberAdapter;
    private ArrayList<MemberBean> OwnMemberChildList;
    private ArrayList<MemberParentBean> memberParentList;
    private HashMap<String, List<MemberBean>> OwnExpandableListDetail = new HashMap<String, List<MemberBean>>();
    private MemberBean childBean;
    private View view;
    private Context mContext;
    private NestedScrollView mNestedView;
    private TextView mTextViewTitle, txtName, txtPhone, txtEmail, txtDob, txtAddress, txtHouseCommunity, txtRoles,
            mNoData, mLoadMore, mProvince, mOtherProvince, add3;
    private EditText mSearchView;
    private TextView memberProfileEdit, idHolyOrderTextView;
    private LinearLayout memberMainDetails;
    private Boolean valueFromMyProfileBundle = false;
    private LinearLayout mLoadMoreLinear, tabs, provinceInstitution, viewMoreLayout, mLinearPublicationFullViewHide;
    private ExpandableListView mExpandableListView;
    private ExpandableListView mExpandableMemberList;
    private RecyclerView mOtherMembersListRecyclerView, viewEducation, viewProfession, viewFormation, viewHolyOrder,
            viewMemberHistory, viewMemberMinistry, viewFamilyInfo;
    private CircleImageView userImage;
    private ProgressBar mLoadMoreProgressBar;
    private ProvinceMemberListAdapter mOtherMemberListAdapter;
    private ImageView mImageViewBack, mImageRefresh, idBottonHome, idBottomMenu;
    private RotateAnimation rotate;
    private RelativeLayout educationLayout, professionLayout, formationLayout, familyInfoLayout, holyOrderLayout,
            memberMinistryLayout, memberHistoryLayout, memberHealthLayout, awardLayout, renewalsLayout, publications,
            publicationsExtra;
    private int userId = 0, memberId = 0;
    private String userKey = "";
    int id = 0;
    private Activity mActivity;
    private int mListSize = 0;
    private boolean isLoadMoreClicked = false;
    private boolean mSelectedTabs = true;
    private HashMap<String, List<MemberListBean>> mMapList;
    private List<String> mParentList;
    private String memberImageUrl = "", memberName = "";
    private View mProvinceTab, mOtherProvinceTab;
    Fragment fragment;
    private String backHandleForProvince = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the back callback below calls Navigation.findNavController(view)
        // after this method has returned.
        view = inflater.inflate(R.layout.fragment_members, container, false);
        mContext = getContext();
        mActivity = getActivity();
        fragment = this;
        /**
         * Referring XML
         */

        txtName = (TextView)view.findViewById( R.id.memberName );
        txtPhone = (TextView)view.findViewById( R.id.phone );
        txtEmail = (TextView)view.findViewById( R.id.email );
        txtDob = (TextView)view.findViewById( R.id.edt_date_of_birth );
        add3 = (TextView)view.findViewById( R.id.add3 );
        txtHouseCommunity = (TextView)view.findViewById( R.id.houseCommunityName );
        txtRoles = (TextView)view.findViewById( R.id.roleName );
        txtAddress = (TextView)view.findViewById( R.id.edt_address );
        mNestedView = view.findViewById( R.id.nestedView );
        memberProfileEdit = (TextView)view.findViewById( R.id.memberProfileEdit );
        memberMainDetails = (LinearLayout)view.findViewById( R.id.memberMainDetails );
        mOtherMembersListRecyclerView = (RecyclerView)view.findViewById( R.id.otherMemberListRecycler );
        tabs = (LinearLayout)view.findViewById( R.id.otherMembersTabLayout );
        provinceInstitution = (LinearLayout)view.findViewById( R.id.provinceInstitution );
        viewMoreLayout = (LinearLayout)view.findViewById( R.id.linearViewMore );
        userImage = (CircleImageView)view.findViewById( R.id.memberImage );
        mLoadMoreProgressBar = (ProgressBar)view.findViewById( R.id.loadMoreProgressBar );
        // The load-more controls start hidden; nothing in this method shows them again.
        mLoadMoreProgressBar.setVisibility( View.GONE );
        viewEducation = (RecyclerView)view.findViewById( R.id.educationRecycler );
        viewProfession = (RecyclerView)view.findViewById( R.id.professionRecycler );
        viewFormation = (RecyclerView)view.findViewById( R.id.formationRecycler );
        viewHolyOrder = (RecyclerView)view.findViewById( R.id.holyOrderRecycler );
        viewMemberMinistry = (RecyclerView)view.findViewById( R.id.memberMinistryRecycler );
        viewMemberHistory = (RecyclerView)view.findViewById( R.id.memberHistoryRecycler );
        viewFamilyInfo = (RecyclerView)view.findViewById( R.id.familyInfoRecycler );
        educationLayout = (RelativeLayout)view.findViewById( R.id.idClickEducation );
        professionLayout = (RelativeLayout)view.findViewById( R.id.idClickProfession );
        formationLayout = (RelativeLayout)view.findViewById( R.id.idClickFormation );
        familyInfoLayout = (RelativeLayout)view.findViewById( R.id.idClickFamilyInfo );
        holyOrderLayout = (RelativeLayout)view.findViewById( R.id.idClickHolyOrder );
        memberMinistryLayout = (RelativeLayout)view.findViewById( R.id.idClickMemberMinistry );
        memberHistoryLayout = (RelativeLayout)view.findViewById( R.id.idClickMemberHistory );
        memberHealthLayout = (RelativeLayout)view.findViewById( R.id.idClickMemberHealth );
        awardLayout = (RelativeLayout)view.findViewById( R.id.idClickAward );
        renewalsLayout = (RelativeLayout)view.findViewById( R.id.idClickRenewals );
        publications = (RelativeLayout)view.findViewById( R.id.idClickPublication );
        publicationsExtra = (RelativeLayout)view.findViewById( R.id.idClickPublicationExtra );
        mImageViewBack = (ImageView)view.findViewById( R.id.imageViewBackForImage );
        mSearchView = view.findViewById( R.id.editTextSubjectSearch );
        mTextViewTitle = view.findViewById( R.id.textViewLocation );
        mImageRefresh = view.findViewById( R.id.image_refresh );
        mExpandableListView = view.findViewById( R.id.expandableMenberList );
        mExpandableMemberList = view.findViewById( R.id.expandableMemberList );
        mNoData = view.findViewById( R.id.no_data );
        mLoadMore = view.findViewById( R.id.loadMorePage );
        mLoadMoreLinear = view.findViewById( R.id.idMoreLyt );
        mLoadMore.setVisibility( View.GONE );
        mProvince = view.findViewById( R.id.ownProvince );
        mOtherProvince = view.findViewById( R.id.otherProvince );
        mProvinceTab = view.findViewById( R.id.provinceTab );
        mOtherProvinceTab = view.findViewById( R.id.otherProvinceTab );
        idBottonHome = view.findViewById( R.id.idBottomHomeBtn );
        idBottomMenu = view.findViewById( R.id.idBottomMenuBtn );

        idHolyOrderTextView = view.findViewById( R.id.menuHolyOrder );
        mLinearPublicationFullViewHide = view.findViewById( R.id.publicationFullLyt );

        // Hidden until a load-more click makes it visible.
        mNestedView.setVisibility(View.GONE);

        // On this one package the row reads "Publications" instead of "Holy Order". The
        // holyOrderLayout click handler picks its destination by comparing this text, so changing
        // either string also changes where that row navigates.
        if (mContext.getPackageName().equalsIgnoreCase( "com.boscosoft.instituteBlessedVirginMary" )) {
            idHolyOrderTextView.setText( "Publications" );
            mLinearPublicationFullViewHide.setVisibility( View.GONE );
        } else {
            idHolyOrderTextView.setText( "Holy Order" );
            mLinearPublicationFullViewHide.setVisibility( View.VISIBLE );
        }

        // Accounts with role "Member" lose the other-members tab. The rel_province_id setup, the
        // refresh handler and the default online start-up path later set mOtherProvince visible
        // again, so this hiding only lasts where those paths don't run.
        if (ApplicationSettings.read( "user_role", "" ).equals( "Member" )) {
            mOtherProvinceTab.setVisibility( View.GONE );
            mOtherProvince.setVisibility( View.GONE );
        }

        // These two packages swap the holy-order row for publicationsExtra. Both publication rows
        // open the same destination with the same memberId.
        if ("com.boscosoft.deLaSalleBrothersMaduraiProvince".equalsIgnoreCase( TedPermissionProvider.context.getPackageName() ) ||
                "com.boscosoft.stAnnesChennaiProvince".equalsIgnoreCase( TedPermissionProvider.context.getPackageName() )) {
            holyOrderLayout.setVisibility( View.GONE );
            publications.setVisibility( View.GONE );
            publicationsExtra.setVisibility( View.VISIBLE );
        }

        // Defaults to 0 when nothing is stored, and 0 is then passed to every detail screen.
        memberId = ApplicationSettings.read( "memberId", 0 );

        userId = ApplicationSettings.read( "userId", 0 );
        userKey = ApplicationSettings.read( "user_key", "" );

        // Reset on every view creation because the fragment instance, and its fields, can outlive
        // its view.
        isLoadMoreClicked = false;

        OwnMemberChildList = new ArrayList<MemberBean>();
        memberParentList = new ArrayList<MemberParentBean>();
        OwnExpandableListDetail = new HashMap<String, List<MemberBean>>();

        // Count shown in every tab label, e.g. 12 gives "Other Members (12)". It is read only
        // here, so refreshes keep showing this value.
        int mOtherListSize = ApplicationSettings.read( "other_members", 0 );
        ApplicationSettings.read( "own_members", 0 );

        // Bound to the view lifecycle owner, so it is removed when the view is destroyed. On the
        // members destination itself, back goes to home instead of popping. From any other
        // destination it pops the stack.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback( true) {
            @Override
            public void handleOnBackPressed() {

                Utils.hideKeyboard(mActivity);
                if(HomeActivity.navController.getCurrentDestination().getId() == R.id.nav_members) {
                    Navigation.findNavController(view).navigate(R.id.action_nav_members_to_navigation_home);
                } else {
                    HomeActivity.navController.popBackStack();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback( getViewLifecycleOwner(), onBackPressedCallback );

        try {
            // "provinceBack" in the "provinceList" argument means the user came back from the
            // province list, and the screen opens on the other-members tab. A missing argument
            // leaves the empty default.
            if (getArguments() != null) {
                backHandleForProvince = getArguments().getString( "provinceList", "" );
            }
        }
        catch (NullPointerException e) {
        }


        // Sets up the tab labels and the starting tab from user_key. Community and institution
        // accounts show userName on the first tab. Every other account shows memberName. The
        // online start-up block below overwrites mProvince with memberName in every case.
        if (userKey.equalsIgnoreCase( "rel_province_id" )) {
            if (backHandleForProvince.equals( "provinceBack" )) {
                mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                mProvinceTab.setVisibility( View.GONE );
                mOtherProvinceTab.setVisibility( View.VISIBLE );
            } else {
                mProvinceTab.setVisibility( View.VISIBLE );
                mOtherProvince.setVisibility( View.VISIBLE );
                mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                mOtherProvinceTab.setVisibility( View.GONE );
            }
        } else if (userKey.equalsIgnoreCase( "community_id" )) {
            mProvince.setText( ApplicationSettings.read( "userName", "" ) );
            mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
        } else if (userKey.equalsIgnoreCase( "institution_id" )) {
            mProvince.setText( ApplicationSettings.read( "userName", "" ) );
            mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
        } else {
            String mMemName = ApplicationSettings.read( "memberName", "" );
            mProvince.setText( mMemName );
            mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
        }

        //Image ClickListeners
        userImage.setOnClickListener( v -> {
            // Uses whatever memberImageUrl and memberName hold at click time. Both start as empty
            // strings.
            Utils.imageViewDialog(memberImageUrl, memberName, mContext);
        } );

        idBottonHome.setOnClickListener( v -> {
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_navigation_home);
        } );

        idBottomMenu.setOnClickListener( v -> {
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_menusDashboardFragment);
        } );

        // Every detail row sends memberId under the "memberId" key. The target screens read that
        // key, so it must not be renamed here alone.
        educationLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_educationFragment, bundle);
        } );

        professionLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_professionFragment, bundle);
        } );

        formationLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_formationFragment, bundle);
        } );

        familyInfoLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_familyInfoFragment, bundle);
        } );

        /************************ NAV HOLY ORDER FRAGMENT *************************************/
        holyOrderLayout.setOnClickListener( v -> {
            // Routes by the label text set above, not by package, so the label and this check must
            // stay in step.
            if (idHolyOrderTextView.getText().toString().equalsIgnoreCase( "Holy Order" )) {
                Bundle bundle = new Bundle();
                bundle.putInt("memberId",memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_holyOrderFragment, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("memberId",memberId);
                Navigation.findNavController( v ).navigate( R.id.action_nav_members_to_publicationsFragment, bundle );
            }
        } );

        memberMinistryLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberMinistryFragment, bundle);
        } );

        memberHistoryLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberHistoryFragment, bundle);
        } );

        memberHealthLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberHealthFragment, bundle);
        } );

        awardLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberAwardFragment, bundle);
        } );

        renewalsLayout.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_renewalsFragment, bundle);
        } );

        publications.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_publicationsFragment, bundle);
        } );

        publicationsExtra.setOnClickListener( v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId",memberId);
            Navigation.findNavController(v).navigate(R.id.action_nav_members_to_publicationsFragment, bundle);
        } );

        //Load More Province List
        mLoadMore.setOnClickListener( v -> {
            // Only acts when mListSize is positive. The refresh handler resets it to 0, so
            // load-more is inert until the count is set again. The offset passed is the number of
            // rows already loaded.
            if (mListSize > 0) {
                isLoadMoreClicked = true;
                mNestedView.setVisibility(View.VISIBLE);
                getProvinceMemberList( mListSize );
            }
        } );

        // Only member_id accounts see "My Profile". Every other key, including an empty one, sees
        // "Members".
        if (userKey.equalsIgnoreCase( "member_id" )) {
            mTextViewTitle.setText( "My Profile" );
        } else {
            mTextViewTitle.setText( "Members" );
        }

        mMapList = new HashMap<String, List<MemberListBean>>();
        mParentList = new ArrayList<String>();
        // Half-turn (0 to 180 degrees) around the view's centre over 5000 ms at a constant speed.
        rotate = new RotateAnimation( 0, 180, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f );
        rotate.setDuration( 5000 );
        rotate.setInterpolator( new LinearInterpolator() );

        // Search starts hidden and both tab handlers hide it again. The same text filters both
        // lists. An adapter that has not been created yet is skipped.
        mSearchView.setVisibility( View.GONE );
        mSearchView.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ownMemberAdapter != null) {
                    ownMemberAdapter.getFilter().filter( s );
                    ownMemberAdapter.notifyDataSetChanged();
                }
                if (mOtherMemberListAdapter != null) {
                    mOtherMemberListAdapter.getFilter().filter( s );
                    mOtherMemberListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } );

        // The bundle carries whatever childBean holds at click time. The MyProfile flag is
        // valueFromMyProfileBundle, which starts false.
        memberProfileEdit.setOnClickListener( view -> {

            Bundle bundle = new Bundle();
            bundle.putBoolean( "MyProfile", valueFromMyProfileBundle );
            bundle.putSerializable( "MemberBean", childBean );
            Navigation.findNavController( view ).navigate( R.id.action_nav_members_to_membersEditFragment, bundle );

        } );

        // On this package only the member list is hidden and mExpandableListView keeps its state.
        // On all others both lists are hidden. mSelectedTabs records the tab so that refresh
        // reloads the same one.
        mProvince.setOnClickListener( v -> {

            if (mContext.getPackageName().equalsIgnoreCase( "com.boscosoft.southkeralaocd" )) {
                mExpandableMemberList.setVisibility( View.GONE );
            } else {
                mExpandableMemberList.setVisibility( View.GONE );
                mExpandableListView.setVisibility( View.GONE );
            }
            mSelectedTabs = true;
            mSearchView.setVisibility( View.GONE );
            mProvinceTab.setVisibility( View.VISIBLE );
            mSearchView.setVisibility( View.GONE );
            mOtherProvinceTab.setVisibility( View.GONE );
            if (userKey.equalsIgnoreCase( "member_id" )) {
                getMemberProfile();
            } else {
                getMemberProfile();
            }
        } );

        // The other-members tab uses the filtered loader only for this package combined with role
        // "Congregation". Every other combination uses the plain loader.
        mOtherProvince.setOnClickListener( view -> {
            mSelectedTabs = false;
            mProvinceTab.setVisibility( View.GONE );
            mOtherProvinceTab.setVisibility( View.VISIBLE );

            if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                getOtherMembersNameListFiltered();
            } else if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                getOtherMembersNameListFiltered();
            } else {
                getOtherMembersNameList();
            }

        } );

        // Refresh requires a network. It discards the loaded lists and the load-more offset, then
        // reloads whichever tab mSelectedTabs marks. The province-back case is recognised either
        // from the fragment argument or from the stored "provinceList" setting.
        mImageRefresh.setOnClickListener( view -> {
            if (Utils.isNetworkAvailable( mContext )) {
                OwnMemberChildList = new ArrayList<MemberBean>();
                memberParentList = new ArrayList<MemberParentBean>();
                OwnExpandableListDetail = new HashMap<String, List<MemberBean>>();
                mListSize = 0;
                if (backHandleForProvince.equals( "provinceBack" ) ||
                        "provinceBack".equals( ApplicationSettings.read( "provinceList", "" ) )) {
                    if (mSelectedTabs) {
                        getMemberProfile();
                    } else {
                        if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                            getOtherMembersNameListFiltered();
                        } else {
                            getOtherMembersNameList();
                        }
                    }
                } else {
                    // Without province-back, the reload follows user_key as start-up does, and
                    // also resets the tab visibility to match the selected tab.
                    if (userKey.equalsIgnoreCase( "rel_province_id" )) {
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility( View.VISIBLE );
                            mOtherProvinceTab.setVisibility( View.GONE );
                            mOtherProvince.setVisibility( View.VISIBLE );
                            // Label uses the count read at view creation, not a fresh one.
                            mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                            getMemberProfile();
                        } else {
                            if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                getOtherMembersNameListFiltered();
                            } else {
                                getOtherMembersNameList();
                            }

                        }
                    } else if (userKey.equalsIgnoreCase( "community_id" )) {
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility( View.VISIBLE );
                            mOtherProvinceTab.setVisibility( View.GONE );
                            getMemberProfile();
                        } else {
                            mProvinceTab.setVisibility( View.GONE );
                            mOtherProvinceTab.setVisibility( View.VISIBLE );

                            if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                getOtherMembersNameListFiltered();
                            } else if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                getOtherMembersNameListFiltered();
                            } else {
                                getOtherMembersNameList();
                            }
                        }
                    } else if (userKey.equalsIgnoreCase( "institution_id" )) {
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility( View.VISIBLE );
                            mOtherProvinceTab.setVisibility( View.GONE );
                            getMemberProfile();
                        } else {
                            mProvinceTab.setVisibility( View.GONE );
                            mOtherProvinceTab.setVisibility( View.VISIBLE );

                            if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                getOtherMembersNameListFiltered();
                            } else {
                                getOtherMembersNameList();
                            }
                        }
                    } else {
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility( View.VISIBLE );
                            mOtherProvinceTab.setVisibility( View.GONE );
                            getMemberProfile();
                        } else {
                            mProvinceTab.setVisibility( View.GONE );
                            mOtherProvinceTab.setVisibility( View.VISIBLE );

                            if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                    && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                getOtherMembersNameListFiltered();
                            } else {
                                getOtherMembersNameList();
                            }
                        }
                    }
                }
            } else {
                Utils.showNoInternetToast( mContext );
            }
        } );

        // Returning false leaves the child click unconsumed, so the list's default handling still
        // runs.
        mExpandableListView.setOnChildClickListener( new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                return false;
            }
        } );

        // Keeps at most one group expanded: opening a new group collapses the last one.
        // previousItem lives in this listener instance and starts at -1. Re-expanding the same
        // group collapses nothing.
        mExpandableListView.setOnGroupExpandListener( new ExpandableListView.OnGroupExpandListener() {
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousItem) {
                    mExpandableListView.collapseGroup( previousItem );
                    previousItem = groupPosition;
                }
                // Expanding a group also dismisses the keyboard left open by the search box.
                Utils.hideKeyboard( mActivity );
            }
        } );

        // The first load happens only when online. Offline, a toast is shown and the screen stays
        // empty, with the scroll view hidden, until a refresh succeeds.
        if (Utils.isNetworkAvailable( mContext )) {

            String mMemberName = ApplicationSettings.read( "memberName", "" );
            mProvince.setText( mMemberName );

            if (userKey.equalsIgnoreCase( "rel_province_id" )) {
                // Returning from the province list opens on the other-members tab, and the tab
                // views are set by the earlier setup.
                if (backHandleForProvince.equals( "provinceBack" )) {
                    if (mContext.getPackageName().equalsIgnoreCase( "com.boscosoft.southkeralaocd" )) {
                        mExpandableMemberList.setVisibility( View.GONE );
                    } else {
                        mExpandableMemberList.setVisibility( View.GONE );
                        mExpandableListView.setVisibility( View.GONE );
                    }
                    if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                            && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                        getOtherMembersNameListFiltered();
                    } else {
                        getOtherMembersNameList();
                    }
                    String mMemName = ApplicationSettings.read( "memberName", "" );
                    mProvince.setText( mMemName );
                    mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                } else {
                    mProvinceTab.setVisibility( View.VISIBLE );
                    mOtherProvinceTab.setVisibility( View.GONE );
                    mOtherProvince.setVisibility( View.VISIBLE );
                    mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                    getMemberProfile();

                }
            } else {
                // The stored "other_member_clicked" flag opens non-province accounts directly on
                // the other-members tab.
                if (ApplicationSettings.read( "other_member_clicked", false )) {
                    mProvinceTab.setVisibility( View.GONE );
                    mOtherProvinceTab.setVisibility( View.VISIBLE );
                    if (mContext.getPackageName().equalsIgnoreCase( "com.boscosoft.southkeralaocd" )) {
                        mExpandableMemberList.setVisibility( View.GONE );
                    } else {
                        mExpandableMemberList.setVisibility( View.GONE );
                        mExpandableListView.setVisibility( View.GONE );
                    }
                    if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                            && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                        getOtherMembersNameListFiltered();
                    } else {
                        getOtherMembersNameList();
                    }
                } else {
                    // Community and institution accounts always load their own profile at
                    // start-up, whatever the tab visibility.
                    if (userKey.equalsIgnoreCase( "community_id" )) {
                        getMemberProfile();
                    } else {
                        if (userKey.equalsIgnoreCase( "institution_id" )) {
                            getMemberProfile();
                        } else {
                            if (ApplicationSettings.read( "other_member_clicked", false )) {
                                mProvinceTab.setVisibility( View.GONE );
                                mOtherProvinceTab.setVisibility( View.VISIBLE );
                                mExpandableMemberList.setVisibility( View.GONE );
                                mExpandableListView.setVisibility( View.GONE );
                                if ( "com.boscosoft.missionariesOfMaryImmaculate".equalsIgnoreCase( mContext.getPackageName() )
                                        && ApplicationSettings.read( "user_role","" ).equals( "Congregation" )) {
                                    getOtherMembersNameListFiltered();
                                } else {
                                    getOtherMembersNameList();
                                }
                            } else {
                                mProvinceTab.setVisibility( View.VISIBLE );
                                mOtherProvinceTab.setVisibility( View.GONE );
                                mOtherProvince.setVisibility( View.VISIBLE );
                                mOtherProvince.setText( "Other Members (" + mOtherListSize + ")" );
                                getMemberProfile();
                            }
                        }
                    }
                }
            }
        } else {
            Utils.showNoInternetToast( mContext );
        }

        // Only a real number starts the call dialog. An empty field or the "-----" placeholder is
        // ignored. The trimmed text goes through Utils.getCountryCode first.
        txtPhone.setOnClickListener( v -> {
            String phoneNumberStr = txtPhone.getText().toString().trim();
            if (!phoneNumberStr.equalsIgnoreCase( "" ) && !phoneNumberStr.equalsIgnoreCase( "-----" )) {
                Utils.makeCallFunctionsDialog( mContext, Utils.getCountryCode(phoneNumberStr), "" );
            }
        } );



        // Same rule as the system back callback: home from the members destination, pop otherwise.
        // The two must be changed together.
        mImageViewBack.setOnClickListener( view -> {
            Utils.hideKeyboard(mActivity);
            if (HomeActivity.navController.getCurrentDestination().getId() == R.id.nav_members) {
                Navigation.findNavController( view ).navigate( R.id.action_nav_members_to_navigation_home );
            } else {
                HomeActivity.navController.popBackStack();
            }
        } );

        return view;
    }

}
