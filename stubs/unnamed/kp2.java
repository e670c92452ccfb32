// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl under the shrunk name the build kept
// (kp2): b() builds, c() sets the stable insets, d() the system window insets, a() applies the
// per-type insets (none are kept here).
package unnamed;

import androidx.core.graphics.Insets;

public abstract class kp2 {
    public final sp2 insets;

    public kp2() {
        this(new sp2(new WindowInsetsCompat()));
    }

    public kp2(sp2 insets) {
        this.insets = insets;
    }

    public void a() {
    }

    public sp2 b() {
        a();
        return insets;
    }

    public abstract void c(Insets insets);

    public abstract void d(Insets insets);
}
