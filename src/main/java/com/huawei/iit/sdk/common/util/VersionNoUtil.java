/*
 * Treats a version as a string of uppercase letters A to Z and counts it like a base-26 number
 * whose digits are letters, so the sequence runs A, B, ..., Z, AA, AB. getNextVersion adds one
 * with carry, and getPreviousVersion subtracts one with borrow. Both return null for empty input
 * or for any character outside A to Z, and "A" has no previous version.
 */
package com.huawei.iit.sdk.common.util;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

/**
 * VersionNoUtil
 *
 */
public class VersionNoUtil {

    /** 第一版本 **/
    private static final String FIRST_VERSION = "A";

    private static final char FIRST_VERSION_VALUE = 'A';

    /** 最高版本 **/
    private static final char TOP_VERSION_VALUE = 'Z';

    /**
     * 获取第一版本号
     *
     * @return 第一版本号
     */
    public static String getFirstVersion() {
        return FIRST_VERSION;
    }

    /**
     * 获取下一个版本号
     *
     * @param currentVersion 当前版本号
     * @return 下一个版本号
     */
    public static String getNextVersion(String currentVersion) {
        if (!regulationCheck(currentVersion)) {
            return null;
        }

        char[] array = currentVersion.toCharArray();
        // Scans from the last letter. Each Z becomes A and the carry moves left, and the first
        // non-Z letter is raised by one. Example: "AZ" becomes "BA".
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == TOP_VERSION_VALUE) {
                if (i != 0) {
                    array[i] = FIRST_VERSION_VALUE;
                    continue;
                }
                Arrays.fill(array, FIRST_VERSION_VALUE);
                // Every letter was Z, so the result grows by one letter, all A. Example: "ZZ"
                // becomes "AAA".
                return versionCarryOver(currentVersion);
            }
            array[i]++;
            break;
        }
        return new String(array);
    }

    /**
     * 获取上一个版本号
     *
     * @param currentVersion 当前版本号
     * @return 上一个版本号
     */
    public static String getPreviousVersion(String currentVersion) {
        if (!regulationCheck(currentVersion)) {
            return null;
        }

        char[] array = currentVersion.toCharArray();

        // "A" is the lowest version and has no predecessor. Lowercase letters were already
        // rejected by regulationCheck.
        if (FIRST_VERSION.equalsIgnoreCase(currentVersion)) {
            return null;
        }

        // Mirror of the increment. Each A becomes Z and borrows from the left, and the first
        // letter above A drops by one. Example: "BA" becomes "AZ".
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == FIRST_VERSION_VALUE) {
                if (i != 0) {
                    array[i] = TOP_VERSION_VALUE;
                    continue;
                }
                Arrays.fill(array, TOP_VERSION_VALUE);
                // Every letter was A, so the result is one letter shorter and all Z. Example: "AA"
                // becomes "Z".
                return versionSubtractWithBorrow(currentVersion);
            }
            array[i]--;
            break;
        }
        return new String(array);
    }

    private static String versionSubtractWithBorrow(String currentVersion) {
        char[] currentVersionChar = new char[currentVersion.length() - 1];
        Arrays.fill(currentVersionChar, TOP_VERSION_VALUE);
        return new String(currentVersionChar);
    }

    private static String versionCarryOver(String currentVersion) {
        char[] currentVersionChar = new char[currentVersion.length() + 1];
        Arrays.fill(currentVersionChar, FIRST_VERSION_VALUE);
        return new String(currentVersionChar);
    }

    private static boolean validateCharacter(char character) {
        // Inclusive range, so only uppercase ASCII A to Z pass.
        return character >= FIRST_VERSION_VALUE && character <= TOP_VERSION_VALUE;
    }

    private static boolean regulationCheck(String current) {
        if (StringUtils.isEmpty(current)) {
            return false;
        }

        // 校验字符
        for (char c : current.toCharArray()) {
            if (!validateCharacter(c)) {
                return false;
            }
        }

        return true;
    }
}
