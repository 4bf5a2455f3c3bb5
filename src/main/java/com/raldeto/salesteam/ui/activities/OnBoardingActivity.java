/*
 * Shows a ViewPager of slides with liquid-swipe clipping and a button that opens SignInActivity
 * and finishes this activity, so pressing back does not return here.
 */
package com.raldeto.salesteam.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jem.liquidswipe.clippathprovider.LiquidSwipeClipPathProvider;
import com.raldeto.salesteam.R;
import com.raldeto.salesteam.adapters.SliderAdapter;

public class OnBoardingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        ViewPager viewPager = findViewById(R.id.viewpager);
        // Three LiquidSwipeClipPathProvider objects are passed, one per array slot handed to
        // SliderAdapter.
        viewPager.setAdapter(new SliderAdapter(this, new LiquidSwipeClipPathProvider[]{
                new LiquidSwipeClipPathProvider(), new LiquidSwipeClipPathProvider(), new LiquidSwipeClipPathProvider()}));

        findViewById(R.id.get_started).setOnClickListener(v -> {
            startActivity(new Intent(OnBoardingActivity.this, SignInActivity.class));
            finish();
        });
    }
}
