/*
 * Integer result codes for request outcomes: zero means success, while negative values cover
 * errors, timeouts and failures.
 */
package library.RequBean.baseBean;

public class ResultCode {
	public static final int RESULT_OK = 0;
	public static final int RESULT_ERROR = -1;
	/**
	 * Positive codes mark a wrong request type, a missing network and an empty result.
	 */
	public static final int REQUEST_TYPE_ERROR = 60;
	public static final int RESULT_DATA_EMPTY = 210;
	public static final int CONNECT_TIMEOUT = -1000;
	public static final int RESULT_FAILE = -1001;
	public static final int NETWORK_INVALID = 61;
}
