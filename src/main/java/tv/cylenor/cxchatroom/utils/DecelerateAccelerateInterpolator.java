/*
 * Timing curve that runs fast at both ends and slow in the middle.
 */
package tv.cylenor.cxchatroom.utils;

import android.view.animation.Interpolator;

public class DecelerateAccelerateInterpolator implements Interpolator {

	private float mFactor = 0.5f;

	public DecelerateAccelerateInterpolator() {
	}

	public DecelerateAccelerateInterpolator(float factor) {
		mFactor = factor;
	}

	@Override
	public float getInterpolation(float input) {
		// Input 0 gives tan(-π/4) = -1, so output 0; input 0.5 gives 0.5; input 1 gives 1.
		return (float) Math.tan((input * 2f - 1) / 4f * Math.PI) / 2f + 0.5f;
	}
}
