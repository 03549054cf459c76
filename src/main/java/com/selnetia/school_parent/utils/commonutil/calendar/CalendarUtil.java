package com.selnetia.school_parent.utils.commonutil.calendar;

import com.selnetia.school_parent.utils.commonutil.log.L;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats used by the server data and by the screens, and conversion between them.
 */
public class CalendarUtil {

    /** Dates such as fee due dates from the API, e.g. 2020-08-03. */
    public static final DateFormat API_DATE_FORMAT = strictFormat("yyyy-MM-dd", Locale.US);
    /** Dates such as event, exam, leave and birth dates, and the app's date pickers, e.g. 03-08-2020. */
    public static final DateFormat DATE_FORMAT_DD_MM_YYYY = strictFormat("dd-MM-yyyy", Locale.US);
    /** Dates shown on the fee screens, e.g. 03 Aug 2020. */
    public static final DateFormat USER_DATE_FORMAT = strictFormat("dd MMM yyyy", Locale.getDefault());
    /** Dates shown elsewhere, e.g. Aug 03, 2020. */
    public static final DateFormat USER_DATE_FORMAT2 = strictFormat("MMM dd, yyyy", Locale.getDefault());

    private static DateFormat strictFormat(String pattern, Locale locale) {
        DateFormat format = new SimpleDateFormat(pattern, locale);
        format.setLenient(false);
        return format;
    }

    /**
     * Converts a date text from one format to another. Null or blank text gives "", and text
     * that does not match the source format is returned unchanged.
     */
    public static String parse(String date, DateFormat fromFormat, DateFormat toFormat) {
        if (!TextUtil.isValidString(date)) {
            return "";
        }
        try {
            return toFormat.format(fromFormat.parse(date.trim()));
        } catch (ParseException e) {
            L.log(e);
            return date;
        }
    }
}
