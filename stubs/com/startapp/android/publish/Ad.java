// Stand-in for the StartApp ads SDK (not served here): an ad, with nothing in it.
package com.startapp.android.publish;

public class Ad {
}
