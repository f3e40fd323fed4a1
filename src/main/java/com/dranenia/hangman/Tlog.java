/*
 * Logging hook whose notice method discards every message it receives.
 */
package com.dranenia.hangman;

public class Tlog {
    public static void notice(String message) {}
}
