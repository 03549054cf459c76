/*
 * Builds TextViews styled as bordered table cells, plus layout params for placing them in TableRow
 * and TableLayout views. The label builders give a white cell with a black 1-pixel border. The
 * text builders stripe the background by the parity of the cell id and set the text through
 * TextUtil with a font path. Each call creates new views, drawables and params.
 */
package com.selnetia.school_parent.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;

public class tableUtils {



    /**
     * textStyle is a Typeface style such as Typeface.BOLD, and textAlign is a
     * View.TEXT_ALIGNMENT_* value. Padding is in pixels: 60 horizontal and 30 vertical.
     */
    public static TextView getTableLabel(Context context, int id, String text, int txtColor, int textStyle, int textAlign) {
        TextView txtView = new TextView(context);
        GradientDrawable drawable = new GradientDrawable();

        // Both gradient stops are white, so the linear gradient renders as plain white; the stroke
        // draws the cell border.
        drawable.setColors(new int[]{
                context.getResources().getColor(R.color.white),
                context.getResources().getColor(R.color.white),

        });

        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setStroke(1, context.getResources().getColor(R.color.black)); // set stroke width and stroke color

        txtView.setId(id);

        txtView.setText(text);
        txtView.setTextColor(txtColor);
        txtView.setTextAlignment(textAlign);
        txtView.setPadding(60, 30, 60, 30);
        txtView.setTypeface(Typeface.DEFAULT, textStyle);
        txtView.setBackground(drawable);
        txtView.setLayoutParams(getLayoutParams());

        return txtView;
    }

    /**
     * Same cell as getTableLabel, with horizontal padding cut from 60 to 10 pixels.
     */
    public static TextView getTableLabel1(Context context, int id, String text, int txtColor, int textStyle, int textAlign) {
        TextView txtView = new TextView(context);
        GradientDrawable drawable = new GradientDrawable();

        drawable.setColors(new int[]{
                context.getResources().getColor(R.color.white),
                context.getResources().getColor(R.color.white),

        });

        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setStroke(1, context.getResources().getColor(R.color.black)); // set stroke width and stroke color

        txtView.setId(id);

        txtView.setText(text);
        txtView.setTextColor(txtColor);
        txtView.setTextAlignment(textAlign);
        txtView.setPadding(10, 30, 10, 30);
        txtView.setTypeface(Typeface.DEFAULT, textStyle);
        txtView.setBackground(drawable);
        txtView.setLayoutParams(getLayoutParams());

        return txtView;
    }

    /**
     * A new params object per call; the cell fills the row in both directions with no margins.
     */
    public static TableRow.LayoutParams getLayoutParams() {
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);
        return lp;
    }


    /**
     * Same as getLayoutParams but with a fixed width of 200 pixels instead of MATCH_PARENT.
     */
    public static TableRow.LayoutParams getLayoutParamss() {
        TableRow.LayoutParams lp = new TableRow.LayoutParams(200, TableRow.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);
        return lp;
    }


    public static TableLayout.LayoutParams getTblLayoutParams() {
        return new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * The id picks the stripe: even ids get bg_table_odd and odd ids get white. The id is also
     * stored as the tag, boxed as an Integer. textSize is in scaled pixels, because
     * setTextSize(float) uses sp.
     */
    public static TextView getTableText(Context context, int id, String text, int txtColor, int textStyle, int textSize, int textAlign, String fontPath) {
        TextView txtView = new TextView(context);

        GradientDrawable drawable = new GradientDrawable();
        if (tableRowPositionBackGround(id)) {
            drawable.setColor(context.getResources().getColor(R.color.bg_table_odd));
        } else {
            drawable.setColor(context.getResources().getColor(R.color.white));
        }
        drawable.setStroke(1, context.getResources().getColor(R.color.bg_table_stroke)); // set stroke width and stroke color

        txtView.setId(id);
        txtView.setTag(id);

        TextUtil.setTextView(txtView, text,fontPath);
        txtView.setTextColor(txtColor);
        txtView.setTextSize(textSize);
        txtView.setTextAlignment(textAlign);
        txtView.setPadding(40, 50, 40, 50);
        txtView.setTypeface(Typeface.DEFAULT, textStyle);
        txtView.setBackground(drawable);
        txtView.setLayoutParams(getLayoutParams());
        return txtView;
    }
    /**
     * Identical to getTableText except for the fixed 200-pixel width from getLayoutParamss.
     */
    public static TextView getTableTexts(Context context, int id, String text, int txtColor, int textStyle, int textSize, int textAlign, String fontPath) {
        TextView txtView = new TextView(context);

        GradientDrawable drawable = new GradientDrawable();
        if (tableRowPositionBackGround(id)) {
            drawable.setColor(context.getResources().getColor(R.color.bg_table_odd));
        } else {
            drawable.setColor(context.getResources().getColor(R.color.white));
        }
        drawable.setStroke(1, context.getResources().getColor(R.color.bg_table_stroke)); // set stroke width and stroke color

        txtView.setId(id);
        txtView.setTag(id);

        TextUtil.setTextView(txtView, text,fontPath);
        txtView.setTextColor(txtColor);
        txtView.setTextSize(textSize);
        txtView.setTextAlignment(textAlign);
        txtView.setPadding(40, 50, 40, 50);
        txtView.setTypeface(Typeface.DEFAULT, textStyle);
        txtView.setBackground(drawable);
        txtView.setLayoutParams(getLayoutParamss());
        return txtView;
    }

    /**
     * True for even i, with 0 counting as even. Java's remainder keeps the sign, so -4 % 2 is 0
     * and gives true, while -3 % 2 is -1 and gives false.
     */
    public static boolean tableRowPositionBackGround(int i){

        if(i%2==0){
            return true;
        }else {
            return false;
        }
    }

}
