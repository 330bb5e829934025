/*
 * Builds a URL query fragment by reflecting over the request's bsrqBean. Each non-null field
 * becomes "&name=value", with the value trimmed. For example, fields page=1 and key=" ab " give
 * "&page=1&key=ab". A null bean, or a bean whose fields are all null, gives "".
 */
package library.tools.retrofit_Http.httpTools;

import android.text.TextUtils;

import java.lang.reflect.Field;

import library.model.EmptyRequestBean;
import library.model.ApiRequest;

public class Regix<T> {

    public String getUrlParams(ApiRequest apiRequest) {
        EmptyRequestBean bsrqBean = apiRequest.getBsrqBean();
        StringBuilder append = new StringBuilder();
        if (bsrqBean != null) {
            try {
                // getDeclaredFields returns only fields declared on the bean's own runtime class.
                // Inherited fields are not included.
                Field[] fields = bsrqBean.getClass().getDeclaredFields();
                Object value = null;
                for (Field field : fields) {
                    String name = field.getName();
                    if (!TextUtils.isEmpty(name)
                            && (!name.equals("requestType") || !name.equals("bsrqBean") || !name.equals("url"))) {
                        field.setAccessible(true);
                        value = field.get(bsrqBean);
                        if (value != null) {
                            append.append("&").append(name + "=").append(value.toString().trim());
                        }
                    }
                    if (value != null) value = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return append.toString();
    }
}
