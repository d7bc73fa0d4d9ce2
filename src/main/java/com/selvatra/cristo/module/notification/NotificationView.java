/*
 * Shows one notification's title and description, taken from the extras of the intent that started
 * the screen. The back image calls onBackPressed. No network work is done here.
 */
package com.selvatra.cristo.module.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.selvatra.cristo.R;

import java.util.ArrayList;

public class NotificationView extends AppCompatActivity {
    private ArrayList<NotificationView> notificationViewArrayList;
    private NotificationView notificationView;
    private ImageView imageView;
    private RequestQueue mRequestQueue;
    private Context context;
    TextView txtTitle, txtDescription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_view);
        imageView = findViewById(R.id.imageViewBackForImage);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtTitle = (TextView) findViewById(R.id.nTitle);
        txtDescription = (TextView) findViewById(R.id.nDescription);
        // The extras are the ones NotificationListAdapter puts on its intent. The title and
        // description are shown exactly as they were passed.
        Bundle extras = getIntent().getExtras();
        int id = extras.getInt("id");
        String title = extras.getString("title");
        String description = extras.getString("description");
        txtTitle.setText(title);
        txtDescription.setText(description);
    }
}
