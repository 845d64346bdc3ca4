// Stand-in for App Inventor's AdMobInterstitial, an ad service, which is not rebuilt: it makes no
// network call.
package com.google.appinventor.components.runtime;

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

    /** Loads an ad. */
    public void LoadAd() {
    }
}
