// Stand-in for RecyclerView's GridLayoutManager under its obfuscated name; the grid shows as one
// column.
package android.support.v7.widget;

public class aw extends LinearLayoutManager {
}
