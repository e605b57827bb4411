/*
 * Writes the given message to standard output as one line.
 */
package com.landebex.pro.bb;

public class Logger {
    public static void Print(String message) {
        System.out.println("" + message);
    }

}
