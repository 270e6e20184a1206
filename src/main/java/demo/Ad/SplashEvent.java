/*
 * Callback that SplashAd calls once, when the splash ends.
 */
package demo.Ad;

public interface SplashEvent {
    void SplashEnd();
}
