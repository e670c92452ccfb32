/*
 * Storage uses the constant names, so renaming a constant changes the value that is saved.
 */
package unnamed;

/**
 * The user's diagnostics consent; stored by constant name under "diagnostics_consent_state".
 */
public enum ConsentState {
    UNKNOWN,
    GRANTED,
    DISABLED
}
