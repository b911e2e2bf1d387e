// Stand-in for android.support.v7.app.AppCompatActivity, so that jiecao's video player (built against the old support
// library) links; it calls getSupportActionBar, getWindow and setRequestedOrientation on it. No support action bar here.
package android.support.v7.app;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {

    public ActionBar getSupportActionBar() {
        return null;
    }
}
