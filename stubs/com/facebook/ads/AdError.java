// Stand-in for Facebook Audience Network: why an ad failed.
package com.facebook.ads;

public interface AdError {
    String getErrorMessage();
}
