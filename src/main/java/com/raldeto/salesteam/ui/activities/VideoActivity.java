/*
 * Plays the video named by the uri intent extra in a VideoView with a MediaController for play,
 * pause and seeking, starting as soon as the activity is created.
 */
package com.raldeto.salesteam.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldeto.salesteam.R;

public class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        VideoView videoView = findViewById(R.id.videoview);
        MediaController controller = new MediaController(this);
        // Anchoring the controller to the VideoView places its playback controls over that view.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("uri")));
        videoView.start();
    }
}
