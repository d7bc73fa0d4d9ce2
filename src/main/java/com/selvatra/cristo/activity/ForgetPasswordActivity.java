/*
 * Collects a username and email, checks that both pass Utils.isValid, and posts them to the
 * forgot_password endpoint as {"params":{"login","email"}} through the shared Volley queue. When
 * the response's result object reports a true status, the username goes to
 * MailVerificationActivity as the "login" extra, so the next step knows which account to verify.
 * In every other case the user stays on this screen. The back arrow and the system back key both
 * open LoginActivity and close this screen.
 */
package com.selvatra.cristo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends AppCompatActivity {

    private ImageView mImgBackArrow;
    private Button mforgetBtn;
    private Context mContext;
    private EditText mFUserName,mEmail;
    /**
     * This is a field rather than a local because the response callback reads it later to build
     * the extra for the verification screen. It holds the trimmed value from the most recent
     * submit.
     */
    String username="";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        mforgetBtn = findViewById(R.id.btn_forget);
        mFUserName = findViewById(R.id.forgetUserName);
        mEmail= findViewById(R.id.email);
        mImgBackArrow = findViewById(R.id.imageViewBackForImage);
        mContext = this;
        mImgBackArrow.setOnClickListener(
                v -> {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                });

        mforgetBtn.setOnClickListener(
                view -> {
                     // This is reassigned on every click, so if the user edits the field and
                     // submits again, the success path forwards the new value.
                     username = mFUserName.getText().toString().trim();
                    String email = mEmail.getText().toString().trim();
                    // The checks run in order and only the first failing field gets an error. An
                    // empty username therefore hides any email error until the username is filled
                    // in.
                    if (!Utils.isValid(username)) {
                        mFUserName.setError("Enter your username");
                    } else if (!Utils.isValid(email)) {
                        mEmail.setError("Enter your Email");
                    } else {
                        JSONObject objectParams = new JSONObject();
                        JSONObject objectParent = new JSONObject();
                        try {
                            objectParams.put("login",username);
                            objectParams.put("email", email);
                            // The server expects the fields nested under a "params" key, not at
                            // the top level.
                            objectParent.put("params",objectParams);
                            // Connectivity is checked only after the body is built. When offline,
                            // nothing is sent and only a toast is shown.
                            if (Utils.isOnline(mContext)) {
                                forgetPassword(objectParent);
                            } else {
                                Utils.showNoInternetToast(mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    private void forgetPassword(JSONObject objectParent) {
        // "forgot_password" is appended directly to the DOMAIN_URL string resource, with no
        // separator added.
        String URL = getResources().getString(R.string.DOMAIN_URL) + "forgot_password";
        // The progress view is shown before the request is queued. Every response and error branch
        // below hides it again.
        Utils.showProgressView(getWindow(),findViewById(R.id.progressView), true);
    JsonObjectRequest objectRequest=new JsonObjectRequest(Request.Method.POST, URL, objectParent,
            response -> {
                Log.d("DATA","onResponse: "+response);
                // optJSONObject returns null when "result" is missing or is not an object, which
                // leads to the final branch. optBoolean returns false when "status" is absent,
                // which counts as a rejection.
                JSONObject result = response.optJSONObject("result");
                if(result!=null){
                    if (result.optBoolean("status")){
                         Utils.showProgressView(getWindow(),findViewById(R.id.progressView), false);
                        Toast.makeText(mContext, "Verification code sent your email id", Toast.LENGTH_SHORT).show();
                        Intent intent =new Intent(mContext,MailVerificationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("login", username);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // the verification screen does not return here.
                        finish();
                    }else {
                        Toast.makeText(mContext, "Please enter valid username and email", Toast.LENGTH_SHORT).show();
                        Utils.showProgressView(getWindow(),findViewById(R.id.progressView), false);
                    }
                } else {
                    Utils.showProgressView(getWindow(),findViewById(R.id.progressView), false);
                }
            }, error -> {
        Utils.showProgressView(getWindow(),findViewById(R.id.progressView), false);
        Log.d("DATA","onErrorResponse: "+error);
    });

        // The request runs asynchronously. This method returns at once, and the lambdas above run
        // when the server answers or the request fails.
        WebApiRequest.getInstance(this).addToRequestQueue(objectRequest);
    }

    /**
     * After the default back handling, LoginActivity is started explicitly so that back from this
     * screen always lands on the login screen.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),LoginActivity.class));
        finish();
    }
}
