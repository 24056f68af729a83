/*
 * Carries the raw text of a response that no reader could convert, so callers can still inspect or
 * log it; the exception message repeats that text after a fixed prefix.
 */
package com.velvera.ssm.httpclient;

import javax.ws.rs.ProcessingException;

public class NoMessageBodyHandlerException extends ProcessingException {
    private static final long serialVersionUID = 1L;

    private final String messageBody;

    public NoMessageBodyHandlerException(String messageBody, Throwable cause) {
        super("No message body reader for the response: " + messageBody, cause);
        this.messageBody = messageBody;
    }

    public String getMessageBody() {
        return messageBody;
    }
}
