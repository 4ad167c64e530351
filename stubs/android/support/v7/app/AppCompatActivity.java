// Stand-in for the support library, which is served only as AARs.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
