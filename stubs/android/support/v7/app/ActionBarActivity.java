/*
 * Stand-in for the old support library's ActionBarActivity, which support library 28.0.0 no longer
 * has: the same activity is AppCompatActivity there, and this class hands everything on to it.
 */
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
