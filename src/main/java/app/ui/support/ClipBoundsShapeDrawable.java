/*
 * Draws a shape drawable with an optional rectangle cut out of it. setClipBounds stores the
 * rectangle and invalidates only when it changes, and the draw override excludes that rectangle
 * before delegating. An empty rectangle, as at construction, draws the shape unclipped.
 */
package app.ui.support;

public final class ClipBoundsShapeDrawable extends s8.g_2 {
    public final android.graphics.RectF clipBounds;

    public ClipBoundsShapeDrawable(s8.j_2 state) {
        // A null state argument is replaced with a newly built one, so the superclass never
        // receives null.
        super(state == null ? new s8.j_2() : state);
        this.clipBounds = new android.graphics.RectF();
    }

    /** Draws the shape with the clip bounds cut out, when any are set. */
    @Override
    public final void g(android.graphics.Canvas canvas) {
        android.graphics.RectF bounds = this.clipBounds;
        if (bounds.isEmpty()) {
            super.g(canvas);
            return;
        }
        // save and restore keep the exclusion from affecting later drawing on the same canvas.
        canvas.save();
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            v6.e_2.i(canvas, bounds);
        } else {
            // Below API 26, clipRect with DIFFERENCE removes the rectangle from the drawable area.
            canvas.clipRect(bounds, android.graphics.Region.Op.DIFFERENCE);
        }
        super.g(canvas);
        canvas.restore();
    }

    public final void setClipBounds(float left, float top, float right, float bottom) {
        android.graphics.RectF bounds = this.clipBounds;
        // Equal coordinates skip both the update and the redraw request.
        if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
