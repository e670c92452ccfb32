/*
 * Action value carrying the legal document to open. Equality compares documents by identity,
 * hashing uses the document's hash, and toString prints it.
 */
package unnamed;

public final class OpenLegalDocument implements Action {
    public final LegalDocument document;

    public OpenLegalDocument(LegalDocument document) {
        this.document = document;
    }

    public final LegalDocument getDocument() {
        return this.document;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OpenLegalDocument) && this.document == ((OpenLegalDocument) obj).document;
        }
        return true;
    }

    public final int hashCode() {
        // Throws NullPointerException when document is null, a value the constructor accepts.
        return this.document.hashCode();
    }

    public final String toString() {
        return "OpenLegalDocument(document=" + this.document + ")";
    }
}
