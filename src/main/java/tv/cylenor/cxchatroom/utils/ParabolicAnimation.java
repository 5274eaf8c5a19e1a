/*
 * Moves a view along a parabola with a vertical axis whose vertex is the focus point and which
 * passes through the start point. Each frame, applyTransformation turns interpolated time into a
 * horizontal distance toward the focus side and translates to the curve's point at that x.
 */
package tv.cylenor.cxchatroom.utils;

import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ParabolicAnimation extends Animation {
	private static final String TAG = "TestAnimation";
	
	private PointF startPoint;
	private PointF focusPoint;
	private PointF endPoint;
	
	private double focusX;
	private double focusY;
	private double startX;
	private double startY;
	private double curvature;
	private float velocity = 100;
	private float angle = 15;
	
	public ParabolicAnimation(PointF startPoint, PointF focusPoint) {
		this.startPoint = startPoint;
		this.focusPoint = focusPoint;
		focusX = this.focusPoint.x;
		focusY = this.focusPoint.y;
		startX = startPoint.x;
		startY = startPoint.y;
		// Solves startY = a*(startX-focusX)^2 + focusY for a; start (0,100) and focus (100,0) give
		// a = 100/10000 = 0.01. Equal x values make the divisor zero.
		curvature = (startY - focusY)/Math.pow(startX - focusX, 2);
	}

	private PointF genPath(float i) {
		// Time 0 to 1 always covers 485 units of x, whatever the points are; in the example above,
		// x reaches the vertex at 100 near time 0.21.
		double distance = i * 485;
		double x=0,y=0;
		// Moves right when the focus lies right of the start, otherwise left.
		if(startPoint.x - focusPoint.x  < 0)
		{
			x = startX + distance;
			y = curvature * Math.pow(x - focusX, 2) + focusY;
		}
		else{
			x = startX - distance;
			y = curvature * Math.pow(x - focusX, 2) + focusY;
		}
	
		return new PointF((float)x, (float) y);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		PointF path = genPath(interpolatedTime);
		t.getMatrix().setTranslate(path.x, path.y);
	}

	public float getAngle() {
	    return angle;
	}

	public float getVelocity() {
	    return velocity;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
		int parentHeight) {
	    super.initialize(width, height, parentWidth, parentHeight);
	}

	public void setAngle(float angle) {
	    this.angle = angle;
	}

	public void setVelocity(float velocity) {
	    this.velocity = velocity;
	}
}
