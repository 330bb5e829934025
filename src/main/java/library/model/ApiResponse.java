/*
 * A plain holder for the server's reply: a status code, user and developer messages, and a result.
 * result is typed Object so it can hold either raw JSON or a converted model; callers must check
 * its type before casting.
 */
package library.model;

import java.io.Serializable;

/**
 * The server's answer: status 200 is success, 401 a missing or stale login. result holds the
 * payload; its string form is the payload's JSON until HttpDataTools turns it into a model.
 */
public class ApiResponse implements Serializable {

    private int status;

    private String message;

    private String devMessage;

    private Object result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDevMessage() {
        return devMessage;
    }

    public void setDevMessage(String devMessage) {
        this.devMessage = devMessage;
    }

    public Object getResult() {
        return result;
    }

    /**
     * Accepts any object; what a reader gets back depends on who set it last.
     */
    public void setResult(Object result) {
        this.result = result;
    }
}
