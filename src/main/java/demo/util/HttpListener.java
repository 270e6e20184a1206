/*
 * Callbacks for one NetHelper.getUrl request.
 */
package demo.util;

public interface HttpListener {
    void success(String msg);

    void fail();

    void complete(String msg);
}
