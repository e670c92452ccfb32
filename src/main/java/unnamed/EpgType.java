/*
 * Guide formats. XMLTV is loaded whole; DIYP and EPGINFO are loaded per channel and day.
 */
package unnamed;

public enum EpgType {
    XMLTV,
    DIYP,
    EPGINFO
}
