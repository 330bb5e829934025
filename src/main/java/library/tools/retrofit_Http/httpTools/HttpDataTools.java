/*
 * Replaces a successful response's result with an instance of the requested class, which Gson
 * parses from the result's text. Other responses are returned untouched.
 */
package library.tools.retrofit_Http.httpTools;

import com.google.gson.Gson;

import library.model.ApiResponse;

/**
 * Turns the JSON result of a response into the model class the caller asked for.
 */
public class HttpDataTools {

    private static final Gson gson = new Gson();

    public static ApiResponse getResponseData(ApiResponse response, Class clazz) {
        // A JsonElement result is parsed from its JSON text, and a string result from the string
        // itself.
        if (clazz != null && response.getStatus() == 200 && response.getResult() != null
                && !"null".equals(response.getResult().toString())) {
            response.setResult(gson.fromJson(response.getResult().toString(), clazz));
        }
        return response;
    }
}
