// Stand-in for Start.io.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
    void adDisplayed(Ad ad);
    void adHidden(Ad ad);
    void adNotDisplayed(Ad ad);
    void adClicked(Ad ad);
}
