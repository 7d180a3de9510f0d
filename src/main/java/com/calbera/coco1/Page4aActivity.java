/*
 * Shows one book page with an ad banner and plays its narration: eng1 plays an English clip and
 * chi1 a Chinese one, each player built on first tap and reused. The next and prev images release
 * both narration players, play a shared page-turn sound and open Page4bActivity or Page4Activity.
 * The three MediaPlayer fields are the listeners' only shared state, and onDestroy frees any that
 * still exist.
 */
package com.calbera.coco1;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Page4aActivity extends AppCompatActivity {

    /**
     * Page-turn sound, made on the first next or prev tap and not released there, so it keeps
     * playing as the new page opens.
     */
    MediaPlayer player;
    /**
     * Null until eng1 or chi1 is first tapped, and reset to null on leaving, so fresh players are
     * built if this page is shown again.
     */
    MediaPlayer playeren;
    MediaPlayer playercn;
    ImageView eng1, chi1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page4a);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //shows the logo next to app name on the title bar
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowHomeEnabled(true);
        bar.setIcon(R.mipmap.ccicon);

        eng1 = findViewById(R.id.eng1);
        // After a clip ends, start plays it again from the beginning; neither button stops the
        // other, so both languages can overlap.
        eng1.setOnClickListener(v -> {
            if(playeren == null){
                playeren = MediaPlayer.create(this, R.raw.page4a);
            }
            playeren.start();
        });

        chi1 = findViewById(R.id.chi1);
        chi1.setOnClickListener(v -> {
            if(playercn == null){
                playercn = MediaPlayer.create(this, R.raw.page4acn);
            }
            playercn.start();
        });

        ImageView next = findViewById(R.id.next);
        next.setOnClickListener(v -> {
            // Release stops the narration at once so it does not run over the next page.
            if(playeren != null){
                playeren.release();
                playeren = null;
            }
            if(playercn != null){
                playercn.release();
                playercn = null;
            }
            if(player == null){
                player = MediaPlayer.create(this, R.raw.space);
            }
            player.start();
            // finish is not called, so navigating does not end this page; its page-turn player is
            // freed only when onDestroy runs.
            Intent intent4b = new Intent(this, Page4bActivity.class);
            startActivity(intent4b);
        });

        ImageView prev = findViewById(R.id.prev);
        prev.setOnClickListener(v -> {
            if(playeren != null){
                playeren.release();
                playeren = null;
            }
            if(playercn != null){
                playercn.release();
                playercn = null;
            }
            if(player == null){
                player = MediaPlayer.create(this, R.raw.space);
            }
            player.start();
            Intent intent4 = new Intent(this, Page4Activity.class);
            startActivity(intent4);
        });


    }




    @Override
    protected void onDestroy() {
        // Back or finish ends this page: stop its clips and free the players it still holds.
        if(playeren != null){
            playeren.release();
        }
        if(playercn != null){
            playercn.release();
        }
        if(player != null){
            player.release();
        }
        super.onDestroy();
    }
}
