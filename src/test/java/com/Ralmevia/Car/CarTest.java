package com.Ralmevia.Car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarTest.ShadowCar.class)
public class CarTest {
	/** Stands for the native layer: records what sc hands it. */
	@Implements(Car.class)
	public static class ShadowCar extends ShadowActivity {
		/**
		 * Static, so it outlives each activity; it holds indices in call order and is emptied in
		 * launch.
		 */
		static final List<Integer> paid = new ArrayList<>();

		@Implementation
		protected void sc(int index) {
			paid.add(index);
		}
	}

	private Car activity;

	@Before
	public void launch() {
		ShadowCar.paid.clear();
		activity = Robolectric.buildActivity(Car.class).setup().get();
	}

	@After
	public void resetStandIn() {
		// Restores the stub's defaults (unpaid, music on), so a test that changed them does not
		// leak into the next.
		GameInterface.setBillingResult(2);
		GameInterface.setMusicEnabled(true);
	}

	private String buy(int index) {
		Car.jifei(index);
		// Runs tasks posted to the main looper, where the stub view's queueEvent sends work,
		// before the latest toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void launchStartsTheApplicationAndShowsTheGameView() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertSame(activity, Car.car);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
	}

	@Test
	public void paidItemIsToastedAndHandedToTheNativeLayer() {
		GameInterface.setBillingResult(1);
		// The index is zero-padded to three digits: 5 gives "005" and 100 stays "100".
		assertEquals("购买道具：[005] 成功！", buy(5));
		assertEquals("购买道具：[012] 成功！", buy(12));
		assertEquals("购买道具：[100] 成功！", buy(100));
		assertEquals(List.of(5, 12, 100), ShadowCar.paid);
	}

	@Test
	public void unpaidOrCancelledItemIsNotHandedOn() {
		// The default result 2 reads as a failure; codes 3 and 9 both read as cancelled.
		assertEquals("购买道具：[005] 失败！", buy(5));
		GameInterface.setBillingResult(3);
		assertEquals("购买道具：[005] 取消！", buy(5));
		GameInterface.setBillingResult(9);
		assertEquals("购买道具：[005] 取消！", buy(5));
		assertTrue(ShadowCar.paid.isEmpty());
	}

	@Test
	public void cancelledExitLeavesTheGameRunning() {
		Car.exitGame();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// This is the stub's "取消" button, which calls onCancelExit.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGamesOpensThePage() {
		Car.moreGame();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void musicFollowsTheSetting() {
		assertTrue(Car.music());
		GameInterface.setMusicEnabled(false);
		assertFalse(Car.music());
	}
}
