/*
 * Drives the app end to end through Robolectric. Each test starts the launcher screen via
 * Start.launch, taps views, reads the intent the screen queued, and builds the next screen from
 * that same intent so its extras arrive as they would on a device. Intents sit in a per-activity
 * queue: peeking leaves one there for open, while getNextStartedActivity removes it.
 */
package us.sellalix.android.onehundreddaychallenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import us.sellalix.android.onehundreddaychallenge.Util.SoundEffect;
import us.sellalix.android.onehundreddaychallenge.Views.CustomAudioPlayerActivity;
import us.sellalix.android.onehundreddaychallenge.Views.GridActivity;
import us.sellalix.android.onehundreddaychallenge.Views.ListActivity;
import us.sellalix.android.onehundreddaychallenge.Views.PlayVideoActivity;
import us.sellalix.android.onehundreddaychallenge.Views.WebViewActivity;
import us.sellalix.android.onehundreddaychallenge.Views.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does, started as a user starts it: from the launcher, then by tapping.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, ignoring case, and the
     * first match in tree order is clicked; with no match, views.get(0) throws
     * IndexOutOfBoundsException.
     */
    private static void tap(Activity activity, String word) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    private static Intent started(Activity from, Class<?> screen) {
        // This takes the intent off the queue; if nothing was started it is null and getComponent
        // throws, failing the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // The new screen gets exactly the intent the old one started, then is set up to resumed
        // and visible.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    private static <T extends Activity> T openFromHomeBar(String word, Class<T> screen) throws Exception {
        // Each call launches a fresh home screen, so two calls in one test give two separate
        // homes.
        Activity home = Start.launch();
        tap(home, word);
        return open(home, screen);
    }

    private static String title(Activity activity) {
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
    }

    private static void assertShareChooser(Activity activity) {
        tap(activity, "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using 100DC App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real share intent in EXTRA_INTENT, and the checks read text and
        // subject from that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out this goal setting app"));
        assertEquals("Check Out This Cool App.", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private static SoundPool clickSounds() {
        // Reads the package-private field by name, so renaming soundPool in SoundEffect breaks
        // these checks.
        return ReflectionHelpers.getField(SoundEffect.getInstance(), "soundPool");
    }

    @Test
    public void launcherOpensHomeWithFiveTiles() throws Exception {
        WelcomeActivity home = (WelcomeActivity) Start.launch();
        // The home screen runs with its action bar hidden and the progress bar gone; isShown on
        // each tile also requires every ancestor to be visible.
        assertFalse(home.getSupportActionBar().isShowing());
        assertEquals(View.GONE, home.findViewById(R.id.progressBar1).getVisibility());
        for (int id : new int[]{R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5}) {
            assertTrue(home.findViewById(id).isShown());
        }
    }

    @Test
    public void challengeTileOpensTheDocumentWithAClick() throws Exception {
        Activity home = Start.launch();
        // Clearing first means wasResourcePlayed below proves this tap played the click, not an
        // earlier one.
        shadowOf(clickSounds()).clearPlayed();
        home.findViewById(R.id.layout1).performClick();
        Intent intent = started(home, WebViewActivity.class);
        assertEquals("100 Day Challenge", intent.getStringExtra("TITLE"));
        assertEquals("100Days", intent.getStringExtra("IS_FROM"));
        assertEquals("http://goalapp.example/Apps/100DC/top-5-reasons.pdf", intent.getStringExtra("WEB_URL"));
        assertTrue(shadowOf(clickSounds()).wasResourcePlayed(R.raw.click));
    }

    @Test
    public void memberLoginOpensTheBrowserOnlineAndWarnsOffline() throws Exception {
        Activity home = Start.launch();
        shadowOf(clickSounds()).clearPlayed();
        home.findViewById(R.id.layout2).performClick();
        // getNextStartedActivity removes the browser intent, so the null check after the offline
        // tap sees only what that tap started.
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://goalapp.example/member/login", browser.getDataString());
        assertTrue(shadowOf(clickSounds()).wasResourcePlayed(R.raw.click));

        // Robolectric starts with a connected network; clearing both the mobile and wifi entries
        // makes the app see none.
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        home.findViewById(R.id.layout2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Connection is not Available", shadowOf(dialog).getMessage());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets pending main-thread work finish before the progress bar, now
        // INVISIBLE rather than GONE, is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.progressBar1).getVisibility());
    }

    @Test
    public void promoTilePlaysItsVideo() throws Exception {
        Activity home = Start.launch();
        home.findViewById(R.id.layout4).performClick();
        // peek leaves the intent queued for open; CHECK "Home" is not "Video", so
        // PlayVideoActivity takes its VideoView branch.
        assertEquals("Home", shadowOf(home).peekNextStartedActivity().getStringExtra("CHECK"));
        PlayVideoActivity player = open(home, PlayVideoActivity.class);
        assertEquals("UNLEASH YOUR GREATNESS", title(player));
        ShadowVideoView video = Shadow.extract(player.findViewById(R.id.video_view));
        assertEquals("https://media.goalapp.example/promomedia/Unleash-Your-Greatness-Speaker.mp4", video.getVideoURIString());
        // START shows videoView.start() was called; the WebView stays GONE because that branch
        // never made it visible.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, player.findViewById(R.id.web_view).getVisibility());
    }

    @Test
    public void homeBarSharesAndMovesOn() throws Exception {
        Activity home = Start.launch();
        assertShareChooser(home);
        tap(home, "Ideas");
        started(home, GridActivity.class);
        // Moving on from home finishes it, so the second half launches a new home before tapping
        // Video.
        assertTrue(home.isFinishing());

        home = Start.launch();
        tap(home, "Video");
        assertEquals("Video", started(home, ListActivity.class).getStringExtra("CHECK"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void ideaCellOpensItsDocument() throws Exception {
        GridActivity grid = openFromHomeBar("Ideas", GridActivity.class);
        AdapterView<?> cells = grid.findViewById(R.id.grid_view);
        assertEquals(32, cells.getAdapter().getCount());
        // Index 2 is the third item; passing null as convertView makes the adapter build a fresh
        // cell.
        View cell = cells.getAdapter().getView(2, null, cells);
        assertEquals("How to Make a Comeback", ((TextView) cell.findViewById(R.id.grid_item_title)).getText());

        // Fires the grid's item listener for position 2 with id 2, as a tap on that cell would.
        cells.performItemClick(cell, 2, 2);
        assertEquals("Fuel", shadowOf(grid).peekNextStartedActivity().getStringExtra("IS_FROM"));
        WebViewActivity document = open(grid, WebViewActivity.class);
        assertEquals("How to Make a Comeback", title(document));
        // The WebView's last URL is the viewer page with the cell's PDF address appended, as
        // WebViewActivity builds it.
        assertEquals("https://docs.google.com/gview?embedded=true&url=http://fuel.example/Apps/100DC/3-comeback.pdf",
                shadowOf((WebView) document.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void audioRowPlaysAndPauses() throws Exception {
        ListActivity list = openFromHomeBar("Audio", ListActivity.class);
        AdapterView<?> rows = list.findViewById(R.id.aa_audio_lv);
        assertEquals(13, rows.getAdapter().getCount());
        assertEquals("Goal Setting Audios", title(list));
        assertEquals(list.getResources().getColor(R.color.caldroid_holo_blue_dark),
                ((TextView) list.findViewById(R.id.audio_audio_tv)).getCurrentTextColor());

        String url = "http://goal-audio.example/goalsettingtips/1-GoalSensei-INTRO.mp3";
        // Registers the stream with the shadow player as 60000 ms long and ready with no delay. It
        // must happen before open, because onCreate calls setDataSource on that URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The row view is passed as null; the listener gets position 0 and id 0.
        rows.performItemClick(null, 0, 0);
        assertEquals(url, shadowOf(list).peekNextStartedActivity().getStringExtra("URL"));
        CustomAudioPlayerActivity player = open(list, CustomAudioPlayerActivity.class);
        // The shadow player completes prepareAsync on the main looper, so idling it runs
        // onPrepared, which starts playback and sets the label to Pause.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Success With Integrity", ((TextView) player.findViewById(R.id.audio_title)).getText());
        // The field is read by name, so renaming mediaPlayer in CustomAudioPlayerActivity breaks
        // this test.
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(player, "mediaPlayer");
        TextView button = player.findViewById(R.id.play_pause_button);
        assertTrue(mediaPlayer.isPlaying());

        // Each click flips both the label and the playing state: first to Play and stopped, then
        // back to Pause and playing.
        button.performClick();
        assertEquals("Play", button.getText());
        assertFalse(mediaPlayer.isPlaying());
        button.performClick();
        assertEquals("Pause", button.getText());
        assertTrue(mediaPlayer.isPlaying());
    }

    @Test
    public void videoRowPlaysItsEmbedPage() throws Exception {
        ListActivity list = openFromHomeBar("Video", ListActivity.class);
        AdapterView<?> rows = list.findViewById(R.id.aa_audio_lv);
        assertEquals(10, rows.getAdapter().getCount());

        // Row 0's URL is an embed page and CHECK is Video, so the player loads it unchanged in the
        // WebView and leaves the VideoView GONE.
        rows.performItemClick(null, 0, 0);
        String url = "https://www.youtube.com/embed/-8SUGPrfYV8?modestbranding=1&autohide=2&rel=0&showinfo=0&autoplay=1&allowFullScreen=true";
        assertEquals(url, shadowOf(list).peekNextStartedActivity().getStringExtra("URL"));
        PlayVideoActivity player = open(list, PlayVideoActivity.class);
        assertEquals(url, shadowOf((WebView) player.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, player.findViewById(R.id.video_view).getVisibility());
    }

    @Test
    public void gridAndListBarsGoHomeAndShare() throws Exception {
        Activity grid = openFromHomeBar("Ideas", GridActivity.class);
        Activity list = openFromHomeBar("Audio", ListActivity.class);
        // Both screens are checked the same way: the share chooser, then Home starts
        // WelcomeActivity and finishes the screen.
        for (Activity screen : new Activity[]{grid, list}) {
            assertShareChooser(screen);
            tap(screen, "Home");
            started(screen, WelcomeActivity.class);
            assertTrue(screen.isFinishing());
        }
    }
}
