// Stand-in for AndroidX ProfileInstaller's install run as the renamed build makes it: the callback
// that its diagnostics and result codes go to.
package unnamed;

public final class InstallerPipeline {
    public final Interruptible diagnostics;

    public InstallerPipeline(Interruptible diagnostics) {
        this.diagnostics = diagnostics;
    }

    public void result(int resultCode, Object data) {
        diagnostics.logResultCode(resultCode, data);
    }
}
