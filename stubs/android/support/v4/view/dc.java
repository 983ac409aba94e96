// Stand-in for the support library's ViewPager.SimpleOnPageChangeListener under its obfuscated
// name.
package android.support.v4.view;

public class dc {
    /** onPageSelected */
    public void b(int position) {
    }
}
