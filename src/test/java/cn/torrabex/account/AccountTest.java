package cn.torrabex.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.AccountPart;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.module.login.RegisterActivity;
import cn.torrabex.module.login.XiuGaiPswActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The phone used for registration; the login and password-change tests use the preloaded
     * 13800000001 instead.
     */
    private static final String PHONE = "13712345678";
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.stop(backend);
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        RegisterActivity reg = askCode();
        fillIn(reg, AccountPart.codeFor(backend, PHONE), "abc123");
        reg.findViewById(R.id.btn_register).performClick();
        // Confirming the success dialog comes before reading the next started activity, which must
        // be the login screen.
        awaitDialog("注册成功").findViewById(R.id.submit).performClick();
        assertNotNull(backend.store().table("users").find("phone", PHONE));

        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = logIn(Robolectric.buildActivity(LoginActivity.class, next).setup().get(), PHONE, "abc123");
        // Login finishes its activity on success, so waiting for that means the answer has been
        // handled and the preferences written.
        TestSupport.await(login::isFinishing);
        assertEquals(PHONE, SharedPreferenceUtil.getStringData("userPhone"));
        assertEquals(PHONE, SharedPreferenceUtil.getStringData("userName"));
        assertEquals(String.valueOf(backend.store().table("users").find("phone", PHONE).get("id")),
                SharedPreferenceUtil.getStringData("userId"));
    }

    @Test
    public void registerRefusesAWrongCodeAndAnEmptyOne() {
        RegisterActivity reg = askCode();
        // Picks a code that differs from the real one: 000000, or 111111 when the real code is
        // 000000.
        fillIn(reg, "000000".equals(AccountPart.codeFor(backend, PHONE)) ? "111111" : "000000", "abc123");
        reg.findViewById(R.id.btn_register).performClick();
        awaitDialog("验证码错误");
        assertNull(backend.store().table("users").find("phone", PHONE));

        // An empty code is caught on the screen itself, so the toast is checked at once without
        // waiting on the looper.
        fillIn(reg, "", "abc123");
        reg.findViewById(R.id.btn_register).performClick();
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        // 13800000001 is a preloaded account whose password is 123456, as the change test shows,
        // so 654321 is refused.
        LoginActivity login = logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "654321");
        TestSupport.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // userId stays empty after a refused login.
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
    }

    @Test
    public void afterAChangeOnlyTheNewPasswordLogsIn() {
        // The phone is saved to preferences first because the change screen has no phone among the
        // fields filled in.
        SharedPreferenceUtil.SaveData("userPhone", "13800000001");
        XiuGaiPswActivity change = changePassword("123456", "new789");
        TestSupport.await(change::isFinishing);

        // After the change the old password is refused; only the second login screen is checked
        // for finishing.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "123456");
        TestSupport.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity login = logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "new789");
        TestSupport.await(login::isFinishing);
        // A successful login saves the account's user name, zhulong for this preloaded account.
        assertEquals("zhulong", SharedPreferenceUtil.getStringData("userName"));
    }

    @Test
    public void aWrongOldPasswordChangesNothing() {
        SharedPreferenceUtil.SaveData("userPhone", "13800000001");
        XiuGaiPswActivity change = changePassword("999999", "new789");
        TextView message = change.findViewById(R.id.tv_xiugai);
        // A wrong old password shows its message in the screen's text view rather than a toast,
        // and the screen stays open.
        TestSupport.await(() -> "原密码错误".contentEquals(message.getText()));
        assertFalse(change.isFinishing());
    }

    /**
     * Enters the phone and asks for a code, then waits until the countdown view becomes visible.
     */
    private RegisterActivity askCode() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) reg.findViewById(R.id.et_phone)).setText(PHONE);
        reg.findViewById(R.id.tv_hqyzm).performClick();
        TestSupport.await(() -> reg.findViewById(R.id.tv_gettime).getVisibility() == View.VISIBLE);
        return reg;
    }

    /**
     * Also ticks the agreement box, so any refusal comes from the code or the password alone.
     */
    private static void fillIn(RegisterActivity reg, String code, String password) {
        ((EditText) reg.findViewById(R.id.et_yzm)).setText(code);
        ((EditText) reg.findViewById(R.id.et_psw)).setText(password);
        ((CheckBox) reg.findViewById(R.id.cb_tongyi)).setChecked(true);
    }

    /**
     * Waits for the most recent dialog whose content view contains text, then returns that dialog.
     */
    private static Dialog awaitDialog(String text) {
        TestSupport.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && ((TextView) d.findViewById(R.id.content)).getText().toString().contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    private static LoginActivity logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_psw)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Fills in the old password and the new one twice, in the new and confirm fields, then presses
     * confirm.
     */
    private static XiuGaiPswActivity changePassword(String old, String fresh) {
        XiuGaiPswActivity change = Robolectric.buildActivity(XiuGaiPswActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_srjpsw)).setText(old);
        ((EditText) change.findViewById(R.id.et_srxpsw)).setText(fresh);
        ((EditText) change.findViewById(R.id.et_qrxpsw)).setText(fresh);
        change.findViewById(R.id.qr_reset).performClick();
        return change;
    }
}
