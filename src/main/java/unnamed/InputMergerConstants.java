/*
 * Holds a single log tag string built by WorkLogger.tagWithPrefix from "InputMerger".
 */
package unnamed;

public abstract class InputMergerConstants {
    public static final String TAG = WorkLogger.tagWithPrefix("InputMerger");
}
