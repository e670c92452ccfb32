/*
 * An immutable bundle of callbacks that the activity builds once and passes to the settings code.
 * Each field handles one kind of settings action. Most are raw Kotlin Function0 or Function1
 * values, called with no argument or one, and their results are untyped. Nothing is checked at
 * construction, so a null field only fails when something invokes it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The activity-side callbacks ActionDispatcher hands settings actions on to. */
public final class UiControllers {
    public final StateActionTask beforeIntentChange;
    public final Function0 openSourceImport;
    public final Function0 openSourceScanner;
    public final Function0 openSourceFilePicker;
    public final Function1 onScreenSizeChanged;
    public final MainViewActions viewActions;
    public final Function1 onAppActionSelected;
    public final Job openOptionalScreen;
    public final Function0 requestDiagnosticsConsent;
    public final Function1 onLocaleSelected;
    public final Function1 onLocaleChanged;
    public final Function0 onLocaleApplied;
    public final Function0 onWebQrClosed;
    public final MainViewActions legalDocumentOpener;

    public UiControllers(StateActionTask beforeIntentChange, Function0 openSourceImport, Function0 openSourceScanner,
            Function0 openSourceFilePicker, Function1 onScreenSizeChanged, MainViewActions viewActions,
            Function1 onAppActionSelected, Job openOptionalScreen, Function0 requestDiagnosticsConsent,
            Function1 onLocaleSelected, Function1 onLocaleChanged, Function0 onLocaleApplied, Function0 onWebQrClosed,
            MainViewActions legalDocumentOpener) {
        this.beforeIntentChange = beforeIntentChange;
        this.openSourceImport = openSourceImport;
        this.openSourceScanner = openSourceScanner;
        this.openSourceFilePicker = openSourceFilePicker;
        this.onScreenSizeChanged = onScreenSizeChanged;
        this.viewActions = viewActions;
        this.onAppActionSelected = onAppActionSelected;
        this.openOptionalScreen = openOptionalScreen;
        this.requestDiagnosticsConsent = requestDiagnosticsConsent;
        this.onLocaleSelected = onLocaleSelected;
        this.onLocaleChanged = onLocaleChanged;
        this.onLocaleApplied = onLocaleApplied;
        this.onWebQrClosed = onWebQrClosed;
        this.legalDocumentOpener = legalDocumentOpener;
    }

    /**
     * Returns legalDocumentOpener typed as an ActionCallback. This compiles only because
     * MainViewActions is assignable to ActionCallback, so one object serves both roles.
     */
    public ActionCallback documentOpener() {
        return legalDocumentOpener;
    }
}
