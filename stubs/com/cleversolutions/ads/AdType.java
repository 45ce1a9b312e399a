// Stand-in for the CAS ad SDK, which no registry here serves: it serves no ad.
package com.cleversolutions.ads;

/** The ad formats a manager is built for. */
public enum AdType {
    Banner,
    Interstitial
}
