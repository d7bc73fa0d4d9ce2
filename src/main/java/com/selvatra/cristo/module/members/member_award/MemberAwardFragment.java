/*
 * Loads one member's awards from a web API, shows them in a RecyclerView and creates new awards
 * through a modal dialog. onViewCreated reads memberId from the arguments and starts the first
 * load when online; the refresh icon repeats that load. getMemberAwardDetails sends an
 * authenticated GET and rebuilds the list and adapter from each response. awardDialog collects the
 * entered fields and hands a create path to saveAward, whose success reloads the list through
 * getMemberAwardDetails. Both requests share the bearer header from authorization() and the
 * memberId field.
 */
package com.selvatra.cristo.module.members.member_award;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentMemberAwardBinding;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the awards of the member given by the "memberId" argument, newest first, and adds new ones
 * through a dialog as the publications screen does.
 */
public class MemberAwardFragment extends Fragment {
    FragmentMemberAwardBinding mBinding;
    private Context mContext;
    private Activity mActivity;
    /**
     * Set once in onViewCreated and used both to filter the GET and as member_id in new awards.
     */
    private int memberId;
    /**
     * Replaced by a fresh list on every successful response, so each adapter receives its own
     * list.
     */
    private ArrayList<MemberAwardBean> memberAwardBeanArrayList;
    /**
     * SystemClock.elapsedRealtime value of the last accepted Yes tap; taps within one second of it
     * are dropped.
     */
    private long lastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMemberAwardBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();

        // The fragment must be created with an arguments bundle; getInt returns 0 when the
        // memberId key is absent.
        memberId = getArguments().getInt("memberId");
        if (Utils.isOnline(mContext)) {
            getMemberAwardDetails(memberId);
        } else {
            Utils.showNoInternetToast(mContext);
        }
        mBinding.idArrowBack.setOnClickListener(v -> mActivity.onBackPressed());
        mBinding.idBottomHomeBtn.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_memberAwardFragment_to_navigation_home));
        mBinding.idBottomMenuBtn.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_memberAwardFragment_to_menusDashboardFragment));
        // Refresh runs the same online check and load as the first display, and each load replaces
        // the adapter.
        mBinding.imageRefresh.setOnClickListener(v -> {
            if (Utils.isOnline(mContext)) {
                getMemberAwardDetails(memberId);
            } else {
                Utils.showNoInternetToast(mContext);
            }
        });
        mBinding.idAddAward.setOnClickListener(v -> awardDialog());
    }

    private void getMemberAwardDetails(int memberId) {
        // The progress view is looked up on the activity, not on this fragment's binding. The
        // response and error listeners hide it again.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Builds a search_read query on res.member.award: a domain filter on member_id, the four
        // fields to return, and newest award_date first. For example, memberId 7 gives
        // domain=[('member_id','=',7)].
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.award?domain=[('member_id','='," + memberId + ")]&fields=['name','award_date','awarded_by','description']&order=award_date desc";

        // Uses a null request body; the response listener receives the parsed JSON object, and the
        // error listener receives network or HTTP failures.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            // A new list on every response, so a refresh does not append to the earlier results.
            memberAwardBeanArrayList = new ArrayList<>();
            // optString returns an empty string when status is missing, so a body without a status
            // takes the server-error branch.
            if (response.optString("status").equals("success")) {
                try {
                    // getJSONArray throws when data is absent, and that case goes to the catch
                    // below.
                    JSONArray jsonArray = response.getJSONArray("data");
                    // An empty data array shows the no-data view instead of the recycler.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // getInt and getString throw JSONException on a missing key, which
                            // ends the loop and goes to the catch.
                            int id = jsonObject.getInt("id");
                            String name = Utils.isData(jsonObject.getString("name"));
                            // The date is converted by Utils.dateFormat first and then passed
                            // through Utils.isData, so the bean receives display text.
                            String awardDate = Utils.isData(Utils.dateFormat(jsonObject.getString("award_date")));
                            String awardedBy = Utils.isData(jsonObject.getString("awarded_by"));
                            String description = Utils.isData(jsonObject.getString("description"));
                            memberAwardBeanArrayList.add(new MemberAwardBean(id, name, awardDate, awardedBy, description));
                        }
                        mBinding.memberAwardRecycler.setVisibility(View.VISIBLE);
                        mBinding.noData.setVisibility(View.GONE);
                        // A new layout manager, animator and adapter are set on every successful
                        // load, replacing whatever the recycler showed before.
                        mBinding.memberAwardRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        mBinding.memberAwardRecycler.setItemAnimator(new DefaultItemAnimator());
                        mBinding.memberAwardRecycler.setAdapter(new MemberAwardAdapter(mContext, memberAwardBeanArrayList));
                    } else {
                        mBinding.memberAwardRecycler.setVisibility(View.GONE);
                        mBinding.noData.setVisibility(View.VISIBLE);
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            // Both requests override getHeaders, so every call carries the Authorization header
            // built by authorization().
            @Override
            public Map<String, String> getHeaders() {
                return authorization();
            }
        };
        // Applies the shared retry settings from Utils before the request is queued.
        Utils.retryPolicy(jsonObjectRequest);
        // Goes onto the app-wide queue from WebApiRequest.getInstance; Volley runs the listeners
        // later, on the main thread.
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Opens the add dialog: the date picker, and Yes to validate and create the award for this member.
     */
    private void awardDialog() {
        // Because it is not cancelable, back presses and outside taps leave the dialog open; only
        // No or a successful save dismisses it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        dialogBuilder.setView(R.layout.layout_add_award);
        // show() creates the dialog's content, so the findViewById calls below only work after
        // this line.
        AlertDialog alertDialog = dialogBuilder.show();
        // Resized after show so the dialog spans the screen width and wraps its height.
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent background inset by 20 pixels on every side gives the layout a margin from
        // the screen edges.
        alertDialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
        ((TextView) alertDialog.findViewById(R.id.idDialogTitle)).setText("Create Award");
        EditText mEdtName = alertDialog.findViewById(R.id.edtAwardName);
        EditText mEdtDate = alertDialog.findViewById(R.id.edtAwardDate);
        // Tapping the date field opens Utils.datePicker, which receives the EditText to write the
        // chosen date into.
        mEdtDate.setOnClickListener(v -> Utils.datePicker(mContext, mEdtDate));

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // Ignores a tap less than 1000 ms after the last accepted one. For example, with taps
            // at 5000 and 5400 ms, the second tap returns here.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            // Recorded before validation, so even a tap rejected for an empty name starts a new
            // one-second window.
            lastClickTime = SystemClock.elapsedRealtime();
            String name = mEdtName.getText().toString().trim();
            // The JSON is built before the name check; if a put throws JSONException, the tap ends
            // without sending anything.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("member_id", memberId);
                jsonObject.put("name", name);
                // The entered date is converted with Utils.sendDateFormat before it is put into
                // the values.
                jsonObject.put("award_date", Utils.sendDateFormat(mEdtDate.getText().toString().trim()));
                jsonObject.put("awarded_by", ((EditText) alertDialog.findViewById(R.id.edtAwardedBy)).getText().toString().trim());
                jsonObject.put("description", ((EditText) alertDialog.findViewById(R.id.edtAwardDescription)).getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // Only the award name is required; the date, awarded-by and description may be empty
            // strings.
            if (TextUtils.isEmpty(name)) {
                mEdtName.setError("Please enter award");
            } else {
                // The values JSON is encoded with Uri.encode and sent as the values query
                // parameter of create/res.member.award, not in the POST body.
                saveAward("create/res.member.award?values=" + Uri.encode(jsonObject.toString()), alertDialog);
            }
        });
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Sends the create; on success closes the dialog and reloads the list, otherwise shows the
     * server's message and keeps the dialog open.
     */
    private void saveAward(String path, AlertDialog alertDialog) {
        // Shows the dialog's own progress bar; both listeners hide it again.
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + path;
        // Uses a StringRequest, so the body is parsed here; a body that is not JSON goes to the
        // catch and leaves the dialog open.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString throws when status is missing, and the catch below handles that.
                if (jsonObject.getString("status").equals("success")) {
                    Toast.makeText(mContext, "Award Saved Successfully ...", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                    // Fetches the whole list again, which then includes the new award, instead of
                    // inserting it locally.
                    getMemberAwardDetails(memberId);
                } else {
                    // Any other status keeps the dialog open and shows the server's message, or an
                    // empty toast when message is absent.
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            // On a network or HTTP error the dialog stays open, so the user can tap Yes again.
            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return authorization();
            }
        };
        Utils.retryPolicy(stringRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);
    }

    /**
     * Builds a fresh header map for each request and reads the token from ApplicationSettings
     * under "token" at call time, so a changed token applies to the next request.
     */
    private Map<String, String> authorization() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
        return headers;
    }
}
