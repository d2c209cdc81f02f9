/*
 * Decides whether ads may be personalized and turns that answer into AdMob requests. A caller
 * builds an instance with Builder, giving the activity, publisher id and privacy-policy address,
 * then calls checkConsent. After an info update, checkConsent either reports at once or shows a
 * dialog that stores the user's choice in ConsentInformation. getAdRequest is static and reads
 * that stored status back, so a banner follows the answer without holding a ConsentSDK.
 */
package com.evratra.qiyomatva.oxirat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/**
 * Asks the user once, where the law requires it, whether ads may be personalized, and builds ad
 * requests that follow the answer.
 */
public class ConsentSDK {

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    private Activity activity;
    private String privacyPolicyUrl;
    private String publisherId;

    /**
     * Fills one instance created with the builder, so build returns that same object each time and
     * later setter calls still change it; fields that are never set stay null.
     */
    public static class Builder {
        private final ConsentSDK consentSDK = new ConsentSDK();

        public Builder(Activity activity) {
            consentSDK.activity = activity;
        }

        public Builder addPrivacyPolicy(String privacyPolicyUrl) {
            consentSDK.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            consentSDK.publisherId = publisherId;
            return this;
        }

        public ConsentSDK build() {
            return consentSDK;
        }
    }

    /** Asks first, and stores the answer, when the location is in the EEA or unknown and none was given. */
    public void checkConsent(final ConsentCallback callback) {
        final ConsentInformation information = ConsentInformation.getInstance(activity);
        // The publisher id goes in as a one-element array, and the listener gets the status the
        // library holds for it.
        information.requestConsentInfoUpdate(new String[]{publisherId}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                boolean inEeaOrUnknown = information.isRequestLocationInEeaOrUnknown();
                // Asks only when both hold: the location is in the EEA or unknown, and no answer
                // is stored. For example, outside the EEA the callback gets false and no dialog
                // shows.
                if (!inEeaOrUnknown || consentStatus != ConsentStatus.UNKNOWN) {
                    callback.onResult(inEeaOrUnknown);
                    return;
                }
                DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any button but the positive one stores NON_PERSONALIZED. Either way the
                        // callback gets true, since this branch is reached only in the EEA or
                        // unknown.
                        information.setConsentStatus(which == DialogInterface.BUTTON_POSITIVE
                                ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED);
                        callback.onResult(true);
                    }
                };
                // Not cancelable, so Back or a tap outside can't close it without a button answer.
                new AlertDialog.Builder(activity)
                        .setTitle("Reklama")
                        .setMessage("Sizga qiziq reklamalarni ko'rsatishimiz mumkinmi? Batafsil: " + privacyPolicyUrl)
                        .setCancelable(false)
                        .setPositiveButton("Ha", answer)
                        .setNegativeButton("Yo'q", answer)
                        .show();
            }
        });
    }

    /** An ad request that asks for non-personalized ads unless the user allowed personalized ones. */
    public static AdRequest getAdRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Any status but PERSONALIZED adds the npa=1 extra, which asks the AdMob adapter for
        // non-personalized ads. This includes UNKNOWN before the user has answered.
        if (ConsentInformation.getInstance(context).getConsentStatus() != ConsentStatus.PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}
