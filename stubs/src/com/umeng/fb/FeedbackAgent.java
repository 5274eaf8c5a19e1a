// Stand-in for umeng feedback's FeedbackAgent (com.umeng.fb, not served by Maven Central). The
// feedback screen is umeng's own service and is not rebuilt here, so opening it does nothing.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

	public FeedbackAgent(Context context) {
	}

	public void startFeedbackActivity() {
	}
}
