// Stand-in for androidx.core.provider.FontRequest: which font to ask a font provider for; id is
// the cache key "authority-package-query".
package unnamed;

import java.util.List;

public final class FontRequest {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final List<List<byte[]>> certificates;
    public final String id;

    public FontRequest(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
        // Nulls are accepted here, while androidx's FontRequest throws NullPointerException for
        // null arguments.
        this.id = providerAuthority + "-" + providerPackage + "-" + query;
    }
}
