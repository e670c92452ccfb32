/*
 * The two legal texts that can be opened.
 */
package unnamed;

public enum LegalDocument {
    USER_AGREEMENT,
    PRIVACY_POLICY
}
