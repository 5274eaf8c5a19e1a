/*
 * Counts whole seconds with a Runnable posted on the view and draws the elapsed share of max as a
 * white clockwise arc starting at the top; setMax must come before start.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Arc that fills once per max seconds, then tells the FinishCallBack and stops. start while
 * running keeps the current count; stop clears it.
 */
public class CircleProgress extends View {

	public interface FinishCallBack {
		void finishCallBack();
	}

	private int max;

	private int progress;

	private boolean running;

	private FinishCallBack finishCallBack;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final RectF oval = new RectF();

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// With max 5 the arc grows by a fifth each second, and the fifth tick, 5 s after
			// start, ends the run.
			progress++;
			invalidate();
			if (progress >= max) {
				// stop runs before the callback, so progress is already 0 and running is false
				// when the listener is told, and the listener may call start again.
				stop();
				if (finishCallBack != null) {
					finishCallBack.finishCallBack();
				}
			} else {
				postDelayed(this, 1000);
			}
		}
	};

	public CircleProgress(Context context) {
		this(context, null);
	}

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setFinishCallBack(FinishCallBack finishCallBack) {
		this.finishCallBack = finishCallBack;
	}

	public void start() {
		if (running) {
			return;
		}
		running = true;
		// The arc stays empty until the first tick one second later.
		postDelayed(tick, 1000);
	}

	public void stop() {
		running = false;
		progress = 0;
		removeCallbacks(tick);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Insetting by half the stroke keeps the ring inside the view bounds.
		float inset = paint.getStrokeWidth() / 2;
		oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
		canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
	}
}
