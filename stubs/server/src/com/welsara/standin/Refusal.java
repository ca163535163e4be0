package com.welsara.standin;

/**
 * A failure answer: the envelope gets this code (never 0) and the message.
 */
public class Refusal extends Exception {

    /** Code of an ordinary business refusal (wrong password, unknown record...). */
    public static final int FAILED = 1;

    final int code;

    public Refusal(int code, String message) {
        super(message);
        this.code = code;
    }

    public Refusal(String message) {
        this(FAILED, message);
    }
}
