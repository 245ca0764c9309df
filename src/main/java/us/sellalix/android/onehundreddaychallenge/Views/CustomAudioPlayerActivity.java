/*
 * Sets up one MediaPlayer per screen. onCreate points it at the URL extra and starts preparing in
 * the background, onPrepared starts playback and unlocks the button, playPauseOnclick toggles it,
 * and onDestroy releases it. The button's label names what the next tap will do.
 */
package us.sellalix.android.onehundreddaychallenge.Views;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import us.sellalix.android.onehundreddaychallenge.R;

/**
 * Streams the MP3 at URL and shows TITLE. The button is enabled once the player is prepared, and
 * then pauses and plays again.
 */
public class CustomAudioPlayerActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener {
    MediaPlayer mediaPlayer;
    Button playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_audio_player);
        ((TextView) findViewById(R.id.audio_title)).setText(getIntent().getStringExtra("TITLE"));
        playPauseButton = findViewById(R.id.play_pause_button);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("URL"));
            // prepareAsync returns at once, and playback can't begin until onPrepared runs. If
            // setDataSource throws IOException, prepareAsync is skipped, so nothing plays and
            // onPrepared never runs.
            mediaPlayer.prepareAsync();
        } catch (IOException ex) {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // setEnabled(true) appears only here, after the player is ready.
        player.start();
        playPauseButton.setText("Pause");
        playPauseButton.setEnabled(true);
    }

    public void playPauseOnclick(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setText("Play");
        } else {
            mediaPlayer.start();
            playPauseButton.setText("Pause");
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources when the screen goes away; the object can't be used after
        // this.
        mediaPlayer.release();
        super.onDestroy();
    }
}
