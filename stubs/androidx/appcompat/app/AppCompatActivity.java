// Stand-in for the support library's AppCompatActivity: a fragment activity (b.k.a.e), nothing more.
package androidx.appcompat.app;

public class AppCompatActivity extends b.k.a.e {
}
