/*
 * Interface with a release method and one ObjectPool constant shared by every implementer.
 */
package unnamed;

public interface Releasable {
    ObjectPool pool = new ObjectPool(19);

    void release();
}
