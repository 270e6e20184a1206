/*
 * Answer from the agreement dialog: confirm on agree, cancel on decline.
 */
package demo.FnSdk.privacy;

public interface fnConfirmListener {
    void confirm();

    void cancel();
}
