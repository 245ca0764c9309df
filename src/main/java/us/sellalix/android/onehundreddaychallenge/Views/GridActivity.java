/*
 * Shows a grid of 32 titled images and opens the matching document in WebViewActivity when a cell
 * is tapped. Three parallel arrays hold the title, image resource and URL of each entry. onCreate
 * copies them into FuelItem objects for ImageAdapter, while the click handler reads titles and
 * URLs straight from the arrays by position. The other public methods take a View and move to
 * another screen (home, this grid again, the audio or video list) or open a share chooser. Each
 * screen change clears activities above its target and turns off the transition animation.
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
import android.widget.GridView;

import java.util.ArrayList;

import us.sellalix.android.onehundreddaychallenge.Adapter.ImageAdapter;
import us.sellalix.android.onehundreddaychallenge.Pojo.FuelItem;
import us.sellalix.android.onehundreddaychallenge.R;

public class GridActivity extends AppCompatActivity {

    /**
     * Index i here pairs with index i of array_IMG and array_URL. All three hold 32 entries, and
     * the loop in onCreate runs to this array's length, so the image and URL arrays must be at
     * least as long and kept in the same order.
     */
    String[] array_NAME = {
                "Unleash Your Greatness",
                "Transform Your Life in 100 Days",
                "How to Make a Comeback",
                "The Power of No",
                "Rule of One",
                "Your Password Can Change Your Life",
                "Humpty Dumpty",
                "Start Fast Manifesto",
                "Hustle Manifesto",
                "Embrace Inconvenience",
                "Reticular Activating System",
                "Finish Strong Manifesto",
                "What's Your Why?",
                "I Am Your Competition",
                "Wanted Poster",
                "I Challenge You",
                "End On Empty",
                "Execution Is Everything",
                "Beat Yesterday",
                "Boldness Manifesto",
                "Courage Manifesto",
                "Failure Manifesto",
                "Focus Manifesto",
                "Gratitude Manifesto",
                "Grit Manifesto",
                "Happiness Manifesto",
                "Speed Manifesto",
                "Suffer Manifesto",
                "Today Is a Good Day",
                "You're Tougher Than You Think",
                "Execution",
                "Think Big"
    };
    /**
     * Drawable resource IDs, boxed as Integer, in title order; for example, entry 2 (comeback) is
     * the image for "How to Make a Comeback".
     */
    public Integer[] array_IMG = {
            R.drawable.greatness,
            R.drawable.start_right,
            R.drawable.comeback,
            R.drawable.power_of_no,
            R.drawable.rule_of_one,
            R.drawable.your_password,
            R.drawable.humpty_dumpty,
            R.drawable.start_now,
            R.drawable.hustle,
            R.drawable.embrace_inconvenience,
            R.drawable.reticular_activating_system,
            R.drawable.finish_strong,
            R.drawable.why,
            R.drawable.i_am_your_competition,
            R.drawable.wanted,
            R.drawable.i_challenge_you,
            R.drawable.end_on_empty,
            R.drawable._execution,
            R.drawable.beat_yesterday,
            R.drawable.be_bold,
            R.drawable.courage,
            R.drawable.failure,
            R.drawable.focus,
            R.drawable.gratitude,
            R.drawable.grit,
            R.drawable.happiness,
            R.drawable.speed,
            R.drawable.suffer,
            R.drawable.today,
            R.drawable.tougher,
            R.drawable.execution,
            R.drawable.think_big
	};
    /**
     * Document addresses sent to WebViewActivity, in title order; the number at the start of each
     * file name is the array index plus one.
     */
    String[] array_URL = {
            "http://fuel.example/Apps/100DC/1-greatness.pdf",
            "http://fuel.example/Apps/100DC/2-start-right.pdf",
            "http://fuel.example/Apps/100DC/3-comeback.pdf",
            "http://fuel.example/Apps/100DC/4-power-of-no.pdf",
            "http://fuel.example/Apps/100DC/5-rule-of-one.pdf",
            "http://fuel.example/Apps/100DC/6-your-password.pdf",
            "http://fuel.example/Apps/100DC/7-humpty-dumpty.pdf",
            "http://fuel.example/Apps/100DC/8-start-now.pdf",
            "http://fuel.example/Apps/100DC/9-hustle.pdf",
            "http://fuel.example/Apps/100DC/10-embrace-inconvenience.pdf",
            "http://fuel.example/Apps/100DC/11-reticular-activating-system.pdf",
            "http://fuel.example/Apps/100DC/12-finish-strong.pdf",
            "http://fuel.example/Apps/100DC/13-why.pdf",
            "http://fuel.example/Apps/100DC/14-i-am-your-competition.pdf",
            "http://fuel.example/Apps/100DC/15-wanted.pdf",
            "http://fuel.example/Apps/100DC/16-i-challenge-you.pdf",
            "http://fuel.example/Apps/100DC/17-end-on-empty.pdf",
            "http://fuel.example/Apps/100DC/18-execution.pdf",
            "http://fuel.example/Apps/100DC/19-beat-yesterday.pdf",
            "http://fuel.example/Apps/100DC/20-be-bold.pdf",
            "http://fuel.example/Apps/100DC/21-courage.pdf",
            "http://fuel.example/Apps/100DC/22-failure.pdf",
            "http://fuel.example/Apps/100DC/23-focus.pdf",
            "http://fuel.example/Apps/100DC/24-gratitude.pdf",
            "http://fuel.example/Apps/100DC/25-grit.pdf",
            "http://fuel.example/Apps/100DC/26-happiness.pdf",
            "http://fuel.example/Apps/100DC/27-speed.pdf",
            "http://fuel.example/Apps/100DC/28-suffer.pdf",
            "http://fuel.example/Apps/100DC/29-today.pdf",
            "http://fuel.example/Apps/100DC/30-tougher-than-you-think.pdf",
            "http://fuel.example/Apps/100DC/31-execution.pdf",
            "http://fuel.example/Apps/100DC/32-think-big.pdf",
    };


    /**
     * FuelItem rows given to ImageAdapter; onCreate fills the list once from the three arrays.
     */
    ArrayList<FuelItem> fuelItemArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        final GridView gridview = findViewById(R.id.grid_view);
        // The list is still empty at this point and is filled at the end of onCreate, before the
        // activity is first drawn.
        gridview.setAdapter(new ImageAdapter(this,fuelItemArray));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position indexes array_NAME and array_URL directly, not fuelItemArray; tapping the
            // third cell (position 2) sends the title "How to Make a Comeback" with the third URL.
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
               Intent intent = new Intent(GridActivity.this, WebViewActivity.class);
				// With CLEAR_TOP, if a WebViewActivity is already in the task, the activities
				// above it are removed and it is brought up with this intent instead of stacking
				// another copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("TITLE",array_NAME[position]);
				// TITLE, IS_FROM and WEB_URL are string extras looked up by key, so the receiving
				// activity must use the same key names.
				intent.putExtra("IS_FROM","Fuel");
				intent.putExtra("WEB_URL",array_URL[position]);
				startActivity(intent);
				// Zero for both animations turns off the transition; the call must come right
				// after startActivity to apply to that start.
				overridePendingTransition(0, 0);
            }
        });

        // The result is used without a null check, so the activity's theme must provide an action
        // bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle("Rocket Fuel");

        // Builds one FuelItem per title; for example, i = 0 pairs "Unleash Your Greatness" with
        // the greatness image and the first URL.
        for (int i = 0; i< array_NAME.length; i++)
        {
            FuelItem f = new FuelItem();
            f.set_title(array_NAME[i]);
            f.set_imgID(array_IMG[i]);
            f.set_url(array_URL[i]);
            fuelItemArray.add(f);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The home or up item behaves like the system back key, and the exit animation is then
            // dropped.
            case android.R.id.home: //back button pressed

                this.onBackPressed();

                overridePendingTransition(0, 0);
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens WelcomeActivity and finishes this grid so that it is not left underneath.
     */
    public void homeOnclickAudio(View v)
    {
        Intent intent = new Intent(GridActivity.this, WelcomeActivity.class);
        intent.putExtra("home_header_key","Home");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Restarts this same grid: a new GridActivity is started and the current one is finished, so
     * the screen is rebuilt from the arrays. Any exception is shown through dialogMsg.
     */
    public void ideaOnclickAudio(View v) {

        try{

            Intent intent = new Intent(GridActivity.this, GridActivity.class);
            intent.putExtra("idea_header_key","Goal Setting Ideas");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);

        } catch (Exception e){
            dialogMsg(e.toString());
        }
    }

    /**
     * Opens ListActivity in audio mode; ListActivity builds its audio list only when it finds
     * "Audio" in the CHECK extra.
     */
    public void audioOnclickAudio(View v) {
        try{
            Intent intent = new Intent(GridActivity.this, ListActivity.class);
            intent.putExtra("audio_header_key","Goal Setting Audios");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("CHECK","Audio");
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);

        } catch (Exception e){
            dialogMsg(e.toString());
        }

    }

    /**
     * Works like audioOnclickAudio but sends CHECK "Video", which puts ListActivity on its video
     * branch; this method catches no exception.
     */
    public void VedioOnclickAudio(View v)
    {
        Intent intent = new Intent(GridActivity.this, ListActivity.class);
        intent.putExtra("audio_header_key","Goal Setting Audios");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CHECK","Video");
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Offers a plain-text message through the system share sheet; any exception is caught and
     * dropped without showing a dialog.
     */
    public void shareOnclickAudio(View v) {

        try{
            String share = "Check out this goal setting app, it's loaded with free videos and other cool stuff. \n https://play.google.com/store/apps/details?id=us.sellalix.android.onehundreddays";
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, share);
            intent.putExtra(Intent.EXTRA_SUBJECT,"Check Out This Cool App.");
            // createChooser shows the app picker on every share instead of using a remembered
            // default app.
            startActivity(Intent.createChooser(intent, "Share using 100DC App"));
        }catch (Exception e){

        }
    }

    /**
     * Shows msg in a one-button dialog. The OK listener is empty, so OK only closes the dialog.
     */
    public void dialogMsg(String msg)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(GridActivity.this).create();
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
