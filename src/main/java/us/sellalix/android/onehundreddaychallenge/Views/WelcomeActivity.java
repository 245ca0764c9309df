/*
 * Serves as a home screen of tappable tiles and buttons, each of which launches another screen: an
 * in-app video player given a URL and title, a web view for a document, the external browser for
 * member login, list and grid screens, or the system share chooser. init wires five tiles to the
 * shared onClick, and the remaining public handlers take a View so their signature fits the
 * android:onClick layout attribute. One progress bar is shown before a launch and hidden after
 * startActivity returns, or by a dialog's OK button. Most launches pass 0, 0 to
 * overridePendingTransition so the switch has no animation, and several also finish this activity.
 */
package us.sellalix.android.onehundreddaychallenge.Views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import us.sellalix.android.onehundreddaychallenge.R;
import us.sellalix.android.onehundreddaychallenge.Util.Effects;
import us.sellalix.android.onehundreddaychallenge.Util.SoundEffect;

/**
 * Implements View.OnClickListener itself so one onClick method can route every tile by its view
 * id.
 */
public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Progress spinner shared by all handlers; launch paths hide it with GONE, while dialog OK
     * buttons hide it with INVISIBLE.
     */
    ProgressBar bar;
    String homeheader;
    /**
     * The five tiles registered in init; their ids pick the branch taken in onClick.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);


        init();
    }

    private void init() {
        bar = findViewById(R.id.progressBar1);

        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        layout4 = findViewById(R.id.layout4);
        layout5 = findViewById(R.id.layout5);

        // Null when the starting intent carries no such extra; it becomes the title of the action
        // bar, which is hidden just before.
        homeheader = getIntent().getStringExtra("home_header_key");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.hide();
        actionBar.setTitle(homeheader);

        // Sound setup happens once here, before the listeners below are attached, so no tile click
        // can reach playSound ahead of it.
        SoundEffect.getInstance().init(this);

        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);
        layout5.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Shown for every tile; the first two branches hand off to helpers that manage the bar
        // themselves, and the video block below hides it again.
        bar.setVisibility(View.VISIBLE);

        // url stays null for layout1 and layout2, whose helpers already start their own screens,
        // so the player block is skipped for them; for example a layout4 tap sets url and title
        // and opens PlayVideoActivity with CHECK set to Home.
        String url = null;
        String title = "";

        switch (v.getId()){

            case R.id.layout1:

                hundredDaysChallengeButtonClicked();
                title = "100 DAY CHALLENGE";

                break;

            case R.id.layout2:

                currentMemberClicked();
                title = "CURRENT MEMBERS";


                break;

            case R.id.layout3:
                url = "https://media.goalapp.example/promomedia/Orientation-Goal-Setting-For-Results.mp4";
                title = "GOAL SETTING FOR RESULTS";

                break;

            case R.id.layout4:
                url = "https://media.goalapp.example/promomedia/Unleash-Your-Greatness-Speaker.mp4";
                title = "UNLEASH YOUR GREATNESS";

                break;

            case R.id.layout5:
                url = "https://media.goalapp.example/promomedia/secretsauce.mp4";
                title = "THE SECRET SAUCE";

                break;

        }


        // Only the video tiles open the player
        if(url != null) {
            Intent intent = new Intent(this, PlayVideoActivity.class);
            intent.putExtra("URL", url);
            intent.putExtra("TITLE", title);
            intent.putExtra("CHECK", "Home");
            startActivity(intent);
            // Passing 0, 0 suppresses the enter and exit animations for this transition.
            overridePendingTransition(0, 0);
            bar.setVisibility(View.GONE);
            SoundEffect.getInstance().playSound(1);

        }
    }

    /**
     * Opens a document in WebViewActivity; CLEAR_TOP clears any activities above an existing
     * instance of that screen, and IS_FROM tags the source as 100Days.
     */
    private void hundredDaysChallengeButtonClicked() {
        bar.setVisibility(View.VISIBLE);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("TITLE", "100 Day Challenge");
        intent.putExtra("IS_FROM", "100Days");
        intent.putExtra("WEB_URL", "http://goalapp.example/Apps/100DC/top-5-reasons.pdf");
        startActivity(intent);
        overridePendingTransition(0, 0);
        SoundEffect.getInstance().playSound(1);
        bar.setVisibility(View.GONE);
    }

    /**
     * If no network is found it shows an offline dialog and leaves the bar visible until OK turns
     * it INVISIBLE; otherwise it hands the login page to whatever app handles ACTION_VIEW, such as
     * a browser, and hides the bar. The Effects sound plays in both branches, and any exception
     * along the way, such as no app being able to open the link, is shown as text through
     * dialogMsg.
     */
    private void currentMemberClicked() {
        try {
            bar.setVisibility(View.VISIBLE);
            if(!isInternetOn()){
                AlertDialog alertDialog = new AlertDialog.Builder(WelcomeActivity.this).create();
                alertDialog.setTitle("100DC");
                alertDialog.setMessage("Internet Connection is not Available");
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        bar.setVisibility(View.INVISIBLE);
                    }
                });
                alertDialog.show();
            }
            else {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://goalapp.example/member/login")));
                bar.setVisibility(View.GONE);
            }
            Effects.getInstance().playSound(1);
        } catch (Exception ex) {
            dialogMsg(ex.toString());
        }
    }

    /**
     * Same path as the first tile, reachable through a View-taking signature.
     */
    public void  onGaryButtonClicked(View view){
     hundredDaysChallengeButtonClicked();
    }

    /**
     * Opens the onboarding video in the player, following the same steps as the video tiles in
     * onClick but without the id switch.
     */
    public void  onProgramDetailsButtonClicked(View view){
        bar.setVisibility(View.VISIBLE);
        Intent intent = new Intent(this,PlayVideoActivity.class);
        intent.putExtra("URL","https://media.goalapp.example/promomedia/Onboarding_100_Day_Challenge.mp4");
        intent.putExtra("TITLE","Onboarding");
        intent.putExtra("CHECK","Home");
        startActivity(intent);
        overridePendingTransition(0, 0);
        bar.setVisibility(View.GONE);
        SoundEffect.getInstance().playSound(1);
    }

    /**
     * Same player launch as the handler above, with a sample lesson video and title.
     */
    public void freeOnclick(View view){
        bar.setVisibility(View.VISIBLE);
        Intent intent = new Intent(this,PlayVideoActivity.class);
        intent.putExtra("URL","https://media.goalapp.example/promomedia/become-an-offensive-threat.mp4");
        intent.putExtra("TITLE","Sample Lesson");
        intent.putExtra("CHECK","Home");
        startActivity(intent);
        overridePendingTransition(0, 0);
        bar.setVisibility(View.GONE);
        SoundEffect.getInstance().playSound(1);
    }

    public void onMembersClickedMain(View view) {
        currentMemberClicked();
    }

    /**
     * getNetworkInfo returns null for a network type the device lacks, hence the null checks; the
     * result is true when either Wi-Fi or mobile data is connected, so Wi-Fi off and mobile
     * connected gives true, and false only when neither is.
     */
    public boolean isInternetOn() {

        ConnectivityManager connec = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Check for network connections
        if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Restarts this screen: CLEAR_TOP drops any activities above an existing WelcomeActivity, and
     * finish closes the current instance.
     */
    public void homeOnclickWelcome(View view) {
        Intent homePage = new Intent(this, WelcomeActivity.class);
        homePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homePage);
        WelcomeActivity.this.finish();
        overridePendingTransition(0, 0);
    }

    public void ideaOnclickWelcome(View view)
    {
        try {

            // The header text travels under idea_header_key; this screen finishes after the
            // launch, so it is no longer on the back stack.
            Intent idea = new Intent(this, GridActivity.class);
            idea.putExtra("idea_header_key", "Goal Setting Ideas");
            idea.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(idea);
            WelcomeActivity.this.finish();
            overridePendingTransition(0, 0);
        }
        catch(Exception ex){
            dialogMsg(ex.toString());
        }
    }

    public void shareOnclick(View view)
    {
        try {
            // Plain-text share carrying the app's store link; createChooser makes the system ask
            // which app receives it each time. Exceptions are caught without any message.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Check out this goal setting app, it's loaded with free videos and other cool stuff. \n https://play.google.com/store/apps/details?id=us.sellalix.android.onehundreddays";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Check Out This Cool App.");
            startActivity(Intent.createChooser(sharingIntent, "Share using 100DC App"));
        }
        catch (Exception ex){

        }
    }

    /**
     * Shared message dialog; OK sets the bar INVISIBLE, which hides it but keeps its layout space,
     * unlike GONE.
     */
    public void dialogMsg(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(WelcomeActivity.this).create();
        alertDialog.setTitle("100DC");
        alertDialog.setMessage(msg);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                bar.setVisibility(View.INVISIBLE);

            }
        });
        alertDialog.show();
    }

    public void audioOnclickWelcome(View view) {
        try {
            bar.setVisibility(View.VISIBLE);
            // Audio and video both open ListActivity with the same header key and text; only the
            // CHECK extra, Audio here and Video below, differs between them.
            Intent audio = new Intent(this, ListActivity.class);
            audio.putExtra("audio_header_key", "Goal Setting Audios");
            audio.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            audio.putExtra("CHECK", "Audio");
            startActivity(audio);
            bar.setVisibility(View.GONE);
            WelcomeActivity.this.finish();
            overridePendingTransition(0, 0);

        } catch (Exception ex) {
            dialogMsg(ex.toString());
        }
    }
    /**
     * Video counterpart of the audio handler, without the try block around the launch.
     */
    public void videoOnclickWelcome(View view) {
        bar.setVisibility(View.VISIBLE);
        Intent video = new Intent(this, ListActivity.class);
        video.putExtra("audio_header_key", "Goal Setting Audios");
        video.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        video.putExtra("CHECK", "Video");

        startActivity(video);

        bar.setVisibility(View.GONE);
        WelcomeActivity.this.finish();
        overridePendingTransition(0, 0);
    }
}
