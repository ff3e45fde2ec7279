/* Stand-in for the cocos2d-android engine, which no registry serves: string formatting. */
package org.cocos2d.utils;

public class CCFormatter {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
