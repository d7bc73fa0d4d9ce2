/*
 * Signs a user in. The login button trims and checks both fields, then wraps them with a database
 * name under a "params" object and posts it to "user/get_token". On success, every field of the
 * response's "result" object is copied into ApplicationSettings and HomeActivity is opened. The
 * Firebase messaging token fetched in onCreate is stored as "deviceId". After a successful login
 * that token is posted with the stored "uid" to "device/token", so the request carries whatever
 * token had arrived by then. The remember switch writes "isRemember", which decides whether
 * "isLogin" is set once login succeeds.
 */
package com.selvatra.cristo.activity

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.messaging.FirebaseMessaging

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class LoginActivity : AppCompatActivity() {

    /**
     * These fields are static, so they hold whichever LoginActivity instance ran onCreate last;
     * getDeviceId and onBackPressed reach the window and activity through them rather than through
     * this.
     */
    companion object {
        private var mActivity: Activity? = null
        private var mContext: Context? = null
    }

    private lateinit var mEdtUsername: EditText
    private lateinit var mEdtPassword: EditText
    private lateinit var mButtonLogin: Button
    private lateinit var mForgerPassword: TextView
    private lateinit var mSwitch: SwitchMaterial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this
        mActivity = this
        setContentView(R.layout.activity_login)

        mEdtUsername = findViewById(R.id.edt_username)
        mEdtPassword = findViewById(R.id.edt_password)
        mButtonLogin = findViewById(R.id.btn_login)
        mForgerPassword = findViewById(R.id.forgetPassword)
        mSwitch = findViewById(R.id.rememberSwitch)
        // The token arrives asynchronously and may land after the user has already logged in. On
        // failure only a warning is logged, and any "deviceId" stored earlier is kept.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Timber.tag(ContentValues.TAG)
                        .w(task.exception, "Fetching FCM registration token failed")
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                Timber.d("TOKEN --> $token")
                ApplicationSettings.write("deviceId", token)
            })
        // Finishing here removes the login screen from the back stack, so backing out of
        // ForgetPasswordActivity does not return to it.
        mForgerPassword.setOnClickListener {
            val intent = Intent(mContext, ForgetPasswordActivity::class.java)
            startActivity(intent)
            finish()
        }

        mButtonLogin.setOnClickListener {

            // Clearing the stored token before every attempt means a failed or unanswered login
            // leaves no access token from an earlier session behind.
            ApplicationSettings.write("token","")

            // The predicate strips leading and trailing characters whose code is at or below a
            // space, control characters included, so "  bob\t" becomes "bob".
            val username = mEdtUsername.text.toString().trim { it <= ' ' }
            val password = mEdtPassword.text.toString().trim { it <= ' ' }

            // Only the first invalid field gets an error; the password is not checked until the
            // username passes.
            if (!Utils.isValid(username)) {
                mEdtUsername.error = "Enter your username"
            } else if (!Utils.isValid(password)) {
                mEdtPassword.error = "Enter your password"
            } else {
                val jsonObjectParams = JSONObject()
                val jsonObject = JSONObject()

                try {
                    jsonObjectParams.put("username", username)
                    jsonObjectParams.put("password", password)
                    jsonObjectParams.put("db", resources.getString(R.string.db_params))

                    // The body sent is {"params":{"username":…,"password":…,"db":…}}.
                    jsonObject.put("params", jsonObjectParams)
                    // When offline, no request is queued and only the no-internet toast is shown.
                    if (Utils.isOnline(mContext))
                        authenticateUser(jsonObject)
                    else
                        Utils.showNoInternetToast(mContext)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        // Turning the switch on with both fields empty flips it back off; that change re-enters
        // this listener with isChecked false, which writes "isRemember" false again. If either
        // field has text, the switch stays on.
        mSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                ApplicationSettings.write("isRemember",true)
                // The check uses &&, so a filled username with an empty password still counts as
                // enough to remember.
                if (mEdtUsername.text.toString().isEmpty() && mEdtPassword.text.toString().isEmpty()) {
                    mSwitch.isChecked = false
                    ApplicationSettings.write("isRemember",false)
                    Toast.makeText(
                        mContext,
                        "Please enter username and password..",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else
                    mSwitch.isChecked = true
            }else{
                ApplicationSettings.write("isRemember",false)
            }
        }
    }

    // Registers the device's FCM token with the server
    private fun getDeviceId(jsonObject: JSONObject){
        // The body built by authenticateUser has the shape {"params":{"token":…,"user_id":…}}. The
        // progress view is shown before the request is queued on the shared WebApiRequest queue.
        val url = resources.getString(R.string.DOMAIN_URL) + "device/token"
        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), true)
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.POST, url, jsonObject,
            Response.Listener { response -> 
                try {
                    response.getJSONObject("result").getBoolean("status")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener {
                Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
            })
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest)
    }

    /**
     * The progress view stays up until one branch below hides it. There are four outcomes: no
     * "result" object, "status" false, "status" true, or a network or HTTP failure in the error
     * listener.
     */
    private fun authenticateUser(jsonObject: JSONObject) {
        val url = resources.getString(R.string.DOMAIN_URL) + "user/get_token"

        Utils.showProgressView(window, findViewById(R.id.progressView), true)

        val jsonObjectRequest =
            JsonObjectRequest(Request.Method.POST, url, jsonObject, Response.Listener<JSONObject> { response ->
                Timber.tag("DATA").d("onResponse received")
                // If the response has no "result" object, it is handled like a server error.
                val result = response.optJSONObject("result")
                if (result != null) {
                    val isStatus = result.optBoolean("status")

                    if (isStatus) {
                        // The opt getters return 0 or an empty string for absent keys, so missing
                        // fields are stored as those defaults instead of throwing.
                        val userID = result.optInt("user_id")
                        val userRole = result.optString("user_role")
                        val uid = result.optInt("uid")
                        val accessToken = result.optString("access_token")
                        val userKey = result.optString("user_key")
                        val userName = result.optString("user_name")
                        val congId = result.optInt("user_cong_id")
                        val provId = result.optInt("user_prov_id")
                        val comuId = result.optInt("user_comu_id")
                        val instId = result.optInt("user_inst_id")
                        val viceProvId = result.optInt("user_vice_prov_id")
                        val delegId = result.optInt("user_deleg_id")
                        val congInstId = result.optInt("user_cong_inst_id")
                        val memberId = result.optInt("member_id")
                        val message = result.optString("message")

                        // "uid" and "userId" come from different response fields ("uid" and
                        // "user_id") and are stored separately; the device registration below
                        // reads "uid".
                        ApplicationSettings.write("uid", uid)
                        ApplicationSettings.write("token", accessToken)
                        ApplicationSettings.write("user_role", userRole)
                        ApplicationSettings.write("user_key", userKey)
                        ApplicationSettings.write("userName", userName)
                        ApplicationSettings.write("userId", userID)
                        ApplicationSettings.write("memberId", memberId)
                        ApplicationSettings.write("user_cong_id", congId)
                        ApplicationSettings.write("user_prov_id", provId)
                        ApplicationSettings.write("user_comu_id", comuId)
                        ApplicationSettings.write("user_inst_id", instId)
                        ApplicationSettings.write("user_vice_prov_id", viceProvId)
                        ApplicationSettings.write("user_deleg_id", delegId)
                        ApplicationSettings.write("user_cong_inst_id", congInstId)

                        val jsonObjectParams = JSONObject()
                        val jsonObject = JSONObject()

                        try {
                            // "deviceId" is whatever the FCM callback has written so far, or an
                            // empty string if it has written nothing. "uid" is the value written
                            // just above.
                            jsonObjectParams.put("token", ApplicationSettings.read("deviceId", ""))
                            jsonObjectParams.put("user_id", ApplicationSettings.read("uid", 0))
                            jsonObject.put("params", jsonObjectParams)
                            getDeviceId(jsonObject)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // SplashActivity reads "isLogin" to skip this screen. It is set only when
                        // remember is on, and nothing here clears it when remember is off.
                        if (ApplicationSettings.read("isRemember", false)){
                            ApplicationSettings.write("isLogin",true)
                        }
                        // A user id of 42 gives a topic of "42_" followed by the string resource
                        // value.
                        val topic = "$userID"+"_"+resources.getString(R.string.test_db_params)
                        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                            .addOnCompleteListener { task ->
                                var msg = "Subscribed"
                                if (!task.isSuccessful) {
                                    msg = "Subscribe failed"
                                }
                                Timber.tag("TAG").d(msg)
                            }
                        // Finishing after starting HomeActivity keeps the login screen out of the
                        // back stack.
                        val intent = Intent(this, HomeActivity::class.java)
                        startActivity(intent)
                        finish()
                        Utils.showProgressView(
                            window,
                            findViewById(R.id.progressView),
                            false
                        )
                        finish()
                    }
                    else {
                        // The server answered but reported "status" false, which is treated as
                        // wrong credentials.
                        Toast.makeText(
                            this,
                            "Check username & password...!",
                            Toast.LENGTH_SHORT
                        ).show()
                        Utils.showProgressView(
                            window,
                            findViewById(R.id.progressView),
                            false
                        )
                    }
                } else {
                    // A response without a "result" object gets the same message as a network
                    // failure.
                    Toast.makeText(
                        this,
                        "Server error please try again...!",
                        Toast.LENGTH_SHORT
                    ).show()
                    Utils.showProgressView(
                        window,
                        findViewById(R.id.progressView),
                        false
                    )
                }
            }, Response.ErrorListener { volleyError ->
                Toast.makeText(
                    this,
                    "Server error please try again...!",
                    Toast.LENGTH_SHORT
                ).show()

                Utils.showProgressView(
                    window,
                    findViewById(R.id.progressView),
                    false
                )
                // The error listener fires for network failures and non-success HTTP responses;
                // the toast and hidden progress view mirror the missing-"result" branch.
                Timber.tag("DATA").d("onErrorResponse: $volleyError")
            })

        WebApiRequest.getInstance(this).addToRequestQueue(jsonObjectRequest)
    }

    /**
     * finishAffinity on the stored activity also closes any activities beneath it in this task, so
     * back from the login screen leaves the app.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mActivity!!.finishAffinity()
    }
}
