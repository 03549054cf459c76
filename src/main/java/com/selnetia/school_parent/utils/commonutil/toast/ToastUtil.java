/*
 * Shows long-duration toasts from a string or a string resource, optionally at a given gravity;
 * every overload funnels into the three-argument String version.
 */
package com.selnetia.school_parent.utils.commonutil.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.selnetia.school_parent.utils.commonutil.text.TextUtil;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        showToast(context, text, 0);
    }

    /**
     * A null context returns early here, because getString would otherwise throw.
     */
    public static void showToast(Context context, int resourceId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resourceId));
    }

    public static void showToast(Context context, int resourceId, int gravity) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resourceId), gravity);
    }

    public static void showCenterToast(Context context, String text) {
        showToast(context, text, Gravity.CENTER);
    }

    public static void showCenterToast(Context context, int resourceId) {
        ToastUtil.showCenterToast(
                context,
                context.getString(resourceId)
        );
    }

    /**
     * Text rejected by TextUtil.isValidString shows nothing. A gravity of 0 keeps the platform's
     * default toast position; any other value is applied with zero x and y offsets, such as
     * Gravity.CENTER from showCenterToast.
     */
    public static void showToast(Context context, String text, int gravity) {
        if (!TextUtil.isValidString(text)) {
            return;
        }

        if(gravity==0) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        } else{
            Toast toast=Toast.makeText(context, text, Toast.LENGTH_LONG);
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }
}
