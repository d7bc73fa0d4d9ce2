/*
 * Picks the first screen at launch. It hides the title and status bar, subscribes to a topic named
 * by a string resource, and builds a {"params":{"version":…}} body from the installed version
 * code. It then routes straight through getIntoLogin. getIntoLogin opens HomeActivity when
 * "isLogin" is stored true; otherwise it clears "token" and opens LoginActivity, finishing the
 * splash either way. getCurrentVersionUpdate posts the same body shape to "app/version" and shows
 * showUpdateDialog for a new version or routes on through getIntoLogin.
 */
package com.selvatra.cristo.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.messaging.FirebaseMessaging

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class SplashActivity : AppCompatActivity() {
    var imageView: ShapeableImageView? = null

    private var mContext: Context? = null
    private var mActivity: Activity? = null

    @SuppressLint("CustomSplashScreen", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, otherwise Android throws, so
        // this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_splash)

        mContext = this
        mActivity = this

        val topic = resources.getString(R.string.test_db_params)
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "Subscribed"
                if (!task.isSuccessful) {
                    msg = "Subscribe failed"
                }
                Timber.tag("TAG").d(msg)
            }

        try {
            // Both casts hold because mContext was just set to this activity.
            val packageInfo = (mContext as SplashActivity).packageManager
                .getPackageInfo((mContext as SplashActivity).packageName, 0)
            val version = packageInfo.versionCode
            val jsonObject = JSONObject()
            val jsonObjectParams = JSONObject()
            // If building the body throws, getIntoLogin is not reached and no next screen is
            // opened; the same holds for the NameNotFoundException path.
            try {
                jsonObjectParams.put("version", version)
                jsonObject.put("params", jsonObjectParams)
                getIntoLogin()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Every outcome except a true "isNewVersion" ends in getIntoLogin: a false "status", a missing
     * key (getJSONObject and getBoolean throw JSONException), or a network error.
     */
    private fun getCurrentVersionUpdate(jsonObject: JSONObject) {
        val url: String = resources.getString(R.string.DOMAIN_URL) + "app/version"
        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), true)
        val request = JsonObjectRequest(Request.Method.POST, url, jsonObject,
            Response.Listener { response ->
                try {
                    val result: JSONObject = response.getJSONObject("result")
                    if (result.getBoolean("status")) {
                        // With a new version, navigation waits on the dialog, whose No button
                        // calls getIntoLogin.
                        if (result.getBoolean("isNewVersion")){
                            showUpdateDialog("https://play.google.com/store/apps/details?id=com.boscosoft.cristo")
                        }
                        else
                            getIntoLogin()

                        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                    }else{
                        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                        getIntoLogin()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    getIntoLogin()
                    Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                }
            }, Response.ErrorListener {
                Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                getIntoLogin()
            })
        WebApiRequest.getInstance(mContext).addToRequestQueue(request)
    }
    private fun showUpdateDialog(appUrl: String) {
        try {
            // The dialog is not cancelable, so back or an outside tap cannot close it; the user
            // must press a button.
            val builder = AlertDialog.Builder(
                mContext!!, R.style.Theme_AppCompat_Dialog
            ).setCancelable(false)
            builder.setView(R.layout.layout_app_update)
            val dialog = builder.show()
            // The transparent window background lets the inflated layout's own shape and
            // background show.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val txtTitle: TextView = dialog.findViewById<TextView>(R.id.txt_title)!!
            txtTitle.setText("Alert")
            val txtMessage: TextView = dialog.findViewById<TextView>(R.id.txt_message)!!
            txtMessage.setText("Your app has a new version in play store.")
            val btnYes: View = dialog.findViewById<View>(R.id.btn_yes)!!
            btnYes.setOnClickListener { view: View? ->
                val appPackageName: String = getPackageName()
                // The market: URI opens a store app if one is installed. If none handles it,
                // ActivityNotFoundException falls back to the https listing for the same package.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
            // The Yes button leaves the dialog open, so returning from the store shows it again.
            val btnNo: View = dialog.findViewById<View>(R.id.btn_no)!!
            btnNo.setOnClickListener { view: View? ->
                getIntoLogin()
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * "isLogin" is written only by LoginActivity after a remembered login, so it defaults to the
     * login route.
     */
    private fun getIntoLogin(){
        if (ApplicationSettings.read("isLogin", false)) {
            startActivity(Intent(mContext, HomeActivity::class.java))
            finish()
        } else {
            startActivity(Intent(mContext, LoginActivity::class.java))
            // Clearing "token" on the login route means LoginActivity starts without an access
            // token from an earlier session.
            ApplicationSettings.write("token","")
            finish()
        }
    }
}
