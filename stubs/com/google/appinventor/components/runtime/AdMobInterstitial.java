// Stand-in for App Inventor's AdMobInterstitial, an ad service, which is not rebuilt: it makes no
// network call; a load reports AdLoaded at once and a show is only logged.
package com.google.appinventor.components.runtime;

import android.util.Log;

/**
 * A full-screen ad: no ad service is reached.
 */
public class AdMobInterstitial extends Component {
    private String adUnitId;
    private boolean testMode;

    /** Makes the ad component of the screen container. */
    public AdMobInterstitial(Form container) {
        super(container);
    }

    /** Sets the ad unit to show. */
    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets whether test ads are asked for. */
    public void TestMode(boolean testMode) {
        this.testMode = testMode;
    }

    /** Loads an ad: reports AdLoaded through the EventDispatcher. */
    public void LoadAd() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    /** Shows the loaded ad: logs, under the tag "AdMobInterstitial", that it showed the ad unit. */
    public void ShowInterstitialAd() {
        Log.i("AdMobInterstitial", "showed " + (testMode ? "test " : "") + "interstitial ad unit " + adUnitId);
    }
}
