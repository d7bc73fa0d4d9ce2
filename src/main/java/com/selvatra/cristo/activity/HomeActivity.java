/*
 * Hosts the main screen with the navigation drawer, paints the drawer background from the saved
 * light/dark flag, and drives Play Core in-app updates. onCreate requests update info once, and if
 * an update is available and IMMEDIATE is allowed, it starts the update flow. onResume checks
 * again, resuming an interrupted immediate update and offering to install an update that has
 * already downloaded. Results of the update flow return through onActivityResult under
 * RC_APP_UPDATE. navController and drawer are public static, so they are shared app-wide and
 * overwritten each time onCreate runs.
 */
package com.selvatra.cristo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.AppController;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity extends AppCompatActivity {

  private AppBarConfiguration mAppBarConfiguration;
  /**
   * Holds the index last chosen in the theme dialog, and -1 leaves the list with nothing
   * preselected. Because it lives on this instance, recreate() resets it to -1.
   */
  final int[] checkedItem = {-1};
  public static NavController navController;
  /**
   * Because this is static, its value outlives any single activity instance. onCreate refreshes it
   * from settings before the drawer colour is chosen.
   */
  public static boolean isThemeLight = true;

  public static Menu nav_Menu;

  public static DrawerLayout drawer;
  public static CircleImageView sUserImage;
  private TextView mUserDestination;
  private Context mContext;
  private InstallStateUpdatedListener installStateUpdatedListener;
  private AppUpdateManager mAppUpdateManager;
  private int inAppUpdateType;
  private Task<AppUpdateInfo> appUpdateInfoTask;

  /**
   * Request code that links the startUpdateFlowForResult calls to the matching branch in
   * onActivityResult.
   */
  private int RC_APP_UPDATE = 999;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // This is read at the start of every onCreate, including the one after recreate() from the
    // theme dialog, so a newly saved choice takes effect.
    isThemeLight = ApplicationSettings.read(Utils.sThemeLight, true);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    Utils.hideKeyboard(this);
    mContext = this;

    drawer = findViewById(R.id.drawer_layout);

    if (isThemeLight) {
      drawer.setBackgroundColor(getResources().getColor(R.color.white));
    } else {
      drawer.setBackgroundColor(getResources().getColor(R.color.black));
    }
    // getSupportActionBar is non-null here only because setSupportActionBar was called above with
    // the toolbar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);

    navController = Navigation.findNavController(this, R.id.nav_host_fragment);

    // R.id.logout is the only top-level destination. With the drawer attached, navigateUp from it
    // opens the drawer instead of popping the back stack.
    mAppBarConfiguration = new AppBarConfiguration.Builder(R.id.logout).setDrawerLayout(drawer).build();

    mAppUpdateManager = AppUpdateManagerFactory.create(this);
    // This info task is requested once and consumed in inAppUpdate, while onResume makes fresh
    // requests.
    appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();

    // The listener stays registered until onDestroy. Whenever an update reaches the DOWNLOADED
    // state, it shows the install snackbar.
    installStateUpdatedListener =
        installState -> {
          if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate();
          }
        };

    mAppUpdateManager.registerListener(installStateUpdatedListener);
    // This must be set before inAppUpdate runs, because both the allowed-type check and the flow
    // start read this field.
    inAppUpdateType = AppUpdateType.IMMEDIATE;
    inAppUpdate();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_main_drawer, menu);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here.
    NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
    // Menu items whose ids match destinations in the navigation graph navigate there, and any
    // other item falls back to the default handling.
    return NavigationUI.onNavDestinationSelected(item, navController)
        || super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onSupportNavigateUp() {
    NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
    return NavigationUI.navigateUp(navController, mAppBarConfiguration)
        || super.onSupportNavigateUp();
  }

  /**
   * Shows a custom logout dialog. Choosing Yes clears the stored token, marks the user as logged
   * out, sets the first-time flag, opens LoginActivity and finishes this activity. The Context
   * parameter shadows the field of the same name, so the dialog and the LoginActivity start use
   * the caller's context.
   */
  public void exit_confirmation(Context mContext) {
    try {
      AlertDialog.Builder builder =
          new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
      builder.setView(R.layout.error_dialog);
      // show() comes before the findViewById calls because the dialog's layout views exist only
      // once the dialog has been created and shown.
      final AlertDialog dialog = builder.show();
      // A transparent window background removes the default dialog frame, so only the custom
      // layout is visible.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      TextView title = dialog.findViewById(R.id.txt_title);
      TextView subtitle = dialog.findViewById(R.id.txt_message);
      Button btn_ok = dialog.findViewById(R.id.btn_yes);
      Button btn_cancel = dialog.findViewById(R.id.btn_no);
      title.setText("Alert");
      subtitle.setText("Do you want to Logout?");
      btn_ok.setText("Yes");
      btn_cancel.setText("No");

      dialog
          .findViewById(R.id.btn_yes)
          .setOnClickListener(
              v -> {
                dialog.dismiss();
                ApplicationSettings.write("token", "");
                ApplicationSettings.write("isLogin", false);
                AppController.getInstance().setFirstTimeLoaded(true);
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                finish();
              });

      dialog.findViewById(R.id.btn_no).setOnClickListener(v -> dialog.dismiss());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void themeDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setIcon(R.drawable.company_logo);
    builder.setTitle("Select Theme");
    // There are three choices but only two stored states: "Light" writes true, and both "Dark" and
    // "Purple" write false.
    final String[] listItems = {"Light", "Dark", "Purple"};
    builder.setSingleChoiceItems(
        listItems,
        checkedItem[0],
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            checkedItem[0] = i;

            // Either branch calls recreate(), which rebuilds the activity so onCreate rereads the
            // flag and repaints the drawer background.
            if (listItems[i].equalsIgnoreCase("Light")) {
              ApplicationSettings.write(Utils.sThemeLight, true);
              recreate();
            } else {
              ApplicationSettings.write(Utils.sThemeLight, false);
              recreate();
            }

            dialogInterface.dismiss();
          }
        });

    builder.setNegativeButton(
        "Cancel",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        });

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  @Override
  protected void onResume() {
    try {
      mAppUpdateManager
          .getAppUpdateInfo()
          .addOnSuccessListener(
              appUpdateInfo -> {
                // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means an immediate update started earlier
                // was interrupted. Starting the flow again with the same type resumes it.
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                  try {
                    mAppUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, inAppUpdateType, this, RC_APP_UPDATE);
                  } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                  }
                }
              });
      // A second, independent info request shows the install snackbar again when an update has
      // downloaded but has not yet been installed.
      mAppUpdateManager
          .getAppUpdateInfo()
          .addOnSuccessListener(
              appUpdateInfo -> {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                  popupSnackbarForCompleteUpdate();
                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }

    super.onResume();
  }

  @Override
  protected void onDestroy() {
    // This pairs with registerListener in onCreate. If the listener stayed registered, the update
    // manager would keep a reference to this destroyed activity.
    mAppUpdateManager.unregisterListener(installStateUpdatedListener);
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results tagged RC_APP_UPDATE are handled here, and any other request code goes only to
    // super.
    if (requestCode == RC_APP_UPDATE) {
      if (resultCode == RESULT_OK) {
        Toast.makeText(this, "App download starts...", Toast.LENGTH_LONG).show();
      } else if (resultCode == RESULT_CANCELED) {
        Toast.makeText(this, "App download canceled.", Toast.LENGTH_LONG).show();
      } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
        Toast.makeText(this, "App download failed.", Toast.LENGTH_LONG).show();
      }
    }
  }

  private void inAppUpdate() {
    try {
      // Attaches to the task created in onCreate. The flow starts only when an update is available
      // and the chosen type, IMMEDIATE, is allowed for it.
      appUpdateInfoTask.addOnSuccessListener(
          new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo result) {
              if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                  && result.isUpdateTypeAllowed(inAppUpdateType)) {
                try {
                  mAppUpdateManager.startUpdateFlowForResult(
                      result, inAppUpdateType, HomeActivity.this, RC_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                }
              }
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * LENGTH_INDEFINITE keeps the snackbar on screen until the user acts. Tapping INSTALL calls
   * completeUpdate, which installs the downloaded update and restarts the app.
   */
  private void popupSnackbarForCompleteUpdate() {
    try {
      Snackbar snackbar =
          Snackbar.make(
              findViewById(R.id.content),
              "An update has just been downloaded.\nRestart to update",
              Snackbar.LENGTH_INDEFINITE);
      snackbar.setAction(
          "INSTALL",
          view -> {
            if (mAppUpdateManager != null) {
              mAppUpdateManager.completeUpdate();
            }
          });
      snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
      snackbar.show();
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    }
  }
}
