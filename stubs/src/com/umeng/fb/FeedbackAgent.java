// Stand-in for umeng feedback's FeedbackAgent (com.umeng.fb, not served by Maven Central): a small
// working replacement. startFeedbackActivity opens a plain dialog where the user types a message;
// sending posts it as UTF-8 text to "feedback" beside the analytics reports
// (AnalyticsConfig.reportUrl), on the same server.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.AnalyticsConfig;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FeedbackAgent {

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		final EditText message = new EditText(context);
		message.setHint("请输入您的意见或建议");
		final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("意见反馈").setView(message)
				.setPositiveButton("发送", null).setNegativeButton("取消", null).show();
		// set after show, so that an empty message leaves the dialog open
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = message.getText().toString().trim();
				if (text.isEmpty()) {
					Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT).show();
					return;
				}
				dialog.dismiss();
				send(text);
			}
		});
	}

	private void send(final String text) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean sent;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(new URL(AnalyticsConfig.reportUrl), "feedback").openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
					OutputStream out = conn.getOutputStream();
					out.write(text.getBytes(StandardCharsets.UTF_8));
					out.close();
					sent = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
					conn.disconnect();
				} catch (Exception e) {
					sent = false;
				}
				final String result = sent ? "反馈已发送，谢谢" : "发送失败，请稍后再试";
				main.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}).start();
	}
}
