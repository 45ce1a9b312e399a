/*
 * Callback that Ads invokes after its first load result or a setup error.
 */
package com.peldato.wednesday.cas;

public interface LoadingCompleteListener {

    void onCompleted();
}
