// The same controller as InsetsBaseController, under the name LegalDocumentActivity gives it.
package unnamed;

import android.view.Window;

public final class InsetsControllerBase extends InsetsBaseController {
    public InsetsControllerBase(Window window, DecorViewHelper keyboard) {
        super(window, keyboard);
    }
}
