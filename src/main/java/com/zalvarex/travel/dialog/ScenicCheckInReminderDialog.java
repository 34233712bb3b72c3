/*
 * Shows a check-in reminder when the user reaches a scenic point on a line. The constructor stores
 * the ActLinePointBean and fills the title with its name, the message with its popup text and the
 * icon with its popup image. The close icon dismisses the dialog.
 */
package com.zalvarex.travel.dialog;

import android.content.Context;
import android.view.View;

import com.base.library.dialog.ContextDataBindingDialog;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogScenicCheckInReminderBinding;
import com.zalvarex.travel.bean.ActLinePointBean;

public class ScenicCheckInReminderDialog extends ContextDataBindingDialog {

    public ActLinePointBean linePoint;

    public ScenicCheckInReminderDialog(Context context, ActLinePointBean item) {
        super(context);
        // initView runs inside the constructor and calls getters on the item at once, so the item
        // must be non-null.
        this.linePoint = item;
        initView();
    }

    public final void initView() {
        // Sets the layout before any getBinding cast, because every following line reads views
        // from that binding.
        setDataBindingContent(R.layout.travel_dialog_scenic_check_in_reminder, null, 0);
        ((TravelDialogScenicCheckInReminderBinding) getBinding()).tvTitle.setText(String.format("已到达【%s】景点", linePoint.getName()));
        ((TravelDialogScenicCheckInReminderBinding) getBinding()).tvMessage.setText(linePoint.getPopupText());
        ImageViewAttrAdapter.loadImage(((TravelDialogScenicCheckInReminderBinding) getBinding()).ivIcon, linePoint.getPopupImg());

        ((TravelDialogScenicCheckInReminderBinding) getBinding()).ivClose.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                dismiss();
            }
        });
    }
}
