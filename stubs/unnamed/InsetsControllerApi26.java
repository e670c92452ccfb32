// The same controller as InsetsApi26Controller, under the name LegalDocumentActivity gives it.
package unnamed;

import android.view.Window;

public final class InsetsControllerApi26 extends InsetsApi26Controller {
    public InsetsControllerApi26(Window window, DecorViewHelper keyboard) {
        super(window, keyboard);
    }
}
