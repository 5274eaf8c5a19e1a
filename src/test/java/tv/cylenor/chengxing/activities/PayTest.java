/*
 * Checks the recharge flow: the channel list, the amounts of one channel, the order each amount
 * creates on the replacement server, and what the app does with each payment SDK's answer. Before
 * each test an account is registered through HttpApi and saved as the logged-in user. The Alipay,
 * UnionPay and WeChat SDK classes carry static switches that set their answers, and the tests flip
 * them. reset() puts those switches back and stops the server, so one test's settings never reach
 * the next. Most tests open PayActivity for a channel, tap the first amount with buyFirst, and
 * then wait for a toast, a dialog or a started SDK screen.
 */
package tv.cylenor.chengxing.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.ChengXingApplication;
import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.PayChannelVo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ObjectJsonHttpResponseHandler;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.MD5Util;
import tv.cylenor.chengxing.wxapi.WXPayEntryActivity;

/** Recharge: channels, amounts, each SDK's path and the WeChat result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChengXingApplication.class)
public class PayTest {
    ReplacementServer server;

    @Before
    public void logIn() throws Exception {
        server = TestSupport.startServer();
        // A one-element array lets the callback store the user even though the lambda and
        // anonymous class can only capture effectively final locals.
        UserVo[] user = new UserVo[1];
        HttpApi.regist("13900000001", MD5Util.md5("secret1"), new ObjectJsonHttpResponseHandler<UserVo>(UserVo.class) {
            public void onLogicSuccess(String body, UserVo vo) {
                user[0] = vo;
            }

            // Any refusal or transport failure fails the setup at once, instead of leaving the
            // wait below to time out.
            public void onLogicFail(int status, String code, String body, String msg) {
                throw new AssertionError(msg);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable t, String body) {
                throw new AssertionError(t);
            }
        });
        // The registration answer arrives on the main looper, so the looper is idled until the
        // callback has stored the user.
        TestSupport.idleMainUntil(10000, () -> user[0] != null);
        UserInfoManager.saveLoginUser(user[0]);
    }

    @After
    public void reset() {
        // Status "6001" makes Alipay report failure, which alipayIsPaidOnlyWhenTheSdkSaysSo relies
        // on for its first order.
        PayTask.setResultStatus("6001");
        UPPayAssistEx.setPluginInstalled(false);
        // Not installed, with -2 as the result code; in the WeChat test, code -2 shows "您取消了支付".
        WXAPIFactory.setWXAppInstalled(false, -2);
        server.stop();
    }

    /**
     * Builds the channel the channel list would pass in. The flag follows from the id: 2 gives
     * UnionpayMobile, 3 gives WeixinMobile, and any other id, such as 1 or 4, gives AlipayMobile.
     */
    PayActivity open(int channelId) throws Exception {
        PayChannelVo channel = new PayChannelVo();
        channel.setChannelId(channelId);
        channel.setChannelName("channel " + channelId);
        channel.setChannelFlag(channelId == 2 ? "UnionpayMobile" : channelId == 3 ? "WeixinMobile" : "AlipayMobile");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("channel_vo", channel);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) pay.findViewById(R.id.recycler_view);
        // The amounts come from the server, so the screen is returned only once the list has drawn
        // at least one row.
        TestSupport.idleMainUntil(10000, () -> list.getChildCount() > 0);
        return pay;
    }

    static String text(Activity activity, int row, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // getChildAt counts only rows that are laid out, so `row` must be one on screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps the first amount and waits until the server holds the order. */
    JSONObject buyFirst(PayActivity pay) throws Exception {
        // Orders are appended to the server's list, so the new order sits at index `before`, the
        // size the list had before the tap.
        int before = server.state.orders.size();
        ((RecyclerView) pay.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.container).performClick();
        TestSupport.idleMainUntil(10000, () -> server.state.orders.size() > before);
        return server.state.orders.get(before);
    }

    /** Waits for the next activity the app starts (an SDK's screen). */
    static Intent started(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, since
        // getNextStartedActivity consumes it.
        TestSupport.idleMainUntil(10000, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void channelsShowTheCoinsAndOpenTheirAmounts() throws Exception {
        PayChannelActivity activity = Robolectric.buildActivity(PayChannelActivity.class).setup().get();
        LinearLayout box = (LinearLayout) activity.findViewById(R.id.channelBox);
        // The channel box is filled from the server; four channels are expected.
        TestSupport.idleMainUntil(10000, () -> box.getChildCount() == 4);
        // The user's coin balance, 1000, is shown with a thousands separator.
        assertEquals("1,000", ((TextView) activity.findViewById(R.id.wealth)).getText().toString());
        box.getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("WeixinMobile", ((PayChannelVo) next.getSerializableExtra("channel_vo")).getChannelFlag());
    }

    @Test
    public void amountsShowYuanOrDollar() throws Exception {
        PayActivity yuan = open(1);
        assertEquals(3, ((RecyclerView) yuan.findViewById(R.id.recycler_view)).getChildCount());
        // Channel 1 prices in yuan: its second row reads 3,000 coins for 30.0元.
        assertEquals("3,000橙币 30.0元", text(yuan, 1, R.id.cheng_coin) + " " + text(yuan, 1, R.id.pay_count) + text(yuan, 1, R.id.unit));
        PayActivity dollar = open(4);
        // Channel 4 prices in dollars: its first row reads 1,200 coins for 1.99美元.
        assertEquals("1,200橙币 1.99美元", text(dollar, 0, R.id.cheng_coin) + " " + text(dollar, 0, R.id.pay_count) + text(dollar, 0, R.id.unit));
    }

    @Test
    public void alipayIsPaidOnlyWhenTheSdkSaysSo() throws Exception {
        PayActivity pay = open(1);
        // With the default status "6001" the order goes through but the SDK reports failure, so
        // the app shows "支付失败".
        assertTrue(buyFirst(pay).getString("token").startsWith("partner="));
        TestSupport.idleMainUntil(10000, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Status "9000" is the answer the app counts as paid.
        PayTask.setResultStatus("9000");
        buyFirst(pay);
        TestSupport.idleMainUntil(10000, () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unionPayAsksToInstallOrShowsThePluginsResult() throws Exception {
        PayActivity pay = open(2);
        // A UnionPay order's token is a 21-digit number.
        assertTrue(buyFirst(pay).getString("token").matches("\\d{21}"));
        TestSupport.idleMainUntil(10000, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Without the plugin, the app asks whether to install it instead of paying.
        assertEquals("完成购买需要安装银联支付控件，是否安装？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        UPPayAssistEx.setPluginInstalled(true);
        buyFirst(pay);
        Intent plugin = started(pay);
        assertEquals("com.unionpay.uppay", plugin.getComponent().getPackageName());
        // The plugin's "success" answer is fed back as an activity result, and the app shows it in
        // a dialog.
        shadowOf(pay).receiveResult(plugin, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        TestSupport.idleMainUntil(10000, () -> "支付成功！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void weChatNeedsTheClientThenShowsItsResult() throws Exception {
        PayActivity pay = open(3);
        buyFirst(pay);
        // The first order is made while the WeChat client counts as missing, so the app only asks
        // the user to install or upgrade it.
        TestSupport.idleMainUntil(10000, () -> "请先安装或升级微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        String[] messages = {"支付成功", "支付发生错误", "您取消了支付"};
        for (int i = 0; i < 3; i++) {
            // Result code -i selects the message: 0 is "支付成功", -1 is "支付发生错误" and -2 is "您取消了支付",
            // matching messages[i].
            WXAPIFactory.setWXAppInstalled(true, -i);
            JSONObject order = buyFirst(pay);
            assertEquals(3, order.getIntValue("channelId"));
            // The result screen is built from the intent the app started and shows the result code
            // as a dialog; confirming the dialog must finish it.
            WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, started(pay)).setup().get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(messages[i], shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.idleMainUntil(10000, result::isFinishing);
        }
    }
}
