// Shrunk name of android.support.v7.app.AppCompatActivity (appcompat-v7 28.0.0): maps the shrunk members onto the real ones.
package android.support.v7.app;

import android.support.v7.widget.Toolbar;

public class c_2 extends AppCompatActivity {
    /** setSupportActionBar(Toolbar). */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar(), under its shrunk type. */
    public a f() {
        return new a(getSupportActionBar());
    }
}
