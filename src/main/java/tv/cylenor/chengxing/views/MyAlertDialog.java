/*
 * Shows a non-cancelable two-button dialog with a custom layout and reports which button was
 * pressed through an optional DialogOnclick listener. Each showDialog call inflates and shows a
 * new dialog.
 */
package tv.cylenor.chengxing.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import tv.cylenor.chengxing.R;

/**
 * 通用的自定义dialog
 */
public class MyAlertDialog {
	private Context context;


	public MyAlertDialog(Context context) {
		this.context = context;
	}


	/**
	 * @param title
	 *            提示主要文字
	 * @param positiveStr
	 *            第一个按钮的文字
	 * @param negativeStr
	 *            第二个按钮的文字
	 */
	public final void showDialog(final String title, final String positiveStr, final String negativeStr) {
		final View vDialog = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final Dialog myDialog = builder.create();
		// Back presses and outside taps don't close it, so only the two buttons do.
		myDialog.setCancelable(false);
		// show() comes before setContentView because an AlertDialog sets up its own content when
		// first shown, and that content would replace vDialog.
		myDialog.show();
		myDialog.getWindow().setContentView(vDialog);
		TextView btPositive = (TextView) vDialog.findViewById(R.id.comm_dialog_positive);
		TextView tvTitle = (TextView) vDialog.findViewById(R.id.comm_dialog_title);
		TextView btNegative = (TextView) vDialog.findViewById(R.id.comm_dialog_negative);
		tvTitle.setText(title);
		btPositive.setText(positiveStr);
		btNegative.setText(negativeStr);
		btPositive.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Dismisses before the callback. The listener is read at click time, so
				// setDialogListener may be called after showDialog; with no listener set, a click
				// only closes the dialog.
				myDialog.dismiss();
				if (dialogListener != null) {
					dialogListener.onPositiveClick();
				}
			}
		});
		btNegative.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				myDialog.dismiss();
				if (dialogListener != null) {
					dialogListener.onNegativeClick();
				}
			}
		});
	}

	public interface DialogOnclick {
		public void onPositiveClick();
		public void onNegativeClick();
	}

	DialogOnclick dialogListener;

	public final void setDialogListener(DialogOnclick dialogListener) {
		this.dialogListener = dialogListener;
	}

}
