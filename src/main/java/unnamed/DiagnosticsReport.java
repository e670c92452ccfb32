/*
 * Pairs an event type with its JSON payload; toString prints both, the payload through
 * JSONObject's own toString.
 */
package unnamed;

import org.json.JSONObject;

/** A diagnostics report waiting for consent: its event type and JSON payload. */
public final class DiagnosticsReport {
    public final String type;
    public final JSONObject payload;

    public DiagnosticsReport(String type, JSONObject payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "DiagnosticsReport(type=" + type + ", payload=" + payload + ")";
    }
}
