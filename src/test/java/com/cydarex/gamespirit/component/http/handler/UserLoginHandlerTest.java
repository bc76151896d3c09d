/*
 * Feeds raw reply bodies straight into the app's HTTP handlers, with no network, and records what
 * reaches a recording HttpLineManager. Each handler is built with a null first argument, a request
 * code and that manager. The tests check which callback fires with which code, what result is
 * passed on, and what ends up in LoginUserCache.
 */
package com.cydarex.gamespirit.component.http.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserLoginHandlerTest {
    /**
     * One entry per manager callback, in call order, as "success n" or "failure n" where n is the
     * request code.
     */
    private final List<String> calls = new ArrayList<String>();
    /**
     * Filled only by onSuccess, so its indexes line up with successful calls and not with entries
     * in calls.
     */
    private final List<Object> results = new ArrayList<Object>();
    private final HttpLineManager manager = new HttpLineManager() {
        @Override
        public void onSuccess(int requestCode, int statusCode, Header[] headers, HttpResponse response) {
            calls.add("success " + requestCode);
            results.add(response.getResult());
        }

        @Override
        public void onFailure(int requestCode, int statusCode, Header[] headers, HttpResponse response,
                              Throwable error) {
            calls.add("failure " + requestCode);
        }
    };

    @Before
    public void freshSingletons() {
        // Forgets the app's static singletons, so getInstance builds new ones in this test.
        Backend.resetApp();
    }

    @Test
    public void aSuccessfulReplyBecomesTheCachedUserAndARefusalBecomesNoUser() {
        UserLoginHandler handler = new UserLoginHandler(null, 3, manager);
        // A sta of "1" marks success. The userinfo object becomes a User, is passed on as the
        // result and is cached, with golds kept as the string "12".
        handler.onSuccess(200, new Header[0], "{\"sta\":\"1\",\"msg\":\"ok\",\"userinfo\":{\"id\":\"4\","
                + "\"username\":\"player04\",\"golds\":\"12\",\"phone\":\"0911111111\",\"avatar\":\"\"}}");
        assertEquals("success 3", calls.get(0));
        assertEquals("player04", ((User) results.get(0)).getUsername());
        assertEquals("12", LoginUserCache.getInstance().getLoginUser().getGolds());

        LoginUserCache.getInstance().clearLoginUser();
        // A sta of "0" still reaches onSuccess with the same code 3, but the result is null and no
        // user is cached.
        handler.onSuccess(200, new Header[0], "{\"sta\":\"0\",\"msg\":\"wrong password\"}");
        assertEquals("success 3", calls.get(1));
        assertNull(results.get(1));
        assertNull(LoginUserCache.getInstance().getLoginUser());
    }

    @Test
    public void aHandlerThatThrowsAndAnHttpErrorBothReachOnFailure() {
        // the user-info reply is merged into the cached user, and there is none
        new UserInfoHandler(null, 32, manager).onSuccess(200, new Header[0], "{\"golds\":\"5\"}");
        // An HTTP error reaches onFailure with the handler's own request code.
        new UserLoginHandler(null, 3, manager).onFailure(500, new Header[0], "down", new Exception());
        // The failures arrive in the order the handlers ran, 32 first, and neither adds a result.
        assertEquals("failure 32", calls.get(0));
        assertEquals("failure 3", calls.get(1));
        assertTrue(results.isEmpty());
    }

    @Test
    public void aReplyThatIsNoResultStateReachesOnSuccessWithNoResult() {
        // A body that is not the expected JSON, such as this HTML page, must not throw out of the
        // handler.
        String errorPage = "<html>502 Bad Gateway</html>";
        new ChangePhoneHandler(null, 30, manager).onSuccess(200, new Header[0], errorPage);
        new ForgotPasswordHandler(null, 29, manager).onSuccess(200, new Header[0], errorPage);
        new InviteCodeHandler(null, 24, manager).onSuccess(200, new Header[0], errorPage);
        new DailySignTaskHandler(null, 15, manager).onSuccess(200, new Header[0], errorPage);
        new TaskExecuteHandler(null, 17, manager).onSuccess(200, new Header[0], errorPage);
        new ChangeAvatarHandler(null, 28, manager).onSuccess(200, new Header[0], errorPage);
        // Each handler reports success with its own request code, in call order, and each passes a
        // null result.
        assertEquals("[success 30, success 29, success 24, success 15, success 17, success 28]", calls.toString());
        assertEquals(6, results.size());
        for (Object result : results) {
            assertNull(result);
        }
    }
}
