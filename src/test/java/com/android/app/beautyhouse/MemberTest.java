/*
 * Runs the member centre against houseWs through SoapScreens, logging in 13800000006, the friend
 * who receives coins, before 13800000005. The test pays for the first top-up package, reads it
 * back on the recharge records screen, then exchanges coins on the gold screen. It gives coins
 * twice: once to an unregistered number, which is refused, and once to the friend. coins() calls
 * answered() before and after its click, so each toast is read only after the server has replied.
 */
package com.android.app.beautyhouse;

import static com.android.app.beautyhouse.SoapScreens.answered;
import static com.android.app.beautyhouse.SoapScreens.next;
import static com.android.app.beautyhouse.SoapScreens.text;
import static com.android.app.beautyhouse.SoapScreens.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.app.beautyhouse.activity.MemberActivity;
import com.android.app.beautyhouse.activity.OwnerActivity;
import com.android.app.beautyhouse.activity.gs.PaymentOrRechargeActivity;
import com.android.app.beautyhouse.activity.mem.RechargeInfoActivity;
import com.android.app.beautyhouse.activity.oa.BalanceCoinActivity;
import com.android.app.beautyhouse.activity.oa.GoldActivity;
import com.android.app.beautyhouse.activity.oa.GoldTradingRecordsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The member centre: a top-up package (task 7) is paid in (task 21) and shows in the recharge records (task 18)
 * with its bonus; its gold coins (task 19) are exchanged and given to a registered member only (tasks 29, 24)
 * and listed in the coin records (task 23).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

	@Before
	public void start() throws Exception {
		SoapScreens.start();
		SoapScreens.login("13800000006"); // the friend who gets coins
		SoapScreens.login("13800000005");
	}

	@After
	public void stop() throws Exception {
		SoapScreens.stop();
	}

	@Test
	public void topUpPackageThenGoldCoins() throws Exception {
		// Opens the member tab through SoapScreens.tab, which returns a controller whose activity
		// is taken.
		MemberActivity member = SoapScreens.tab(R.id.tabHost_Member, MemberActivity.class).get();
		ListView packages = (ListView) member.findViewById(R.id.memVip_ListView);
		StartAppTest.waitFor(() -> packages.getAdapter() != null);
		// The server offers three packages; row 0 is the one bought.
		assertEquals(3, packages.getAdapter().getCount());
		// Row 0 is built through the adapter directly rather than from the list's children, so no
		// layout pass is needed.
		View first = packages.getAdapter().getView(0, null, packages);
		assertEquals("充500(赠送50)", ((TextView) first.findViewById(R.id.member_detail_type_tv)).getText().toString());
		// The row's button opens the payment screen for that package; confirming finishes it only
		// after the server answers.
		first.findViewById(R.id.dredge_golden_btn).performClick();
		PaymentOrRechargeActivity pay = next(member, PaymentOrRechargeActivity.class);
		pay.findViewById(R.id.confirm_btn).performClick();
		StartAppTest.waitFor(pay::isFinishing);
		assertEquals("充值成功", toast());

		// The records screen is opened directly with the extras type 2 and cashTypeId 45, not
		// through a menu.
		RechargeInfoActivity records = Robolectric
				.buildActivity(RechargeInfoActivity.class, new Intent().putExtra("type", 2).putExtra("cashTypeId", 45))
				.setup().get();
		ListView rows = (ListView) records.findViewById(R.id.listView_chargeInfo);
		StartAppTest.waitFor(() -> rows.getAdapter() != null);
		View row = rows.getAdapter().getView(0, null, rows);
		// Row 0 must show the amount and bonus of the package just paid.
		assertEquals("500", ((TextView) row.findViewById(R.id.rechange_value_tv)).getText().toString());
		assertEquals("50", ((TextView) row.findViewById(R.id.donate_tv)).getText().toString());

		OwnerActivity owner = SoapScreens.tab(R.id.tabHost_Owner, OwnerActivity.class).get();
		owner.findViewById(R.id.gold_ll).performClick();
		GoldActivity gold = next(owner, GoldActivity.class);
		// Waits for the balance request the gold screen sends when it opens.
		answered();
		assertEquals("50.0", text(gold, R.id.balance_gold_tv)); // the package's coins
		gold.findViewById(R.id.recharge_coin_ll).performClick();
		// Exchanges 10 coins with no friend given.
		coins(next(gold, BalanceCoinActivity.class), "10", null);
		assertEquals("请求成功！", toast());
		gold.findViewById(R.id.partyB_ll).performClick();
		// A number no member has: the server refuses and the refusal appears as a toast.
		coins(next(gold, BalanceCoinActivity.class), "5", "13900000099");
		assertEquals("请求失败，只能转增给注册用户！", toast());
		gold.findViewById(R.id.partyB_ll).performClick();
		// The friend logged in first is a registered member, so this gift succeeds.
		coins(next(gold, BalanceCoinActivity.class), "5", "13800000006");
		assertEquals("请求成功！", toast());

		gold.findViewById(R.id.gold_trade_ll).performClick();
		GoldTradingRecordsActivity trades = next(gold, GoldTradingRecordsActivity.class);
		ListView list = (ListView) trades.findViewById(R.id.listView_goldRecords);
		StartAppTest.waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount()); // package bonus, exchange, gift
	}

	/** Exchanges (no friend) or gives coins on BalanceCoinActivity and waits for houseWs's answer. */
	private static void coins(BalanceCoinActivity screen, String number, String friend) throws Exception {
		answered(); // the coin configuration
		((EditText) screen.findViewById(R.id.recharge_coin_et)).setText(number);
		// A null friend means an exchange; otherwise the receiver's phone number is filled in as
		// well.
		if (friend != null) {
			((EditText) screen.findViewById(R.id.partyB_et)).setText(friend);
		}
		screen.findViewById(R.id.next_steps_btn).performClick();
		// Waits for the reply to the click, so the caller's toast check sees the server's message.
		answered();
	}
}
