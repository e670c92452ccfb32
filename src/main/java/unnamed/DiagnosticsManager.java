/*
 * Keeps the diagnostics consent in the app's shared preferences and mirrors it into a StateCell
 * that other code can read. init must run first: before it, reads report UNKNOWN, writes are
 * dropped and every report is refused. Each consent change is written to the preferences and then
 * pushed into the cell. submit reads the stored consent again on every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the diagnostics consent, stored by constant name under "diagnostics_consent_state". No
 * report leaves the app unless the consent is GRANTED.
 */
public final class DiagnosticsManager {
    public static SharedPreferences preferences;
    public static StateCell stateCell;

    private DiagnosticsManager() {
    }

    public static synchronized void init(Context context) {
        // The null check makes repeated calls keep the first preferences, cell and telemetry sink.
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("xptv_diagnostics", 0);
            // Seeded from the stored consent, which preferences (set just above) can now supply.
            stateCell = new StateCell(getConsentState());
            // Telemetry events wait in the preferences' pending list (at most 50): no telemetry endpoint is configured.
            AppPreferences pending = new AppPreferences(preferences);
            Telemetry.sink = event -> pending.appendPendingEvent(event.toJson());
        }
    }

    /** UNKNOWN until the user has chosen, and when the stored name is not a constant. */
    public static ConsentState getConsentState() {
        SharedPreferences prefs = preferences;
        String name = prefs != null ? prefs.getString("diagnostics_consent_state", null) : null;
        if (name == null) {
            return ConsentState.UNKNOWN;
        }
        try {
            return ConsentState.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ConsentState.UNKNOWN;
        }
    }

    public static void setConsentState(ConsentState state) {
        SharedPreferences prefs = preferences;
        if (prefs != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following getConsentState already sees the new name.
            prefs.edit().putString("diagnostics_consent_state", state.name()).apply();
        }
        StateCell cell = stateCell;
        if (cell != null) {
            synchronized (cell) {
                cell.set(DiagnosticsStates.withConsent(cell.get(), state));
            }
        }
    }

    /** Delivers the report to the diagnostics listeners; without GRANTED consent it is dropped. */
    public static boolean submit(Object report) {
        if (getConsentState() != ConsentState.GRANTED) {
            return false;
        }
        ObserverRegistry.dispatch(report);
        return true;
    }
}
