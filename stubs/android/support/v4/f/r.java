// Stand-in for the support library's SparseArrayCompat under its obfuscated name.
package android.support.v4.f;

import android.util.SparseArray;

public class r<E> extends SparseArray<E> {
    /** get */
    public E a(int key) {
        return get(key);
    }

    /** put */
    public void a(int key, E value) {
        put(key, value);
    }

    /** size */
    public int b() {
        return size();
    }

    /** clear */
    public void c() {
        clear();
    }
}
