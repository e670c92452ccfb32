/*
 * Final subclass adding nothing; all behaviour comes from BaseSavedStateHolder.
 */
package unnamed;

public final class SavedStateHolder extends BaseSavedStateHolder {}
