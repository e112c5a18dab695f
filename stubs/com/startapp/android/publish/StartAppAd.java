// Stand-in for the StartApp ads SDK (not served here): an ad that arrives on the main looper,
// never during the call that asks for it, and is used up when shown.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd {
    private boolean received;

    public StartAppAd(Context context) {
    }

    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                received = true;
                listener.onReceiveAd(new Ad());
            }
        });
    }

    /**
     * Only clears the flag; the real StartApp showAd displays the ad.
     */
    public void showAd() {
        received = false;
    }
}
