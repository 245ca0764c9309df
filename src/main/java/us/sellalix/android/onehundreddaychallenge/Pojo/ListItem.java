/*
 * Plain holder for one list row, filled through setters; ListItemAdapter displays only the title,
 * and get_url returns whatever set_url stored.
 */
package us.sellalix.android.onehundreddaychallenge.Pojo;

/**
 * One row of the audio or video list: its title and its media URL.
 */
public class ListItem {
    private String _title;
    private String _url;

    public String get_title() {
        return _title;
    }

    public void set_title(String title) {
        _title = title;
    }

    public String get_url() {
        return _url;
    }

    public void set_url(String url) {
        _url = url;
    }
}
