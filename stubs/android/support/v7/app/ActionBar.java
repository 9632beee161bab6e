// Stands in for the old support library's ActionBar (com.android.support:appcompat-v7), as uCrop 2.2.0's crop screen
// gets it from getSupportActionBar(): hands on to the AndroidX action bar of the activity.
package android.support.v7.app;

public class ActionBar {

    private final androidx.appcompat.app.ActionBar bar;

    ActionBar(androidx.appcompat.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }
}
