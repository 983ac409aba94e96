// Stand-in for RecyclerView's GridLayoutManager; the grid shows as one column.
package android.support.v7.widget;

public class GridLayoutManager extends LinearLayoutManager {
}
