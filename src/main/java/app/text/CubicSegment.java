/*
 * Holds one cubic Bezier segment as two control points and an end vertex, each a mutable PointF.
 */
package app.text;

import android.graphics.PointF;

public class CubicSegment {

    public final PointF control1;

    public final PointF control2;

    public final PointF vertex;

    public CubicSegment() {
        this.control1 = new PointF();
        this.control2 = new PointF();
        this.vertex = new PointF();
    }

    public CubicSegment(PointF control1, PointF control2, PointF vertex) {
        this.control1 = control1;
        this.control2 = control2;
        this.vertex = vertex;
    }

    public PointF getControl1() {
        return control1;
    }

    public PointF getControl2() {
        return control2;
    }

    public PointF getVertex() {
        return vertex;
    }

    /**
     * Setters write into the existing PointF objects rather than replacing them, so anyone holding
     * a point from a getter, or who passed points to the second constructor, sees the change.
     */
    public void setControl1(float x, float y) {
        control1.set(x, y);
    }

    public void setControl2(float x, float y) {
        control2.set(x, y);
    }

    public void setVertex(float x, float y) {
        vertex.set(x, y);
    }

    @Override
    public String toString() {
        // Two decimals, vertex first, e.g. v=1.00,2.00 cp1=0.50,0.50 cp2=0.75,1.50.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", vertex.x, vertex.y, control1.x, control1.y, control2.x, control2.y);
    }
}
