package app.util;

import java.util.regex.Pattern;

/**
 * Input rules of the login and password screens.
 */
public class Validator {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,30}$");

    /** An 11-digit mainland mobile number. */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    /** Letters and digits only, at least one of each, 8 to 30 long (the longest the password field takes). */
    public static boolean isValidPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }
}
