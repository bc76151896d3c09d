/*
 * Checks that LoginUserCache keeps the logged-in user beyond a single instance. After the static
 * instance is forgotten, a new one still returns every saved field. A later save replaces the
 * user, and clearing leaves none. Saving null reports false and keeps the earlier user.
 */
package com.cydarex.gamespirit.logic.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.common.bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginUserCacheTest {
    @Before
    public void freshSingletons() {
        // Forgets the static instance, so the first getInstance here builds a new cache.
        Backend.resetApp();
    }

    @Test
    public void keepsTheLoggedInUserAcrossCachesUntilCleared() throws Exception {
        User user = new User();
        user.setId("7");
        user.setUsername("player07");
        user.setGolds("35");
        user.setPhone("0987654321");
        user.setAvatar("http://www.portal.example/img/a7.png");
        assertEquals(true, LoginUserCache.getInstance().saveLoginUser(user));

        // The next getInstance builds a new cache, so the read-back below shows that the user was
        // kept outside the forgotten object.
        Backend.forget(LoginUserCache.class, "instance");
        User back = LoginUserCache.getInstance().getLoginUser();
        assertEquals("7", back.getId());
        assertEquals("player07", back.getUsername());
        assertEquals("35", back.getGolds());
        assertEquals("0987654321", back.getPhone());
        assertEquals("http://www.portal.example/img/a7.png", back.getAvatar());

        User other = new User();
        other.setId("8");
        other.setUsername("player08");
        // The second save replaces the first user rather than adding one beside it.
        LoginUserCache.getInstance().saveLoginUser(other);
        assertEquals("player08", LoginUserCache.getInstance().getLoginUser().getUsername());

        LoginUserCache.getInstance().clearLoginUser();
        // Cleared before the instance is forgotten, so the new cache finds no user and returns
        // null.
        Backend.forget(LoginUserCache.class, "instance");
        assertNull(LoginUserCache.getInstance().getLoginUser());
    }

    @Test
    public void aFailedSaveKeepsThePreviousUserAndTheNextSaveWorks() {
        User user = new User();
        user.setId("7");
        user.setUsername("player07");
        LoginUserCache.getInstance().saveLoginUser(user);

        // Saving null returns false and leaves player07 in place.
        assertEquals(false, LoginUserCache.getInstance().saveLoginUser(null));
        assertEquals("player07", LoginUserCache.getInstance().getLoginUser().getUsername());

        // The same object, changed after its first save, is saved again. The read-back shows the
        // new name, so a save after a failed one still works.
        user.setUsername("player08");
        assertEquals(true, LoginUserCache.getInstance().saveLoginUser(user));
        assertEquals("player08", LoginUserCache.getInstance().getLoginUser().getUsername());
    }
}
