/*
 * Shows an animated GIF, applies the saved language and, after three seconds, starts the next
 * screen. The choice uses two stored flags: whether the introduction was seen and whether the user
 * is logged in. One Handler carries the delayed routing, and onDestroy clears it so a destroyed
 * splash starts nothing.
 */
package com.raldeto.salesteam.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.io.IOException;
import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.gif)
    GifImageView gif;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);
        GifDrawable gifDrawable = null;
        try {
            // If the GIF cannot be loaded, gifDrawable stays null and the image view is given no
            // drawable.
            gifDrawable = new GifDrawable( getResources(), R.drawable.unilever );
        } catch (IOException e) {
            e.printStackTrace();
        }
        gif.setImageDrawable( gifDrawable );

        handler = new Handler();

        // Only "en" and "ar" change the locale; any other stored value leaves the device default.
        String cur_lang = PreferenceUtils.getLanguage(getApplicationContext());
        if (cur_lang.equals("en")) {
            setLocale("en");
        }
        if (cur_lang.equals("ar")) {
            setLocale("ar");
        }


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The introduction seen and logged in leads to HomeActivity; seen but logged out
                // leads to SignInActivity; not yet seen leads to onboarding, and the flag is saved
                // so later launches skip it.
                if (PreferenceUtils.getIsIntroduction(getApplicationContext())) {
                    Log.i("CHECK_STEP", "Introduction true");
                    if (PreferenceUtils.getIsLoggedIn(getApplicationContext())) {
                        Log.i("CHECK_STEP", "home true");
                        Intent mainIntent = new Intent( getApplicationContext(), HomeActivity.class );
                        startActivity( mainIntent );
                    } else {
                        Log.i("CHECK_STEP", "login true");
                        Intent mainIntent = new Intent( getApplicationContext(), SignInActivity.class );
                        startActivity( mainIntent );
                    }
                    finish();
                } else {
                    Intent mainIntent = new Intent( getApplicationContext(), OnBoardingActivity.class );
                    startActivity( mainIntent );
                    PreferenceUtils.saveIsIntroduction(true, getApplicationContext());
                    finish();
                }
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending routing runnable so no activity is started after this one is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Updates this activity's Resources configuration in place, including layout direction, so
     * "ar" also switches layouts to right-to-left.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLayoutDirection(myLocale);
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }
}
