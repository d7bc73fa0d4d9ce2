/*
 * Shows circulars as a three-level expandable list of years, months and circular entries, with
 * buttons to view or download each one. getCircularData fetches the year, month and month_data
 * arrays with a bearer token, parses them into three flat lists and calls loadData. loadData
 * groups those lists into a Model2/Model tree by matching year and month strings. showList then
 * flattens that tree depth-first into NLevelItem rows that point to their parents, and hands them
 * to NLevelAdapter. Clicking a row toggles it and collapses its expanded siblings; downloading
 * asks for storage permission before queuing the file with DownloadManager.
 */
package com.selvatra.cristo.module.circular;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentCircularListBinding;
import com.selvatra.cristo.module.circular.expandablelistutils.NLevelItem;
import com.selvatra.cristo.module.circular.expandablelistutils.NLevelListItem;
import com.selvatra.cristo.module.members.education.DownloadOrViewPdfActivity;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircularListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private HashMap<String, ArrayList<CircularChildBean>> expandableCircularListDetail = new HashMap<String, ArrayList<CircularChildBean>>();
    private ArrayList<CircularChildBean> circularChildBeanArrayList;
    private ArrayList<CircularParentBean> circularParentBeanArrayList;
    private Context mContext;
    private Activity mActivity;
    private CircularAdapter circularAdapter;
    private RotateAnimation rotate;
    /**
     * Set in onCreateView; every other method reaches its views through it, so none of them may
     * run before the view exists.
     */
    FragmentCircularListBinding mBinding;
    /**
     * Flat rows for NLevelAdapter in display order: each year, then its months, each month
     * followed by its circulars.
     */
    private List<NLevelItem> list;
    /**
     * Year-level tree built by loadData from the three parsed lists below and read by showList.
     */
    private List<Model2> finalData;
    /**
     * Raw rows parsed from the response's year, month and month_data arrays; each successful
     * response replaces them with new empty lists before parsing.
     */
    private ArrayList<CircularGrandParent> listGrandParent;
    private ArrayList<CircularParent> listParent;
    private ArrayList<CircularChildBean> listChild;
    /**
     * Number of visible rows at the last click, used as the loop bound in onItemClick.
     */
    int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCircularListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        mBinding.searchLayout.editTextSubjectSearch.setVisibility(View.GONE);
        mBinding.searchLayout.actionbar.textViewLocation.setText("Circular");
        rotate = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        // Loads once when the view appears; the refresh button below repeats the load only when
        // online, otherwise it only shows the no-internet toast.
        getCircularData();
        mBinding.idBottomMenuBtn.setOnClickListener(view1 -> {
            Navigation.findNavController(view1).navigate(R.id.action_circularFragment_to_menusDashboardFragment);
        });

        mBinding.idBottomHomeBtn.setOnClickListener(view1 -> {
            Navigation.findNavController(view1).navigate(R.id.action_circularFragment_to_navigation_home);
        });
        mBinding.searchLayout.actionbar.imageViewBackForImage.setOnClickListener(view1 -> {
            mActivity.onBackPressed();
            Utils.hideKeyboard(mActivity);
        });
        mBinding.searchLayout.actionbar.imageRefresh.setOnClickListener(view1 -> {
            if (Utils.isOnline(mContext)) {
                getCircularData();
            } else {
                Utils.showNoInternetToast(mContext);
            }
        });
    }

    /**
     * Hides the list and empty-state views and shows the progress overlay, then queues an
     * authenticated GET; the success and error callbacks both hide the overlay again.
     */
    private void getCircularData() {
        mBinding.noData.setVisibility(View.GONE);
        mBinding.subMenuDetailExpandable.setVisibility(View.GONE);
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String loadDirectoryUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/cristo.circular/api_get_year_month_wise_circular";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, loadDirectoryUrl,
                null, response -> {
            // Every parsed list is recreated here, so a refresh replaces the earlier results
            // instead of appending to them.
            circularParentBeanArrayList = new ArrayList<>();
            circularChildBeanArrayList = new ArrayList<>();
            list = new ArrayList<>();
            listGrandParent = new ArrayList<>();
            listParent = new ArrayList<>();
            listChild = new ArrayList<>();
            String statusCode = response.optString("status");
            // With any other status, loadData is skipped, the new lists stay empty and only the
            // progress view is hidden.
            if (statusCode.equals("success")) {
                try {
                    // getJSONObject throws when data is absent, which reaches the outer catch and
                    // shows the no-data view; the per-item catches below only skip single
                    // malformed entries.
                    JSONObject jsonobject = response.getJSONObject("data");
                    JSONArray jsonArray = jsonobject.optJSONArray("year");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject responseObject = null;
                        try {
                            responseObject = jsonArray.getJSONObject(i);
                            // Each year entry becomes one top-level group; repeated years are kept
                            // as separate groups.
                            listGrandParent.add(new CircularGrandParent(responseObject.optString("year")));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                    JSONArray jsonArray1 = jsonobject.optJSONArray("month");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject responseObject = null;
                        try {
                            responseObject = jsonArray1.getJSONObject(i);
                            // month is the key matched against circulars in loadData, and
                            // month_name is the label shown in the month row.
                            listParent.add(new CircularParent(responseObject.optString("year"), responseObject.optString("month"), responseObject.optString("month_name")));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                    JSONArray jsonArray2 = jsonobject.optJSONArray("month_data");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject responseObject = null;
                        try {
                            responseObject = jsonArray2.getJSONObject(i);
                            // optString gives an empty string for an absent key and the text null
                            // for a JSON null; loadData turns both into the $ placeholder.
                            listChild.add(new CircularChildBean(responseObject.optString("name"), responseObject.optString("code"), responseObject.optString("member_id")
                                    , responseObject.optString("theme"), responseObject.optString("month"), responseObject.optString("year"), responseObject.optString("type"), responseObject.optString("content"), responseObject.optString("upload")));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                    // Builds the tree and the adapter on the main thread, where Volley delivers
                    // responses, before the progress view is hidden.
                    loadData();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mBinding.noData.setVisibility(View.VISIBLE);
                    mBinding.subDetailsRecycler.setVisibility(View.VISIBLE);
                    mBinding.subMenuDetailExpandable.setVisibility(View.GONE);
                    mBinding.searchLayout.editTextSubjectSearch.setText("");
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                }
            }
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

            rotate.setFillEnabled(true);
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            // Network failures, timeouts and HTTP error codes all end here with the same generic
            // toast, and no no-data view is shown.
            Toast.makeText(mContext, ("Server error please try again...!"), Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Sends the token saved under the key token as a bearer credential with the
                // request.
                String token = ApplicationSettings.read("token", "");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // Applies the shared timeout and retry settings before the request joins the app-wide
        // queue.
        Utils.retryPolicy(jsonObjectRequest);
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Groups the flat lists into a year, month, circular tree by exact string equality. For each
     * year, every month with the same year text gets a Model, and every circular matching that
     * month's year and month goes into it as one encoded string. The work grows with years times
     * months times circulars. A month with no matching circulars still appears, with an empty
     * list; months whose year matches no year entry are dropped.
     */
    public void loadData() {

        mBinding.noData.setVisibility(View.INVISIBLE);

        finalData = new ArrayList<>();
        for (int i = 0; i < listGrandParent.size(); i++) {
            Model2 model = new Model2();
            model.setMaas(listGrandParent.get(i).getYearName());

            List<Model> massList = new ArrayList<>();

            for (int j = 0; j < listParent.size(); j++) {

                List<String> massChileList = new ArrayList<>();
                Model model1 = new Model();
                if (Objects.equals(listGrandParent.get(i).getYearName(), listParent.get(j).getYear())) {
                    model1.setMaas(listParent.get(j).getMonthName());
                    for (int k = 0; k < listChild.size(); k++) {

                        if (Objects.equals(listParent.get(j).getYear(), listChild.get(k).getYear())) {

                            if (Objects.equals(listParent.get(j).getMonth(), listChild.get(k).getMonth())) {

                                if (Objects.equals(listParent.get(j).getYear(), listChild.get(k).getYear())) {
                                    // Each circular becomes nine fields, each followed by -, and
                                    // an empty or literal null value becomes $. Example: name Fee
                                    // notice and upload files/a.pdf give a string that starts with
                                    // Fee notice- and ends with -files/a.pdf-; the row view later
                                    // splits it back apart.
                                    massChileList.add((!listChild.get(k).getName().equalsIgnoreCase("") && !listChild.get(k).getName().equalsIgnoreCase("null") ? listChild.get(k).getName() : "$") + "-" +
                                            (!listChild.get(k).getCode().equalsIgnoreCase("") && !listChild.get(k).getCode().equalsIgnoreCase("null") ? listChild.get(k).getYear() : "$") + "-" +
                                            (!listChild.get(k).getMemberId().equalsIgnoreCase("") && !listChild.get(k).getMemberId().equalsIgnoreCase("null") ? listChild.get(k).getMemberId() : "$") + "-" +
                                            (!listChild.get(k).getTheme().equalsIgnoreCase("") && !listChild.get(k).getTheme().equalsIgnoreCase("null") ? listChild.get(k).getTheme() : "$") + "-" +
                                            (!listChild.get(k).getMonth().equalsIgnoreCase("") && !listChild.get(k).getMonth().equalsIgnoreCase("null") ? listChild.get(k).getMonth() : "$") + "-" +
                                            (!listChild.get(k).getYear().equalsIgnoreCase("") && !listChild.get(k).getYear().equalsIgnoreCase("null") ? listChild.get(k).getYear() : "$") + "-" +
                                            (!listChild.get(k).getType().equalsIgnoreCase("") && !listChild.get(k).getType().equalsIgnoreCase("null") ? listChild.get(k).getType() : "$") + "-" +
                                            (!listChild.get(k).getContent().equalsIgnoreCase("") && !listChild.get(k).getContent().equalsIgnoreCase("null") ? listChild.get(k).getContent() : "$") + "-" +
                                            (!listChild.get(k).getUpload().equalsIgnoreCase("") && !listChild.get(k).getUpload().equalsIgnoreCase("null") ? listChild.get(k).getUpload() : "$") + "-");
                                }
                            }
                        }
                    }
                    model1.setMassList(massChileList);
                    massList.add(model1);
                }
            }
            model.setMassList(massList);
            finalData.add(model);
        }
        showList();
    }

    /**
     * Flattens finalData depth-first into list: a year row, then each of its month rows, then each
     * month's circular rows. Every row keeps its parent so the adapter can hide rows under
     * collapsed ones. Each row carries a lambda that builds its view from the wrapped string.
     */
    private void showList() {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Drops earlier rows so that a second call does not show the tree twice.
        list.clear();
        NLevelItem patiensInformations = null;
        NLevelItem physicalData = null;
        NLevelItem leukocyteCount = null;

        for (int i = 0; i < finalData.size(); i++) {
            final int pos = i;
            // patiensInformations (grandparent)
            patiensInformations = new NLevelItem(new NamedObject(finalData.get(i).getMaas()), null,
                    item -> {

                        View view = inflater.inflate(R.layout.list_item, null);
                        if (pos == 0) {
                            view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                        } else {
                            view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                        }
                        TextView textView = (TextView) view.findViewById(R.id.textView);
                        String content = ((NamedObject) item.getWrappedObject()).getName();
                        // A missing label or the text null shows dashes; any other label is
                        // rendered as HTML, so tags in it are interpreted rather than shown as
                        // text.
                        if (content == null || content.equalsIgnoreCase("null")) {
                            textView.setText("-----");
                        } else {
                            textView.setText(Html.fromHtml(content));
                        }

                        return view;
                    });


            list.add(patiensInformations);
            List<Model> massList = finalData.get(i).getMassList();


            for (int j = 0; j < massList.size(); j++) {

                // Month rows point to the year row built just above as their parent.
                physicalData = new NLevelItem(new NamedObject(massList.get(j).getMaas()), patiensInformations,
                        item -> {
                            View view = inflater.inflate(R.layout.list_item, null);
                            RelativeLayout listItemContainer = view.findViewById(R.id.listItemContainer);
                            listItemContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                            TextView textView = (TextView) view.findViewById(R.id.textView);
                            String content = ((NamedObject) item.getWrappedObject()).getName();
                            if (content == null || content.equalsIgnoreCase("null")) {
                                textView.setText("-----");
                            } else {
                                textView.setText(Html.fromHtml(content));
                            }

                            return view;
                        });
                list.add(physicalData);
                List<String> massChileList = massList.get(j).getMassList();


                for (int k = 0; k < massChileList.size(); k++) {

                    // Circular rows point to their month row; the view and download buttons act on
                    // the fields decoded from the encoded string.
                    leukocyteCount = new NLevelItem(new NamedObject(massChileList.get(k)), physicalData,
                            item -> {

                                View view = inflater.inflate(R.layout.layout_circular_child_list_item, null);

                                TextView textView = (TextView) view.findViewById(R.id.circularTitle);

                                String content = ((NamedObject) item.getWrappedObject()).getName();
                                // fields are joined with "-": first is the title, last is the upload path
                                String[] strContent = content.split("-");
                                // String.split drops trailing empty strings, so the final - adds
                                // no element and the last element is the upload field; a title of
                                // $ shows dashes.
                                textView.setText(strContent[0].equalsIgnoreCase("$") ? "----" : Html.fromHtml(strContent[0]));
                                ImageView download = (ImageView) view.findViewById(R.id.downloadDocument);
                                ImageView view_doc = (ImageView) view.findViewById(R.id.viewDocument);
                                // Opens the viewer with the title and upload path; a path of $ is
                                // passed on unchanged.
                                view_doc.setOnClickListener(view1 -> {
                                    String strFileName = strContent[0];
                                    String uploadPath = strContent[strContent.length - 1];
                                    Intent intent = new Intent(mContext, DownloadOrViewPdfActivity.class);
                                    intent.putExtra("title", strFileName);
                                    intent.putExtra("Path", uploadPath);
                                    startActivity(intent);
                                });
                                download.setOnClickListener(view1 -> {
                                    try {
                                        String filename = strContent[0];
                                        String path = strContent[strContent.length - 1];
                                        // $ means the upload field was empty or null in the
                                        // response.
                                        if (Objects.equals(path, "$")) {
                                            Toast.makeText(mContext, "File not found to download", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            String strExtension = "";
                                            try {
                                                // lastIndexOf gives -1 when the path has no dot, and
                                                // substring(-1) throws, which leaves the extension
                                                // empty; for files/a.pdf it gives .pdf.
                                                strExtension = path.substring(path.lastIndexOf("."));
                                            } catch (Exception e) {
                                                // no extension in the path
                                            }
                                            if (path != null && !path.equalsIgnoreCase("")) {
                                                // The title becomes both the download title and,
                                                // with the extension, the saved file name.
                                                CircularListFragment.this.TedPermission(path, strExtension, filename);
                                            } else {
                                                Toast.makeText(mContext, "File not found to download", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } catch (IndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                });

                                return view;
                            });
                    list.add(leukocyteCount);

                }
            }
            NLevelAdapter adapter = new NLevelAdapter(list);
            mBinding.listView1.setAdapter(adapter);
            mBinding.listView1.setOnItemClickListener(CircularListFragment.this);
        }

    }

    /**
     * Queues the URL with the system DownloadManager, which shows a notification while the
     * download runs and after it completes. The file is saved under Downloads/CristoFiles/ as
     * fileName, lessonNumber and extension joined; with the empty lessonNumber passed from
     * TedPermission, Fee notice and .pdf give CristoFiles/Fee notice.pdf. The toast appears as
     * soon as the request is queued, before the file has arrived.
     */
    private void downloadStudyMaterial(String documentsUrl, String lessonNumber,
                                       String strExtension, String fileName) {
        Log.d("ContentValues", documentsUrl + " " + lessonNumber + " " + strExtension + "  " + fileName);
        DownloadManager.Request request;

        request = new DownloadManager.Request(Uri.parse(documentsUrl));
        request.setDescription(getString(R.string.your_dowloads_will_be_available_soon));
        request.setTitle(fileName + " " + getString(R.string.file_dowloads));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                "CristoFiles/" + fileName + lessonNumber + strExtension);
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(mContext, getString(R.string.document_saved), Toast.LENGTH_LONG).show();

    }

    /**
     * Asks for storage read and write permissions through TedPermission, and the download starts
     * only from the granted callback. A denial shows the names of the denied permissions; the
     * rationale, denied message and setting button text configure the library's dialogs.
     */
    public void TedPermission(String documentsUrl, String strExtension, String fileName) {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                downloadStudyMaterial(documentsUrl, "", strExtension, fileName);

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(mContext, getString(R.string.Permission_Denied) + "\n" + deniedPermissions.toString(),
                        Toast.LENGTH_SHORT
                ).show();
            }
        };

        TedPermission.Builder builder = TedPermission.create();
        builder.setPermissionListener(permissionListener)
                .setRationaleMessage(getString(R.string.Please_give_permission_for_app_functionality))
                .setDeniedMessage(getString(R.string.If_you_reject_permission_you_can_not_use_this_service) + "\n\n" + getString(R.string.Please_turn_on_permissions_at))
                .setGotoSettingButtonText("setting")
                .setPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
        builder.check();
    }

    /**
     * Toggles the clicked visible row, starts an asynchronous refilter, then collapses other
     * expanded rows. For a year row that means every other expanded row in the visible list; for a
     * deeper row, only the expanded rows that share its parent, so one branch stays open per
     * level. Positions and the count here come from the visible list as it stands before the
     * background filter replaces it.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ((NLevelAdapter) mBinding.listView1.getAdapter()).toggle(position);
        ((NLevelAdapter) mBinding.listView1.getAdapter()).getFilter().filter();

        NLevelListItem nLevelListItem = ((NLevelAdapter) mBinding.listView1.getAdapter()).getItem(position);
        count = mBinding.listView1.getAdapter().getCount();
        NLevelListItem parentSelected = nLevelListItem.getParent();
        if (parentSelected == null) {
            for (int i = 0; i < count; i++) {
                if (i != position) {
                    NLevelListItem nLevelListItem1 = ((NLevelAdapter) mBinding.listView1.getAdapter()).getItem(i);
                    if (nLevelListItem1.isExpanded() == true) {
                        nLevelListItem1.toggle();
                    }
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                NLevelListItem nLevelListItem1 = ((NLevelAdapter) mBinding.listView1.getAdapter()).getItem(i);
                if (i != position && nLevelListItem.getParent() == nLevelListItem1.getParent()) {
                    if (nLevelListItem1.isExpanded() == true) {
                        nLevelListItem1.toggle();
                    }
                }
            }
        }
    }

    /**
     * Wraps a row's display string as the object an NLevelItem holds; the row lambdas cast back to
     * it to read the text.
     */
    private class NamedObject {
        public String name;

        NamedObject(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
