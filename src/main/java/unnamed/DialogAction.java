package unnamed;

/** What a dialog button does. */
public interface DialogAction extends kotlin.jvm.functions.Function0 {
}
