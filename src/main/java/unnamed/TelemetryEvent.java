/*
 * Immutable record of one telemetry event that can serialize itself to a JSON string. toJson
 * always writes eventId, type, occurredAt, app and device. It adds identity, context, message and
 * stack only when they are non-null, passing message through
 * PlaybackErrorReporter.sanitizeShortText and stack through PlaybackErrorReporter.trimText.
 * equals, hashCode and toString cover all nine fields.
 */
package unnamed;

import org.json.JSONObject;

public final class TelemetryEvent {
    /**
     * Shared MediaComponentFactory, created once with argument 15 when the class loads.
     */
    public static final MediaComponentFactory POOL;
    public final String type;
    public final JSONObject app;
    public final JSONObject device;
    public final JSONObject identity;
    public final JSONObject context;
    public final String occurredAt;
    public final String message;
    public final String eventId;
    public final String stack;

    /**
     * The arguments run eventId, type, occurredAt, app, device, identity, context, message, stack,
     * so the first string is the id, not the type.
     */
    public TelemetryEvent(String string, String string2, String string3, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3, JSONObject jSONObject4, String string4, String string5) {
        this.eventId = string;
        this.type = string2;
        this.occurredAt = string3;
        this.app = jSONObject;
        this.device = jSONObject2;
        this.identity = jSONObject3;
        this.context = jSONObject4;
        this.message = string4;
        this.stack = string5;
    }

    public final String toJson() {
        try {
            // Each put returns the same object, so the chain builds a single JSONObject. The
            // optional fields below are skipped entirely when null.
            JSONObject object = new JSONObject().put("eventId", this.eventId).put("type", this.type)
                    .put("occurredAt", this.occurredAt).put("app", this.app).put("device", this.device);
            JSONObject identity = this.identity;
            if (identity != null) {
                object.put("identity", identity);
            }
            JSONObject context = this.context;
            if (context != null) {
                object.put("context", context);
            }
            String message = this.message;
            if (message != null) {
                // Only the serialized copy is sanitized; the message field keeps the raw text for
                // equals and toString.
                object.put("message", PlaybackErrorReporter.sanitizeShortText(message));
            }
            String stack = this.stack;
            if (stack != null) {
                object.put("stack", PlaybackErrorReporter.trimText(stack));
            }
            return object.toString();
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException; sneakyThrow rethrows it unchanged
            // without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TelemetryEvent) {
                TelemetryEvent other = (TelemetryEvent) object;
                // JSONObject does not override equals, so app, device, identity and context match
                // only when both events hold the same JSONObject instances.
                if (this.eventId.equals(other.eventId) && this.type.equals(other.type)
                        && this.occurredAt.equals(other.occurredAt) && this.app.equals(other.app)
                        && this.device.equals(other.device) && ObjectsUtil.areEqual(this.identity, other.identity)
                        && ObjectsUtil.areEqual(this.context, other.context)
                        && ObjectsUtil.areEqual(this.message, other.message)
                        && ObjectsUtil.areEqual(this.stack, other.stack)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31 in constructor order, adding 0 for each null
        // optional field.
        int n = StringFormat.mixHash(StringFormat.mixHash(this.eventId.hashCode() * 31, 31, this.type), 31, this.occurredAt);
        n = (this.app.hashCode() + n) * 31;
        n = (this.device.hashCode() + n) * 31;
        JSONObject jSONObject = this.identity;
        n = (n + (jSONObject == null ? 0 : jSONObject.hashCode())) * 31;
        jSONObject = this.context;
        n = (n + (jSONObject == null ? 0 : jSONObject.hashCode())) * 31;
        String string = this.message;
        n = (n + (string == null ? 0 : string.hashCode())) * 31;
        string = this.stack;
        return n + (string != null ? string.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order, including the raw, unsanitized message and
        // stack.
        return StringFormat.appendAndBuild(RendererCapabilities.newBuilder("TelemetryEvent(eventId=", this.eventId, ", type=", this.type, ", occurredAt=")
                .append(this.occurredAt).append(", app=")
                .append(this.app).append(", device=")
                .append(this.device).append(", identity=")
                .append(this.identity).append(", context=")
                .append(this.context).append(", message=")
                .append(this.message).append(", stack="), this.stack, ")");
    }

    static {
        MediaComponentFactory mediaComponentFactory;
        POOL = mediaComponentFactory = new MediaComponentFactory(15);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
