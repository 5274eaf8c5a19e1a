/*
 * Checks that visitor login is keyed by device: HttpApi.loginVisitor calls with the same device id
 * get one user, and a different id gets another. One ReplacementServer serves the whole class.
 * UserReply collects each asynchronous reply so the test can wait on it.
 */
package tv.cylenor.chengxing.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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

/** The visitor rule, through HttpApi and the handlers against the replacement server (the account
 * jobs are tested through their screens: MainAccountTest, AccountActivitiesTest). */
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
            // Transport failures also set refused, so await returns on either outcome instead of
            // waiting out the full ten seconds.
            refused = "failure " + t;
        }

        UserReply await() throws Exception {
            // Waits up to 10 seconds for either callback. It returns this so the call can chain
            // into the reply's fields.
            TestSupport.idleMainUntil(10000, () -> user != null || refused != null);
            return this;
        }
    }

    @Test
    public void sameDeviceIsOneVisitor() throws Exception {
        UserReply first = new UserReply();
        // All three requests go out before any wait, so they are in flight together.
        HttpApi.loginVisitor(null, "device-a", first);
        UserReply second = new UserReply();
        HttpApi.loginVisitor(null, "device-a", second);
        UserReply other = new UserReply();
        HttpApi.loginVisitor(null, "device-b", other);
        // Sending device-a twice gives one user id, and device-b gives a different one.
        assertEquals(first.await().user.getUserId(), second.await().user.getUserId());
        assertNotEquals(first.user.getUserId(), other.await().user.getUserId());
    }
}
