/*
 * Builds and shows two-button dialogs with the base library's dialog builder. Both buttons forward
 * the click to the same caller-supplied listener and then dismiss the dialog, so the listener
 * tells them apart by the which argument. showDialog builds through buildDialog and then shows the
 * result. showTipDialog repeats the same button setup with a fixed title and shows the dialog at
 * once.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.base.library.dialog.MyDialog;

public abstract class DialogUtils {
    public static MyDialog buildDialog(Context context, CharSequence title, CharSequence message, String positive, String nagetive,
                                       final DialogInterface.OnClickListener listener) {
        MyDialog.Builder builder = new MyDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener runs before dismissal. It is called without a null check, so
                // callers must pass a non-null listener.
                listener.onClick(dialog, which);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(nagetive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same forwarding as the positive button: the which value tells the listener which
                // button was pressed.
                listener.onClick(dialog, which);
                dialog.dismiss();
            }
        });

        return builder.create();
    }

    public static MyDialog showDialog(Context context, CharSequence title, CharSequence message, String positive, String nagetive,
                                      final DialogInterface.OnClickListener listener) {
        // The dialog is shown as soon as it is built, and the returned instance lets the caller
        // dismiss it later.
        MyDialog dialog = buildDialog(context, title, message, positive, nagetive, listener);
        dialog.show();
        return dialog;
    }

    /**
     * 显示标题为「提示」的对话框
     */
    public static MyDialog showTipDialog(Context context, String message, String positive, String negative, final DialogInterface.OnClickListener listener) {
        MyDialog.Builder builder = new MyDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(message);

        // Buttons are wired exactly as in buildDialog: listener first, then dismiss.
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, which);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, which);
                dialog.dismiss();
            }
        });

        // Unlike buildDialog, the dialog is shown here instead of being returned unshown.
        MyDialog dialog = builder.create();//创建对话框对象
        dialog.show();//显示对话框

        return dialog;
    }
}
