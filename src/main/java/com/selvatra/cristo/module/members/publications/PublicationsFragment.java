/*
 * Shows the publications of the member whose id arrives in the fragment arguments, and creates,
 * edits and deletes them through the server's search_read, create, write and unlink endpoints with
 * the stored bearer token. Each successful save or delete reloads the whole list, which rebuilds
 * the list and its adapter. Add and edit share one dialog layout: showPublicationDialog opens it,
 * then publicationDialog wires its fields and buttons. The type picker writes into the
 * publication_type_id field, which the dialog's Yes button reads. Row menu taps arrive through
 * onClickPublications, which opens either the edit dialog or the delete confirmation.
 */
package com.selvatra.cristo.module.members.publications;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentPublicationsBinding;
import com.selvatra.cristo.listener.OnPublicationClickListner;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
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
 * Lists one member's publications and lets the user add, edit and delete them through dialogs, as
 * the other record screens of a member do. Rows report taps on their edit label through
 * OnPublicationClickListner.
 */
public class PublicationsFragment extends Fragment implements OnPublicationClickListner {
    /**
     * Set in onCreateView; every later view access goes through it.
     */
    FragmentPublicationsBinding mBinding;
    private Context mContext;
    private Activity mActivity;
    /**
     * Read from the arguments once; used for every reload and sent as member_id on create.
     */
    private int memberId;
    private ArrayList<PublicationsBean> mPublicationsList;
    private PublicationsAdapter mAdapter;
    /**
     * Rebuilt on every picker load; its indices match the names shown in the picker.
     */
    private ArrayList<EditStudyLevelBean> mPublicationTypeList;

    /**
     * The publication type picked in the open dialog; 0 means none has been picked there.
     */
    int publication_type_id = 0;
    /**
     * Time of the last accepted Yes tap, kept across dialogs, so a fresh dialog is also covered by
     * the 1000 ms window.
     */
    private long lastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentPublicationsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();

        // The screen needs a memberId argument; Bundle.getInt gives 0 when the key is absent.
        memberId = getArguments().getInt("memberId");
        // When offline only a toast appears, and the list area stays as laid out.
        if (Utils.isOnline(mContext)) {
            getPublicationDetails(memberId);
        } else {
            Utils.showNoInternetToast(mContext);
        }
        mBinding.idArrowBack.setOnClickListener(v -> mActivity.onBackPressed());
        mBinding.idBottomHomeBtn.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_publicationsFragment_to_navigation_home));
        mBinding.idBottomMenuBtn.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_publicationsFragment_to_menusDashboardFragment));
        mBinding.imageRefresh.setOnClickListener(v -> {
            if (Utils.isOnline(mContext)) {
                getPublicationDetails(memberId);
            } else {
                Utils.showNoInternetToast(mContext);
            }
        });
        mBinding.idAddPublication.setOnClickListener(v -> {
            // A null bean puts publicationDialog in add mode.
            AlertDialog alertDialog = showPublicationDialog("Create Publication");
            publicationDialog(alertDialog, null);
        });
    }

    private void getPublicationDetails(int memberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Filters by member, asks for five fields and sorts newest publication_date first.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.publication?domain=[('member_id','='," + memberId + ")]&fields=['title','publication_date','publication_type_id','publisher','royalty']&order=publication_date desc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            // A fresh list per response. When the status is not success the views are left
            // untouched and only a toast shows, so any earlier rows stay on screen.
            mPublicationsList = new ArrayList<>();
            if (response.optString("status").equals("success")) {
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // getInt and getString throw JSONException on a missing key; the catch
                            // below shows a toast, and no rows appear because the adapter is only
                            // built after the loop.
                            int id = jsonObject.getInt("id");
                            String title = Utils.isData(jsonObject.getString("title"));
                            String publicationDate = Utils.isData(Utils.dateFormat(jsonObject.getString("publication_date")));
                            String publisher = Utils.isData(jsonObject.getString("publisher"));
                            String royalty = Utils.isData(jsonObject.getString("royalty"));
                            // publication_type_id comes as [id, name], or false when not set
                            int typeId = 0;
                            String typeName = "";
                            // optJSONArray gives null for false, so an unset type becomes id 0 and
                            // an empty name; [3, "Poetry"] gives typeId 3 and typeName "Poetry".
                            JSONArray typeArray = jsonObject.optJSONArray("publication_type_id");
                            if (typeArray != null) {
                                typeId = typeArray.getInt(0);
                                typeName = typeArray.getString(1);
                            }
                            mPublicationsList.add(new PublicationsBean(id, title, publicationDate, typeId, Utils.isData(typeName), publisher, royalty));
                        }
                        mBinding.memberHealthRecycler.setVisibility(View.VISIBLE);
                        mBinding.noData.setVisibility(View.GONE);
                        // The layout manager and adapter are created anew on every load, so the
                        // adapter never has to be notified of changes.
                        mBinding.memberHealthRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        mBinding.memberHealthRecycler.setItemAnimator(new DefaultItemAnimator());
                        mAdapter = new PublicationsAdapter(mContext, mPublicationsList, PublicationsFragment.this);
                        mBinding.memberHealthRecycler.setAdapter(mAdapter);
                    } else {
                        mBinding.memberHealthRecycler.setVisibility(View.GONE);
                        mBinding.noData.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            }
            // Placed after both branches, so the progress view is hidden on success, on an empty
            // list and on a parse error.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Each request builds its own header map from the current token.
                return authorization();
            }
        };
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onClickPublications(int position, PublicationsBean publicationsBean, TextView profileEdit) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popup = new PopupMenu(wrapper, profileEdit);
        popup.getMenuInflater().inflate(R.menu.profile_edit_delete_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            // Chooses by the item's title text, so this literal has to match the title in the menu
            // resource; any other item leads to the delete confirmation.
            if (item.getTitle().equals("Edit")) {
                AlertDialog alertDialog = showPublicationDialog("Edit Publication");
                publicationDialog(alertDialog, publicationsBean);
            } else {
                showAlertDialog(publicationsBean);
            }
            return true;
        });
        popup.show();
    }

    private AlertDialog showPublicationDialog(String title) {
        // Not cancelable, so only No or a successful save closes the dialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        dialogBuilder.setView(R.layout.layout_add_publication);
        AlertDialog alertDialog = dialogBuilder.show();
        // The width fills the screen; the InsetDrawable leaves 20 px of transparent margin on each
        // side.
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
        ((TextView) alertDialog.findViewById(R.id.idDialogTitle)).setText(title);
        return alertDialog;
    }

    /**
     * Wires the add dialog (bean null) or the edit dialog of a publication: the type and date
     * pickers, and Yes to validate and create or write the record.
     */
    private void publicationDialog(AlertDialog alertDialog, PublicationsBean bean) {
        // Reset for every dialog, so a type picked in an earlier dialog is not carried over.
        publication_type_id = 0;
        EditText mEdtTitle = alertDialog.findViewById(R.id.edtPublicationTitle);
        EditText mEdtDate = alertDialog.findViewById(R.id.edtPublicationDate);
        EditText mEdtType = alertDialog.findViewById(R.id.edtPublicationType);
        EditText mEdtPublisher = alertDialog.findViewById(R.id.edtPublisher);
        EditText mEdtRoyalty = alertDialog.findViewById(R.id.edtRoyalty);
        if (bean != null) {
            mEdtTitle.setText(bean.getTitle());
            // The stored display date goes through Utils.setDateFormat before it fills the field.
            mEdtDate.setText(Utils.setDateFormat(bean.getPublication_date()));
            mEdtType.setText(bean.getPublication_type_Name());
            mEdtPublisher.setText(bean.getPublisher());
            mEdtRoyalty.setText(bean.getRoyalty());
        }
        mEdtType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        // The type list is fetched anew on every tap of the field.
        mEdtType.setOnClickListener(v -> callPublicationTypeList(alertDialog));
        mEdtDate.setOnClickListener(v -> Utils.datePicker(mContext, mEdtDate));

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // Taps closer than 1000 ms to the last accepted one are dropped: a tap at 5000 ms is
            // accepted, one at 5600 ms is ignored, and one at 6100 ms is accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            String title = mEdtTitle.getText().toString().trim();
            // The field text goes through Utils.sendDateFormat before it is sent.
            String publicationDate = Utils.sendDateFormat(mEdtDate.getText().toString().trim());
            // Without a new pick the record keeps its own type
            if (publication_type_id == 0 && bean != null) {
                // Editing a record of type 3 with no new pick sends 3; picking a type with id 9
                // sends 9.
                publication_type_id = bean.getPublication_type_id();
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // member_id is sent only on create; a write leaves the record's member as it is.
                if (bean == null) {
                    jsonObject.put("member_id", memberId);
                }
                jsonObject.put("title", title);
                jsonObject.put("publication_date", publicationDate);
                jsonObject.put("publication_type_id", publication_type_id);
                jsonObject.put("publisher", mEdtPublisher.getText().toString().trim());
                jsonObject.put("royalty", mEdtRoyalty.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // Title is the only required field. The JSON is built before this check but sent only
            // when the title is non-empty, and on an error the dialog stays open.
            if (TextUtils.isEmpty(title)) {
                mEdtTitle.setError("Please enter title");
            } else if (bean == null) {
                // The values go in the query as URL-encoded JSON; create uses POST.
                savePublication("create/res.member.publication?values=" + Uri.encode(jsonObject.toString()), Request.Method.POST, alertDialog);
            } else {
                // Write uses PUT with a one-element id list, such as ids=[12] for bean id 12.
                savePublication("write/res.member.publication?ids=[" + bean.getId() + "]&values=" + Uri.encode(jsonObject.toString()), Request.Method.PUT, alertDialog);
            }
        });
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Loads the publication types and opens the picker; a pick fills the field and keeps the id.
     */
    private void callPublicationTypeList(AlertDialog alertDialog) {
        // The spinner inside the edit dialog is shown, not the screen's progress view.
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.publication.type?fields=['name']";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            mPublicationTypeList = new ArrayList<>();
            if (response.optString("status").equals("success")) {
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    // names[i] and mPublicationTypeList.get(i) describe the same type, so the
                    // picker index selects both.
                    String[] names = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        mPublicationTypeList.add(new EditStudyLevelBean(jsonObject.getInt("id"), jsonObject.getString("name")));
                        names[i] = jsonObject.getString("name");
                    }
                    // The picker opens on top of the edit dialog; which is the tapped index into
                    // names and the type list.
                    new AlertDialog.Builder(mContext).setTitle("Select Publication Type").setItems(names, (dialog, which) -> {
                        ((EditText) alertDialog.findViewById(R.id.edtPublicationType)).setText(names[which]);
                        // Written to the fragment field that the Yes button reads, not into the
                        // dialog.
                        publication_type_id = mPublicationTypeList.get(which).getId();
                    }).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Also reached when the status is not success or parsing fails; in those cases the
            // spinner hides and no picker opens.
            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
        }, error -> {
            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return authorization();
            }
        };
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Sends a create or write; on success closes the dialog and reloads the list, otherwise shows
     * the server's message and keeps the dialog open.
     */
    private void savePublication(String path, int method, AlertDialog alertDialog) {
        alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + path;
        // StringRequest is used and the body parsed here, so a body that is not JSON falls into
        // the catch below.
        StringRequest stringRequest = new StringRequest(method, url, response -> {
            alertDialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString throws when status is missing, which the catch turns into the generic
                // error toast.
                if (jsonObject.getString("status").equals("success")) {
                    Toast.makeText(mContext, "Publication Saved Successfully ...", Toast.LENGTH_SHORT).show();
                    // The dialog is dismissed before the reload, whose progress view covers the
                    // screen.
                    alertDialog.dismiss();
                    getPublicationDetails(memberId);
                } else {
                    // The server's message is shown and the dialog stays open, so the user can
                    // correct the entries and tap Yes again.
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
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
     * Asks for confirmation before deleting. Only Yes sends the delete request.
     */
    public void showAlertDialog(PublicationsBean publicationsBean) {
        // Not cancelable, so the user has to answer Yes or No.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        dialogBuilder.setView(R.layout.error_dialog);
        AlertDialog alertDialog = dialogBuilder.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) alertDialog.findViewById(R.id.txt_title)).setText(R.string.delete);
        ((TextView) alertDialog.findViewById(R.id.txt_message)).setText(R.string.delete_alert_message);
        ((Button) alertDialog.findViewById(R.id.btn_yes)).setText("Yes");
        ((Button) alertDialog.findViewById(R.id.btn_no)).setText("No");
        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // The request is queued and the dialog closed at once; deletePublication reports the
            // result.
            deletePublication(publicationsBean.getId());
            alertDialog.dismiss();
        });
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(v -> alertDialog.dismiss());
    }

    private void deletePublication(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // DELETE to unlink with a one-element id list.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "unlink/res.member.publication?ids=[" + id + "]";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, url, null, response -> {
            // Only a success status shows a toast and reloads; any other status just hides the
            // progress view.
            if (response.optString("status").equals("success")) {
                Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT).show();
                getPublicationDetails(memberId);
            }
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return authorization();
            }
        };
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Builds a new map on each call, reading the token as it is stored at that moment.
     */
    private Map<String, String> authorization() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
        return headers;
    }
}
