/*
 * Holds the reported HDR type set and the two flags exactly as given; the constructor does not
 * check that the flags agree with the set.
 */
package unnamed;

import java.util.Set;

/** The HDR types that the display reports, with whether HDR10 (type 2) and HLG (type 3) are among them. */
public final class DisplayHdrInfo {
    public final Set<Integer> supportedTypes;
    public final boolean supportsHdr10;
    public final boolean supportsHlg;

    public DisplayHdrInfo(Set<Integer> supportedTypes, boolean supportsHdr10, boolean supportsHlg) {
        this.supportedTypes = supportedTypes;
        this.supportsHdr10 = supportsHdr10;
        this.supportsHlg = supportsHlg;
    }
}
