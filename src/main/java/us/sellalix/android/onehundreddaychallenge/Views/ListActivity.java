/*
 * Lists goal-setting audio or video items, chosen by the CHECK string extra, and opens the tapped
 * item in a player activity. onCreate reads CHECK, highlights the matching tab, fills listArray
 * through setAudioList or setVideoList, and only then hands the list to ListItemAdapter. On the
 * video path, autoplayQuery must be set before setVideoList runs, because each video URL is built
 * by appending it. The click listener checks mediaType again to choose CustomAudioPlayerActivity
 * or PlayVideoActivity. The public View methods go to the home screen, the grid, or a new
 * ListActivity in either mode, or share the app link.
 */
package us.sellalix.android.onehundreddaychallenge.Views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import us.sellalix.android.onehundreddaychallenge.Adapter.ListItemAdapter;
import us.sellalix.android.onehundreddaychallenge.Pojo.ListItem;
import us.sellalix.android.onehundreddaychallenge.R;

public class ListActivity extends AppCompatActivity {
    ImageView audio_IV, video_iv;
    TextView audio_TV, video_tv;
    ListView listView;
    ListItemAdapter adapter;
    /**
     * Rows shown by the adapter; each item holds a title and a URL, and a row's position on screen
     * is the index the click handler reads.
     */
    ArrayList<ListItem> listArray = new ArrayList<>();
    /**
     * mediaType holds the CHECK extra. autoplayQuery is the query string appended to every video
     * URL and is assigned only on the video branch.
     */
    String mediaType, autoplayQuery;
    /**
     * Progress spinner that is shown and hidden around navigation calls.
     */
    ProgressBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        listView = findViewById(R.id.aa_audio_lv);

        audio_IV = findViewById(R.id.audio_audio_iv);
        audio_TV = findViewById(R.id.audio_audio_tv);

        video_iv = findViewById(R.id.video_iv);
        video_tv = findViewById(R.id.video_tv);

        bar = findViewById(R.id.progressBar1);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);

        // getExtras is used without a null check, so this activity must be started with a CHECK
        // extra, as audioOnclickAudio and VedioOnclickAudio do.
        Bundle extra = getIntent().getExtras();
        // This first title is replaced in both branches below.
        actionBar.setTitle(extra.getString("CHECK"));
        mediaType = extra.getString("CHECK");

        // Only "Audio", in any letter case, selects audio; every other value, including "Video",
        // takes the video branch.
        if (mediaType.equalsIgnoreCase("Audio"))
        {
            actionBar.setTitle("Goal Setting Audios");
            // The active tab gets blue text and the other white, and both icons switch to their
            // active or default drawables to match.
            audio_TV.setTextColor(getResources().getColor(R.color.caldroid_holo_blue_dark));
            video_tv.setTextColor(getResources().getColor(R.color.white));
            audio_IV.setBackground(getResources().getDrawable(R.drawable.ic_audio_active));
            video_iv.setBackground(getResources().getDrawable(R.drawable.ic_video_default));

            setAudioList();
        }
        else
        {
            actionBar.setTitle("Goal Setting Videos");
            // Must be assigned before setVideoList, because the URLs built there append it; on the
            // audio path it stays null.
            autoplayQuery = "?modestbranding=1&autohide=2&rel=0&showinfo=0&autoplay=1&allowFullScreen=true";
            audio_TV.setTextColor(getResources().getColor(R.color.white));
            video_tv.setTextColor(getResources().getColor(R.color.caldroid_holo_blue_dark));
            audio_IV.setBackground(getResources().getDrawable(R.drawable.ic_audio_default));
            video_iv.setBackground(getResources().getDrawable(R.drawable.ic_video_active));
            setVideoList();
        }

        // The adapter is created after the list is built, so it starts with every row.
        adapter = new ListItemAdapter(this,listArray);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                // The bar is shown and hidden again within this same handler call, around the
                // startActivity call.
                bar.setVisibility(View.VISIBLE);
                // mediaType never changes after onCreate, so this branch always matches the list
                // that was built.
                if (mediaType.equalsIgnoreCase("Audio"))
                {
                    Intent intent = new Intent(ListActivity.this, CustomAudioPlayerActivity.class);
                    //pass the url
                    intent.putExtra("URL",listArray.get(position).get_url());
                    intent.putExtra("TITLE",listArray.get(position).get_title());
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
                else
                {
                    Intent intent = new Intent(ListActivity.this, PlayVideoActivity.class);
                    //pass the url
                    intent.putExtra("URL",listArray.get(position).get_url());
                    intent.putExtra("TITLE",listArray.get(position).get_title());
                    // Only the video player is also given CHECK, and the value is fixed at
                    // "Video".
                    intent.putExtra("CHECK","Video");
                    startActivity(intent);
                    overridePendingTransition(0, 0);

                }
                bar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds 13 audio rows from two parallel lists in which title i pairs with URL i. The loop
     * runs to the size of audioTitle, so audiourl must be at least as long and in the same order.
     */
    private void setAudioList()
    {
        ArrayList<String> audioTitle = new ArrayList<>();
        audioTitle.add("Success With Integrity");
        audioTitle.add("The Anatomy of a Goal");
        audioTitle.add("The Power of Decisiveness");
        audioTitle.add("Focus On Results");
        audioTitle.add("Write It Down");
        audioTitle.add("The Art Of Strategy");
        audioTitle.add("Intellectual Bench Strength");
        audioTitle.add("Failure And Progress");
        audioTitle.add("The Leap Of Massive Action");
        audioTitle.add("Keep Score");
        audioTitle.add("The Power Of Rewards");
        audioTitle.add("The Honor Of Commitment");
        audioTitle.add("Black Belt Leadership Secrets");

        ArrayList<String> audiourl = new ArrayList<>();
        audiourl.add("http://goal-audio.example/goalsettingtips/1-GoalSensei-INTRO.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/2-GoalSensei-Definition-of-a.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/3-GoalSensei-1-Be-Decisive.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/4-GoalSensei-2-Stay-Focused.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/5-GoalSensei-3-Think-on-Pape.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/6-GoalSensei-4-Develop-A-Pla.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/7-GoalSensei-5-Build-A-Team.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/8-GoalSensei-6-Welcome-Failu.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/9-GoalSensei-7-Take-Massive.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/10-GoalSensei-8-Measure-Progr.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/11-GoalSensei-9-Rewards-And-Rec.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/12-GoalSensei-10-Honor-Your-C.mp3");
        audiourl.add("http://goal-audio.example/goalsettingtips/13-Black-Belt.mp3");

        if (listArray.size() > 0)
        {
            listArray = null;
        }

        for (int i = 0; i < audioTitle.size(); i++)
        {
            ListItem l = new ListItem();
            l.set_title(audioTitle.get(i));
            l.set_url(audiourl.get(i));
            listArray.add(l);
        }
    }

    /**
     * Builds 10 video rows from parallel title and URL lists. Each URL is an embed address with
     * autoplayQuery appended.
     */
    private void setVideoList()
    {
        ArrayList<String> videoTitle = new ArrayList<>();
        videoTitle.add("Live Out Loud");
        videoTitle.add("The DNA Of Excellence");
        videoTitle.add("Mental Toughness");
        videoTitle.add("The Rule Of One");
        videoTitle.add("Success Loves Speed");
        videoTitle.add("Focus On Results");
        videoTitle.add("Time Is Money");
        videoTitle.add("Dear John");
        videoTitle.add("Get After It");
        videoTitle.add("Finish Strong");


        ArrayList<String> videoUrl = new ArrayList<>();
        videoUrl.add("https://www.youtube.com/embed/-8SUGPrfYV8"+autoplayQuery);
        videoUrl.add("https://www.youtube.com/embed/DXbw2zxuqMI"+autoplayQuery);
        videoUrl.add("https://www.youtube.com/embed/ep4hLd_0I7c"+autoplayQuery);
        videoUrl.add("https://www.youtube.com/embed/FJkkO5V6hT0"+autoplayQuery);
        videoUrl.add("https://www.youtube.com/embed/lcuWYAK64PU"+autoplayQuery);
        videoUrl.add("https://www.youtube.com/embed/3RYyf7yYfFc"+autoplayQuery);
        videoUrl.add("https://www.youtube.com/embed/Z-6eWQC3xbI"+autoplayQuery);
        videoUrl.add("https://www.youtube.com/embed/PQtOahiOyPI"+autoplayQuery);
        videoUrl.add("https://www.youtube.com/embed/Ho_SxHG1Ncw"+autoplayQuery);
        videoUrl.add("https://www.youtube.com/embed/31t4RuYjI2Y"+autoplayQuery);

        if (listArray.size() > 0)
        {
            listArray = null;
        }

        // For example, i = 2 pairs "Mental Toughness" with the third embed URL, which already ends
        // with the autoplay query.
        for (int i = 0; i < videoTitle.size(); i++)
        {
            ListItem l = new ListItem();
            l.set_title(videoTitle.get(i));
            l.set_url(videoUrl.get(i));
            listArray.add(l);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The home or up item acts as back, and the exit animation is suppressed.
            case android.R.id.home: //back button pressed

                this.onBackPressed();
                overridePendingTransition(0, 0);
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Same navigation to WelcomeActivity as in GridActivity, with the progress bar shown before
     * startActivity and hidden after it.
     */
    public void homeOnclickAudio(View v)
    {
        bar.setVisibility(View.VISIBLE);
        Intent intent = new Intent(ListActivity.this, WelcomeActivity.class);
        intent.putExtra("home_header_key","Home");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        bar.setVisibility(View.GONE);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Opens the grid screen and finishes this list; any exception is shown through dialogMsg.
     */
    public void ideaOnclickAudio(View v) {

        try{

            bar.setVisibility(View.VISIBLE);
            Intent intent = new Intent(ListActivity.this, GridActivity.class);
            intent.putExtra("idea_header_key","Goal Setting Ideas");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            bar.setVisibility(View.GONE);
            finish();
            overridePendingTransition(0, 0);

        } catch (Exception e){
            dialogMsg(e.toString());
        }
    }

    /**
     * Starts a new ListActivity with CHECK "Audio" and finishes this one, so onCreate runs again
     * and builds the audio list from scratch.
     */
    public void audioOnclickAudio(View v) {
        try{

            bar.setVisibility(View.VISIBLE);
            Intent intent = new Intent(ListActivity.this, ListActivity.class);
            intent.putExtra("audio_header_key","Goal Setting Audios");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("CHECK","Audio");
            startActivity(intent);
            bar.setVisibility(View.GONE);
            finish();
            overridePendingTransition(0, 0);

        } catch (Exception e){
            dialogMsg(e.toString());
        }

    }

    /**
     * Same restart as audioOnclickAudio but with CHECK "Video", so the new instance builds the
     * video list; this method catches no exception.
     */
    public void VedioOnclickAudio(View v)
    {
        bar.setVisibility(View.VISIBLE);
        Intent intent = new Intent(ListActivity.this, ListActivity.class);
        intent.putExtra("audio_header_key","Goal Setting Audios");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CHECK","Video");
        startActivity(intent);
        bar.setVisibility(View.GONE);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Opens the system share sheet with a plain-text message; any exception is ignored without
     * showing a dialog.
     */
    public void shareOnclickAudio(View v) {

        try{
            String share = "Check out this goal setting app, it's loaded with free videos and other cool stuff. \n https://play.google.com/store/apps/details?id=us.sellalix.android.onehundreddays";
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, share);
            intent.putExtra(Intent.EXTRA_SUBJECT,"Check Out This Cool App.");
            startActivity(Intent.createChooser(intent, "Share using 100DC App"));
        }catch (Exception e){

        }

    }

    /**
     * Shows msg in a one-button dialog. The OK listener is empty, so OK only closes the dialog.
     */
    public void dialogMsg(String msg)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(ListActivity.this).create();
        alertDialog.setTitle("100DC");
        alertDialog.setMessage(msg);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });
        alertDialog.show();
    }
}
