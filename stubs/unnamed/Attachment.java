// Something attached to a holder, as the renamed build passes it; implemented by what is attached.
package unnamed;

public interface Attachment {
}
