/*
 * A serializable description of one API call: a path, an HTTP method and a request bean, each set
 * through a plain setter. The method is "POST" until setRequestMethod changes it.
 */
package library.model;

import java.io.Serializable;

/**
 * One call to the API: its path, its HTTP method and the bean whose fields are sent (as the query
 * of a GET, as the JSON body otherwise).
 */
public class ApiRequest implements Serializable {

    private String path;

    /**
     * Requests that never set a method create something on the server, so they are posted.
     */
    private String requestMethod = "POST";

    private EmptyRequestBean bsrqBean;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    /**
     * Stored as given, with no check on case or spelling, so pass the exact method name the sender
     * expects, e.g. "GET".
     */
    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public EmptyRequestBean getBsrqBean() {
        return bsrqBean;
    }

    public void setBsrqBean(EmptyRequestBean bsrqBean) {
        this.bsrqBean = bsrqBean;
    }
}
