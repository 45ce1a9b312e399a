// Stand-in for the CAS ad SDK, which no registry here serves: it serves no ad.
package com.cleversolutions.ads;

/** A banner size; the stand-in's banner is an empty view whatever its size. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
