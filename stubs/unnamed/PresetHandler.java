// Stand-in for the element type of the renamed build's PresetArray; no member of it is called.
package unnamed;

public interface PresetHandler {
}
