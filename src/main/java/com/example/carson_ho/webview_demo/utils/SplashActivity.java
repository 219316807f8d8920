package com.example.carson_ho.webview_demo.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.example.carson_ho.webview_demo.Yssm;
import com.ybkf.igicvg.nearme.gamecenter.R;

/**
 * The launcher. Until consent is stored under "yssm" in the "person" preferences it opens Yssm,
 * which starts a fresh SplashActivity on confirm, so this one closes from the callback.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences person = getSharedPreferences("person", MODE_PRIVATE);
        // A missing key reads as false, so first launch or cleared data opens Yssm; otherwise
        // nothing is started.
        if (!person.getBoolean("yssm", false)) {
            // Set before startActivity so the static hook is ready; this instance stays open until
            // it fires.
            Yssm.authCallback = new Yssm.authCallback() {
                @Override
                public void callback(boolean agree) {
                    SplashActivity.this.finish();
                }
            };
            Intent it=new Intent();
            it.setClass(SplashActivity.this, Yssm.class);
            startActivity(it);
        }
    }
}
