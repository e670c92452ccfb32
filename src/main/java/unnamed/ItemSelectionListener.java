/*
 * Callback that receives the selected node link and its position.
 */
package unnamed;

public interface ItemSelectionListener {
    void onItemSelected(NodeLink nodeLink, int position);
}
