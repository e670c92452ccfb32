// The RecyclerView.Adapter as the app's adapters extend it; every adapter extends this.
package unnamed;

public abstract class Handler2 extends ItemAdapter {
}
