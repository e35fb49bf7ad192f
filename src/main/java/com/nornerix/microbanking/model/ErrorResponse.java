/*
 * Holds an error reply's top-level message and a nested detail object that carries its own
 * message.
 */
package com.nornerix.microbanking.model;

public class ErrorResponse {
    private String message;
    private Detail detail;

    public String getMessage() {
        return message;
    }

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
