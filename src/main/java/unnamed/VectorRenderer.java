/*
 * Draws a tree of group and path nodes onto a Canvas, scaled from a viewport to a target size.
 * drawNode walks a group's children in order and composes each group's local matrix onto its
 * parent's. Along the way it clips with clip paths and fills or strokes the others, reusing the
 * renderer's scratch paths, matrix, measure and paints for every path. The copy constructor
 * rebuilds the group tree against a fresh name map and registers the renderer under its root name.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorRenderer {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public final GroupNode rootGroup;
    public float baseWidth;
    public float baseHeight;
    public float viewportWidth;
    public float viewportHeight;
    /**
     * Root alpha on a 0 to 255 scale, 255 by default; the setters do not clamp it.
     */
    public int rootAlpha;
    public String rootName;
    public Boolean autoMirrored;
    /**
     * Filled while the copy constructor copies groups; the renderer itself is added under
     * rootName.
     */
    public final NameMap namedObjects;
    public final Path renderPath;
    public final Path tempPath;
    public final Matrix finalMatrix;
    /**
     * Paints and the path measure are created on first need and reused after that; the copy
     * constructor does not carry them over.
     */
    public Paint strokePaint;
    public Paint fillPaint;
    public PathMeasure pathMeasure;

    public VectorRenderer() {
        this.finalMatrix = new Matrix();
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.rootAlpha = 255;
        this.rootName = null;
        this.autoMirrored = null;
        this.namedObjects = new NameMap(0);
        this.rootGroup = new GroupNode();
        this.renderPath = new Path();
        this.tempPath = new Path();
    }

    /**
     * Fields are first set to defaults, then overwritten from the source; both scratch paths are
     * copied with Path's copy constructor, while finalMatrix starts fresh.
     */
    public VectorRenderer(VectorRenderer that) {
        this.finalMatrix = new Matrix();
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.rootAlpha = 255;
        this.rootName = null;
        this.autoMirrored = null;
        this.namedObjects = new NameMap(0);
        this.rootGroup = new GroupNode(that.rootGroup, this.namedObjects);
        this.renderPath = new Path(that.renderPath);
        this.tempPath = new Path(that.tempPath);
        this.baseWidth = that.baseWidth;
        this.baseHeight = that.baseHeight;
        this.viewportWidth = that.viewportWidth;
        this.viewportHeight = that.viewportHeight;
        this.rootAlpha = that.rootAlpha;
        this.rootName = that.rootName;
        String str = that.rootName;
        if (str != null) {
            this.namedObjects.put(str, this);
        }
        this.autoMirrored = that.autoMirrored;
    }

    /**
     * Draws a group's subtree, with matrix as the accumulated parent transform and width and
     * height as the target pixel size; children draw in list order, so later ones paint over
     * earlier ones.
     */
    public final void drawNode(GroupNode groupNode, Matrix matrix, Canvas canvas, int width, int height) {
        Matrix groupMatrix = groupNode.groupMatrix;
        ArrayList children = groupNode.children;
        // The group's matrix becomes parent times local, so the local transform applies to points
        // first; the stored groupMatrix keeps this result.
        groupMatrix.set(matrix);
        Matrix combinedMatrix = groupNode.groupMatrix;
        combinedMatrix.preConcat(groupNode.localMatrix);
        // Clips added below affect only the later children of this group; restore drops them
        // before control returns to the parent.
        canvas.save();
        for (int index = 0; index < children.size(); index++) {
            RenderNode renderNode = (RenderNode) children.get(index);
            if (renderNode instanceof GroupNode) {
                drawNode((GroupNode) renderNode, combinedMatrix, canvas, width, height);
            } else if (renderNode instanceof PathNode) {
                PathNode pathNode = (PathNode) renderNode;
                // A 24-unit viewport drawn at 48 px gives a factor of 2.0; a zero viewport size
                // yields an infinite or NaN factor by float division.
                float scaleX = width / this.viewportWidth;
                float scaleY = height / this.viewportHeight;
                // The smaller factor is used for stroke width, so uneven scaling does not widen
                // lines by the larger axis.
                float minScale = Math.min(scaleX, scaleY);
                Matrix pathMatrix = this.finalMatrix;
                pathMatrix.set(combinedMatrix);
                pathMatrix.postScale(scaleX, scaleY);
                // Scale of the group matrix, derived from how it maps the unit vectors; used for the stroke width.
                float[] unitVectors = {0.0f, 1.0f, 1.0f, 0.0f};
                combinedMatrix.mapVectors(unitVectors);
                float lengthA = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float lengthB = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                // The absolute cross product is the matrix's area scale; dividing it by the longer
                // mapped vector gives one factor: a uniform scale of 2 maps the vectors to (0,2)
                // and (2,0), so 4 / 2 = 2.
                float cross = (unitVectors[0] * unitVectors[3]) - (unitVectors[1] * unitVectors[2]);
                float maxLength = Math.max(lengthA, lengthB);
                float matrixScale = maxLength > 0.0f ? Math.abs(cross) / maxLength : 0.0f;
                // A matrix with zero determinant skips the path entirely, clip paths included.
                if (matrixScale != 0.0f) {
                    Path path = this.renderPath;
                    path.reset();
                    PathParser[] pathParserArr = pathNode.pathData;
                    if (pathParserArr != null) {
                        PathParser.nodesToPath(pathParserArr, path);
                    }
                    Path fullPath = this.tempPath;
                    fullPath.reset();
                    if (pathNode instanceof ClipPathNode) {
                        fullPath.setFillType(pathNode.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        fullPath.addPath(path, pathMatrix);
                        canvas.clipPath(fullPath);
                    } else {
                        // Any path node that is not a clip path must be a TrimmedPathNode, or this
                        // cast throws.
                        TrimmedPathNode trimmedPathNode = (TrimmedPathNode) pathNode;
                        float trimStart = trimmedPathNode.trimStart;
                        // Trimming is skipped only for the full 0 to 1 range; otherwise start and
                        // end are shifted by the offset and taken modulo 1.
                        if (trimStart != 0.0f || trimmedPathNode.trimEnd != 1.0f) {
                            float trimOffset = trimmedPathNode.trimOffset;
                            // With trimStart 0.5, trimEnd 1 and offset 0, end becomes 1 % 1 = 0,
                            // so start exceeds end and the wrap branch draws from half the length
                            // to the end plus an empty piece at zero.
                            float start = (trimStart + trimOffset) % 1.0f;
                            float end = (trimmedPathNode.trimEnd + trimOffset) % 1.0f;
                            if (this.pathMeasure == null) {
                                this.pathMeasure = new PathMeasure();
                            }
                            this.pathMeasure.setPath(path, false);
                            float length = this.pathMeasure.getLength();
                            float startDistance = start * length;
                            float endDistance = end * length;
                            path.reset();
                            if (startDistance > endDistance) {
                                // The trimmed range wraps around the end of the path.
                                this.pathMeasure.getSegment(startDistance, length, path, true);
                                // Both pieces go into the same path, each beginning with a move,
                                // so the two pieces are not joined.
                                this.pathMeasure.getSegment(0.0f, endDistance, path, true);
                            } else {
                                this.pathMeasure.getSegment(startDistance, endDistance, path, true);
                            }
                            path.rLineTo(0.0f, 0.0f);
                        }
                        fullPath.addPath(path, pathMatrix);
                        PaintSpec paintSpec = trimmedPathNode.fillSpec;
                        // Fill is drawn only when there is a shader or a non-zero color; a color
                        // of 0, fully transparent, skips it.
                        if (((Shader) paintSpec.shader) != null || paintSpec.color != 0) {
                            if (this.fillPaint == null) {
                                Paint newFillPaint = new Paint(1);
                                this.fillPaint = newFillPaint;
                                newFillPaint.setStyle(Paint.Style.FILL);
                            }
                            Paint fill = this.fillPaint;
                            Shader shader = (Shader) paintSpec.shader;
                            if (shader != null) {
                                // The shader takes the path matrix as local matrix so its
                                // coordinates follow the path; fillAlpha 0.5 rounds to paint alpha
                                // 128.
                                shader.setLocalMatrix(pathMatrix);
                                fill.setShader(shader);
                                fill.setAlpha(Math.round(trimmedPathNode.fillAlpha * 255.0f));
                            } else {
                                fill.setShader((Shader) null);
                                fill.setAlpha(255);
                                int fillColor = paintSpec.color;
                                float fillAlpha = trimmedPathNode.fillAlpha;
                                PorterDuff.Mode mode = Defaults.defaultTintMode;
                                // Scales the color's own alpha by fillAlpha and keeps its RGB
                                // bits: 0x80FF0000 with fillAlpha 0.5 gives alpha 64, so
                                // 0x40FF0000.
                                fill.setColor((((int) (((float) Color.alpha(fillColor)) * fillAlpha)) << 24) | (fillColor & 16777215));
                            }
                            fill.setColorFilter(null);
                            fullPath.setFillType(trimmedPathNode.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(fullPath, fill);
                        }
                        PaintSpec paintSpec2 = trimmedPathNode.strokeSpec;
                        if (((Shader) paintSpec2.shader) != null || paintSpec2.color != 0) {
                            if (this.strokePaint == null) {
                                Paint newStrokePaint = new Paint(1);
                                this.strokePaint = newStrokePaint;
                                newStrokePaint.setStyle(Paint.Style.STROKE);
                            }
                            Paint stroke = this.strokePaint;
                            Paint.Join join = trimmedPathNode.strokeJoin;
                            // Join and cap are set only when present, so a null value keeps
                            // whatever this shared paint last used.
                            if (join != null) {
                                stroke.setStrokeJoin(join);
                            }
                            Paint.Cap cap = trimmedPathNode.strokeCap;
                            if (cap != null) {
                                stroke.setStrokeCap(cap);
                            }
                            stroke.setStrokeMiter(trimmedPathNode.strokeMiter);
                            Shader shader2 = (Shader) paintSpec2.shader;
                            if (shader2 != null) {
                                shader2.setLocalMatrix(pathMatrix);
                                stroke.setShader(shader2);
                                stroke.setAlpha(Math.round(trimmedPathNode.strokeAlpha * 255.0f));
                            } else {
                                stroke.setShader((Shader) null);
                                stroke.setAlpha(255);
                                int strokeColor = paintSpec2.color;
                                float strokeAlpha = trimmedPathNode.strokeAlpha;
                                PorterDuff.Mode mode2 = Defaults.defaultTintMode;
                                stroke.setColor((((int) (((float) Color.alpha(strokeColor)) * strokeAlpha)) << 24) | (strokeColor & 16777215));
                            }
                            stroke.setColorFilter(null);
                            // Width follows both the viewport and the group scale: width 1 at
                            // minScale 2 and matrixScale 2 is drawn 4 px wide.
                            stroke.setStrokeWidth(trimmedPathNode.strokeWidth * (minScale * matrixScale));
                            canvas.drawPath(fullPath, stroke);
                        }
                    }
                }
            }
        }
        canvas.restore();
    }

    public float getAlpha() {
        // Converts to a 0 to 1 float: 255 gives 1.0.
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void setAlpha(float alpha) {
        // Truncates: setAlpha(0.5f) stores 127, so getAlpha then returns about 0.498 rather than
        // 0.5.
        setRootAlpha((int) (alpha * 255.0f));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }
}
