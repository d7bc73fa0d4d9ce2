package com.selvatra.cristo.utils;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import timber.log.Timber;

/**
 * The app's Application, named in the manifest. It sets up what every screen needs before the
 * first one starts: the settings file, logging and Firebase (for the messaging token and topics).
 */
public class AppController extends Application {

    private static AppController mInstance;

    // True until the dashboard has loaded its counts once in this process. HomeFragment reads it
    // to decide whether to fetch the member counts, and sets it false after doing so.
    private boolean isFirstTimeLoaded = true;

    public static AppController getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        ApplicationSettings.init(this);
        // The forest is static: a second Application in the same process (the test host makes
        // one per test) must not plant a second tree, or every line would be logged twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        FirebaseApp.initializeApp(this);
    }

    public boolean isFirstTimeLoaded() {
        return isFirstTimeLoaded;
    }

    public void setFirstTimeLoaded(boolean firstTimeLoaded) {
        isFirstTimeLoaded = firstTimeLoaded;
    }
}
