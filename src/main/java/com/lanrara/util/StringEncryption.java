package com.lanrara.util;

/**
 * Stand-in for the app's content cipher, which the project does not reproduce: decrypt returns its
 * argument unchanged, and the shipped database holds plain text.
 */
public class StringEncryption {

    public static String decrypt(String text) {
        return text;
    }
}
