/*
 * This is the final step of the password reset. It reads "login" from the intent, checks that both
 * password fields are filled and equal, and posts
 * {"params":{"login","password","confirm_password"}} to set_password. On a true status it shows a
 * success toast, opens LoginActivity and finishes this screen. Otherwise the user stays here to
 * try again.
 */
package com.selvatra.cristo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NewPasswordActivity extends AppCompatActivity {

    private Button mBtnSubmit;
    private Context mContext;
    private EditText mNewPassword,mConformPassword;
    /**
     * Set once in onCreate from the launching intent, and identifies the account whose password is
     * being replaced.
     */
    private String username="";
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        mContext=this;
        mBtnSubmit=findViewById(R.id.btn_setPassword);
        mNewPassword=findViewById(R.id.new_password);
        mConformPassword=findViewById(R.id.confirm_password);
        // Same precondition as the verification screen: the intent must carry extras containing
        // "login", or getExtras() returns null and this line throws.
        username = getIntent().getExtras().getString("login");
        mBtnSubmit.setOnClickListener(
                view -> {
                    String new_password = mNewPassword.getText().toString().trim();
                    String conform_password= mConformPassword.getText().toString().trim();
                    // The checks run in order: new password, then confirmation, then equality. For
                    // example, "abc" and "abd" both pass isValid but fail equals, so the final
                    // else shows "Passwords do not match" on the confirm field.
                    if (!Utils.isValid(new_password)) {
                        mNewPassword.setError("Enter your new password");
                    } else if(!Utils.isValid(conform_password)){
                        mConformPassword.setError("Enter your conform password");
                    } else if (new_password.equals(conform_password)) {
                        JSONObject objectParams = new JSONObject();
                        JSONObject objectParent = new JSONObject();
                        try {
                            objectParams.put("login", username);
                            objectParams.put("password", new_password);
                            // Both fields are sent even though they are already known to be equal
                            // at this point.
                            objectParams.put("confirm_password", conform_password);

                            objectParent.put("params", objectParams);
                            if (Utils.isOnline(mContext)) {
                                setNewPassword(objectParent);
                            } else {
                                Utils.showNoInternetToast(mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mConformPassword.setError("Passwords do not match");
                    }
                });

    }

    private void setNewPassword(JSONObject objectParent) {
        String URL = getResources().getString(R.string.DOMAIN_URL) + "set_password";
        // The progress view stays visible until one of the callbacks below hides it.
        Utils.showProgressView(getWindow(),findViewById(R.id.progressView), true);
        JsonObjectRequest objectRequest=new JsonObjectRequest(Request.Method.POST, URL, objectParent,
                new Response.Listener<JSONObject>() {
                    @Override public void onResponse(JSONObject response) {
                        Log.d("DATA","onResponse: "+response);
                        JSONObject result = response.optJSONObject("result");
                        if(result!=null){
                            // optBoolean returns false when "status" is absent, so that case takes
                            // the rejection branch.
                            if (result.optBoolean("status")){
                                Toast.makeText(mContext, "Password changed successfully", Toast.LENGTH_SHORT).show();
                                // LoginActivity starts fresh, and finish() removes this form so
                                // back does not return to it.
                                Intent intent =new Intent(mContext,LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }else {
                                Toast.makeText(mContext, "Please enter valid code", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(getWindow(), findViewById(R.id.progressView), false);
                            }
                        } else {
                            Utils.showProgressView(getWindow(), findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, error -> {
            Utils.showProgressView(getWindow(),findViewById(R.id.progressView), false);
            Timber.tag("DATA").d("onErrorResponse: " + error);
        });

        // The request is queued asynchronously, and this method returns before any response
        // arrives.
        WebApiRequest.getInstance(this).addToRequestQueue(objectRequest);
    }
}
