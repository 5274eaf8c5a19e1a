/*
 * Moves a view along an Android Path by turning interpolated time into a distance along the path
 * and translating to the point at that distance.
 */
package tv.cylenor.cxchatroom.utils;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CustomPathAnimation extends Animation {

	private PathMeasure measure;
	private float[] pos = new float[2];

	public CustomPathAnimation(Path path) {
		measure = new PathMeasure(path, false);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Time 0.5 lands halfway along the measured length; the tangent is not needed, so null is
		// passed.
		measure.getPosTan(measure.getLength() * interpolatedTime, pos, null);
		t.getMatrix().setTranslate(pos[0], pos[1]);
	}
}
