/*
 * Starts the SDK from onCreate with this activity, the app key and INFO logging, after showing a
 * single button, and records the init outcome in a static string that ExampleRunner prints.
 */
package com.example.adqualityhost;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.bridge.SdkSettings;

/**
 * A host app's first screen: it starts the ad quality SDK with its app key, as an app would.
 */
public class ExampleHostActivity extends Activity {
    /**
     * Volatile, so the listener's write is visible to any thread that reads it later, such as
     * ExampleRunner's; it keeps this text until a callback fires.
     */
    static volatile String initResult = "no report yet";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("Show ad");
        setContentView(button);
        SdkSettings.getInstance().init(this, "example-app-key", false, ISAdQualityLogLevel.INFO,
                new ISAdQualityInitListener() {
                    @Override
                    public void adQualitySdkInitSuccess() {
                        initResult = "success";
                    }

                    @Override
                    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                        // The error prints as its enum constant's name, so a failure reads like
                        // "failed: NO_NETWORK_CONNECTION " followed by the message.
                        initResult = "failed: " + error + " " + message;
                    }
                }, null);
    }
}
