package com.valberex.talking.cstomcartoon.ltd.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.valberex.talking.cstomcartoon.ltd.R;

/**
 * Plays the video that a list row was tapped for: the "img" extra is its address, "title" its
 * title.
 */
public class Activity_VideoPlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        TextView title = findViewById(R.id.videoTitle);
        title.setText(getIntent().getStringExtra("title"));

        VideoView videoView = findViewById(R.id.videoView);
        // The controller lets the user pause and seek.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("img")));
        videoView.start();
    }
}
