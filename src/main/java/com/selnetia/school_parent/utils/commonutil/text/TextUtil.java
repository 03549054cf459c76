package com.selnetia.school_parent.utils.commonutil.text;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * String checks and clean-up shared by the screens.
 */
public class TextUtil {

    /**
     * False for null, empty or blank text.
     */
    public static boolean isValidString(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * Trimmed text, or "" for null.
     */
    public static String cleanupString(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Sets the text, and the font from the given asset path when one is given.
     */
    public static void setTextView(TextView textView, String text, String fontPath) {
        textView.setText(text);
        if (isValidString(fontPath)) {
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), fontPath));
        }
    }
}
