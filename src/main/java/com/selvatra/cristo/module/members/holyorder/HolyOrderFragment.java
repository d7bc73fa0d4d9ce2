/*
 * Shows, creates, edits and deletes the holy order records of one member against a REST-style
 * server, using Volley requests that carry a stored bearer token. onCreateView reads memberId from
 * the fragment arguments and loads the list through getHolyOrderDetails. That method turns each
 * returned record into a FiveSetBean and hands the list to a HolyOrderAdapter, with this fragment
 * as its click listener. A row's menu tap comes back through onSubMenuClick, which leads either to
 * editMembersDetailsDialog and updateHolyOrderData, or to showAlertDialog and deleteHolyOrder,
 * while the add icon leads to AddHolyOrder and CreateHolyOrder. Each successful create, update or
 * delete calls getHolyOrderDetails again, so the list is redrawn from the server rather than
 * patched locally.
 */
package com.selvatra.cristo.module.members.holyorder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.module.members.member.FiveSetBean;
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
 * Implements MembersDetailsEditOnClick so that the adapter built in getHolyOrderDetails, which
 * receives this fragment, can report row menu taps back here.
 */
public class HolyOrderFragment extends Fragment implements MembersDetailsEditOnClick {

    private View mView;
    private Activity mActivity;
    private Context mContext;
    private RecyclerView viewHolyOrder;
    private ImageView mImageBackPress;
    private ImageView mImgRefresh;
    private ImageView mImgAddHolyOrder;
    private TextView mNoData;
    /**
     * Id of the member whose records are listed and created. It stays 0 when the fragment has no
     * arguments, and it is sent unchanged both in the search filter and in the create payload.
     */
    private int memberId = 0;
    private HolyOrderAdapter mAdapter;
    /**
     * Replaced by a new list at the start of every fetch response, whatever its status, and handed
     * to a new adapter each time records are found.
     */
    private ArrayList<FiveSetBean> mSubDataHolyOrderList;
    /**
     * Elapsed-realtime stamp of the last accepted create submit. Only the create dialog's confirm
     * button reads or writes it.
     */
    private long lastClickTime = 0;
    private ImageView idBottomHome;
    private ImageView idBottomMenu;

    public HolyOrderFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_holy_order, container, false);
        // The request callbacks later use this activity for its window and progress view, and they
        // use the context for toasts and resources.
        mActivity = getActivity();
        mContext = mView.getContext();
        viewHolyOrder = mView.findViewById(R.id.holyOrderRecycler);
        mImageBackPress = mView.findViewById(R.id.idArrowBack);
        mImgRefresh = mView.findViewById(R.id.image_refresh);
        mImgAddHolyOrder = mView.findViewById(R.id.idAddHolyOrder);
        mNoData = mView.findViewById(R.id.no_data);
        idBottomHome = mView.findViewById(R.id.idBottomHomeBtn);
        idBottomMenu = mView.findViewById(R.id.idBottomMenuBtn);

        // memberId must be passed as an int argument named memberId. Without a bundle, the fetch
        // runs with 0.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            memberId = bundle.getInt("memberId");
        }

        // The first load happens only when online. Otherwise the list stays empty until the
        // refresh icon is tapped while a connection exists.
        if (Utils.isOnline(mContext)) {
            getHolyOrderDetails(memberId);
        } else {
            Utils.showNoInternetToast(mContext);
        }

        idBottomHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_holyOrderFragment_to_navigation_home);

            }
        });
        idBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.menusDashboardFragment);

            }
        });

        mImageBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow uses the activity's own back handling, so it behaves like the
                // system back key.
                mActivity.onBackPressed();

            }
        });

        // Refresh repeats the online check and the fetch, which rebuilds the adapter from fresh
        // server data.
        mImgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isOnline(mContext)) {
                    getHolyOrderDetails(memberId);
                } else {
                    Utils.showNoInternetToast(mContext);
                }

            }
        });

        mImgAddHolyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //add holy order dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
                builder.setView(R.layout.layout_add_holy_order);
                final AlertDialog dialog = builder.show();
                // This plain transparent background is replaced a few lines below by an inset
                // transparent one, which leaves a 20 pixel margin around the dialog content on
                // every side.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                // The window size is set after show(), because the dialog window is only laid out
                // once it is shown. It fills the screen width and wraps its height.
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ColorDrawable Drawable = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable insert = new InsetDrawable(Drawable, 20);
                dialog.getWindow().setBackgroundDrawable(insert);


                TextView dialogTitle = dialog.findViewById(R.id.idDialogTitle);
                dialogTitle.setText("Create Holy Order");

                //add holy order
                /**********call this method to add holy order*******************/
                AddHolyOrder(dialog);

            }
        });
        return mView;
    }

    /**
     * Wires the create dialog: pickers on the order, date and status fields, a confirm button that
     * maps the picked text to server values, validates it and posts through CreateHolyOrder, and a
     * cancel button. Place and minister are free text and are sent as typed, even when empty.
     */
    private void AddHolyOrder(AlertDialog dialog1) {
        EditText edtHolyOrder = dialog1.findViewById(R.id.edtHolyOrder);
        EditText edtHolyDate = dialog1.findViewById(R.id.edtHolyDate);
        EditText edtHolyPlace = dialog1.findViewById(R.id.edtHolyPlace);
        EditText edtHolyMinister = dialog1.findViewById(R.id.edtHolyMinister);
        EditText edtHolyStatus = dialog1.findViewById(R.id.edtHolyStatus);

        //pickers for order, date and status
        edtHolyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These picker labels are also the exact order strings sent to the server. A label
                // renamed here would no longer match the mapping in the confirm handlers.
                String[] HolyOrder = {"Lector", "Acolyte", "Deacon", "Priest", "Bishop",};
                getProfessionType(edtHolyOrder, HolyOrder, "Select Order");

            }

        });

        edtHolyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever text ends up in this field is later passed through
                // Utils.sendDateFormat, so it has to be in the form that method expects.
                Utils.datePicker(mContext, edtHolyDate);

            }
        });
        edtHolyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels are Completed and Active. The confirm handler turns Completed into
                // done and everything else into open.
                String[] EduStatus = {"Completed", "Active"};
                getEducationStatus(edtHolyStatus, EduStatus, "Select Status");

            }
        });


        // Confirm handler. A tap within 1000 ms of the previous accepted tap is dropped. For
        // example, taps at 5000 and 5600 ms send one request, while a further tap at 6100 ms is
        // accepted again.
        dialog1.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            // to prevent from multiple clicks
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            // The time is stamped before validation, so a submit that fails validation also starts
            // the 1000 ms window.
            lastClickTime = SystemClock.elapsedRealtime();

            //get details from edit text
            String holyOrder = edtHolyOrder.getText().toString();
            // Unmatched text maps to "Bishop", so httpOrder always holds one of the five picker
            // values. Validation checks the field as picked, so an empty order is refused.
            String httpOrder = "";
            if (holyOrder.equalsIgnoreCase("Lector")) {
                httpOrder = "Lector";
            } else if (holyOrder.equalsIgnoreCase("Acolyte")) {
                httpOrder = "Acolyte";
            } else if (holyOrder.equalsIgnoreCase("Deacon")) {
                httpOrder = "Deacon";
            } else if (holyOrder.equalsIgnoreCase("Priest")) {
                httpOrder = "Priest";
            } else {
                httpOrder = "Bishop";
            }
            String edtStatus = edtHolyStatus.getText().toString();
            String httpStatus = "";
            // Anything other than "Completed", in any letter case, is sent as "open", so an
            // untouched status field creates an active record.
            if (edtStatus.equalsIgnoreCase("Completed")) {
                httpStatus = "done";
            } else {
                httpStatus = "open";
            }


            // Holds the raw date text. The converted edtDate is both what gets sent and what
            // validation checks for emptiness.
            String edtHolyOrderData = edtHolyDate.getText().toString();
            String edtHolyPlaceData = edtHolyPlace.getText().toString();
            String edtHolyMinisterData = edtHolyMinister.getText().toString();
            String edtDate = Utils.sendDateFormat(edtHolyOrderData);

            //holy order info in object
            JSONObject object = new JSONObject();
            try {
                object.put("member_id", memberId);
                object.put("order", httpOrder);
                object.put("date", edtDate);
                object.put("place", edtHolyPlaceData);
                object.put("minister", edtHolyMinisterData);
                object.put("state", httpStatus);

                if (isValidHolyOrderInfo(holyOrder, edtDate, dialog1)) {
                    // The keyboard is hidden only when the request is about to go out. A failed
                    // check leaves the dialog open with an error on the offending field.
                    Utils.hideKeyboard(mActivity);
                    CreateHolyOrder(object, dialog1);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        // Cancel only closes the dialog. Nothing typed is kept, because the next tap on the add
        // icon builds a fresh dialog.
        dialog1.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog1.dismiss();
        });
    }

    /**
     * Checks the order first and then the date, and puts an error only on the first empty one, so
     * at most one error shows per submit. Returns true only when both are non-empty. Place,
     * minister and status are never checked here.
     */
    private boolean isValidHolyOrderInfo(String httpOrder, String edtDate, AlertDialog dialog1) {
        if (TextUtils.isEmpty(httpOrder)) {
            EditText edtHolyOrder = dialog1.findViewById(R.id.edtHolyOrder);
            edtHolyOrder.setError("Please select order");
        } else if (TextUtils.isEmpty(edtDate)) {
            EditText edtHolyDate = dialog1.findViewById(R.id.edtHolyDate);
            edtHolyDate.setError("Please select date");
        } else {
            return true;
        }

        return false;
    }

    //create holy order api call!!!...
    private void CreateHolyOrder(JSONObject object, AlertDialog dialog1) {
        // The base URL comes from the DOMAIN_URL string resource. The record goes into the query
        // string as URI-encoded JSON under values, and the POST itself carries no body.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "create/res.holyorder?values=" + Uri.encode(object.toString());
        // The dialog's own progress bar stays visible until a response or error arrives. Each
        // handler branch hides it again.
        dialog1.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String status = response.optString("status");
                String message = response.optString("message");

                // Only a status of exactly success counts. Any other status, including a missing
                // one read as empty by optString, leaves the dialog open and toasts the server's
                // message.
                if (status.equals("success")) {
                    Utils.hideKeyboard(mActivity);
                    dialog1.dismiss();
                    // Reloading from the server shows the new record in its date-sorted position.
                    getHolyOrderDetails(memberId);
                    Toast.makeText(mContext, "Holy Order Created Successfully ...", Toast.LENGTH_SHORT).show();
                    dialog1.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                    dialog1.dismiss();

                } else {
                    dialog1.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }

            }
        }, error -> {
            dialog1.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            // Network and HTTP failures land here. The dialog stays open with the typed values, so
            // the user can retry.
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The token is read from ApplicationSettings under the key token each time the
                // headers are built, so every request sends whatever token is stored at that
                // moment.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Create uses the shared Utils.retryPolicy. Fetch and delete set a 5000 ms timeout
        // directly, and update keeps the default policy a Volley request is constructed with.
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

    }

    //display HolyOrder Service
    private void getHolyOrderDetails(int memberId) {
        // Shows the activity-level progress view before the request. Every response branch,
        // including parse and network errors, turns it off again.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // Asks only for this member's records, limited to five fields and sorted by date
        // ascending, so list position follows date order. The loop below also reads id from each
        // record and uses it as the row's tabId.
        String urlGetMemberDetails = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.holyorder?domain=[('member_id','='," + memberId + ")]&fields=['date','place','order','minister','state']&order=date asc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, urlGetMemberDetails, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A fresh list for each response, so repeated refreshes never duplicate rows.
                mSubDataHolyOrderList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray array = response.getJSONArray("data");
                        // An empty data array hides the recycler and shows the no-data text
                        // instead.
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = array.getJSONObject(i);
                                String tabType = "Holy Order";
                                // Row labels for the edit dialog. key6 is left empty, which makes
                                // that dialog hide its sixth row.
                                String key1 = "Order", key2 = "Date", key3 = "Place", key4 = "Minister", key5 = "Status", key6 = "";
                                // getInt and getString throw when a field is missing or cannot be
                                // converted. One bad record therefore sends the whole response to
                                // the catch below, and the recycler keeps whatever adapter it
                                // already had.
                                int tabId = object1.getInt("id");
                                String date = Utils.dateFormat(String.valueOf(object1.getString("date")));
                                String place = object1.getString("place");
                                String order = object1.getString("order");
                                String minister = object1.getString("minister");
                                String state = object1.getString("state");
                                // Server states are shown with the picker labels: open becomes
                                // Active and done becomes Completed. Any other state is shown
                                // unchanged.
                                String stateName = state;
                                if (stateName.equalsIgnoreCase("open")) {
                                    stateName = "Active";
                                } else if (stateName.equalsIgnoreCase("done")) {
                                    stateName = "Completed";
                                }

                                String ministerCheck = Utils.isData(minister);
                                String placeCheck = Utils.isData(place);
                                String orderCheck = Utils.isData(order);
                                String dateCheck = Utils.isData(date);
                                String statusCheck = Utils.isData(stateName);

                                // Value positions one to five hold order, date, place, minister
                                // and status. The edit dialog reads them back by these positions,
                                // so both sides must keep this order. tabId carries the server
                                // record id that delete and update rely on.
                                FiveSetBean membersDetailBean = new FiveSetBean(key1, key2, key3, key4, key5, key6,
                                        0, 0, orderCheck, dateCheck, placeCheck, ministerCheck, statusCheck, "", tabType, tabId);

                                mSubDataHolyOrderList.add(membersDetailBean);
                            }//end for loop

                            viewHolyOrder.setVisibility(View.VISIBLE);
                            mNoData.setVisibility(View.GONE);
                            // A new layout manager and adapter are attached on every non-empty
                            // load, replacing the previous ones.
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                            viewHolyOrder.setLayoutManager(mLayoutManager);
                            viewHolyOrder.setItemAnimator(new DefaultItemAnimator());
                            mAdapter = new HolyOrderAdapter(mSubDataHolyOrderList, mContext, HolyOrderFragment.this);
                            viewHolyOrder.setAdapter(mAdapter);

                        } else {
                            viewHolyOrder.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }

                        // Reached after both the filled and the empty branch, so the progress view
                        // is cleared either way.
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    // A non-success status keeps the current list and toasts the server's message.
                    Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Each attempt times out after 5000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Called by the adapter when a row's menu is tapped. The popup is anchored to the tapped
     * TextView, and the bean identifies the record.
     */
    @Override
    public void onSubMenuClick(FiveSetBean tabList, int pos, TextView textView) {
        showPopupForEditDelete(tabList, textView);
    }

    //show popup for menu to select edit or to delete a profile
    private void showPopupForEditDelete(FiveSetBean membersDetailBean, TextView textView) {
        ContextThemeWrapper mContextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popup = new PopupMenu(mContextThemeWrapper, textView);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.profile_edit_delete_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Matches on the item's title text. Any item not titled exactly Edit falls through
                // to delete, so renaming Edit in the menu resource would turn it into a delete
                // action.
                if (item.getTitle().equals("Edit")) {
                    //Calling Edit Members Details dialog method
                    editMembersDetailsDialog(membersDetailBean);

                } else {
                    //Calling Delete Members Details dialog method
                    showAlertDialog(membersDetailBean);
                }

                // Returning true marks the click as handled, so nothing else processes it.
                return true;
            }
        });
        //displaying the popup
        popup.show();
    }

    //Alert Dialog for delete
    public void showAlertDialog(FiveSetBean membersDetailBean) {
        // A non-cancelable confirmation built on the shared error_dialog layout. Its title and
        // message are set here at runtime.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.error_dialog);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView txt_Message = dialog.findViewById(R.id.txt_title);
        txt_Message.setText("Delete!");
        TextView txt_title = dialog.findViewById(R.id.txt_message);
        txt_title.setText("Are you sure you want to delete this? ");
        // The button with id btn_yes is labelled Yes and runs the delete. The one with id btn_no
        // is labelled No.
        Button btn_no = dialog.findViewById(R.id.btn_yes);
        btn_no.setText("Yes");
        Button btn_yes = dialog.findViewById(R.id.btn_no);
        btn_yes.setText("No");

        // notifyDataSetChanged runs right after the delete is queued, before the server answers,
        // so it only redraws the current rows. The record disappears when the success handler
        // reloads the list.
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            //delete holy order Service
            deleteHolyOrder(membersDetailBean.getTabId());
            mAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });

        // Declining only closes the dialog and redraws the unchanged rows.
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
            mAdapter.notifyDataSetChanged();
        });
    }

    //delete holy order service
    private void deleteHolyOrder(int tabId) {
        // The same activity progress view as the fetch. The success path reloads the list, which
        // shows it again.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // The record id goes into the ids list, one id per call.
        String urlGetMemberDetails =
                mContext.getResources().getString(R.string.DOMAIN_URL) + "unlink/res.holyorder?ids=[" + tabId + "]";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, urlGetMemberDetails, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String status = response.optString("status");
                // On a non-success status nothing is shown to the user. The progress view is still
                // hidden by the line after this block.
                if (status.equals("success")) {
                    Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT).show();
                    getHolyOrderDetails(memberId);
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        // The request is queued through the WebApiRequest instance for this fragment's context.
        // Deletion happens on the server only when this request succeeds.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

    }

    //for Edit Holy Order
    private void editMembersDetailsDialog(FiveSetBean membersDetailBean) {
        // Uses a six-row edit layout. Its title comes from the bean's tabType, which
        // getHolyOrderDetails sets to Holy Order.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.layout_member_profile_update_dialog);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ColorDrawable Drawable = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable insert = new InsetDrawable(Drawable, 20);
        dialog.getWindow().setBackgroundDrawable(insert);

        TextView dialogTitle = dialog.findViewById(R.id.idDialogTitle);
        dialogTitle.setText(membersDetailBean.getTabType());

        // Like the add dialog, the rows are filled only after show(), so that findViewById can
        // reach them.
        getHolyOrderUpdatingDetails(dialog, membersDetailBean);
    }

    /**
     * Fills the six rows from the bean's keys and values, turns the order, date and status rows
     * into pickers, and on confirm maps, validates and sends the values through
     * updateHolyOrderData.
     */
    private void getHolyOrderUpdatingDetails(AlertDialog dialog, FiveSetBean membersDetailBean) {
        TextView mTvOne = dialog.findViewById(R.id.textViewTitleOne);
        mTvOne.setText(membersDetailBean.getKey1());
        TextView mtvTitleEdt1 = dialog.findViewById(R.id.edtValueOne);
        mtvTitleEdt1.setText(membersDetailBean.getValue1());

        TextView mTvTwo = dialog.findViewById(R.id.textViewTitleTwo);
        mTvTwo.setText(membersDetailBean.getKey2());
        TextView mtvTitleEdt2 = dialog.findViewById(R.id.edtValueTwo);
        mtvTitleEdt2.setText(membersDetailBean.getValue2());

        TextView mTvThree = dialog.findViewById(R.id.textViewTitleThree);
        mTvThree.setText(membersDetailBean.getKey3());
        TextView mtvTitleEdt3 = dialog.findViewById(R.id.edtValueThree);
        mtvTitleEdt3.setText(membersDetailBean.getValue3());

        TextView mTvFour = dialog.findViewById(R.id.textViewTitleFour);
        mTvFour.setText(membersDetailBean.getKey4());
        TextView mtvTitleEdt4 = dialog.findViewById(R.id.edtValueFour);
        mtvTitleEdt4.setText(membersDetailBean.getValue4());

        TextView mTvFive = dialog.findViewById(R.id.textViewTitleFive);
        mTvFive.setText(membersDetailBean.getKey5());
        TextView mtvTitleEdt5 = dialog.findViewById(R.id.edtValueFive);
        mtvTitleEdt5.setText(membersDetailBean.getValue5());

        TextView mTvSix = dialog.findViewById(R.id.textViewTitleSix);
        mTvSix.setText(membersDetailBean.getKey6());
        TextView mtvTitleEdt6 = dialog.findViewById(R.id.edtValueSix);
        mtvTitleEdt6.setText(membersDetailBean.getValue6());

        // sixth row is shown only when it has a title
        if (membersDetailBean.getKey6().isEmpty()) {
            RelativeLayout mIdRel6 = dialog.findViewById(R.id.idRelDialog6);
            mIdRel6.setVisibility(View.GONE);
        } else {
            RelativeLayout mIdRel6 = dialog.findViewById(R.id.idRelDialog6);
            mIdRel6.setVisibility(View.VISIBLE);
            // In this branch the status and sixth values are shown with their first letter
            // upper-cased. Rows built by getHolyOrderDetails never reach it, because their key6 is
            // empty.
            TextView mTextViewFive = dialog.findViewById(R.id.textViewTitleFive);
            mTextViewFive.setText(membersDetailBean.getKey5());
            TextView mEdtFive = dialog.findViewById(R.id.edtValueFive);
            mEdtFive.setText(Utils.getFirstUpperCase(membersDetailBean.getValue5()));

            TextView mTextViewSix = dialog.findViewById(R.id.textViewTitleSix);
            mTextViewSix.setText(membersDetailBean.getKey6());
            TextView mEdtSix = dialog.findViewById(R.id.edtValueSix);
            mEdtSix.setText(Utils.getFirstUpperCase(membersDetailBean.getValue6()));
        }

        //drawable
        TextView dOne = dialog.findViewById(R.id.edtValueOne);
        // The drop-down icons on the order and status rows mark them as pickers rather than free
        // text.
        dOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        TextView dFive = dialog.findViewById(R.id.edtValueFive);
        dFive.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        // Order, status and date are made non-focusable, so a tap reaches the click listeners
        // below instead of opening the keyboard. Place and minister stay freely editable.
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueFive).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);

        //order type
        TextView txtVOne = dialog.findViewById(R.id.edtValueOne);
        txtVOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] HolyOrder = {"Lector", "Acolyte", "Deacon", "Priest", "Bishop",};
                EditText mEditText = dialog.findViewById(R.id.edtValueOne);
                getProfessionType(mEditText, HolyOrder, "Select Order");
            }
        });

        //date
        EditText txtEVTwo = dialog.findViewById(R.id.edtValueTwo);
        txtEVTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText mEditText = dialog.findViewById(R.id.edtValueTwo);
                // Unlike the create dialog, the date picker here also receives the record's stored
                // date value.
                Utils.datePicker(mContext, mEditText, membersDetailBean.getValue2());
            }
        });

        //status
        TextView txtValue = dialog.findViewById(R.id.edtValueFive);
        txtValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] EduStatus = {"Completed", "Active"};
                EditText mEdtEducateStatus = dialog.findViewById(R.id.edtValueFive);
                getEducationStatus(mEdtEducateStatus, EduStatus, "Select Status");

            }
        });

        //submit button
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            // Fields are read back by row id, matching the value order set in getHolyOrderDetails.
            String holyOrder = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            String httpOrder = "";
            if (holyOrder.equalsIgnoreCase("Lector")) {
                httpOrder = "Lector";
            } else if (holyOrder.equalsIgnoreCase("Acolyte")) {
                httpOrder = "Acolyte";
            } else if (holyOrder.equalsIgnoreCase("Deacon")) {
                httpOrder = "Deacon";
            } else if (holyOrder.equalsIgnoreCase("Priest")) {
                httpOrder = "Priest";
            } else {
                httpOrder = "Bishop";
            }

            // For example, Active or an empty field sends open, while completed in any case sends
            // done.
            String edtStatus = ((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString();
            String httpStatus = "";
            if (edtStatus.equalsIgnoreCase("Completed")) {
                httpStatus = "done";
            } else {
                httpStatus = "open";
            }

            String edtHolyOrderData = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String edtHolyPlaceData = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String edtHolyMinisterData = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();

            // The date is converted before validation, so the emptiness check applies to the
            // converted form.
            String edtDate = Utils.sendDateFormat(edtHolyOrderData);

            // Same rules as create: the order text falls back to "Bishop", the status falls back
            // to "open", and only order and date are checked.
            if (isValidHolyOrderInfo(httpOrder, edtDate, dialog)) {
                Utils.hideKeyboard(mActivity);
                // The record id comes from the bean's tabId, so the update targets the row whose
                // menu opened this dialog.
                updateHolyOrderData(httpOrder, edtDate, edtHolyPlaceData, edtHolyMinisterData, httpStatus, membersDetailBean.getTabId(), dialog);
            }
        });

        // Cancel discards the edits. The list still shows the server values, because nothing was
        // changed locally.
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());
    }

    /////////////////////////     ___Holy Order Picker___ ////////////////////////////////////////
    private void getProfessionType(EditText mEdtProfessionType, String[] HolyOrder, String StrTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(StrTitle)
                .setItems(HolyOrder, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mEdtProfessionType.setText(HolyOrder[which]);

                    }
                });

        builder.create();
        builder.show();
    }

    /////////////////////////     ___Status Picker___ ////////////////////////////////////
    private void getEducationStatus(EditText mEdtTimings, String[] Intentions, String StrTitle) {
        // Same list picker for status. For example, index 0 writes Completed, which the confirm
        // handlers later send as done.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(StrTitle)
                .setItems(Intentions, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mEdtTimings.setText(Intentions[which]);

                    }
                });

        builder.create();
        builder.show();
    }

    /***************** API For Updating Holy Order ******************/
    private void updateHolyOrderData(String httpOrder, String edtDate, String edtHolyPlaceData, String edtHolyMinisterData, String status, int tabId, AlertDialog dialog) {

        JSONObject values = new JSONObject();
        try {
            values.put("date", edtDate);
            values.put("place", edtHolyPlaceData);
            values.put("order", httpOrder);
            values.put("minister", edtHolyMinisterData);
            values.put("state", status);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns before the progress bar is shown, so the dialog stays usable if the payload
            // cannot be built.
            return;
        }
        // The target record goes in ids and the new field values go as URI-encoded JSON in values.
        // The PUT carries no body.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.holyorder?ids=[" + tabId + "]&values=" + Uri.encode(values.toString());
        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);

        // A StringRequest, so the reply is parsed by hand. A reply without status or message makes
        // getString throw, and the catch then only hides the progress bar, with no toast.
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");

                    if (status.equals("success")) {
                        Toast.makeText(mContext, "Profession Updated Successfully......", Toast.LENGTH_SHORT).show();
                        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        // The list is reloaded before the dialog closes, so the edited values and
                        // any date reordering come from the server.
                        getHolyOrderDetails(memberId);
                        dialog.dismiss();

                    } else {
                        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }

        };
        // No retry policy is set on this request before it is queued.
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }
}
