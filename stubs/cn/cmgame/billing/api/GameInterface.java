// Stand-in for the China Mobile game billing SDK, which can't be had here: it reaches no billing
// service and answers every purchase unpaid unless a test sets another result.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static int billingResult = 2;
	private static boolean musicEnabled = true;

	public static void initializeApp(Activity activity) {
		// Nothing to set up: no billing service is reached.
	}

	/** Answers at once with the index it was given; the flags and the extra string are not read here. */
	public static void doBilling(Context context, boolean flag, boolean otherFlag, String billingIndex,
			String extra, IPayCallback callback) {
		callback.onResult(billingResult, billingIndex, null);
	}

	/** For tests only: 1 paid, 2 unpaid (the default), 3 cancelled. */
	public static void setBillingResult(int resultCode) {
		billingResult = resultCode;
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	/** For tests only. */
	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	/** A Toast stands for the more-games page. */
	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "更多游戏", Toast.LENGTH_SHORT).show();
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context)
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit())
				.show();
	}
}
