// Shrunk name of android.support.v7.app.ActionBar (appcompat-v7 28.0.0): wraps the real action bar and maps the shrunk member.
package android.support.v7.app;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayShowTitleEnabled(boolean). */
    public void a(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }
}
