package com.lantevo.base.utils;

import java.util.regex.Pattern;

/**
 * Checks the form of an email address: a local part, "@", and a domain whose last label has at least
 * two letters. Surrounding spaces make it invalid, so callers trim first where they allow them.
 */
public class EmailValidator {

    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*@([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}$");

    public boolean validate(final String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }
}
