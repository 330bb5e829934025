/*
 * BaseObservable is not itself Serializable, so its listener list is never written, and reading an
 * object back calls BaseObservable's no-arg constructor.
 */
package library.model;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Base of the data models: observable for data binding, serializable so it can travel in an
 * Intent, and filled from the server's JSON by Gson.
 */
public class BaseModel extends BaseObservable implements Serializable {

    protected static final long serialVersionUID = 1L;
}
