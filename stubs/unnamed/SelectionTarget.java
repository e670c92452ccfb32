// Stand-in for a renamed Media3 class: an item the legacy controls select.
package unnamed;

public class SelectionTarget {
}
