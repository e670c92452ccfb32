// Stand-in for an ISO-BMFF (MP4/HEIF) box of Media3's container code, as the renamed build calls
// it: its four-character type as an int.
package unnamed;

public interface Atom {
    int getType();
}
