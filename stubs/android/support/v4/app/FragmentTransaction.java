// Stand-in for the support library's FragmentTransaction (obfuscated members), wrapping the
// platform android.app.FragmentTransaction.
package android.support.v4.app;

public final class FragmentTransaction {
    final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) {
        this.t = t;
    }

    /** addToBackStack */
    public FragmentTransaction a(String name) {
        t.addToBackStack(name);
        return this;
    }

    /** setTransition: ignored, so the platform manager runs no animators. */
    public FragmentTransaction a(int transit) {
        return this;
    }

    /** setCustomAnimations: ignored; the ids name view animations, which the platform manager
     * would try to load as animators. */
    public FragmentTransaction a(int enter, int exit) {
        return this;
    }

    /** add into a container */
    public FragmentTransaction a(int containerId, Fragment fragment, String tag) {
        t.add(containerId, fragment, tag);
        return this;
    }

    /** add without a container */
    public FragmentTransaction a(Fragment fragment, String tag) {
        t.add(fragment, tag);
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return a(fragment, tag);
    }

    /** remove */
    public FragmentTransaction a(Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    /** replace */
    public FragmentTransaction b(int containerId, Fragment fragment, String tag) {
        t.replace(containerId, fragment, tag);
        return this;
    }

    /** commit */
    public int b() {
        return t.commit();
    }

    /** commitAllowingStateLoss */
    public int c() {
        return t.commitAllowingStateLoss();
    }
}
