/*
 * Fetches the notification list for the user's province from the server and shows it in a
 * RecyclerView through NotificationListAdapter. getNotificationHeader builds a GET URL from the
 * DOMAIN_URL string resource and the stored province id, and sends it with a bearer token header
 * on a lazily created Volley queue. The success listener turns each item of the "data" array into
 * a NotificationListBean and attaches a new adapter. The error listener only clears the progress
 * view and shows a toast. The refresh icon reruns the same fetch, and onDestroy stops the queue
 * this class created.
 */
package com.selvatra.cristo.module.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity {

    private TextView date, title, notificationBody;
    private ImageView imageView;
    private Context mContext;
    private TextView textViewHeader;
    /**
     * Replaced by a new list at the start of every fetch and filled by the success listener; the
     * adapter built at the end receives this same list object.
     */
    private ArrayList<NotificationListBean> notificationListBeanArrayList;
    private NotificationListBean notificationListBean;
    private NotificationListAdapter notificationListAdapter;
    private RecyclerView mRecyclerView;
    private TextView mNoData;
    private ImageView image_refresh;
    /**
     * Built on first use by getRequestQueue and stopped and set back to null in onDestroy.
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        mContext = this;
        imageView = findViewById(R.id.imageViewBackForImage);
        image_refresh = findViewById(R.id.image_refresh);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        image_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNotificationHeader();
            }
        });
        textViewHeader = findViewById(R.id.textViewLocation);
        textViewHeader.setText("Notification");

        if (getIntent().hasExtra("body")) {

            getIntent().getStringExtra("body");
        }
        mRecyclerView = findViewById(R.id.recycle_notification);

        getNotificationHeader();
    }
    /**
     * Builds the queue once per activity instance and reuses it for later refreshes. It is built
     * on the application context rather than on the activity. Because onDestroy nulls the field, a
     * call made after that point would create a new queue.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * The progress view is shown first, and every exit path of both listeners hides it again. The
     * province id is inserted as the only element of the args array: a stored id of 7 gives a URL
     * ending in "get_notification?args=[7]". Each call sends a new request, so tapping refresh
     * twice quickly sends two requests.
     */
    private void getNotificationHeader() {

        Utils.showProgressView(getWindow(), findViewById(R.id.progressView), true);
        // A new list, not a cleared one, so a refresh never appends to items from an earlier
        // response.
        notificationListBeanArrayList = new ArrayList<>();
        RequestQueue requestQueue = getRequestQueue();
        String url = getResources().getString(R.string.DOMAIN_URL) +
                "call/push.notification/get_notification?args=[" + ApplicationSettings.read("user_prov_id", 0) + "]";
        JsonObjectRequest mProvinceArrayRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optString gives "" when "status" is absent, so this check never throws.
                        // Any other status leaves the list as it was and hides the progress view.
                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                // An empty "data" array hides the RecyclerView and shows the
                                // no_data message. The duration argument 1 is the value of
                                // Toast.LENGTH_LONG.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // getInt and getString throw when a field is missing.
                                        // Control then jumps to the catch, so a single bad item
                                        // means nothing from this response is shown and the
                                        // progress view is hidden.
                                        int id = jsonObject.getInt("id");
                                        String title = jsonObject.getString("title");
                                        String date = jsonObject.getString("date");
                                        String description = jsonObject.getString("description");
                                        notificationListBean = new NotificationListBean(id, title, date, description);
                                        notificationListBeanArrayList.add(notificationListBean);
                                        Utils.showProgressView(getWindow(), findViewById(R.id.progressView), true);
                                    }
                                    // A new adapter and layout manager are attached on every
                                    // successful load, so the screen shows only the items from the
                                    // latest response.
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    notificationListAdapter = new NotificationListAdapter(mContext, notificationListBeanArrayList);
                                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                    mRecyclerView.setAdapter(notificationListAdapter);
                                } else {
                                    mRecyclerView.setVisibility(View.GONE);
                                    Toast.makeText(getApplicationContext(), getString(R.string.no_data), 1).show();
                                }
                                // Reached after both the filled-array case and the empty-array
                                // case, so the progress view is hidden in either case.
                                Utils.showProgressView(getWindow(), findViewById(R.id.progressView), false);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Utils.showProgressView(getWindow(), findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Utils.showProgressView(getWindow(), findViewById(R.id.progressView), false);
                        }
                    }
                }, new Response.ErrorListener() {
            // Volley calls this for network failures and error HTTP statuses. Nothing in the list
            // changes, so items from an earlier load stay on screen.
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(getWindow(), findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return params;
            }
        };
        requestQueue.add(mProvinceArrayRequest);
    }

    /**
     * Stops the queue's dispatchers before the activity is torn down. Nulling the field keeps
     * getRequestQueue from handing out the stopped queue.
     */
    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

}
