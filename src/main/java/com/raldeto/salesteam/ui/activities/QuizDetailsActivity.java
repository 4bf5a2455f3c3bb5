/*
 * Shows the quiz details layout and holds no data or behaviour of its own.
 */
package com.raldeto.salesteam.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raldeto.salesteam.R;

public class QuizDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_detailsactivity);
    }
}
