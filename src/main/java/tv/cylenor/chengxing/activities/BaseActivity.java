/*
 * Base screen that gives subclasses short toasts, a full-screen loading dialog and a helper that
 * focuses a view and shows the soft keyboard. onPause and onResume report each screen's lifecycle
 * to Umeng analytics and JPush. Subclasses must call super.onCreate before requestFocus, because
 * the keyboard service is looked up there.
 */
package tv.cylenor.chengxing.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import tv.cylenor.chengxing.R;

public class BaseActivity extends FragmentActivity {

    /**
     * Holds only the most recent dialog: each showLoadingDialog call makes a new one and
     * overwrites this, so an earlier dialog left showing can no longer be dismissed through
     * dismissLoadingDialog.
     */
    protected Dialog loadingDialog;
    /**
     * Set in onCreate; it stays null until then.
     */
    InputMethodManager inputMethodManager;

    /**
     * toast short 提示
     */
    public final void showToast(int content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * toast short 提示
     */
    public final void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }


    /**
     * 显示加载提示框
     */
    public final void showLoadingDialog() {
        // The layout is inflated with no parent, so its size comes from the LayoutParams passed to
        // setContentView below.
        View v = LayoutInflater.from(this).inflate(R.layout.loading_dialog,
                null);

        loadingDialog = new Dialog(this, R.style.loading_dialog);
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        loadingDialog.show();
    }

    /**
     * 取消加载提示框
     */
    public final void dismissLoadingDialog() {
        // The field is null until the dialog has been shown once, so calling this first does
        // nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     *  请求Focus并显示软键盘
     */
    public void requestFocus(View view) {
    	view.requestFocus();
    	// A flag value of 0 requests the keyboard with no extra show options.
    	inputMethodManager.showSoftInput(view, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);

        // The push SDK also gets the pause, so it is told about every screen that extends this
        // class.
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);

        // Mirrors onPause, so the analytics and push SDKs both see each pause and resume pair.
        JPushInterface.onResume(this);
    }
}
