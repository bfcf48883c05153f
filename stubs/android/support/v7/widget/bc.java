// Shrunk name of android.support.v7.widget.LinearSnapHelper (recyclerview-v7 28.0.0): maps the shrunk member.
package android.support.v7.widget;

public class bc extends LinearSnapHelper {
    /** attachToRecyclerView(RecyclerView). */
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
