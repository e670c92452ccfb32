// The RecyclerView.Adapter as RecyclerView.mAdapter holds it.
package unnamed;

public abstract class ItemAdapter extends RecyclerAdapter {
}
