package com.lantevo.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lantevo.base.Constants;
import com.lantevo.base.MetroMainApplication;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * This class contains all the Utils that are used in and out of main modules
 */
public class MetroUtils {

    /**
     * Function to delete file from Download Directory
     *
     * @param fileName file name to be deleted
     */
    public static void deleteFile(String fileName) {
        // The path is the public Downloads directory plus "/" plus fileName, so fileName may
        // include subfolders. Any exception is swallowed, and the result of delete() is ignored,
        // so the caller never learns whether the file went away.
        try {
            File fileToDelete = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + fileName);
            if(checkFileExist(fileName)) {
                fileToDelete.delete();
            }
        } catch (Exception ex) {

        }
    }
    /**
     * Function to check if the file exists in the Download Directory
     *
     * @param fileName file name to check
     */
    public static boolean checkFileExist(String fileName) {
        try {
            File fileToCheck = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + fileName);
            return fileToCheck.exists();
        } catch (Exception ex) {
            // A failure building or reading the path is reported the same as a missing file.
            return false;
        }
    }

    /**
     * Function to check if the password is alphanumeric or not
     *
     * @param password input password
     */
    public static boolean isAlphaNumeric(String password) {
        // True only if there is at least one letter or listed symbol, at least one digit, and no
        // other characters. "abc123" passes, "123456" fails (no letter), "abc 123" fails (space),
        // "" fails. A null password throws.
        return password.matches(".*[A-Za-z@#$%^&+=].*")
                && password.matches(".*[0-9].*")
                && password.matches("[A-Za-z0-9@#$%^&+=]*");
    }

    /**
     * Function to hash a string with SHA 256
     *
     * @param text String to be hashed
     * @return String: SHA256 string
     * @throws NoSuchAlgorithmException
     */
    public static String sha256(String text) throws NoSuchAlgorithmException {

        MessageDigest md;
        md = MessageDigest.getInstance("SHA-256");

        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // that encoding.
        md.update(text.getBytes());
        byte byteData[] = md.digest();

        return bytesToHex(byteData);
    }

    /**
     * Function to convert bytes to HEX String
     *
     * @param in bytes array to be converted
     * @return Hex String
     */
    public static String bytesToHex(byte[] in) {
        final StringBuilder builder = new StringBuilder();
        for (byte b : in) {
            // Adding 0x100 forces three hex digits and substring(1) keeps the low two, giving
            // exactly two lowercase digits per byte. 0x0A becomes 266, then "10a", then "0a". A
            // byte of -1 becomes 255, then 511, then "1ff", then "ff".
            builder.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }
        return builder.toString();
    }

    /**
     * Function to return current locale of the app or the device
     *
     * @param context context of the app
     * @return Locale: device current locale or app current locale
     */
    public static Locale getCurrentLocale(Context context) {
        // From API 24 the configuration holds a locale list. Index 0 is the top preference.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            return context.getResources().getConfiguration().locale;
        }
    }

    /**
     * Function to convert date to calculate age
     *
     * @param input String: date e.g. 31/01/1995
     * @return Age as a string, or null if the input is not a date
     */
    public static String getAge(String input) {

        // Expects day/month/year. Any other number of parts returns null. A non-numeric part
        // throws NumberFormatException, which is not caught here.
        String[] arrOfStr = input.split("/");

        if (arrOfStr != null && arrOfStr.length > 0 && arrOfStr.length == 3) {
            int date = Integer.valueOf(arrOfStr[0]);
            int month = Integer.valueOf(arrOfStr[1]);
            int year = Integer.valueOf(arrOfStr[2]);

            Calendar dob = Calendar.getInstance();
            Calendar today = Calendar.getInstance();

            // Calendar months are zero based
            dob.set(year, month - 1, date);

            // Whole years, minus one if today's month and day come before the birth month and day. Born
            // 31/01/1995, today 15/01/2025: 2025 - 1995 = 30, and day 15 < 31, so the result is
            // 29.
            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

            if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                    || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }

            return String.valueOf(age);
        }
        return null;
    }

    /**
     * Function to return if the string is not null and not empty
     *
     * @param value string to check
     * @return True if the value is not null and not empty
     */
    public static boolean isStringNotNullOrEmpty(String value) {
        return (value != null && !value.isEmpty());
    }

    /**
     * Function to get file size in suitable string format
     *
     * @param bytes file size in bytes
     * @param si    unit in SI or not
     * @return readable size, e.g. "1.5 MiB"
     */
    public static String readableByteCount(long bytes, boolean si) {
        // si uses powers of 1000 and "kB"; otherwise powers of 1024 and "KiB". 1572864 bytes with
        // si false: log ratio 2.06, so exp 2 and prefix "Mi"; 1572864 / 1048576 = 1.5, giving "1.5
        // MiB". Negative input takes the "B" branch. The format follows the default locale, so the
        // decimal mark may be a comma.
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public static boolean isTelephonyEnabled() {
        TelephonyManager telephonyManager =
                (TelephonyManager) MetroMainApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // Telephony counts as enabled only when a SIM is ready; a missing service also gives
        // false.
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static String getCellularNetworkName(Context pContext) {
        TelephonyManager manager = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getNetworkOperatorName();
    }

    /**
     * ANDROID_ID identifies the device, which is why the lint check is suppressed. From Android 8
     * it differs per app signing key.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(MetroMainApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String bytes2String(long sizeInBytes) {

        // Uses the default locale, so separators vary. Up to two fraction digits. Only the byte
        // branch puts a space before its unit. If formatting throws, the raw byte count is
        // returned.
        NumberFormat nf = new DecimalFormat();
        nf.setMaximumFractionDigits(2);

        try {
            if( sizeInBytes < Constants.SPACE_KB ) {
                return nf.format(sizeInBytes) + " Byte(s)";
            } else if( sizeInBytes < Constants.SPACE_MB ) {
                return nf.format((double) sizeInBytes/Constants.SPACE_KB) + "KB";
            } else if( sizeInBytes < Constants.SPACE_GB ) {
                return nf.format((double) sizeInBytes/Constants.SPACE_MB) + "MB";
            } else if( sizeInBytes < Constants.SPACE_TB ) {
                return nf.format((double) sizeInBytes/Constants.SPACE_GB) + "GB";
            } else {
                return nf.format((double) sizeInBytes/Constants.SPACE_TB) + "TB";
            }
        } catch (Exception e) {
            return sizeInBytes + " Byte(s)";
        }

    }
}
