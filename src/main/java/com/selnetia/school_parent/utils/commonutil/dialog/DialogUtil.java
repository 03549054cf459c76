/*
 * Shows alert, yes/no, OK and progress dialogs from static helpers, each first checking that the
 * target context can still host a window. The four public alert helpers resolve strings and go
 * through one private builder, which can finish the activity on OK. Progress dialogs are
 * CustomProgressDialog instances, which apply the app font to their title and message once
 * created. They are closed with hideProgressDialog. Button choices reach callers through
 * DialogClickListener or plain DialogInterface listeners.
 */
package com.selnetia.school_parent.utils.commonutil.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.log.L;

public class DialogUtil {

    /**
     * The activity must be non-null here, because getString runs before the running check in the
     * private showAlert.
     */
    public static void showAlert(Activity activity, int titleResourceId, int messageResourceId) {
        String title = activity.getString(titleResourceId);
        String message = activity.getString(messageResourceId);
        showAlert(activity, title, message);
    }

    public static void showAlert(final Activity activity, String title, CharSequence message) {
        showAlert(activity, title, message, R.string.ok, false);
    }

    /**
     * Like showAlert, but the OK button also finishes the activity; the same non-null requirement
     * applies.
     */
    public static void showAlertAndFinish(Activity activity, int titleResourceId, int messageResourceId) {
        String title = activity.getString(titleResourceId);
        String message = activity.getString(messageResourceId);
        showAlertAndFinish(activity, title, message);
    }

    public static void showAlertAndFinish(Activity activity, String title, String message) {
        showAlert(activity, title, message, R.string.ok, true);
    }

    /**
     * Returns silently for a null, finishing or destroyed activity, because a dialog cannot be
     * attached to such a window. The OK button finishes the activity only when finishOnOkClick is
     * set; the dialog itself closes on the click either way.
     */
    private static void showAlert(final Activity activity, String title, CharSequence message, int okBtnTextResourceId, final boolean finishOnOkClick) {
        if (isActivityNotRunning(activity)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogStyle);
        builder.setIcon(null).setTitle(title).setMessage(message).setPositiveButton(okBtnTextResourceId, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (finishOnOkClick) {
                    activity.finish();
                }

            }
        })
                .show();
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        return showProgressDialog(context, message, false);
    }

    /**
     * Returns null when the context cannot show a dialog, so callers must null-check the result or
     * pass it straight to hideProgressDialog, which accepts null. A null message appears as the
     * text "null" because of the string concatenation.
     */
    public static ProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        if (isActivityNotRunning(context)) {
            return null;
        }
        CustomProgressDialog progresDialog = new CustomProgressDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_DarkActionBar));
        progresDialog.setMessage("" + message);
        progresDialog.setCancelable(cancelable);
        progresDialog.show();
        return progresDialog;
    }

    /**
     * Only an Activity can be judged not running; any other non-null Context, such as an
     * application context, is treated as running.
     */
    private static boolean isActivityNotRunning(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isDestroyed()) {
                return true;
            }
            if (activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Errors from dismiss, such as the window already being gone, are logged and swallowed, so
     * teardown code can call this without checks.
     */
    public static void hideProgressDialog(ProgressDialog progressDialog) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            L.log(e);
        }
    }

    public static class CustomProgressDialog extends ProgressDialog {

        public CustomProgressDialog(Context context) {
            super(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View tvMessage = findViewById(android.R.id.message);
            View tvTitle = findViewById(android.R.id.title);
            if (tvMessage != null) {
                AppUtil.setTextViewFont(tvMessage);
            }
            if (tvTitle != null) {
                AppUtil.setTextViewFont(tvTitle);
            }
        }
    }

    /**
     * clickListener must be non-null by the time a button is pressed. Yes relies on AlertDialog
     * closing itself after the click, while No calls the listener and then cancels the dialog.
     */
    public static void showYesNoDialog(final Activity activity, String title, CharSequence message,
                                       final String yesLabel, String noLabel, final DialogClickListener clickListener) {
        if (isActivityNotRunning(activity)) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogStyle);

        builder.setTitle(title).setMessage(message).setPositiveButton(yesLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                clickListener.onYesClick();

            }
        }).setNegativeButton(noLabel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                clickListener.onNoClick();

                dialog.cancel();
            }
        }).create().show();
    }


    /**
     * A dialog with only OK, which cannot be dismissed otherwise. Does nothing when the activity
     * cannot show a dialog.
     */
    public static void showOkDialog(Activity activity, int titleResourceId, int messageResourceId, DialogInterface.OnClickListener okClickListener) {
        if (isActivityNotRunning(activity)) {
            return;
        }
        new AlertDialog.Builder(activity, R.style.MyDialogStyle).setTitle(titleResourceId).setMessage(messageResourceId)
                .setCancelable(false).setPositiveButton(R.string.ok, okClickListener).show();
    }

    /**
     * A dialog that closes only through one of its two buttons, each with its own listener.
     */
    public static void showTwoWayClickDialog(Activity activity, String title, String message, String positiveLabel, String negativeLabel,
                                             DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
        if (isActivityNotRunning(activity)) {
            return;
        }
        new AlertDialog.Builder(activity, R.style.DialogStyle).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(positiveLabel, positiveClickListener).setNegativeButton(negativeLabel, negativeClickListener).show();
    }

    /**
     * Yes/No form of showTwoWayClickDialog with labels from string resources; the activity must be
     * non-null, because getString runs before the running check.
     */
    public static void showYesNoDialogWithListener(Activity activity, String title, String message,
                                                   DialogInterface.OnClickListener yesClickListener, DialogInterface.OnClickListener noClickListener) {
        showTwoWayClickDialog(activity, title, message, activity.getString(R.string.dialog_yes), activity.getString(R.string.dialog_no),
                yesClickListener, noClickListener);
    }

    /**
     * Same as above, with OK and Close labels and the same non-null requirement.
     */
    public static void showOkWithCloseDialog(Activity activity, String title, String message,
                                             DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener closeClickListener) {
        showTwoWayClickDialog(activity, title, message, activity.getString(R.string.ok), activity.getString(R.string.dialog_close),
                okClickListener, closeClickListener);
    }

    /**
     * Callbacks for the two buttons of showYesNoDialog.
     */
    public interface DialogClickListener {

        void onYesClick();

        void onNoClick();
    }

    public interface DialogErrorClickListener {

        void onOkClick();

        void onCancelClick();
    }
    
}
