// Stand-in for Media3's Atom.parseFullAtomVersion, as the renamed build calls it.
package unnamed;

public final class AtomVersion {
    private AtomVersion() {
    }

    /** The version is the top byte of a full atom header. */
    public static int version(int fullAtomInt) {
        return (fullAtomInt >> 24) & 0xFF;
    }
}
