/*
 * Loads the URL string from the uri intent extra into a WebView; the layout must contain a WebView
 * with id webview.
 */
package com.raldeto.salesteam.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldeto.salesteam.R;

public class PdfActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(getIntent().getStringExtra("uri"));
    }
}
