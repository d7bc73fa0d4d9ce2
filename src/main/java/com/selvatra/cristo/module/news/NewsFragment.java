/*
 * Shows a searchable list of published news fetched from the server, choosing between an
 * institute-wide list and a unit-level list from the role and key stored in ApplicationSettings.
 * onCreateView finds the views, sets up the listeners, and then picks one of three loaders:
 * getProvinceNews, getProvinceNewsOther or getCommunityNews. Each loader sends an authorized GET,
 * rebuilds mNewsList from the response's "data" array and puts a fresh adapter on the one
 * RecyclerView. The tab and refresh handlers repeat that choice using isProvinceTabSelected and
 * status, which the tab clicks update. When swipe-to-delete is enabled, a swipe opens a
 * confirmation dialog whose Yes button calls deleteNews and drops the row locally.
 */
package com.selvatra.cristo.module.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.SwipeToDeleteCallback;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * News list screen with two tabs, an institute-wide one and one for the user's own unit. Which tab
 * shows, which list loads, and whether adding or swipe-to-delete is offered all depend on the
 * "user_role" and "user_key" values stored in ApplicationSettings.
 */
public class NewsFragment extends Fragment {

    private ImageView mImageViewBack, mImageViewAdd, idBottomMenuBtn, mImageRefresh;
    /**
     * Full list built by the last loader's response; showAlertDialog removes a deleted row from it
     * as well as from the adapter's own list.
     */
    private ArrayList<NewsBean> mNewsList;
    private LinearLayout  mLinearLayout;
    RecyclerView recyclerView;
    /**
     * Set by getCommunityNews and getProvinceNews on a non-empty result; the swipe callbacks, the
     * delete dialog and deleteNews read ids from its list or redraw it.
     */
    NewsAdapter mAdapter;
    /**
     * Last helper created by enableSwipeToDeleteAndUndo; the tab handlers detach it before
     * deciding whether to attach a new one.
     */
    ItemTouchHelper itemTouchhelper;
    /**
     * Built by getProvinceNewsOther; the search watcher filters it only while it is the
     * RecyclerView's current adapter.
     */
    ProvinceAdaper provinceAdaper;
    Context mContext;
    private Activity mActivity;
    private EditText mSearchView;
    private TextView mTextTitle,provinceNews, otherNews;
    private View provinceTab, otherTab;
    private FloatingActionButton mNewsAdd;
    TextView mNoData;
    private ImageView idBottomHomeBtn;
    /**
     * Read from the "InstituteId" argument in onCreateView and left at 0 when no arguments are
     * passed.
     */
    private int id = 0;
    /**
     * Holds the stored "user_role" value, not "user_key"; it is compared with role names and
     * handed to the loaders.
     */
    String userKey = "";
    /**
     * Stored "userId", read with default 0 and handed to the loaders, whose URLs are built from
     * other stored ids.
     */
    int userId = 0;
    /**
     * True while the unit-level ("other") tab is active; for "Member" users,
     * enableSwipeToDeleteAndUndo attaches a helper only when it is true.
     */
    private Boolean status = false;
    /**
     * Tells the refresh handler which of the two lists to reload.
     */
    private boolean isProvinceTabSelected = true;
    private LinearLayout LinearTab;
    /**
     * Value of the "newsLocation" argument; "otherNews" makes the first load open the unit-level
     * tab directly.
     */
    private String backHandleForNews = "";
    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public NewsFragment() {
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        mContext = getContext();
        mActivity = getActivity();

        mImageViewBack = rootView.findViewById(R.id.imageViewBackForImage);
        mImageViewAdd = rootView.findViewById(R.id.imageViewAdd);
        recyclerView = rootView.findViewById(R.id.recyclerViewNews);
        provinceNews = rootView.findViewById(R.id.provinceCalBtn);
        otherNews = rootView.findViewById(R.id.provinceprogramBtn);
        provinceTab = rootView.findViewById(R.id.provinceTab);
        otherTab = rootView.findViewById(R.id.programTab);
        LinearTab = rootView.findViewById(R.id.LinearTab);
        mTextTitle = rootView.findViewById(R.id.textViewLocation);
        mNewsAdd = rootView.findViewById(R.id.fltBtnNewsAdd);
        mImageRefresh = rootView.findViewById(R.id.image_refresh);

        mSearchView = rootView.findViewById(R.id.editTextSubjectSearch);
        idBottomHomeBtn = rootView.findViewById(R.id.idBottomHomeBtn);
        idBottomMenuBtn = rootView.findViewById(R.id.idBottomMenuBtn);

        mNoData = rootView.findViewById(R.id.no_data);
        mNoData.setVisibility(View.GONE);
        // The screen starts with the congregation tab treated as active, which is what refresh
        // uses until a tab is clicked.
        isProvinceTabSelected = true;
        LinearTab.setVisibility(View.VISIBLE);
        // Both values are read once here with defaults of "" and 0, while most handlers below read
        // "user_role" and "user_key" from settings again at click time.
        userKey = ApplicationSettings.read("user_role", "");
        userId = ApplicationSettings.read("userId", 0);
        // Registered with the view lifecycle owner, so the callback is removed when this view is
        // destroyed and a back press then pops the back stack held by HomeActivity.
        OnBackPressedCallback callback =
                new OnBackPressedCallback(true /* enabled by default */) {
                    @Override
                    public void handleOnBackPressed() {

                        HomeActivity.navController.popBackStack();
                        Utils.hideKeyboard(mActivity);
                    }
                };
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), callback);

        // getArguments() is null when the fragment is opened without a bundle; the resulting
        // NullPointerException is caught so backHandleForNews stays empty.
        try {
            backHandleForNews = getArguments().getString("newsLocation","");
        } catch (NullPointerException e) {
        }

        // The first tab label is fixed, the second follows the role below, and "Member" users get
        // no tabs at all; any other role keeps the second label from the layout.
        provinceNews.setText("Congregation News");
        // Set news title
        if (userKey.equalsIgnoreCase("Member")){
            LinearTab.setVisibility(View.GONE);
        }else if (userKey.equalsIgnoreCase("Religious Province")){
            otherNews.setText("Province News");
        }else if (userKey.equalsIgnoreCase("Vice Province")){
            otherNews.setText("Vice Province News");
        }else if (userKey.equalsIgnoreCase("Delegation")){
            otherNews.setText("Delegation News");
        }else if (userKey.equalsIgnoreCase("Congregation Institution")){
            otherNews.setText("Congregation Institution News");
        }


        //bottom menu
        idBottomHomeBtn.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_nav_news_to_navigation_home);
        });

        idBottomMenuBtn.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_nav_news_to_menusDashboardFragment);
        });

        // Congregation tab: status false marks that the "other" tab is not active. Swipe-to-delete
        // is enabled only for province users (user_key "rel_province_id") and the "Congregation" role.
        provinceNews.setOnClickListener(v->{
            status = false;
            if (itemTouchhelper != null) {
                // Detaching first keeps a helper attached for the other tab from staying active on
                // the shared RecyclerView.
                itemTouchhelper.attachToRecyclerView(null);
            }
            if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")){
                enableSwipeToDeleteAndUndo();
            } else if (userKey.equalsIgnoreCase("Congregation")) {
                enableSwipeToDeleteAndUndo();
            }
            isProvinceTabSelected = true;
            provinceTab.setVisibility(View.VISIBLE);
            otherTab.setVisibility(View.GONE);
            // Congregation, Member and province-key users get the institute list through
            // getProvinceNews, and every other user gets the same query through
            // getProvinceNewsOther.
            if (ApplicationSettings.read("user_role", "").equalsIgnoreCase("Congregation")) {
                getProvinceNews(userKey, userId);
            } else if (ApplicationSettings.read("user_role", "").equalsIgnoreCase("Member")) {
                LinearTab.setVisibility(View.GONE);
                mNewsAdd.setVisibility(View.GONE);
                getProvinceNews(userKey, userId);
            }else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")) {
                getProvinceNews(userKey, userId);
            }else {
                getProvinceNewsOther(userKey, userId);
            }
            // Runs after the loader call, so it overrides the add button that getProvinceNews
            // shows at once for Congregation users; neither loader's response touches the button
            // afterwards.
            mNewsAdd.setVisibility(View.GONE);
        });

        otherNews.setOnClickListener(v->{
            // Set before the swipe setup so that the status checks in this handler and in
            // enableSwipeToDeleteAndUndo see the unit-level tab as active.
            status = true;
            if (itemTouchhelper != null) {
                itemTouchhelper.attachToRecyclerView(null);
            }
            provinceTab.setVisibility(View.GONE);
            otherTab.setVisibility(View.VISIBLE);
            // On this tab only community and institution users see the add button, and only
            // community users get swipe-to-delete; getCommunityNews's response then recomputes the
            // button and also shows it for province users.
            if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
                mNewsAdd.setVisibility(View.VISIBLE);
                if(status){
                    enableSwipeToDeleteAndUndo();
                }
            }
            else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")) {
                mNewsAdd.setVisibility(View.VISIBLE);
            } else {
                mNewsAdd.setVisibility(View.GONE);
            }
            isProvinceTabSelected = false;
            getCommunityNews(userKey, userId);
        });

        // Refresh does nothing but show a toast when offline; online, it repeats the first-load
        // branching, and Congregation and Member roles drop the tabs and reload the institute
        // list.
        mImageRefresh.setOnClickListener(v -> {
            if (Utils.isOnline(mContext)) {
                if (!ApplicationSettings.read("user_role", "").equalsIgnoreCase("Congregation")
                        && !ApplicationSettings.read("user_role", "").equalsIgnoreCase("Member")) {
                    if (ApplicationSettings.read("user_role", "").equalsIgnoreCase("Member")) {
                        LinearTab.setVisibility(View.GONE);
                        mNewsAdd.setVisibility(View.GONE);
                        getProvinceNews(userKey, userId);
                    }
                    else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")) {
                        LinearTab.setVisibility(View.VISIBLE);
                        if (isProvinceTabSelected) {
                            getProvinceNews(userKey, userId);
                        } else {
                            getCommunityNews(userKey, userId);
                        }
                    }
                    else {
                        LinearTab.setVisibility(View.VISIBLE);
                        // isProvinceTabSelected starts true in onCreateView unless the "other" tab
                        // was opened, so a refresh before any tab click reloads the shown list.
                        if(isProvinceTabSelected){
                            mNewsAdd.setVisibility(View.GONE);
                            getProvinceNewsOther(userKey, userId);
                        } else {
                            if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
                                mNewsAdd.setVisibility(View.VISIBLE);
                            }
                            else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")) {
                                mNewsAdd.setVisibility(View.VISIBLE);
                            }else {
                                mNewsAdd.setVisibility(View.GONE);
                            }
                            getCommunityNews(userKey, userId);
                        }
                    }
                }
                else {
                    LinearTab.setVisibility(View.GONE);
                    getProvinceNews(userKey, userId);
                }
            } else {
                Utils.showNoInternetToast(mContext);
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the adapter the list shows: ProvinceAdaper after getProvinceNewsOther,
                // otherwise mAdapter, which stays null until getCommunityNews or getProvinceNews
                // gets a non-empty result, so typing before then filters nothing.
                if (provinceAdaper != null && recyclerView.getAdapter() == provinceAdaper) {
                    provinceAdaper.getFilter().filter(s.toString());
                } else if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Routes the tap through the activity's back handling, so the dispatcher callback
        // registered above pops the back stack.
        mImageViewBack.setOnClickListener(v -> {
            mActivity.onBackPressed();
            Utils.hideKeyboard(mActivity);
        });

        // Opens the add-news destination; the button is shown only in the cases the tab handlers
        // and getCommunityNews allow.
        mNewsAdd.setOnClickListener(v ->{
            Navigation.findNavController(v).navigate(R.id.nav_add_news);
        });
        mTextTitle.setText("News");
        // Institute id passed in the arguments
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when "InstituteId" is missing from a non-null bundle.
            id = (int) bundle.getInt("InstituteId");
        }
        // The first load runs only when online; offline, a toast appears and the list stays empty
        // until a refresh made while online.
        if (Utils.isOnline(mContext))
        {
            if (!ApplicationSettings.read("user_role", "").equalsIgnoreCase("Congregation") &&
                    !ApplicationSettings.read("user_role", "").equalsIgnoreCase("Member")){
                // Arriving with "otherNews" repeats the unit-level tab click; otherwise the stored
                // key decides which loader runs, with the tabs shown.
                if (backHandleForNews.equals("otherNews")){
                    status = true;
                    provinceTab.setVisibility(View.GONE);
                    otherTab.setVisibility(View.VISIBLE);
                    if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
                        mNewsAdd.setVisibility(View.VISIBLE);
                        if(status){
                            enableSwipeToDeleteAndUndo();
                        }
                    } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")) {
                        mNewsAdd.setVisibility(View.VISIBLE);
                    } else {
                        mNewsAdd.setVisibility(View.GONE);
                    }
                    isProvinceTabSelected = false;
                    getCommunityNews(userKey, userId);
                }else if (ApplicationSettings.read("user_role", "").equalsIgnoreCase("Congregation")) {
                    LinearTab.setVisibility(View.GONE);
                    getProvinceNews(userKey, userId);
                }else if (ApplicationSettings.read("user_role", "").equalsIgnoreCase("Member")) {
                    LinearTab.setVisibility(View.GONE);
                    mNewsAdd.setVisibility(View.GONE);
                    getProvinceNews(userKey, userId);
                }else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")) {
                    LinearTab.setVisibility(View.VISIBLE);
                    getProvinceNews(userKey, userId);
                } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("member_id")) {
                    LinearTab.setVisibility(View.VISIBLE);
                    getProvinceNewsOther(userKey, userId);
                }else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")) {
                    LinearTab.setVisibility(View.VISIBLE);
                    getProvinceNewsOther(userKey, userId);
                } else {
                    LinearTab.setVisibility(View.VISIBLE);
                    getProvinceNewsOther(userKey, userId);
                }

            }else if (ApplicationSettings.read("user_role", "").equalsIgnoreCase("Congregation")) {
                LinearTab.setVisibility(View.GONE);
                getProvinceNews(userKey, userId);
            }else if (ApplicationSettings.read("user_role", "").equalsIgnoreCase("Member")) {
                LinearTab.setVisibility(View.GONE);
                mNewsAdd.setVisibility(View.GONE);
                getProvinceNews(userKey, userId);
            }
        }else{
            Utils.showNoInternetToast(mContext);
        }

        return rootView;
    }
    /**
     * Loads published news of the user's own unit: the role picks which stored id and which type
     * fill the query filter, and any unlisted role falls back to the community id with type
     * "Community". Religious Province results come newest first, all others oldest first.
     */
    private void getCommunityNews(String userKey, int userId)
    {
        // Role comparisons here use equals, so unlike onCreateView they are case-sensitive.
        String cong_user = ApplicationSettings.read("user_role", "");
        Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),true);
        String url = "";
        if (cong_user.equals("Vice Province"))
        {
            // Asks the search_read endpoint for res.news rows that match every domain tuple,
            // returning only the listed fields sorted by date; a stored id that is missing is
            // inserted as 0.
            url = mContext.getResources().getString(R.string.DOMAIN_URL)+
                    "search_read/res.news?domain=[('vice_province_id','=',"+ApplicationSettings.read("user_vice_prov_id",0)+"),('type','=','Vice Province'),('state','=','publish')]&fields=['name','state','description','date']&order=date asc";
        }
        else if (cong_user.equals("Delegation"))
        {
            url = mContext.getResources().getString(R.string.DOMAIN_URL)+
                    "search_read/res.news?domain=[('delegation_id','=',"+ApplicationSettings.read("user_deleg_id",0)+"),('type','=','Delegation'),('state','=','publish')]&fields=['name','state','description','date']&order=date asc";
        }
        else if (cong_user.equals("Congregation Institution"))
        {
            url = mContext.getResources().getString(R.string.DOMAIN_URL)+
                    "search_read/res.news?domain=[('cong_inst_id','=',"+ApplicationSettings.read("user_cong_inst_id",0)+"),('type','=','Cong_Inst'),('state','=','publish')]&fields=['name','state','description','date']&order=date asc";
        }
        else if (cong_user.equals("Religious Province"))
        {
            url = mContext.getResources().getString(R.string.DOMAIN_URL)+
            "search_read/res.news?domain=[('rel_province_id','=',"+ApplicationSettings.read("user_prov_id",0)+"),('type','=','Province'),('state','=','publish')]&fields=['name','state','description','date']&order=date desc";
        }
        else {
            url = mContext.getResources().getString(R.string.DOMAIN_URL)+
                    "search_read/res.news?domain=[('community_id','=',"+ApplicationSettings.read("user_comu_id",0)+"),('type','=','Community'),('state','=','publish')]&fields=['name','state','description','date']&order=date asc";
        }
        // Volley delivers both listeners on the main thread, which is why they update views
        // directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,
                null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Every response replaces mNewsList, so it holds the list of whichever of the
                // three loaders ran last.
                mNewsList = new ArrayList<>();
                // A response whose status is not "success" leaves mNewsList empty and the previous
                // adapter on screen.
                if (response.optString("status").equals("success")) {
                    try {
                        // A missing key or wrong type throws JSONException, which abandons the
                        // whole list before any adapter change; the progress view is still hidden
                        // after the catch.
                        JSONArray rowsArray = response.getJSONArray("data");
                        if (rowsArray.length() > 0) {
                            for (int i = 0; i < rowsArray.length(); i++) {
                                JSONObject rowsArrayJSONObject = rowsArray.getJSONObject(i);
                                int news_id = rowsArrayJSONObject.getInt("id");
                                String news_name = rowsArrayJSONObject.getString("name");
                                String news_state = rowsArrayJSONObject.getString("state");
                                String news_content = rowsArrayJSONObject.getString("description");
                                // The description is decoded twice: the first pass turns escaped
                                // markup such as "&lt;b&gt;Hi&lt;/b&gt;" into "<b>Hi</b>", and the
                                // second parses those tags, so String.valueOf leaves the plain
                                // text "Hi". One pass would show the raw tags.
                                news_content = String.valueOf(Html.fromHtml(Html.fromHtml(news_content).toString()));
                                String news_date = rowsArrayJSONObject.getString("date");
                                // An empty date is shown as "-----"; otherwise parse reads only
                                // the leading yyyy-MM-dd part, so trailing text such as a time is
                                // ignored, and the result is rewritten day first. On
                                // ParseException the raw string is kept.
                                if(news_date.equalsIgnoreCase("")) {
                                    news_date = "-----";
                                }else {
                                    Date date = null;
                                    try {
                                        date = new SimpleDateFormat("yyyy-MM-dd").parse(news_date);
                                        news_date = new SimpleDateFormat("dd-MM-yyyy").format(date);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                news_name = Utils.isData(news_name);
                                news_state = Utils.isData(news_state);
                                news_content = Utils.isData(news_content);
                                news_date = Utils.isData(news_date);

                                NewsBean bean = new NewsBean(news_id,news_name,news_state,news_content,news_date);
                                mNewsList.add(bean);
                            }
                        // A new adapter and layout manager on each load reset the scroll position,
                        // and text already in the search box is not applied to the new list until
                        // it changes.
                        mAdapter = new NewsAdapter(mContext, mNewsList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(mAdapter);
                        // The search box takes focus only when there are rows; the empty branch
                        // makes it unfocusable.
                        mSearchView.setFocusable(true);
                            // Every successful response in this loader shows the add button only
                            // to the users who can add news here: community, institution and
                            // province users.
                            mNewsAdd.setVisibility(ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")
                                    || ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")
                                    || ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id") ? View.VISIBLE : View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            mNoData.setVisibility(View.GONE);
                            mSearchView.setHint("Search News");
                    } else {
                            mNewsAdd.setVisibility(ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")
                                    || ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")
                                    || ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id") ? View.VISIBLE : View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            mSearchView.setFocusable(false);
                    }

                        // The progress view is hidden here after a "success" response, and below
                        // for any response.
                        Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error hides the progress view and shows a toast, leaving the list on
                // screen unchanged.
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: "+String.valueOf(error));
            }
        })
        {
            // Every request sends the stored "token" as a Bearer Authorization header, read fresh
            // each time the request is built.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization","Bearer "+ApplicationSettings.read("token",""));
                return headers;
            }
        };
        // Load requests get their retry settings from Utils.retryPolicy, while deleteNews sets its
        // own.
        Utils.retryPolicy(jsonObjectRequest);
        // Queued on the shared queue from WebApiRequest; the response arrives after this method
        // has returned.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Loads published news for the institute id stored in "user_cong_id", newest first. Both
     * branches build the same URL and differ only in the add button, shown for Congregation users
     * and hidden for others before the request is sent.
     */
    private void getProvinceNews(String userKey, int userId)
    {
        Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),true);
        String url ="" ;
        if (ApplicationSettings.read("user_role", "").equalsIgnoreCase("Congregation")) {
            mNewsAdd.setVisibility(View.VISIBLE);
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "search_read/res.news?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0)+"),('state','=','publish')]"+"&fields=['name','state','description','date']&order=date desc";
        } else {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "search_read/res.news?domain=[('institute_id','=',"+ ApplicationSettings.read("user_cong_id", 0)+"),('state','=','publish')]"+"&fields=['name','state','description','date']&order=date desc";
            mNewsAdd.setVisibility(View.GONE);
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,
                null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Same parsing as getCommunityNews, but a response here never changes the add
                // button.
                mNewsList = new ArrayList<>();
                    if (response.optString("status").equals("success")){
                        try {
                    JSONArray rowsArray = response.getJSONArray("data");
                            if(rowsArray.length() > 0){
                    for (int i = 0; i < rowsArray.length(); i++) {
                        JSONObject rowsArrayJSONObject = rowsArray.getJSONObject(i);
                        int news_id = rowsArrayJSONObject.getInt("id");
                        String news_name = rowsArrayJSONObject.getString("name");
                        String news_state = rowsArrayJSONObject.getString("state");
                        String news_content = rowsArrayJSONObject.getString("description");
                        news_content = String.valueOf(Html.fromHtml(Html.fromHtml(news_content).toString()));
                        String news_date = rowsArrayJSONObject.getString("date");
                        if(news_date.equalsIgnoreCase("")) {
                            news_date = "-----";
                        }else {
                            Date date = null;
                            try {
                                date = new SimpleDateFormat("yyyy-MM-dd").parse(news_date);
                                news_date = new SimpleDateFormat("dd-MM-yyyy").format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        news_name = Utils.isData(news_name);
                        news_state = Utils.isData(news_state);
                        news_content = Utils.isData(news_content);
                        news_date = Utils.isData(news_date);

                        NewsBean bean = new NewsBean(news_id, news_name, news_state, news_content, news_date);
                        mNewsList.add(bean);
                    }
                    // mAdapter is replaced, so the swipe and delete code now work on this list.
                    mAdapter = new NewsAdapter(mContext,  mNewsList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(mAdapter);
                    mSearchView.setFocusable(true);
                    recyclerView.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                } else {
                    // An empty "data" array shows the no-data text and hides the list, keeping the
                    // old adapter attached.
                    mNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    mSearchView.setFocusable(false);
                }
                        Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
              } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: "+String.valueOf(error));
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization","Bearer "+ApplicationSettings.read("token",""));
                return headers;
            }
        };
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Sends the same institute-wide query as getProvinceNews but shows the result through
     * provinceAdaper and leaves mAdapter as it was. The add button is not touched here.
     */
    private void getProvinceNewsOther(String userKey, int userId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "search_read/res.news?domain=[('institute_id','='," + ApplicationSettings.read("user_cong_id", 0) + "),('state','=','publish')]" + "&fields=['name','state','description','date']&order=date desc";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,
                null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mNewsList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray rowsArray = response.getJSONArray("data");
                        if (rowsArray.length() > 0) {
                            for (int i = 0; i < rowsArray.length(); i++) {
                                JSONObject rowsArrayJSONObject = rowsArray.getJSONObject(i);
                                int news_id = rowsArrayJSONObject.getInt("id");
                                String news_name = rowsArrayJSONObject.getString("name");
                                // The row's state field is not read; each bean below gets the
                                // literal text "state" instead.
                                String news_content = rowsArrayJSONObject.getString("description");
                                news_content = String.valueOf(Html.fromHtml(Html.fromHtml(news_content).toString()));
                                String news_date = rowsArrayJSONObject.getString("date");
                                if(news_date.equalsIgnoreCase("")) {
                                    news_date = "-----";
                                }else {
                                    Date date = null;
                                    try {
                                        date = new SimpleDateFormat("yyyy-MM-dd").parse(news_date);
                                        news_date = new SimpleDateFormat("dd-MM-yyyy").format(date);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                news_name = Utils.isData(news_name);
                                news_content = Utils.isData(news_content);
                                news_date = Utils.isData(news_date);

                                NewsBean bean = new NewsBean(news_id, news_name, "state", news_content, news_date);
                                mNewsList.add(bean);
                            }
                            // This list is shown through ProvinceAdaper, and mAdapter keeps its
                            // previous value. The search box filters ProvinceAdaper while it is
                            // shown; the dialog refresh acts on mAdapter only.
                            provinceAdaper = new ProvinceAdaper(mContext, mNewsList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerView.setAdapter(provinceAdaper);
                            mSearchView.setFocusable(true);
                            recyclerView.setVisibility(View.VISIBLE);
                            mNoData.setVisibility(View.GONE);
                        } else {
                            mNoData.setVisibility(View.VISIBLE);
                            mSearchView.setFocusable(false);
                            recyclerView.setVisibility(View.GONE);
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + String.valueOf(error));
            }
        })
        {
        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Authorization","Bearer "+ApplicationSettings.read("token",""));
            return headers;
        }
    };
        Utils.retryPolicy(jsonObjectRequest);
    WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Sets the back button listener again with the same behaviour as the one set in onCreateView,
     * replacing it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageViewBack.setOnClickListener(v ->{
            mActivity.onBackPressed();
            Utils.hideKeyboard(mActivity);
        });
    }
    /**
     * Swipe-to-delete with a confirmation dialog. Every call creates and attaches a new
     * ItemTouchHelper to the same RecyclerView; the tab clicks detach the last one first. The role
     * check against "Member" is case-sensitive.
     */
    private void enableSwipeToDeleteAndUndo() {
        // Any role other than exactly "Member" gets swipe-to-delete whenever this is called; the
        // tab handlers decide when that happens.
        if(!ApplicationSettings.read("user_role", "").equals("Member")){
                SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(mContext) {
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                        final int position = viewHolder.getAdapterPosition();
                        // The swipe position indexes the list the adapter shows, which a search
                        // may have filtered.
                        int TempNewId = mAdapter.getNewsList().get(position).getId();
                        // The swipe itself removes nothing; the dialog's Yes button removes the
                        // row, and No redraws the list so the swiped row returns.
                        showAlertDialog(position, String.valueOf(TempNewId));
                    }
                };

                itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
                itemTouchhelper.attachToRecyclerView(recyclerView);
            } else {
                // The helper is attached only when user_key is "community_id" and the "other"
                // tab is active (status true).
                if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id") && status) {
                    SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(mContext) {
                        @Override
                        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                            if (status) {
                                final int position = viewHolder.getAdapterPosition();
                                // Reads the id from mAdapter's list in the same way as the
                                // non-Member branch.
                                int TempNewId = mAdapter.getNewsList().get(position).getId();
                                showAlertDialog(position, String.valueOf(TempNewId));
                            } else{
                                getProvinceNewsOther("test", 0);
                            }

                        }
                    };

                    if (status) {
                        itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
                        itemTouchhelper.attachToRecyclerView(recyclerView);
                    }
                }

            }
    }
    /**
     * Sends a DELETE to the unlink endpoint with the id inside a quoted list; for example, Id "42"
     * gives ids=['42'].
     */
    private void deleteNews(String Id) {
        Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "unlink/res.news?ids=['" + Id + "']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, url,
                null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a "success" status gives the confirmation toast and redraw; any other
                // status just hides the progress view.
                if (response.optString("status").equals("success")){
                    Toast.makeText(mActivity, "News deleted successfully...", Toast.LENGTH_SHORT).show();
                    mAdapter.notifyDataSetChanged();
                    Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
                }
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView),false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: "+String.valueOf(error));
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization","Bearer "+ApplicationSettings.read("token",""));
                return headers;
            }
        };
        // A 5000 ms first timeout with one retry and multiplier 1.0; Volley grows the timeout by
        // timeout times multiplier, so the retry waits 5000 + 5000 × 1.0 = 10000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Shows a delete confirmation built from R.layout.error_dialog; pos indexes mAdapter's
     * current, possibly filtered list, and Id is the news id sent to deleteNews.
     */
    public void showAlertDialog(int pos, String Id) {

        // Not cancelable, so the dialog closes only through its Yes or No button.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);

        builder.setView(R.layout.error_dialog);

        // show() creates the dialog's views, so the findViewById calls below work only after it.
        AlertDialog alertDialog = builder.show();
        // The transparent window background lets the layout's own background show instead of the
        // theme's.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) alertDialog.findViewById(R.id.txt_title)).setText("Delete!");
        ((TextView) alertDialog.findViewById(R.id.txt_message)).setText("Are you sure you want to delete this? ");

        ((Button) alertDialog.findViewById(R.id.btn_yes)).setText("Yes");
        ((Button) alertDialog.findViewById(R.id.btn_no)).setText("No");

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            deleteNews(Id);
            // The row is removed locally, from the shown list and from the full one, right after
            // the delete request is queued, without waiting for its response. If the server call
            // fails, the item stays hidden until the next load.
            mNewsList.remove(mAdapter.getNewsList().remove(pos));
            mAdapter.notifyDataSetChanged();
            alertDialog.dismiss();

        });
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            alertDialog.dismiss();
            // Redrawing after No puts the swiped row back in place.
            mAdapter.notifyDataSetChanged();
        });
    }
}
