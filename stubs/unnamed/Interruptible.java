// Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback, as the renamed build implements it:
// a diagnostic code, and the result code of an install (with its data, a Throwable for codes 6-8).
package unnamed;

public interface Interruptible {
    void logDiagnostic();

    void logResultCode(int resultCode, Object data);
}
