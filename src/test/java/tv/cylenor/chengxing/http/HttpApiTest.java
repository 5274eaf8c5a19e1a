package tv.cylenor.chengxing.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.ChengXingApplication;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.MD5Util;

/** The account rules, through HttpApi and the handlers against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChengXingApplication.class)
public class HttpApiTest {
    static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Collects an ObjectJson reply: the UserVo, or the message of a refusal. */
    static class UserReply extends ObjectJsonHttpResponseHandler<UserVo> {
        UserVo user;
        String refused;

        UserReply() {
            super(UserVo.class);
        }

        public void onLogicSuccess(String body, UserVo vo) {
            user = vo;
        }

        public void onLogicFail(int status, String code, String body, String msg) {
            refused = msg;
        }

        public void onFailure(int statusCode, Header[] headers, Throwable t, String body) {
            refused = "failure " + t;
        }

        UserReply await() throws Exception {
            TestSupport.idleMainUntil(10000, () -> user != null || refused != null);
            return this;
        }
    }

    /** Collects the data object of a plain text reply. */
    static class DataReply extends TextHttpResponseHandler {
        JSONObject data;

        public void onSuccess(int statusCode, Header[] headers, String body) {
            data = JSON.parseObject(body).getJSONObject("data");
        }

        public void onFailure(int statusCode, Header[] headers, String body, Throwable t) {
            throw new AssertionError(t);
        }

        JSONObject await() throws Exception {
            TestSupport.idleMainUntil(10000, () -> data != null);
            return data;
        }
    }

    private UserVo registerAndSave(String account) throws Exception {
        UserReply reply = new UserReply();
        HttpApi.regist(account, MD5Util.md5("secret1"), reply);
        UserInfoManager.saveLoginUser(reply.await().user);
        return reply.user;
    }

    @Test
    public void registerThenSameAccountRefused() throws Exception {
        UserVo user = registerAndSave("13800000001");
        assertEquals(user.getUserId(), (int) server.state.accounts.get("13800000001"));
        UserReply again = new UserReply();
        HttpApi.regist("13800000001", MD5Util.md5("other"), again);
        assertEquals("该账号已注册", again.await().refused);
    }

    @Test
    public void loginWithWrongPasswordGivesServerMessage() throws Exception {
        int userId = registerAndSave("13800000002").getUserId();
        UserReply wrong = new UserReply();
        HttpApi.login("13800000002", MD5Util.md5("wrong"), wrong);
        assertEquals("账号或密码错误", wrong.await().refused);
        UserReply right = new UserReply();
        HttpApi.login("13800000002", MD5Util.md5("secret1"), right);
        assertEquals(userId, right.await().user.getUserId());
    }

    @Test
    public void sameDeviceIsOneVisitor() throws Exception {
        UserReply first = new UserReply();
        HttpApi.loginVisitor(null, "device-a", first);
        UserReply second = new UserReply();
        HttpApi.loginVisitor(null, "device-a", second);
        UserReply other = new UserReply();
        HttpApi.loginVisitor(null, "device-b", other);
        assertEquals(first.await().user.getUserId(), second.await().user.getUserId());
        assertNotEquals(first.user.getUserId(), other.await().user.getUserId());
    }

    @Test
    public void checkLoginAnswersZeroOnceTheSessionExpired() throws Exception {
        registerAndSave("13800000003");
        DataReply live = new DataReply();
        HttpApi.checkLogin(live);
        assertEquals(1, live.await().getIntValue("isLogin"));
        server.state.sessions.get(UserInfoManager.getSessionId()).expiresAt = 0;
        DataReply expired = new DataReply();
        HttpApi.checkLogin(expired);
        assertEquals(0, expired.await().getIntValue("isLogin"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        String sessionId = registerAndSave("13800000004").getSessionId();
        DataReply reply = new DataReply();
        HttpApi.logout(reply);
        assertEquals(1, reply.await().getIntValue("isLogout"));
        assertFalse(server.state.sessions.containsKey(sessionId));
        // what MyFragment does next: the user's push-subscribe flag goes with the rest
        int userId = UserInfoManager.getUserId();
        UserInfoManager.setSubscribe(userId, 1);
        UserInfoManager.clearUserInfo();
        assertEquals(0, UserInfoManager.getSubscribe(userId));
    }
}
