// Stand-in for the old support library class that Glide 3 names in its signatures; never used here.
package android.support.v4.app;

public class FragmentManager {
}
