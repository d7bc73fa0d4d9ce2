/*
 * A form that creates a news item or edits an existing one; the arguments bundle chooses the mode
 * and fills the fields. On submit, the title and state are checked, then the inputs go into a JSON
 * object with a lowercase state, a server-formatted date and, for users who are not Congregation,
 * an owner id key read from stored settings. Creation sends a POST and editing sends a PUT that
 * also carries the record id. Both requests put the JSON in the query string, show a progress view
 * while they wait and send a bearer token. On success the screen is left.
 */
package com.selvatra.cristo.module.news;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AddNewsFragment extends Fragment {

    private EditText mNewsTitle, mNewsState, mNewsDate, mNewsDescription;
    private TextView mTitle;
    private Button mBtnSubmit;
    private Context mContext;
    private Activity mActivity;
    private CheckBox checkBox;
    /**
     * Set from the "isEdit" argument. On submit it chooses newsUpdateWebservice (true) or
     * createNews (false).
     */
    private boolean isEditNews = false;
    /**
     * The choices offered by the state picker, read from the news_state string array.
     */
    private String[]  mNewsPublish;
    private ImageView mImageBackPressed;
    /**
     * Record id from the arguments; Bundle.getInt returns 0 when the key is missing. Only the
     * update URL uses it.
     */
    private int  id;
    /**
     * Passed back as "newsLocation" when navigating to the news list. It stays null when there are
     * no arguments or no "location" key.
     */
    private String location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_news, container, false);
        mContext = getContext();
        mActivity = getActivity();
        mNewsTitle = view.findViewById(R.id.newsTitle);
        mTitle = view.findViewById(R.id.newsToolbarTitle);
        mNewsState = view.findViewById(R.id.newsState);
        mNewsDescription = view.findViewById(R.id.newsDescription);
        mNewsDate = view.findViewById(R.id.newsDate);
        checkBox = view.findViewById(R.id.checkbox);
        mBtnSubmit = view.findViewById(R.id.newsBtn);
        mImageBackPressed = view.findViewById(R.id.back_pressed_img);

        mNewsPublish = mContext.getResources().getStringArray(R.array.news_state);
        mTitle.setText("Add News");
        Calendar calendar = Calendar.getInstance();

        // The checkbox is shown when the user key is rel_province_id or the role is Congregation,
        // compared ignoring case; every other user has it hidden.
        if(ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id") || ApplicationSettings.read("user_role", "").equalsIgnoreCase("Congregation")){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }

        // The back arrow goes to the news list with the marker "provinceBack" and the stored
        // location, then hides the keyboard.
        mImageBackPressed.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("provinceList", "provinceBack");
            bundle.putString("newsLocation", location);
            Navigation.findNavController(v).navigate(R.id.action_addNewsFragment_to_newsFragment, bundle);
            Utils.hideKeyboard(mActivity);
        });

        mNewsDate.setOnClickListener(v -> {
            Utils.hideKeyboard(mActivity);
            // When the date field already has text, the picker opens on that date; an empty field
            // opens it on the picker's default.
            if(!(mNewsDate.getText().toString().equals("")) && !(mNewsDate.getText().toString().equals(null))){
                Utils.datePicker(mContext, mNewsDate, mNewsDate.getText().toString());
            }else{
                Utils.datePicker(mContext, mNewsDate);
            }

        });

        // Opens a list dialog of mNewsPublish; the chosen entry replaces the state text.
        mNewsState.setOnClickListener(v -> {
            getNews(mNewsState, mNewsPublish, "News State");
        });

        //For Edit News
        Bundle bundle = getArguments();
        // Only a bundle with arguments fills the form, which edit mode needs. Without one the
        // fields stay empty and isEditNews stays false.
        if (bundle != null) {
            id = bundle.getInt("id");
            isEditNews = bundle.getBoolean("isEdit");

            mNewsTitle.setText(bundle.getString("newsTitle"));
            mNewsState.setText(bundle.getString("newsState"));
            // Whatever "newsState" held, the field shows "Publish" once the arguments are applied.
            mNewsState.setText("Publish");
            location = bundle.getString("location");
            mNewsDate.setText(bundle.getString("newsDate"));

            mNewsDescription.setText(bundle.getString("newsDescription"));
        }
        // Runs after the arguments are read, so it replaces the "Add News" title set earlier.
        if(isEditNews)
            mTitle.setText("Edit News");
        else
            mTitle.setText("Create News");

        //For Create News
        mBtnSubmit.setOnClickListener(v -> {
            // Title, state and description are trimmed; the date is sent as typed, through
            // Utils.sendDateFormat.
            String newsTitle = mNewsTitle.getText().toString().trim();
            String newsState = mNewsState.getText().toString().trim();
            String newsDescription = mNewsDescription.getText().toString().trim();
            String newsDate = mNewsDate.getText().toString();

            Utils.hideKeyboard(mActivity);
            // Only the title and state are required; an empty description or date still reaches
            // the request.
            if (isValid(newsTitle, newsState, newsDescription)) {
                JSONObject newsObj = new JSONObject();
                try {
                    newsObj.put("name", newsTitle);
                    // Only the exact text "Publish" sends "publish"; any other state text, in any
                    // case, sends "unpublished".
                    newsObj.put("state",
                            newsState.equals("Publish") ? "publish" : "unpublished");
                    newsObj.put("description", newsDescription);
                    newsObj.put("date", Utils.sendDateFormat(newsDate));
                    // Congregation users send no owner key. For others, userId goes under
                    // "rel_province_id" when user_key is that, otherwise under "community_id"; for
                    // example user_key "community_id" with userId 7 adds "community_id":7.
                    if(!ApplicationSettings.read("user_role", "").equalsIgnoreCase("Congregation")){
                        if(ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")){
                            newsObj.put("rel_province_id", ApplicationSettings.read("userId", 0));
                        }else{
                            newsObj.put("community_id", ApplicationSettings.read("userId", 0));
                        }
                    }

                    // The online check guards only the update; a create goes straight to the
                    // request queue.
                    if (!isEditNews) {
                        createNews(newsObj, ApplicationSettings.read("userId", 0));
                    } else {
                        if (Utils.isOnline(mContext)) {
                            String user = ApplicationSettings.read("user_key", "");
                            int id = ApplicationSettings.read("userId", 0);
                            newsUpdateWebservice(newsObj, user);
                        } else {
                            Utils.showNoInternetToast(mContext);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        return view;
    }

    /**
     * Stops at the first empty field and puts the error on it. When both title and state are
     * empty, only the title shows an error.
     */
    private boolean isValid(String newsTitle, String newsState, String newsDesc) {
        if (newsTitle.isEmpty()) {
            mNewsTitle.setError("Please Enter News Title");
            return false;
        } else if (newsState.isEmpty()) {
            mNewsState.setError("Please Select News state");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a single-choice list dialog from array; tapping entry `which` writes array[which]
     * into editText.
     */
    private void getNews(EditText editText, final String[] array, String title) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(mContext);

        builderSingle.setItems(array, (dialog, which) -> {
            editText.setText(array[ which ]);
        });
        builderSingle.create();
        builderSingle.show();
    }
    /**
     * Sends the update as a PUT, with the record id in "ids" and the JSON in "values", both in the
     * query string. For example, id 12 gives ".../write/res.news?ids=[12]&values=..." with the JSON URL-encoded. The id is
     * the field set from the arguments.
     */
    private void newsUpdateWebservice(JSONObject object, String user) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL);
        String advancedUrl_News = "";
        String data = object.toString();

        int res_id = ApplicationSettings.read("userId", 0);
        advancedUrl_News = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.news?ids=[" + id + "]&values=" + Uri.encode(data);

        String CREATE_NEWS_URL = advancedUrl_News;
        // The progress view is shown before the request is queued, and every response or error
        // path below hides it again.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        StringRequest createNews_StringRequest = new StringRequest(Request.Method.PUT, CREATE_NEWS_URL, response -> {
            try {
                // Both "status" and "message" must be present: getString throws JSONException for
                // a missing key, which ends in the same error toast as a failed status.
                JSONObject parentObject = new JSONObject(String.valueOf(response));
                String status = parentObject.getString("status");
                String message = parentObject.getString("message");

                if (status.equals("success")) {
                    // Success returns to the previous screen with a back press, unlike creation,
                    // which navigates to the news list.
                    mActivity.onBackPressed();
                    Toast.makeText(mContext, "News Updated Successfully...", Toast.LENGTH_SHORT).show();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
            }

        }, error -> {

            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Timber.tag("DATA").d("onErrorResponse: %s", error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                //passing header
                Map<String, String> requestHeaders = new HashMap<>();
                String unique_id = ApplicationSettings.read("token", "");
                requestHeaders.put("Authorization", "Bearer " + unique_id);
                return requestHeaders;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(createNews_StringRequest);
    }

    /**
     * Posts a null body; the JSON goes URL-encoded in the "values" query parameter, e.g.
     * DOMAIN_URL + "create/res.news?values=" + Uri.encode(object.toString()).
     */
    private void createNews(JSONObject object, int community_Id) {

        String data = object.toString();
        String advancedUrl_News = "";
        advancedUrl_News = mContext.getResources().getString(R.string.DOMAIN_URL) + "create/res.news" + "?values=" + Uri.encode(data);

        String CREATE_NEWS_URL = advancedUrl_News;
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        JsonObjectRequest createNews_JsonObjectRequest = new JsonObjectRequest(Request.Method.POST, CREATE_NEWS_URL, null,
                response -> {
                    // optString returns an empty string for a missing "status", so a malformed
                    // reply takes the error branch and throws nothing.
                    String status = response.optString("status");

                    if (status.equals("success")) {
                        Utils.hideKeyboard(mActivity);
                        Bundle bundle = new Bundle();
                        // The news list receives the same location this form was opened with.
                        bundle.putString("newsLocation", location);
                        // Navigation is skipped if this fragment's view has been destroyed
                        // before the response arrives.
                        View fragmentView = getView();
                        if (fragmentView != null) {
                            Navigation.findNavController(fragmentView).navigate(R.id.action_addNewsFragment_to_newsFragment, bundle);
                        }
                        Toast.makeText(mContext, "Successfully Created...", Toast.LENGTH_SHORT).show();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } else {
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Timber.d("onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                //passing header
                Map<String, String> requestHeaders = new HashMap<>();
                String unique_id = ApplicationSettings.read("token", "");
                requestHeaders.put("Authorization", "Bearer " + unique_id);
                return requestHeaders;
            }
        };
        // The retry policy from Utils is applied to the create request only; the update request
        // keeps Volley's default.
        Utils.retryPolicy(createNews_JsonObjectRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(createNews_JsonObjectRequest);
    }

}
