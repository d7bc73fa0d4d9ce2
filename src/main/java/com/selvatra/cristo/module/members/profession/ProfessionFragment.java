/*
 * Shows one member's profession records and lets the user add, edit and delete them through a
 * remote REST-style API, with every request carrying a bearer token read from ApplicationSettings.
 * onCreateView reads memberId from the arguments and calls getProfessionDetails, which rebuilds
 * the RecyclerView from a GET search. The add dialog (addProfessions then
 * CreateProfessionsService), the edit dialog (editMembersDetailsDialog,
 * getProfessionUpdatingDetails, then updateProfessionData) and delete (showAlertDialog then
 * deleteProfession) each call getProfessionDetails again after the server reports success.
 * Profession type and status labels are translated between display text and server values in both
 * directions, and the type labels depend on the running package name.
 */
package com.selvatra.cristo.module.members.profession;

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
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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

public class ProfessionFragment extends Fragment implements MembersDetailsEditOnClick
{
    private View mView;
    private RecyclerView viewProfession;
    private ArrayList<FiveSetBean> mSubDataProfessionList;
    private ProfessionAdapter mAdapter;
    private TextView mNoData;
    private Context mContext;
    private Activity mActivity;
    /**
     * Back, refresh, bottom home, bottom menu and add-profession buttons; each gets its click
     * listener in onCreateView.
     */
    private ImageView mImageBackPress, image_refresh,idBottomHomeBtn,idBottomMenuBtn,idAddProfession;
    /**
     * Stays 0 when the fragment has no arguments, and every fetch and create then uses member_id
     * 0.
     */
    private int memberId=0;
    /**
     * Elapsed-realtime timestamp of the last accepted tap on the add dialog's save button; no
     * other button reads it.
     */
    private long lastClickTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_profession, container, false);
        mActivity = getActivity();
        mContext = mView.getContext();
        viewProfession = mView.findViewById(R.id.professionRecycler);
        mImageBackPress = mView.findViewById(R.id.idArrowBack);
        image_refresh = mView.findViewById(R.id.image_refresh);
        idBottomHomeBtn=mView.findViewById(R.id.idBottomHomeBtn);
        idBottomMenuBtn=mView.findViewById(R.id.idBottomMenuBtn);
        idAddProfession=mView.findViewById(R.id.idAddProfession);
        mNoData = mView.findViewById(R.id.no_data);

        // The member id comes only from the "memberId" int argument; a bundle without that key
        // yields 0.
        Bundle bundle= getArguments();
        if(bundle!=null){
            memberId= getArguments().getInt("memberId");
        }

        // The first load happens only when Utils.isOnline reports a connection; otherwise only a
        // toast is shown and the list stays empty until refresh is tapped.
        if (Utils.isOnline(mContext)) {
            getProfessionDetails(memberId);
        } else {
            Utils.showNoInternetToast(mContext);
        }

        mImageBackPress.setOnClickListener(v-> mActivity.onBackPressed());

        // Refresh repeats the same online check and full reload, so it is the only retry path
        // after an offline start.
        image_refresh.setOnClickListener(v -> {
            if (Utils.isOnline(mContext)) {
                getProfessionDetails(memberId);
            } else {
                Utils.showNoInternetToast(mContext);
            }
        });
        idBottomMenuBtn.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_professionFragment_to_menusDashboardFragment);
        });
        idBottomHomeBtn.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_professionFragment_to_navigation_home);
        });
        idAddProfession.setOnClickListener(view -> {
            // Built non-cancelable, then made cancelable after show(), so tapping outside or
            // pressing back does dismiss the add dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
            builder.setView(R.layout.profession_add_layout);
            AlertDialog dialog = builder.show();
            dialog.setCancelable(true);
            // The transparent background is replaced a few lines below by an InsetDrawable, and
            // that later call decides the final look: a 20-pixel transparent margin around the
            // dialog content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setTitleColor(getResources().getColor(R.color.text_title_black));
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable inset = new InsetDrawable(back, 20);
            dialog.getWindow().setBackgroundDrawable(inset);
            ((TextView) dialog.findViewById(R.id.idDialogTitle)).setText("Add Profession");
            // Fields and buttons can only be wired after show(), because dialog.findViewById
            // returns views only once the dialog's layout is inflated.
            addProfessions(dialog);
        });


        return mView;
    }

    /**
     * Wires the add dialog: type and status open single-choice lists, the date opens
     * Utils.datePicker, and save builds a JSON object of the fields and posts it through
     * CreateProfessionsService when isValidFamilyInfo passes.
     */
    private void addProfessions(AlertDialog dialog) {

        EditText edtProfessionType = dialog.findViewById(R.id.edtProfessionType);
        EditText edtProfessionDate = dialog.findViewById(R.id.edtProfessionDate);
        EditText edtProfessionPlace = dialog.findViewById(R.id.edtProfessionPlace);
        EditText edtProfessionYear = dialog.findViewById(R.id.edtProfessionYear);
        EditText edtProfessionStatus = dialog.findViewById(R.id.edtProfessionStatus);

        // The choice list depends on the package name: one package shows Simple/Renewal/Solemn and
        // every other package shows First/Renewal/Final. The save handler below maps the first set
        // back to server values.
        edtProfessionType.setOnClickListener(v -> {
            if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                getProfessionType(edtProfessionType, new String[]{"Simple", "Renewal", "Solemn"}, "Profession Type");
            } else {
                getProfessionType(edtProfessionType, new String[]{"First", "Renewal", "Final"}, "Profession Type");
            }
        });

        // The date picker writes its result into the field; that text is converted with
        // Utils.sendDateFormat when saving.
        edtProfessionDate.setOnClickListener(v-> Utils.datePicker(mContext,edtProfessionDate));

        // Status offers only Completed and Active; save maps them to the server's done and open.
        edtProfessionStatus.setOnClickListener(v -> getEducationStatus(edtProfessionStatus, new String[]{"Completed", "Active"}, "Status"));

        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {

            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            // The time is stored before validation, so a tap that fails validation still blocks
            // the next tap for one second.
            lastClickTime = SystemClock.elapsedRealtime();
            String mProfessionType = edtProfessionType.getText().toString();
            String mProfessionDate = edtProfessionDate.getText().toString();
            String mProfessionPlace = edtProfessionPlace.getText().toString();
            String mProfessionYear = edtProfessionYear.getText().toString();
            String mProfessionStatus = edtProfessionStatus.getText().toString();

            // Both the JSON and the validation check use this converted date, so a date that
            // Utils.sendDateFormat turns into an empty string is reported as missing.
            String mProfessionODate = Utils.sendDateFormat(mProfessionDate);


            JSONObject parameters=new JSONObject();

            try {

                // member_id and profession_date are always sent. The other keys are left out when
                // their text equals "-----".
                parameters.put("member_id",memberId);
                parameters.put("profession_date",mProfessionODate);

                // An empty place is still sent as an empty string; only the exact "-----" text is
                // dropped.
                if (!mProfessionPlace.equals("-----"))
                    parameters.put("place", mProfessionPlace);

                // An empty type adds no "type" key. Validation then stops the request, because the
                // empty type also reaches isValidFamilyInfo.
                if (!mProfessionType.equals("-----") && !mProfessionType.isEmpty())
                {
                    // For that package the labels are turned into server values: Simple becomes
                    // First, Renewal stays Renewal, and anything else, such as Solemn, becomes
                    // Final. The changed variable is also what validation receives.
                    if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                        if (mProfessionType.equalsIgnoreCase("Simple")) {
                            mProfessionType = "First";
                        } else if (mProfessionType.equalsIgnoreCase("Renewal")) {
                            mProfessionType = "Renewal";
                        } else {
                            mProfessionType = "Final";
                        }
                    }
                    parameters.put("type", mProfessionType);
                }

                if (!mProfessionYear.equals("-----"))
                    parameters.put("years", mProfessionYear);

                // Completed is sent as done and Active as open. Any other text is sent unchanged,
                // and an empty status is sent as an empty string but fails validation below.
                if (!mProfessionStatus.equals("-----"))
                    parameters.put("state", mProfessionStatus.equalsIgnoreCase("Completed") ? "done" : mProfessionStatus.equalsIgnoreCase("Active") ? "open" : mProfessionStatus);



                // The parameters are built before validation, so a failed check just discards
                // them; the keyboard is hidden only when the request is actually sent.
                if (isValidFamilyInfo (mProfessionODate,mProfessionType,mProfessionStatus,dialog))
                {
                    Utils.hideKeyboard(mActivity);
                    CreateProfessionsService(parameters,dialog);
                }

            } catch (JSONException e) {
                e.printStackTrace();


            }
        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(v->{

            dialog.dismiss();
        });
    }

    /**
     * Checks type, then date, then status, and puts an error on the first empty field only. For
     * example, with type and date both empty, only the type field shows an error. Place and years
     * are never required.
     */
    private boolean isValidFamilyInfo(String mProfessionDate, String mProfessionType, String mProfessionStatus,
                                      AlertDialog dialog)
    {
        boolean isValid = false;
        if (TextUtils.isEmpty(mProfessionType)) {
            ((EditText)dialog.findViewById(R.id.edtProfessionType)).setError("Please select type");
        }

        else if (TextUtils.isEmpty(mProfessionDate)) {
            ((EditText)dialog.findViewById(R.id.edtProfessionDate)).setError("Please select date");
        }

        else if (TextUtils.isEmpty(mProfessionStatus)) {
            ((EditText)dialog.findViewById(R.id.edtProfessionStatus)).setError("Please select status");
        }

        else {
            isValid = true;
        }
        return isValid;
    }

    //Create Professions Tab
    private void CreateProfessionsService(JSONObject parameters,AlertDialog dialog) {

        // The JSON values travel URL-encoded in the query string of a POST whose body is null, so
        // the whole record must fit in the URL.
        String url=mContext.getResources().getString(R.string.DOMAIN_URL)+ "create/res.profession?values="+Uri.encode(parameters.toString());
        // The dialog's progress bar is shown here, and each success, failure and error branch
        // below hides it again.
        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, response -> {

            String status = response.optString("status");
            String message = response.optString("message");
            // On success the dialog closes and the list reloads. On any other status the dialog
            // stays open with the server's message, so the user can correct the fields and save
            // again.
            if(status.equals("success")) {
                Utils.hideKeyboard(mActivity);
                dialog.dismiss();
                getProfessionDetails(memberId);
                Toast.makeText(mContext,"Profession Created Successfully ...",Toast.LENGTH_SHORT).show();
                dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                dialog.dismiss();
            }
            else {
                dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
            }

        }, error -> {
            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);

            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The token is read on every request, so a token stored after this fragment was
                // created is still used; a missing token gives "Bearer " with an empty value.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // Retry handling for the create request is delegated to Utils.retryPolicy instead of the
        // explicit 5-second policy used by the fetch and delete requests.
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fetches the member's professions and replaces the list. Each call starts a new list, maps
     * server values to display labels, and builds a new layout manager and adapter only when at
     * least one record arrives.
     */
    private void getProfessionDetails(int memberId) {
        mSubDataProfessionList = new ArrayList<>();
        // The progress overlay belongs to the hosting activity, found by R.id.progressView, and
        // every branch of the response and error handlers turns it off.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The query filters on member_id, asks only for the five displayed fields, and sorts by
        // profession_date ascending, so rows appear oldest first.
        String url=mContext.getResources().getString(R.string.DOMAIN_URL)+"search_read/res.profession?domain=[('member_id','=',"+
                memberId+")]&fields=['profession_date','place','type','years','state']&order" +
                "=profession_date asc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,null, response -> {
        String status = response.optString("status");
            if (status.equals("success")) {
                try {
                    JSONArray dataJsonArray = response.getJSONArray("data");
                    if (dataJsonArray.length() > 0) {
                        for (int i = 0; i < dataJsonArray.length(); i++) {
                            JSONObject jsonObject = dataJsonArray.getJSONObject(i);
                            // The record id is kept in the bean and later passed to the update and
                            // delete URLs as the single entry of ids=[...].
                            int tabId = jsonObject.getInt("id");
                            // Server dates are converted for display with Utils.dateFormat; the
                            // edit dialog later converts them back with Utils.sendDateFormat.
                            String mProfessionDate = Utils.dateFormat(jsonObject.getString("profession_date"));
                            String mProfessionPlace = jsonObject.getString("place");
                            String mProfessionType = jsonObject.getString("type");
                            // Reverse of the save mapping: for that package First shows as Simple
                            // and any value other than First or Renewal shows as Solemn. Other
                            // packages show First and Renewal as they are, and any other value as
                            // Final.
                            if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                                if (mProfessionType.equalsIgnoreCase("First")) {
                                    mProfessionType = "Simple";
                                } else if (mProfessionType.equalsIgnoreCase("Renewal")) {
                                    mProfessionType = "Renewal";
                                } else {
                                    mProfessionType = "Solemn";
                                }
                            } else {
                                if (mProfessionType.equalsIgnoreCase("First")) {
                                    mProfessionType = "First";
                                } else if (mProfessionType.equalsIgnoreCase("Renewal")) {
                                    mProfessionType = "Renewal";
                                } else {
                                    mProfessionType = "Final";
                                }
                            }

                            String mProfessionYears = jsonObject.getString("years");
                            String mProfessionStatus = jsonObject.getString("state");
                            // open shows as Active and done as Completed. Any other state text is
                            // shown unchanged.
                            if (mProfessionStatus.equalsIgnoreCase("open")) {
                                mProfessionStatus = "Active";
                            } else if(mProfessionStatus.equalsIgnoreCase("done")) {
                                mProfessionStatus = "Completed";
                            }


                            // Each display value goes through Utils.isData before it reaches the
                            // bean, and the list rows and edit dialog show the result.
                            String RValue1 = Utils.isData(mProfessionDate);
                            String RValue2 = Utils.isData(mProfessionPlace);
                            String RValue3 = Utils.isData(mProfessionType);
                            String RValue4 = Utils.isData(mProfessionYears);
                            String RValue5 = Utils.isData(mProfessionStatus);

                            // Labels come first and values second, with the values ordered type,
                            // date, place, years, status to match the labels. The empty sixth
                            // label and value fill a slot professions do not use; the edit dialog
                            // hides row six when getKey6 is empty. The last argument is the record
                            // id used for edit and delete.
                            FiveSetBean bean = new FiveSetBean("Type", "Date",
                                    "Place", "Years", "Status", "", 0, 0,
                                    RValue3, RValue1, RValue2, RValue4,
                                    RValue5, "", "Profession", tabId);
                            mSubDataProfessionList.add(bean);
                        }
                        mNoData.setVisibility(View.GONE);
                        viewProfession.setVisibility(View.VISIBLE);
                        // The layout manager, animator and adapter are recreated on every fetch
                        // that returns rows, so the adapter always holds the list built in this
                        // call.
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                        viewProfession.setLayoutManager(mLayoutManager);
                        viewProfession.setItemAnimator(new DefaultItemAnimator());
                        mAdapter = new ProfessionAdapter(mSubDataProfessionList, mContext, this);
                        viewProfession.setAdapter(mAdapter);
                    } else {
                        // An empty data array swaps the list for the no-data text.
                        viewProfession.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
            } else {
                // A non-success status only clears the progress overlay; no message is shown and
                // the previous list stays on screen.
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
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
        // Gives the fetch a 5000 ms timeout with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Called through MembersDetailsEditOnClick from the adapter, which receives this fragment as
     * its listener; the tapped TextView anchors the popup.
     */
    @Override
    public void onSubMenuClick(FiveSetBean bean, int position, TextView view) {
        showPopupForEditDelete(bean,view);
    }

    /**
     * The choice is made by menu item title: only an item titled exactly "Edit" opens the edit
     * dialog, and any other item opens the delete confirmation.
     */
    private void showPopupForEditDelete(FiveSetBean bean, TextView view){
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popupMenu = new PopupMenu(contextWrapper, view);
        Menu menu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(R.menu.profile_edit_delete_menu, menu);
        popupMenu.setOnMenuItemClickListener(item -> {
            if(item.getTitle().equals("Edit")){
                editMembersDetailsDialog(bean);
            }else{
                showAlertDialog(bean);
            }
            return true;
        });
        popupMenu.show();
    }

    //Delete Profession Tab
    private void deleteProfession(int tabId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // Deletes a single record by putting its id in the ids list of an unlink call.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "unlink/res.profession?ids=[" + tabId + "]";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, url,null,
                response -> {
                    String status = response.optString("status");
                    // Success shows a toast and reloads the list. The overlay is hidden after the
                    // if in every case, so a non-success status ends silently.
                    if (status.equals("success")) {
                        Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT).show();
                        getProfessionDetails(memberId);
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

    }

    //Delete Dialog
    public void showAlertDialog(FiveSetBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.error_dialog);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.txt_title)).setText(R.string.delete);
        ((TextView) dialog.findViewById(R.id.txt_message)).setText(R.string.delete_alert_message);
        ((Button) dialog.findViewById(R.id.btn_yes)).setText("Yes");
        ((Button) dialog.findViewById(R.id.btn_no)).setText("No");
        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // The delete runs asynchronously, so notifyDataSetChanged here redraws the old rows;
            // the list actually changes only when the success handler calls getProfessionDetails.
            deleteProfession(bean.getTabId());
            mAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            dialog.dismiss();
            mAdapter.notifyDataSetChanged();
        });
    }

    // Show Profession Dialog
    private void editMembersDetailsDialog(FiveSetBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.layout_member_profile_update_dialog);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        dialog.getWindow().setBackgroundDrawable(inset);
        ((TextView) dialog.findViewById(R.id.idDialogTitle)).setText(bean.getTabType());
        getProfessionUpdatingDetails(dialog, bean);
    }

    // Set Data to Dialog
    private void getProfessionUpdatingDetails(AlertDialog dialog, FiveSetBean bean) {

        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean.getValue1()); //Type

        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2()); //Date

        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean.getValue3());  //Place

        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean.getValue4()); //Years

        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean.getValue5());  //Status

        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean.getValue6());  //No Key on this

        // Profession beans always carry an empty sixth label, so this path hides row six. The else
        // branch is used by beans from other tabs and re-fills row five with a first-letter
        // uppercase value.
        if (bean.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean.getValue5()));

            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean.getValue6()));
        }

        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        (dialog.findViewById(R.id.edtValueOne)).setFocusable(false);
        (dialog.findViewById(R.id.edtValueFive)).setFocusable(false);
        (dialog.findViewById(R.id.edtValueTwo)).setFocusable(false);

        // Profession Type Clicked
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(view -> {
            // Same package-dependent type list as the add dialog, so the field holds display
            // labels until save maps them back.
            if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                String[] items = {"Simple","Renewal","Solemn"};
                getProfessionType((EditText) dialog.findViewById(R.id.edtValueOne), items, "Profession Type");
            } else {
                String[] items = {"First","Renewal","Final"};
                getProfessionType((EditText) dialog.findViewById(R.id.edtValueOne), items, "Profession Type");
            }

        });

        // Profession Date Clicked
        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(v -> Utils.datePicker(mContext, ((EditText) dialog.findViewById(R.id.edtValueTwo)), bean.getValue2()));


        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(view -> {
            // Same two status choices as the add dialog.
            String[] items = {"Completed","Active"};
            getEducationStatus((EditText) dialog.findViewById(R.id.edtValueFive), items, "Status");
        });

        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());

        // Save maps the display labels back to server values, builds the JSON without member_id
        // because the record is addressed by id, validates, and sends the update.
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            String selectedType = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            String profession_Type;
            // Reverse label mapping. For example, Solemn under that package and any unknown or
            // empty label under other packages all become Final. Validation checks the unmapped
            // selectedType, so an empty field is still rejected.
            if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                if (selectedType.equalsIgnoreCase("Simple")) {
                    profession_Type = "First";
                } else if (selectedType.equalsIgnoreCase("Renewal")) {
                    profession_Type = "Renewal";
                } else {
                    profession_Type = "Final";
                }
            } else {
                if (selectedType.equalsIgnoreCase("First")) {
                    profession_Type = "First";
                } else if (selectedType.equalsIgnoreCase("Renewal")) {
                    profession_Type = "Renewal";
                } else {
                    profession_Type = "Final";
                }
            }

            // Everything other than Completed is normalised to Active. The status passed to
            // validation is therefore never empty, and "state" is always sent as done or open.
            String status = ((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString();
            if (status.equalsIgnoreCase("Completed")) {
                status = "Completed";
            } else {
                status = "Active";
            }

            String profession_Date = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String profession_Place = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String profession_Year = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();

            // The JSON carries the converted date, while validation checks the raw field text.
            // This differs from the add path, which validates the converted value.
            String posting_date = Utils.sendDateFormat(profession_Date);
            JSONObject parameters = new JSONObject();

            try {
                parameters.put("profession_date", posting_date);
                if (!profession_Place.equals("-----"))
                    parameters.put("place", profession_Place);

                if (!profession_Type.equals("-----"))
                    parameters.put("type", profession_Type);

                if (!profession_Year.equals("-----"))
                    parameters.put("years", profession_Year);

                if (!status.equals("-----"))
                    parameters.put("state", status.equals("Completed") ? "done" : "open");

                // When validation fails, an error is set on the first empty field and the dialog
                // stays open with nothing sent.
                if (isValidFamilyInfo(profession_Date, selectedType, status, dialog)) {
                    updateProfessionData(parameters, bean.getTabId(), dialog);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Shows a titled single-choice list and copies the tapped item's text into the given field;
     * the picked label is stored exactly as listed.
     */
    private void getProfessionType(EditText editText, String[] items, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title)
                .setItems(items, (dialog, which) -> {
                    editText.setText(items[which]);
                });
        builder.create();
        builder.show();
    }

    /**
     * Same behaviour as getProfessionType, used for the status field in both the add and edit
     * dialogs.
     */
    private void getEducationStatus(EditText editText, String[] items, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title)
                .setItems(items, (dialog, which) -> {
                    editText.setText(items[which]);
                });
        builder.create();
        builder.show();
    }

    //Update Data
    private void updateProfessionData(JSONObject parameters, int tabId, AlertDialog dialog) {
        // Updates one record with PUT, sending the changed values as URL-encoded JSON in the query
        // string with the record id in ids.
        String url=mContext.getResources().getString(R.string.DOMAIN_URL)+"write/res.profession?ids=["+
                tabId+"]&values="+Uri.encode(parameters.toString());
        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        // A StringRequest, so the body is parsed here. A response without "status" or "message"
        // throws JSONException, which only hides the progress bar, with no toast.
        StringRequest stringRequest = new StringRequest(Request.Method.PUT,url,
                response -> {
                    try {

                        JSONObject dataJsonObject = new JSONObject(String.valueOf(response));
                        String status = dataJsonObject.getString("status");
                        String message = dataJsonObject.getString("message");
                        if (status.equals("success")) {
                            // The success toast is prefixed with the stored userName, or with
                            // nothing if none is saved.
                            Toast.makeText(mContext,ApplicationSettings.read("userName","")+" Profession Updated Successfully...", Toast.LENGTH_SHORT).show();
                            getProfessionDetails(memberId);
                            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                            dialog.dismiss();
                        }else{
                            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                            Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                    }
                }, error -> {
            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        // No retry policy is set here, so Volley's default policy applies, unlike the 5-second
        // timeout set on the fetch and delete requests.
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);
    }
}
