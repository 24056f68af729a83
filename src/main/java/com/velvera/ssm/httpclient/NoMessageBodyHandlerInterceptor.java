/*
 * Wraps each response read so that a reader failure surfaces as NoMessageBodyHandlerException
 * holding the response text, decoded with the charset from the content type.
 */
package com.velvera.ssm.httpclient;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.ext.ReaderInterceptor;
import javax.ws.rs.ext.ReaderInterceptorContext;

/** RESTEasy throws ProcessingException here only when no reader fits, so the body is still unread. */
class NoMessageBodyHandlerInterceptor implements ReaderInterceptor {

    @Override
    public Object aroundReadFrom(ReaderInterceptorContext context) throws IOException {
        try {
            return context.proceed();
        } catch (ProcessingException e) {
            // Reads whatever remains of the entity stream, and keeps the original
            // ProcessingException as the cause.
            byte[] body = context.getInputStream().readAllBytes();
            throw new NoMessageBodyHandlerException(new String(body, charsetOf(context.getMediaType())), e);
        }
    }

    private static Charset charsetOf(MediaType mediaType) {
        // With no media type, or no charset parameter, decoding uses UTF-8; "text/plain;
        // charset=ISO-8859-1" decodes as ISO-8859-1, and an unknown charset name makes
        // Charset.forName throw.
        String charset = mediaType == null ? null : mediaType.getParameters().get(MediaType.CHARSET_PARAMETER);
        return charset == null ? StandardCharsets.UTF_8 : Charset.forName(charset);
    }
}
