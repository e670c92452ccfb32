// Stand-in for the renamed URL parser that MultiFunction checks an address with: parsing throws on
// a malformed address.
package unnamed;

import java.net.URI;

public final class Validator {
    private Validator() {
    }

    public static URI parse(String address) {
        return URI.create(address);
    }
}
