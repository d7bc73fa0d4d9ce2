/*
 * This is the second step of the password reset. It takes the "login" extra from the previous
 * screen, lets the user type the emailed code, and posts {"params":{"login","code"}} to
 * confirm_verification_code. When the result object reports a true status, the same login goes to
 * NewPasswordActivity and this screen closes. A false status or a missing result keeps the user
 * here with a toast.
 */
package com.selvatra.cristo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class MailVerificationActivity extends AppCompatActivity {

    private Button mVerificationBtn;
    private Context mContext;
    private EditText mVerificationCode;
    /**
     * Set once in onCreate from the launching intent, then sent back to the server and passed on
     * to the next screen.
     */
    private String username="";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_verification);
        mVerificationBtn=findViewById(R.id.btn_verfication);
        mVerificationCode=findViewById(R.id.verificationCode);
        // This is a precondition: the screen must be started with extras containing "login", as
        // ForgetPasswordActivity does. If there are no extras, getExtras() returns null and this
        // line throws.
        username = getIntent().getExtras().getString("login");
        mContext = this;
        mVerificationBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        String code = mVerificationCode.getText().toString().trim();
                        // Only Utils.isValid is checked locally, and the server response decides
                        // whether the code actually matches.
                        if (!Utils.isValid(code)) {
                            mVerificationCode.setError("Enter your Code");
                        } else {
                            JSONObject objectParams = new JSONObject();
                            JSONObject objectParent = new JSONObject();
                            try {
                                objectParams.put("login", username);
                                objectParams.put("code", code);
                                // Uses the same nested "params" envelope as the other reset
                                // requests.
                                objectParent.put("params", objectParams);
                                if (Utils.isOnline(mContext)) {
                                    getVerificationCode(objectParent);
                                } else {
                                    Utils.showNoInternetToast(mContext);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void getVerificationCode(JSONObject objectParent) {
        String URL = getResources().getString(R.string.DOMAIN_URL) + "confirm_verification_code";
        // The progress view stays visible until one of the callbacks below hides it.
        Utils.showProgressView(getWindow(), findViewById(R.id.progressView), true);
        JsonObjectRequest objectRequest=new JsonObjectRequest(Request.Method.POST, URL, objectParent,
                new Response.Listener<JSONObject>() {
                    @Override public void onResponse(JSONObject response) {
                        Log.d("DATA","onResponse: "+response);
                        JSONObject result = response.optJSONObject("result");
                        if(result!=null){
                            // optBoolean returns false when "status" is absent, so a result
                            // without it is treated as an invalid code.
                            if (result.optBoolean("status")){
                                 Toast.makeText(mContext, "Verification code verified successfully", Toast.LENGTH_SHORT).show();
                                Intent intent =new Intent(mContext,NewPasswordActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("login", username);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // Finishing keeps the back key on the new-password screen from
                                // returning to code entry.
                                finish();
                            }else {
                                Toast.makeText(mContext, "Please enter valid code", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(getWindow(), findViewById(R.id.progressView), false);
                            }
                        } else {
                            Toast.makeText(mContext, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                            Utils.showProgressView(getWindow(), findViewById(R.id.progressView), false);
                        }
                    }
                }, error -> {
            Utils.showProgressView(getWindow(),findViewById(R.id.progressView), false);
            Log.d("DATA","onErrorResponse: "+error);
        });

        // The request is queued asynchronously, and the listeners above run when it completes.
        WebApiRequest.getInstance(this).addToRequestQueue(objectRequest);
    }
}
