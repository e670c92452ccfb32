package unnamed;

/** The item a single-choice dialog has checked; its click handler and its submit button share it. */
public final class SelectionHolder {
    public int selectedIndex;

    public SelectionHolder(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
