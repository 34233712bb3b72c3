/*
 * Walks one feedback submission end to end. A photo is taken through the picker and a camera
 * result, then a type, text and contact are filled in, and the history screen must list that entry
 * with its image. Native graphics mode and fixed 360x640 dp hdpi qualifiers give real measured
 * layout, which the one-line check on a radio label depends on.
 */
package com.zalvarex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.base.library.dialog.ListDialog;
import com.zalvarex.user.activity.FeedbackActivity;
import com.zalvarex.user.activity.FeedbackHistoryActivity;
import com.zalvarex.user.bean.FeedbackBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class FeedbackTest extends UserTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void feedbackWithAPhotoIsSubmittedAndListedInHistory() throws Exception {
        login("13800138020");
        // Camera permission is granted up front so the first picker item can go straight to the
        // camera rather than to a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        a.binding.rvFile.findViewHolderForAdapterPosition(0).itemView.findViewById(com.base.library.R.id.ivImage).performClick();
        idle(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        ListDialog picker = (ListDialog) a.getSupportFragmentManager().getFragments().get(0);
        picker.listView.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(a).getNextStartedActivityForResult();
        // A 40x30 JPEG is written to the activity's photoFile before the result is delivered, so
        // the activity reads an actual image file when it handles RESULT_OK.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", a.photoFile);
        Shadows.shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle(() -> a.viewModel.getUploadedFiles().size() == 1);
        assertEquals(1, a.viewModel.getUploadedFiles().size());

        a.binding.rbType2.performClick();
        a.binding.rbType5.performClick();
        // Clicking type 5 after type 2 must leave only type 5 checked, so the options act as one
        // exclusive group.
        assertTrue(a.binding.rbType5.isChecked() && !a.binding.rbType2.isChecked());
        // Under the fixed screen qualifiers above, the type 5 label must fit on a single line.
        assertEquals(1, a.binding.rbType5.getLineCount());
        a.binding.etContent.setText("讲解音频在第三个景点中断了");
        a.binding.etContact.setText("13800138020");
        a.binding.btnSubmit.performClick();
        idle(a::isFinishing);
        assertEquals("提交成功", lastToast());

        // The title bar's right-hand text is clicked after the activity has begun finishing; the
        // history intent it starts is then built into its own activity.
        a.titleBinding.tvRight.performClick();
        Intent historyIntent = nextStarted(a);
        FeedbackHistoryActivity history = Robolectric.buildActivity(FeedbackHistoryActivity.class, historyIntent).setup().get();
        idle(() -> history.getDataCount() == 1);
        FeedbackBean item = history.viewModel.historyList.get(0);
        assertEquals("讲解音频在第三个景点中断了", item.getFeedbackContent());
        // Type 5 is the type submitted above, and its label is what the history entry must report.
        assertEquals("其它建议", item.getQuestionTypeText());
        assertEquals(1, item.getImgUrlList().size());
        assertTrue(history.recyclerView.getAdapter().getItemCount() >= 1);
    }
}
