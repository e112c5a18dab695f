// Stand-in for the StartApp ads SDK (not served here): an ad that arrives on the main looper,
// never during the call that asks for it.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveAd(new Ad());
            }
        });
    }
}
