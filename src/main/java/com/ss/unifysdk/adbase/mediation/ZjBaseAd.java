/*
 * Lets callers release any ad through one method, whatever its kind.
 */
package com.ss.unifysdk.adbase.mediation;

/**
 * What every ad can do: release itself.
 */
public interface ZjBaseAd {
    void destroy();
}
