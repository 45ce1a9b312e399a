// Stand-in for the CAS ad SDK, which no registry here serves: it serves no ad.
package com.cleversolutions.ads;

/** Describes a shown ad; the stand-in shows none, so it describes nothing. */
public interface AdStatusHandler {
}
