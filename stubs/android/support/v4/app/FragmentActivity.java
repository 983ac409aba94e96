// Stand-in for the support library's FragmentActivity (real-named alias of k).
package android.support.v4.app;

public class FragmentActivity extends k {
}
