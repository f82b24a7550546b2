/*
 * Drives the app end to end under Robolectric. Each test starts a real activity, clicks views, and
 * checks the next started intent, the latest toast and the data preferences file. Login and logout
 * are verified through the phone key that the screens share. The intent one screen produces is
 * passed to buildActivity to start the next, so the tests follow the path a user takes between
 * screens.
 */
package com.example.admin.gsjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens as a user reaches them from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String PHONE = "13800000000";

    /**
     * Opens the same file name and mode the app writes to, so tests can seed the phone entry and
     * inspect it.
     */
    private SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Returns the intent the click started, or null when nothing was started; reading it also
     * removes it from the shadow's recorded starts.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsProfileNotLoggedIn() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("我的", ((TextView) main.findViewById(R.id.toolbar_text)).getText().toString());
        // wdl and ydl are alternative panels: with no stored phone, the first is shown and the
        // second hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.wdl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ydl).getVisibility());
        assertEquals(LoginActivity.class.getName(), click(main, R.id.btn_send).getComponent().getClassName());
    }

    @Test
    public void loginStoresPhoneAndProfileShowsIt() {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        Intent next = click(login, R.id.btn_login);
        assertEquals(PHONE, data().getString("phone", null));
        assertTrue(login.isFinishing());
        // Starting MainActivity with the intent from the login screen matches the return trip, so
        // the profile must now show the saved phone.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.wdl).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ydl).getVisibility());
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.text_phone)).getText().toString());
    }

    @Test
    public void emptyPhoneIsRefused() {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        // A null intent proves nothing was started, because the phone field was left empty.
        assertNull(click(login, R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Robolectric gives each test a fresh application, so a phone key here could only have
        // come from this test.
        assertFalse(data().contains("phone"));
    }

    @Test
    public void logoutClearsPhoneAndOpensLogin() {
        // commit() writes synchronously, so the profile already sees the phone when it is created.
        data().edit().putString("phone", PHONE).commit();
        Activity main = Robolectric.setupActivity(MainActivity.class);
        Intent next = click(main, R.id.rv_login_out);
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        // Logout stores an empty string rather than removing the key, so the read returns "" and
        // not the null default.
        assertEquals("", data().getString("phone", null));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutUsOpensAboutScreen() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        Intent next = click(main, R.id.rv_about_us);
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        assertEquals("关于我们：gsjz 1.0", ((TextView) about.findViewById(R.id.text_about)).getText().toString());
    }
}
