/*
 * Checks for or deletes a file given as a directory path plus a file name, returning File's
 * boolean result.
 */
package com.renvolia.framework.utils;

import java.io.File;

public class FileUtils {

    public static boolean exists(String directory, String fileName) {
        return new File(directory, fileName).exists();
    }

    public static boolean delete(String directory, String fileName) {
        return new File(directory, fileName).delete();
    }
}
