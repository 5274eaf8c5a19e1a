/*
 * Receives WeChat's callbacks after a payment and shows the outcome in a dialog. The API object
 * built in onCreate parses the launching intent and calls back onReq or onResp on this activity.
 * onNewIntent repeats that step for intents delivered to an instance that is already running.
 * onResp turns the error code into a message, and confirming the dialog finishes the activity.
 */
package tv.cylenor.chengxing.wxapi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.activities.BaseActivity;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one rather than the
        // intent that first started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode + " errStr=" + resp.errStr);

        // Codes 0, -2 and -1 map to the success, user-cancel and error messages; any other code
        // leaves the message empty.
        String result = "";
        switch (resp.errCode) {
            case 0:
                result = "支付成功";
                break;
            case -2:
                result = "您取消了支付";
                break;
            case -1:
                result = "支付发生错误";
                break;
            default:
                break;
        }

        // 5 is the response type of a WeChat payment
        if (resp.getType() == 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("微信支付结果");
            builder.setMessage(result);
            // The button's listener finishes this activity.
            builder.setPositiveButton("确定", new FinishClickListener(this));
            builder.show();
        }

    }

    static class FinishClickListener implements DialogInterface.OnClickListener {
        final WXPayEntryActivity activity;

        FinishClickListener(WXPayEntryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.activity.finish();
        }
    }
}
