// Stand-in for one of the three parts a renamed build's ProcessorBundle holds; the bundle only
// keeps the reference, so the part has no members here.
package unnamed;

public interface FirstComponent {
}
