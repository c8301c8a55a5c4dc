/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
 * It initialises and answers every ad load with "no ad available" (a no-fill load error).
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * The SDK's map values are AdapterStatus objects.
 */
public interface InitializationStatus {
    /** Mediation adapter name to its state; the stand-in has no adapters. */
    Map<String, Object> getAdapterStatusMap();
}
