/*
 * Covers binding an account on AddAccountNumberActivity, withdrawing on ExtractCash_tx_Activity,
 * the history on ExtractcashDetailed_tx_Activity, and the summary on MyIntegralActivity, all
 * against the stub server. Tests that need an untouched user sign in a new one from
 * SignedIn.newUser, which uses a new random mobile, so they start with no account and no history.
 * The withdrawal test uses the DEMO user and binds its account through the service first. SMS
 * codes are read back from the stub's outbox with SignedIn.smsCode, and each form check is read
 * from the latest toast.
 */
package com.by.yuquan.app.myselft.extract;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.HttpUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Alipay account, withdrawing, and the withdrawal history. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Goes through SignedIn.tap so the double-tap guard lets the click through, then compares the
     * newest toast.
     */
    private static void submitExpecting(Activity activity, String toast) {
        SignedIn.tap(activity.findViewById(R.id.submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountNeedsNameAccountAndTheSmsCode() throws Exception {
        Context context = SignedIn.as(SignedIn.newUser());
        String mobile = UserInfoUtils.getInstance(context).getMobile();
        Activity add = Robolectric.buildActivity(AddAccountNumberActivity.class).setup().get();
        assertEquals("添加账号", text(add, R.id.titleBar_title));
        // The checks run in a fixed order, name then account then code: each newly filled field
        // moves the toast on to the next message.
        submitExpecting(add, "真实姓名不能为空");
        type(add, R.id.zfb_username, "李四");
        submitExpecting(add, "支付宝账号不能为空");
        type(add, R.id.zfb_number, "lisi@example.com");
        submitExpecting(add, "验证码不能为空");

        // The button shows the 60S countdown at once; the code itself reaches the outbox later,
        // hence the wait.
        SignedIn.tap(add.findViewById(R.id.getYzmBtn));
        assertEquals("60S", text(add, R.id.getYzmBtn));
        StubServer.waitFor(() -> SignedIn.smsCode(mobile, "update") != null);
        String code = SignedIn.smsCode(mobile, "update");
        // Any code other than the real one will do: 111111 if the real code is 000000, otherwise
        // 000000.
        type(add, R.id.userYZM, code.equals("000000") ? "111111" : "000000");
        SignedIn.tap(add.findViewById(R.id.submit));
        // After a wrong code the server's user record still has an empty withdraw_to, and the
        // screen stays open.
        Map user = (Map) SignedIn.answer(l -> LoginService.getInstance(context).getUserInfo(l)).get("data");
        assertEquals("", user.get("withdraw_to"));
        assertFalse(add.isFinishing());

        type(add, R.id.userYZM, code);
        SignedIn.tap(add.findViewById(R.id.submit));
        // With the right code the screen finishes, and the locally stored user then holds the new
        // account and real name.
        StubServer.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("lisi@example.com", UserInfoUtils.getInstance(context).getZfbNumber());
        assertEquals("李四", UserInfoUtils.getInstance(context).getRealname());
    }

    @Test
    public void withNoUserStoredTheAccountScreenStillCountsDownForACode() throws Exception {
        // Signed out, with no user stored, the code button still starts its countdown.
        StubServer.use();
        Activity add = Robolectric.buildActivity(AddAccountNumberActivity.class).setup().get();
        assertEquals("添加账号", text(add, R.id.titleBar_title));
        SignedIn.tap(add.findViewById(R.id.getYzmBtn));
        assertEquals("60S", text(add, R.id.getYzmBtn));
    }

    @Test
    public void withdrawalChecksTheAmountAndShowsInTheHistory() throws Exception {
        Context context = SignedIn.as(SignedIn.DEMO);
        String mobile = UserInfoUtils.getInstance(context).getMobile();
        SignedIn.answer(l -> LoginService.getInstance(context).getSmsCode(mobile, "update", l));
        String code = SignedIn.smsCode(mobile, "update");
        // The account is bound through the service, and SignedIn.as then runs again so the stored
        // USERINFO holds the new account for the withdrawal screen.
        SignedIn.answer(l -> MySelfService.getInstance(context).bind_info_zfb("张三", "zs@example.com", code, l));
        SignedIn.as(SignedIn.DEMO);
        Map income = (Map) SignedIn.answer(l -> MySelfService.getInstance(context).getMyShouyiInfo(1, l)).get("data");
        // The balance is kept as the string the service returns, because the screen's field is
        // compared with it as text.
        String balance = String.valueOf(income.get("withdraw"));

        Activity cash = Robolectric.buildActivity(ExtractCash_tx_Activity.class).setup().get();
        assertEquals("提现", text(cash, R.id.titleBar_title));
        assertEquals("zs@example.com", text(cash, R.id.zhifubao_num_txt));
        StubServer.waitFor(() -> text(cash, R.id.ketixian).equals(balance));
        submitExpecting(cash, "请输入提现金额");
        // "0" gives the wrong-amount message, and balance + 1, for example "10.00" becoming
        // "11.00", gives the not-enough-balance message.
        type(cash, R.id.cash_number, "0");
        submitExpecting(cash, "请输入正确的金额");
        type(cash, R.id.cash_number, new BigDecimal(balance).add(BigDecimal.ONE).toPlainString());
        submitExpecting(cash, "可提现金额不足");
        // Tapping 提取全部 fills the amount field with the whole balance.
        SignedIn.tap(cash.findViewById(R.id.tiquAll_layout));
        assertEquals(balance, text(cash, R.id.cash_number));

        type(cash, R.id.cash_number, "1");
        SignedIn.tap(cash.findViewById(R.id.submit));
        // Expected remainder with two decimals, as the screen shows it: a balance of "10.5" gives
        // "9.50".
        String left = new BigDecimal(balance).subtract(BigDecimal.ONE).setScale(2).toPlainString();
        StubServer.waitFor(() -> text(cash, R.id.ketixian).equals(left));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        SignedIn.tap(cash.findViewById(R.id.right_text_layout));
        // The history screen is built with the intent the withdrawal screen started, so it gets
        // whatever extras that screen passed.
        Activity history = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class,
                shadowOf(cash).getNextStartedActivity()).setup().get();
        assertEquals("提现明细", text(history, R.id.titleBar_title));
        RecyclerView list = history.findViewById(R.id.listView);
        // More than one child means rows have loaded; the first row is the 1.00 withdrawal just
        // made, still 审核中 (under review).
        StubServer.waitFor(() -> list.getChildCount() > 1);
        View first = list.getChildAt(0);
        assertEquals("-￥1.00", ((TextView) first.findViewById(R.id.tixian_item_money)).getText().toString());
        assertEquals("审核中", ((TextView) first.findViewById(R.id.tixian_item_status)).getText().toString());
    }

    @Test
    public void newUserHasNoAccountAndNoHistory() throws Exception {
        SignedIn.as(SignedIn.newUser());
        Activity points = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        assertEquals("积分宝", text(points, R.id.titleBar_title));
        // A new user has no bound account (未绑定) and a balance of 0.00, and tapping
        // changedZhiFuType leads to the add-account screen.
        assertEquals("未绑定", text(points, R.id.zhanghao));
        StubServer.waitFor(() -> text(points, R.id.ketixian).equals("0.00"));
        SignedIn.tap(points.findViewById(R.id.changedZhiFuType));
        assertEquals(AddAccountNumberActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());

        Activity history = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        // A new user's history shows only the empty layout, and the list is hidden with GONE.
        StubServer.waitFor(() -> history.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.listView).getVisibility());
    }

    @Test
    public void aFailedHistoryOffersARetryThatLoadsTheFirstPage() throws Exception {
        SignedIn.as(SignedIn.newUser());
        String token = HttpUitl.TOKEN;
        // A token the stub will not accept makes the first history load fail, and the list then
        // holds only a retry row.
        HttpUitl.TOKEN = "expired-token";
        Activity history = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.listView);
        StubServer.waitFor(() -> list.getChildAt(0) instanceof TextView);
        TextView failed = (TextView) list.getChildAt(0);
        assertEquals("加载失败，点击重试", failed.getText().toString());

        // The valid token is restored before the retry; the retried first page is empty for a new
        // user, so the empty layout appears.
        HttpUitl.TOKEN = token;
        failed.performClick();
        StubServer.waitFor(() -> history.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
    }
}
