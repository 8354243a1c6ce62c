// Stand-in for the support library's AppCompatActivity: a FragmentActivity, nothing more.
package androidx.appcompat.app;

/**
 * Adds nothing here, unlike the library class, which adds a compat delegate and action bar
 * support.
 */
public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
}
