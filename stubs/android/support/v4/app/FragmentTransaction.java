// Stand-in for the support library's FragmentTransaction, wrapping the platform
// android.app.FragmentTransaction.
package android.support.v4.app;

public final class FragmentTransaction {
    final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) {
        this.t = t;
    }

    public FragmentTransaction addToBackStack(String name) {
        t.addToBackStack(name);
        return this;
    }

    /** Ignored, so the platform manager runs no animators. */
    public FragmentTransaction setTransition(int transit) {
        return this;
    }

    /** Ignored; the ids name view animations, which the platform manager would try to load as
     * animators. */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return this;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        t.add(containerId, fragment, tag);
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        t.add(fragment, tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        t.replace(containerId, fragment, tag);
        return this;
    }

    public int commit() {
        return t.commit();
    }

    public int commitAllowingStateLoss() {
        return t.commitAllowingStateLoss();
    }
}
