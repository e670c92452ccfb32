// The same controller as InsetsApi30Controller, under the name LegalDocumentActivity gives it.
package unnamed;

import android.view.Window;

public final class InsetsControllerApi30 extends InsetsApi30Controller {
    public InsetsControllerApi30(Window window, DecorViewHelper keyboard) {
        super(window, keyboard);
    }
}
