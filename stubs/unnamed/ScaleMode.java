// Stand-in for the image loader's scale mode (fill covers the target, fit stays inside it), as the renamed build calls it.
package unnamed;

public enum ScaleMode {
    FILL,
    FIT
}
