/*
 * Chooses one of two views in the layout from the CHECK extra and makes only that one visible; the
 * other keeps the visibility the layout gives it.
 */
package us.sellalix.android.onehundreddaychallenge.Views;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.MediaController;
import android.widget.VideoView;

import us.sellalix.android.onehundreddaychallenge.R;

/**
 * Plays URL under the title TITLE. With CHECK "Video" URL is an embed page, shown in a WebView;
 * otherwise it is an MP4, played by a VideoView.
 */
public class PlayVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        getSupportActionBar().setTitle(getIntent().getStringExtra("TITLE"));
        String url = getIntent().getStringExtra("URL");

        // The match ignores case, and a missing CHECK counts as no match. CHECK "Home" from the
        // promo tile takes the VideoView branch, and CHECK "Video" from the video list takes the
        // WebView one.
        if ("Video".equalsIgnoreCase(getIntent().getStringExtra("CHECK"))) {
            WebView webView = findViewById(R.id.web_view);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        } else {
            VideoView videoView = findViewById(R.id.video_view);
            videoView.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(Uri.parse(url));
            // VideoView defers this start until the stream is prepared, then plays.
            videoView.start();
        }
    }
}
