/*
 * Plain holder for one grid cell, filled through setters; ImageAdapter reads its title for the
 * cell's text and its image id for setImageResource.
 */
package us.sellalix.android.onehundreddaychallenge.Pojo;

/**
 * One cell of the ideas grid: its title, its drawable id and its document URL.
 */
public class FuelItem {
    private String _title;
    private int _imgID;
    private String _url;

    public String get_title() {
        return _title;
    }

    public void set_title(String title) {
        _title = title;
    }

    public int get_imgID() {
        return _imgID;
    }

    public void set_imgID(int imgID) {
        _imgID = imgID;
    }

    public void set_url(String url) {
        _url = url;
    }
}
