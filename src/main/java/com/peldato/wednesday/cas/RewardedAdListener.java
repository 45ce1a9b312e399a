/*
 * Callback with one onCompleted method that receives a boolean rewarded flag.
 */
package com.peldato.wednesday.cas;

public interface RewardedAdListener {

    void onCompleted(boolean rewarded);
}
