// Stand-in for RecyclerView's LinearLayoutManager: the stand-in RecyclerView always lays its rows
// out as a vertical list.
package android.support.v7.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
}
