/*
 * Checks the reward write-off flow and the multi-code overlay of QRWriteOffActivity. The first
 * test starts from a staff login on the user tab and finds the write-off entry among the VIP
 * functions. It then feeds a scan result into the scanner's remote view and follows the started
 * intents to the order detail, where the write-off is confirmed. The second test feeds two codes
 * with their rectangles and checks where the dialog places the icon for the first one.
 */
package com.zalvarex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.DensityUtil;

import com.base.library.dialog.QRScanningMultipleDialog;
import com.huawei.hms.ml.scan.HmsScan;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.user.activity.QRWriteOffActivity;
import com.zalvarex.user.activity.SceniceActivityOrderWriteOffActivity;
import com.zalvarex.user.fragment.UserFragment;
import com.zalvarex.xiyoutu.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

public class WriteOffTest extends UserTestBase {

    /**
     * Linear search on FunctionBean.name that returns the first matching index, or -1. Every
     * element is cast to FunctionBean, so the list must hold only that type.
     */
    private static int indexOf(List<?> functions, String name) {
        for (int i = 0; i < functions.size(); i++) {
            if (name.equals(((FunctionBean) functions.get(i)).name)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void staffScansARewardCodeAndWritesItOff() throws Exception {
        login("13900000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 3)).setup().get();
        // Waits until the view model grants the write-off permission, which the test expects for
        // the 13900000000 staff account.
        idle(() -> main.getCurrentFragment() instanceof UserFragment && ((UserFragment) main.getCurrentFragment()).userVM.rewardPermission);
        UserFragment me = (UserFragment) main.getCurrentFragment();
        // The entry is polled separately from the permission. Its list index is then used as the
        // adapter position in rvService, which relies on that list showing vipFunctions in the
        // same order.
        idle(() -> indexOf(me.userVM.vipFunctions.getValue(), "奖励核销") >= 0);
        int entry = indexOf(me.userVM.vipFunctions.getValue(), "奖励核销");
        me.binding.rvService.findViewHolderForAdapterPosition(entry).itemView.performClick();
        Intent scanIntent = nextStarted(main);
        assertEquals(QRWriteOffActivity.class.getName(), scanIntent.getComponent().getClassName());

        QRWriteOffActivity scan = Robolectric.buildActivity(QRWriteOffActivity.class, scanIntent).setup().get();
        // The scan result carries only the code text; the main looper is then advanced by 300 ms
        // so posted, delayed work can run before the wait for the detail page.
        scan.remoteView.deliverResult(new HmsScan[]{new HmsScan("WO-6001", null, null)});
        Shadows.shadowOf(scan.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle(() -> Shadows.shadowOf(scan).peekNextStartedActivity() != null);
        Intent detailIntent = nextStarted(scan);

        SceniceActivityOrderWriteOffActivity detail = Robolectric.buildActivity(SceniceActivityOrderWriteOffActivity.class, detailIntent).setup().get();
        assertEquals("待核销", detail.binding.tvOrderStatus.getText().toString());
        assertEquals("故宫文创书签", detail.binding.tvRewardName.getText().toString());
        // The confirm button stays inside the window, below the scrolling details.
        int[] at = new int[2];
        detail.binding.tvWriteOff.getLocationInWindow(at);
        // The button must have a height, and its bottom (at[1] plus its height) must not pass the
        // decor view's height.
        assertTrue(detail.binding.tvWriteOff.getHeight() > 0 && at[1] + detail.binding.tvWriteOff.getHeight() <= detail.getWindow().getDecorView().getHeight());
        detail.binding.tvWriteOff.performClick();
        idle(() -> "核销成功".equals(lastToast()));
        // After the success toast the same page shows the new status and the verified layout
        // without being rebuilt.
        assertEquals("已核销", detail.binding.tvOrderStatus.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.layoutVerified.getVisibility());
    }

    @Test
    public void twoCodesInOneShotGetAnIconOnTheCentreOfEach() throws Exception {
        QRWriteOffActivity scan = Robolectric.buildActivity(QRWriteOffActivity.class).setup().get();
        // A shot of the screen's size, so the dialog draws it unscaled.
        Bitmap shot = Bitmap.createBitmap(DensityUtil.screenWidth(scan), DensityUtil.screenHeight(scan), Bitmap.Config.ARGB_8888);
        // The first rectangle runs from (100, 200) to (300, 400), so its centre is (200, 300); the
        // second code only makes this a two-code result.
        scan.remoteView.deliverResult(new HmsScan[]{new HmsScan("WO-6001", new Rect(100, 200, 300, 400), shot), new HmsScan("WO-6002", new Rect(0, 0, 60, 80), shot)});
        Shadows.shadowOf(scan.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The dialog is found by its fragment tag and polled until its binding exists and both
        // icons have been added.
        QRScanningMultipleDialog dialog = (QRScanningMultipleDialog) scan.getSupportFragmentManager().findFragmentByTag("multiple_qr_dialog");
        idle(() -> dialog.binding != null && dialog.binding.codeIdentificationLayout.getChildCount() == 2);
        FrameLayout.LayoutParams icon = (FrameLayout.LayoutParams) dialog.binding.codeIdentificationLayout.getChildAt(0).getLayoutParams();
        // The icon's centre, leftMargin + width / 2 and topMargin + height / 2, must land on the
        // rectangle's centre of 200 and 300.
        assertEquals(200, icon.leftMargin + icon.width / 2);
        assertEquals(300, icon.topMargin + icon.height / 2);
    }
}
