/*
 * Static checks on form input read from AppCompat text fields, each trimming the text before
 * testing it. Most methods return true when the input breaks its rule, so callers treat true as an
 * error. isValidEmail and isValidPassword instead return true when the input passes.
 */
package com.developer.findpanditji.utility;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilsValidation {

    /**
     * Returns true for whitespace-only text. Objects.requireNonNull throws NullPointerException if
     * getText returns null.
     */
    public static boolean validateEmptyEditText(AppCompatEditText editText) {
        return Objects.requireNonNull(editText.getText()).toString().trim().isEmpty();
    }

    public static boolean validateEmptyTextView(AppCompatTextView textView) {
        return Objects.requireNonNull(textView.getText()).toString().trim().isEmpty();
    }

    public static boolean validateUsername(AppCompatEditText editText) {
        // True once the trimmed name exceeds 12 characters: 13 gives true, 12 gives false.
        return Objects.requireNonNull(editText.getText()).toString().trim().length() >12;
    }

    public static boolean validateEmail(AppCompatEditText editText) {
        String et_mail = Objects.requireNonNull(editText.getText()).toString().trim();
        // True for an empty or malformed address.
        return et_mail.isEmpty() || !isValidEmail(et_mail);
    }

    private static boolean isValidEmail(String target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidPINCode(AppCompatEditText editText) {
        // Only the length is checked, not that it is digits: "12ab56" has six characters and
        // returns false.
        return Objects.requireNonNull(editText.getText()).toString().trim().length() != 6;
    }

    public static boolean isValidWebUrl(String target) {
        // True only for non-empty text that fails the URL pattern. Empty or null text returns
        // false.
        return !TextUtils.isEmpty(target) && !Patterns.WEB_URL.matcher(target).matches();
    }

    public static boolean validatePassword(AppCompatEditText editText) {
        return Objects.requireNonNull(editText.getText()).toString().trim().length() < 8;
    }

    public static boolean isValidMobile(AppCompatEditText editText) {
      return   Objects.requireNonNull(editText.getText()).toString().trim().length() != 10;
    }


    public static boolean validateConfirmPassword(AppCompatEditText editText_create_password, AppCompatEditText editText_confirm_password) {
        String create_pass = Objects.requireNonNull(editText_create_password.getText()).toString().trim();
        String confirmPass = Objects.requireNonNull(editText_confirm_password.getText()).toString().trim();
        // True on mismatch. Both values are trimmed first, so "abc " and "abc" count as equal.
        return !create_pass.equals(confirmPass);
    }

    public static boolean isValidPassword(final String pass) {
        Pattern pattern;
        Matcher matcher;
        // Needs a lowercase letter, an uppercase letter, no whitespace and at least 8 characters:
        // "Abcdefgh" matches, "abcdefgh" does not.
        final String PASSWORD_PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(pass);
        return matcher.matches();
    }
    public static boolean isValidCvv(String cvv) {
        String regex = "^[0-9]{3,4}$";
        // True unless cvv is 3 or 4 digits: "12" gives true, "123" gives false.
        return !Pattern.compile(regex).matcher(cvv).matches();

    }
}
