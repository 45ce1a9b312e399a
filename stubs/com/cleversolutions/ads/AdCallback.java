// Stand-in for the CAS ad SDK, which no registry here serves: it serves no ad.
package com.cleversolutions.ads;

/** Told what happens to a full-screen ad that was asked to show. */
public interface AdCallback {
    void onShown(AdStatusHandler adStatusHandler);

    void onShowFailed(String message);

    void onClosed();

    void onComplete();

    void onClicked();
}
