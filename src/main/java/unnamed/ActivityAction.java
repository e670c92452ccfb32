package unnamed;

/** Something the activity runs later, such as what follows a granted diagnostics consent. */
public interface ActivityAction extends kotlin.jvm.functions.Function0 {
}
