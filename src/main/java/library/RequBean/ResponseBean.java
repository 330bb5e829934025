/*
 * Fields carry the JSON key names; result is mapped to a model later by a caller that knows its
 * type.
 */
package library.RequBean;

import com.google.gson.JsonElement;

/**
 * The envelope as it comes off the wire; its result stays a JSON tree.
 */
public class ResponseBean {

    public int status;

    public String message;

    public String devMessage;

    public JsonElement result;
}
