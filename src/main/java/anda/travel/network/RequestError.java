/*
 * Unchecked exception thrown by EnvelopeConverterFactory, carrying the server's envelope code and
 * message.
 */
package anda.travel.network;

/**
 * A reply whose envelope code is not 200: the server's code and message.
 */
public class RequestError extends RuntimeException {

    private final int returnCode;
    private final String msg;

    public RequestError(int returnCode, String msg) {
        super(msg);
        this.returnCode = returnCode;
        // Holds the same string as getMessage(), kept under its own getter.
        this.msg = msg;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }
}
