/*
 * Main menu screen that shows ads and sends button taps to five content screens and a store
 * search. onCreate wires everything in one pass: a banner, a StartApp ad that is shown as soon as
 * it arrives, and one reusable interstitial whose loading and showing are split between
 * loadInterstitial and showInterstitial. Each menu button plays its own MediaPlayer copy of the
 * same tip sound, starts its target screen, then either requests a new interstitial or shows the
 * loaded one. All eleven players are kept so onDestroy can release them, and the back key asks for
 * confirmation before finishing.
 */
package valvorio.trickfortekken3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class aktivitasmain extends AppCompatActivity {

    /**
     * Each btnN field is used for both the image and the text button of one screen, so after
     * onCreate it refers to the second view found.
     */
    private Button btn1;
    ProgressBar myprogressBar;

    TextView
            progressingTextView;
    Handler
            progressHandler =
            new Handler();
    int
            i = 0;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private Button btn5;
    private Button btn6;
    private MediaPlayer player;
    /**
     * Filled at the end of onCreate with all eleven per-button players; onDestroy walks it to
     * release them.
     */
    private MediaPlayer[] sounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aktif);


        // The banner in the layout gets a default request with no targeting, and nothing touches
        // it afterwards.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // startapp
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad arg0) {
                // The StartApp ad is shown whenever it arrives, with no check of what the user is
                // doing at that moment.
                startAppAd.showAd();
                // Uses mInterstitialAd, which is only assigned below; this callback needs that
                // assignment to have happened before it runs. Asks for the next interstitial, so
                // a later show can find a loaded ad.
                loadInterstitial();
            }


            // A failed StartApp load is ignored and no retry is made; the menu works without it.
            @Override
            public void onFailedToReceiveAd(Ad arg0) {
            }
        });


        // One interstitial object serves the whole activity; each later load asks for a new ad on
        // this same object.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Every callback is empty, so loading, failing and closing change no state here; new
        // requests come only from button taps, the StartApp callback and startup.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.

            }

            @Override
            public void onAdClosed() {


            }
        });
        // First load at startup, so the earliest tap that calls showInterstitial can find an ad
        // ready.
        loadInterstitial();


        btn1 = findViewById(R.id.buttonimg1);

        // Each button gets its own player for the same sound, so taps on different buttons never
        // share playback state.
        final
        MediaPlayer
                mpa =
                MediaPlayer.create(aktivitasmain.this, R.raw.soundtips);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                Intent intent = new Intent(aktivitasmain.this, siji.class);
                // The sound starts before the new screen opens, and the player is never reset or
                // paused here.
                mpa.start();
                startActivity(intent);
                // Both siji buttons only request a new interstitial and never show one; the show
                // path belongs to one button each for loro, telu, papat and lima.
                loadInterstitial();

            }
        });

        // Reassigning btn1 does not detach the listener set above; it stays on the image view, and
        // this second view gets its own.
        btn1 = findViewById(R.id.button);

        final
        MediaPlayer
                mpb =
                MediaPlayer.create(aktivitasmain.this, R.raw.soundtips);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(aktivitasmain.this, siji.class);
                mpb.start();

                startActivity(intent);
                loadInterstitial();

            }
        });


        btn2 = findViewById(R.id.buttonimg2);
        final
        MediaPlayer
                mpc =
                MediaPlayer.create(aktivitasmain.this, R.raw.soundtips);

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(aktivitasmain.this, loro.class);
                mpc.start();

                startActivity(intent);
                loadInterstitial();

            }
        });


        btn2 = findViewById(R.id.button2);

        final
        MediaPlayer
                mpd =
                MediaPlayer.create(aktivitasmain.this, R.raw.soundtips);

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(aktivitasmain.this, loro.class);
                mpd.start();

                startActivity(intent);
                // Shows only if an earlier load finished; otherwise the tap just opens the screen,
                // and no new request is made on this path.
                showInterstitial();

            }
        });

        btn3 = findViewById(R.id.buttonimg3);

        final
        MediaPlayer
                mpe =
                MediaPlayer.create(aktivitasmain.this, R.raw.soundtips);

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(aktivitasmain.this, telu.class);
                mpe.start();

                startActivity(intent);
                loadInterstitial();

            }
        });

        btn3 = findViewById(R.id.button3);

        final
        MediaPlayer
                mpf =
                MediaPlayer.create(aktivitasmain.this, R.raw.soundtips);

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                Intent intent = new Intent(aktivitasmain.this, telu.class);
                mpf.start();

                startActivity(intent);
                showInterstitial();

            }
        });


        btn4 = findViewById(R.id.buttonimg4);

        final
        MediaPlayer
                mpg =
                MediaPlayer.create(aktivitasmain.this, R.raw.soundtips);

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                Intent intent = new Intent(aktivitasmain.this, papat.class);
                mpg.start();

                startActivity(intent);
                loadInterstitial();

            }
        });

        btn4 = findViewById(R.id.button4);

        final
        MediaPlayer
                mph =
                MediaPlayer.create(aktivitasmain.this, R.raw.soundtips);

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                Intent intent = new Intent(aktivitasmain.this, papat.class);
                mph.start();

                startActivity(intent);
                showInterstitial();


            }
        });


        btn5 = findViewById(R.id.buttonimg5);

        final
        MediaPlayer
                mpi =
                MediaPlayer.create(aktivitasmain.this, R.raw.soundtips);

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                Intent intent = new Intent(aktivitasmain.this, lima.class);
                mpi.start();

                startActivity(intent);
                // For lima the roles flip: the image button shows the interstitial and the text
                // button requests one.
                showInterstitial();


            }
        });

        btn5 = findViewById(R.id.button5);

        final
        MediaPlayer
                mpj =
                MediaPlayer.create(aktivitasmain.this, R.raw.soundtips);

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                Intent intent = new Intent(aktivitasmain.this, lima.class);
                mpj.start();

                startActivity(intent);
                loadInterstitial();



            }
        });


        btn6 = findViewById(R.id.buttonlebih);

        final
        MediaPlayer
                mpk =
                MediaPlayer.create(aktivitasmain.this, R.raw.soundtips);

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                Intent
                        intent =
                        new Intent(Intent.ACTION_VIEW);
                // Opens a store search through an ACTION_VIEW intent on the market scheme, rather
                // than another activity of this app.
                intent.setData(Uri.parse("market://search?q=pub:Sample Apps"));
                mpk.start();
                startActivity(intent);

                loadInterstitial();


            }


        });

        // Built after every player exists, in button order; MediaPlayer.create returns null when
        // creation fails, which is why onDestroy checks each entry.
        sounds = new MediaPlayer[]{mpa, mpb, mpc, mpd, mpe, mpf, mpg, mph, mpi, mpj, mpk};

    }

    @Override
    protected void onDestroy() {
        // Releasing frees the native playback resources of each player, including any still
        // playing, before the activity goes away.
        for (MediaPlayer sound : sounds) {
            if (sound != null) sound.release();
        }
        super.onDestroy();
    }

    /**
     * Never loads on its own: after a show, isLoaded turns false until some other path calls
     * loadInterstitial, so repeated show-only taps get no ad.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }

    /**
     * Builds a new default request each call; mInterstitialAd must already be assigned in
     * onCreate, or the call fails on the null field.
     */
    private void loadInterstitial() {
        // Load the ad
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    /** Asks for confirmation before leaving the activity */
    @Override
    public void onBackPressed() {
        // Replaces the default back action, so back alone never closes the menu; "No" passes a
        // null listener, which just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit!")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shows the interstitial only if one is loaded, then finishes right away
                        // without waiting for the ad to be closed.
                        showInterstitial();
                        finish();
                    }

                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Initialized with this when the activity object is constructed, before onCreate uses it,
     * whatever its position in the class.
     */
    private StartAppAd startAppAd = new StartAppAd(this); // declare ad variable


    /**
     * Assigned in onCreate and shared by loadInterstitial, showInterstitial and the exit dialog.
     */
    private InterstitialAd mInterstitialAd;
}
