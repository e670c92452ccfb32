// Stand-in for androidx.vectordrawable's VectorDrawableCompat.VFullPath: a filled and stroked path,
// trimmed to the part between trimStart and trimEnd (shifted by trimOffset).
package unnamed;

import android.graphics.Paint;

public final class TrimmedPathNode extends PathNode {
    public PaintSpec strokeSpec;
    public float strokeWidth;
    public PaintSpec fillSpec;
    public float strokeAlpha;
    public float fillAlpha;
    public float trimStart;
    public float trimEnd;
    public float trimOffset;
    public Paint.Cap strokeCap;
    public Paint.Join strokeJoin;
    public float strokeMiter;

    public TrimmedPathNode() {
        this.strokeWidth = 0.0f;
        this.strokeAlpha = 1.0f;
        this.fillAlpha = 1.0f;
        this.trimStart = 0.0f;
        this.trimEnd = 1.0f;
        this.trimOffset = 0.0f;
        this.strokeCap = Paint.Cap.BUTT;
        this.strokeJoin = Paint.Join.MITER;
        this.strokeMiter = 4.0f;
    }

    public TrimmedPathNode(TrimmedPathNode copy) {
        super(copy);
        this.strokeSpec = copy.strokeSpec;
        this.strokeWidth = copy.strokeWidth;
        this.strokeAlpha = copy.strokeAlpha;
        this.fillSpec = copy.fillSpec;
        this.fillType = copy.fillType;
        this.fillAlpha = copy.fillAlpha;
        this.trimStart = copy.trimStart;
        this.trimEnd = copy.trimEnd;
        this.trimOffset = copy.trimOffset;
        this.strokeCap = copy.strokeCap;
        this.strokeJoin = copy.strokeJoin;
        this.strokeMiter = copy.strokeMiter;
    }
}
