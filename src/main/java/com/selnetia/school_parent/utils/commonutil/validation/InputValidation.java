package com.selnetia.school_parent.utils.commonutil.validation;

import android.text.InputFilter;
import android.util.Patterns;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;

/**
 * Each check sets the error message on the control when it fails and clears it when it passes,
 * then returns the result. TextInputLayout variants also toggle error display, so the error area
 * collapses once the input is valid.
 */
public class InputValidation {

    /**
     * Only static helpers, so no instances.
     */
    private InputValidation() {
    }

    private static final String TAG = "InputValidation";

    /**
     * Use this method to check Field id not Empty
     *
     * @param inputControl: enter EditText-control to be validated.
     * @param errorMessage: error message if control is not validated.
     * @return respective validations by the method
     */
    public static boolean isFieldNotEmpty(EditText inputControl, String errorMessage) {
        boolean isFilled = TextUtil.isValidString(inputControl.getText().toString());
        inputControl.setError(isFilled ? null : errorMessage);
        return isFilled;
    }

    public static boolean isFieldNotEmpty(TextInputLayout inputControl, String errorMessage) {
        // The layout must wrap an EditText, or getEditText returns null and this throws.
        boolean isFilled = TextUtil.isValidString(inputControl.getEditText().getText().toString());
        inputControl.setError(isFilled ? null : errorMessage);
        inputControl.setErrorEnabled(!isFilled);
        return isFilled;
    }

    /**
     * Use this method to check Email syntax is valid or not
     *
     * @param inputControl: enter EditText-control to be validated.
     * @param errorMessage: error message if control is not validated.
     * @return respective validations by the method
     */
    public static boolean isEmailValid(EditText inputControl, String errorMessage) {
        // The whole text must match. Empty text or surrounding spaces fail.
        boolean isValid = Patterns.EMAIL_ADDRESS.matcher(inputControl.getText().toString()).matches();
        inputControl.setError(isValid ? null : errorMessage);
        return isValid;
    }

    /**
     * Use this method to check Email syntax is valid or not
     *
     * @param inputControl: enter a TextInputLayout to be validated.
     * @param errorMessage: error message if control is not validated.
     * @return respective validations by the method
     */

    public static boolean isEmailValid(TextInputLayout inputControl, String errorMessage) {
        boolean isValid = Patterns.EMAIL_ADDRESS.matcher(inputControl.getEditText().getText().toString()).matches();
        inputControl.setError(isValid ? null : errorMessage);
        inputControl.setErrorEnabled(!isValid);
        return isValid;
    }

    public static boolean isPasswordValid(EditText inputControl, String errorMessage) {
        // This means at least 5 characters. "abcd" fails and "abcde" passes. Only the length is
        // checked.
        boolean isValid = inputControl.getText().toString().length() > 4;
        inputControl.setError(isValid ? null : errorMessage);
        return isValid;
    }

    /**
     * Use this method to check Password syntax is valid or not
     *
     * @param inputControl : enter an TextInput to be validated.
     * @param errorMessage : error message if control is not validated.
     * @return respective validations by the method
     */
    public static boolean isPasswordValid(TextInputLayout inputControl, String errorMessage) {
        boolean isValid = inputControl.getEditText().getText().toString().length() > 4;
        inputControl.setError(isValid ? null : errorMessage);
        inputControl.setErrorEnabled(!isValid);
        return isValid;
    }

    /**
     * Use this method to check Password and Confirm Password is matching or not
     *
     * @param password        : enter the first password.
     * @param confirmpassword : enter second password.
     * @param errorMessage    : error message if control is not validated.
     * @return respective validations by the method
     */
    public static boolean isConfirmPasswordMatched(String password, EditText confirmpassword, String errorMessage) {
        // password must be non-null. The match is exact and case-sensitive.
        boolean isMatching = password.equals(confirmpassword.getText().toString());
        confirmpassword.setError(isMatching ? null : errorMessage);
        return isMatching;
    }

    /**
     * Use this method to check Password and Confirm Password is matching or not
     *
     * @param password        : enter the first password.
     * @param confirmpassword : enter second password.
     * @param errorMessage    : error message if control is not validated.
     * @return respective validations by the method
     */
    public static boolean isConfirmPasswordMatched(String password, TextInputLayout confirmpassword, String errorMessage) {
        boolean isMatching = password.equals(confirmpassword.getEditText().getText().toString());
        confirmpassword.setError(isMatching ? null : errorMessage);
        confirmpassword.setErrorEnabled(!isMatching);
        return isMatching;
    }


    /**
     * Use this method to check mobile no is 10 digit or not
     *
     * @param inputControl: enter an EditText-control to be validated.
     * @param errorMessage: error message if control is not validated.
     * @return respective validations by the method
     */
    public static boolean isMobileNumberValid(EditText inputControl, String errorMessage) {
        // Exactly 10 characters. Only the length is checked, so non-digits pass unless the field's
        // input type blocks them.
        boolean isValid = inputControl.getText().toString().length() == 10;
        inputControl.setError(isValid ? null : errorMessage);
        return isValid;
    }

    /**
     * Use this method to check mobile no is 10 digit or not
     *
     * @param inputControl: enter a TextInputLayout to be validated.
     * @param errorMessage: error message if control is not validated.
     * @return respective validations by the method
     */
    public static boolean isMobileNumberValid(TextInputLayout inputControl, String errorMessage) {
        boolean isValid = inputControl.getEditText().getText().toString().length() == 10;
        inputControl.setError(isValid ? null : errorMessage);
        inputControl.setErrorEnabled(!isValid);
        return isValid;
    }


    /**
     * Use this method to check Zip code is 6 digit or not
     *
     * @param inputControl: enter an EditText-control to be validated.
     * @param errorMessage: error message if control is not validated.
     * @return respective validations by the method
     */
    public static boolean isZipcodeValid(EditText inputControl, String errorMessage) {
        // Exactly 6 characters. The content is not checked.
        boolean isValid = inputControl.getText().toString().length() == 6;
        inputControl.setError(isValid ? null : errorMessage);
        return isValid;
    }

    /**
     * Use this method to check Zip code is 6 digit or not
     *
     * @param inputControl: enter a TextInputLayout to be validated.
     * @param errorMessage: error message if control is not validated.
     * @return respective validations by the method
     */
    public static boolean isZipcodeValid(TextInputLayout inputControl, String errorMessage) {
        boolean isValid = inputControl.getEditText().getText().toString().length() == 6;
        inputControl.setError(isValid ? null : errorMessage);
        inputControl.setErrorEnabled(!isValid);
        return isValid;
    }


    /**
     * setFilters replaces every existing filter on the control, including any length limit.
     * Allowed characters are letters, digits, whitespace, '_' and '-'.
     */
    public static void checkSpecialCharValidation(EditText inputControl) {

        inputControl.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i)) &&
                    !Character.isWhitespace(source.charAt(i)) &&
                    source.charAt(i) != '_' &&
                    source.charAt(i) != '-') {
                    // Returning "" drops the whole inserted chunk, valid characters included.
                    // Pasting "ab$c" inserts nothing.
                    return "";
                }
            }
            // null accepts the input unchanged.
            return null;
        }});


    }


    /**
     * A null control is ignored. Removing the key listener stops keyboard edits, but the text can
     * still be set in code.
     */
    public static void disableEditText(EditText inputControl) {
        if (inputControl != null) {
            inputControl.setFocusable(false);
            inputControl.setFocusableInTouchMode(false); // user touches widget on phone with touch screen
            inputControl.setCursorVisible(false);
            inputControl.setKeyListener(null);
        }
    }


}
