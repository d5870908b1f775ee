/*
 * Exception whose constructor also reports its message to ErrorLog.
 */
package com.bt.tve.otg.login;

import o.ErrorLog;

public class TokenException extends Exception {
    public TokenException(String message) {
        super(message);
        ErrorLog.report("TokenException", message);
    }
}
