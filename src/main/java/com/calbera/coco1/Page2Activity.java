/*
 * Drives the second numbered page, with the ad load and action bar icon set up as on the other
 * pages. Its eng1 and chi1 buttons lazily create one MediaPlayer each, for the uptownfarm English
 * and Chinese clips, and play it. Both next and prev free those two players, play the transition
 * sound on a reused third player and then open Page3Activity or Page1Activity. onDestroy frees the
 * rest.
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

public class Page2Activity extends AppCompatActivity {
    ImageView chi1,eng1;
    MediaPlayer playeren, playercn ,player;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page2);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ActionBar ac=this.getSupportActionBar();
        ac.setDisplayShowHomeEnabled(true);
        ac.setIcon(R.mipmap.ccicon);

        eng1=findViewById(R.id.eng1);
        // The English and Chinese players are independent, so tapping both lets the two clips
        // sound together. A tap while a clip is already playing leaves it running.
        eng1.setOnClickListener(view -> {
            if (playeren == null) {
                playeren = MediaPlayer.create(this, R.raw.uptownfarm);
            }
            playeren.start();
        });
        chi1=findViewById(R.id.chi1);
        chi1.setOnClickListener(view -> {
            if (playercn == null) {
                playercn = MediaPlayer.create(this, R.raw.uptownfarmcn);
            }
            playercn.start();
        });

        ImageView next = findViewById(R.id.next);
        next.setOnClickListener(view -> {

            // Freeing and nulling first stops any clip that is playing. If the user comes back to
            // this same instance, the players are then rebuilt on the next tap.
            if(playeren != null){
                playeren.release();
                playeren = null;
            }
            if(playercn != null) {
                playercn.release();
                playercn=null;
            }
            // Only the first navigation tap creates this player. Later taps call start() on the
            // same one, replaying the sound once it has finished.
            if(player == null){
                player =MediaPlayer.create(this, R.raw.space);
            }
            player.start();
            Intent intent = new Intent(Page2Activity.this, Page3Activity.class);
            startActivity(intent);
        });

        ImageView prev = findViewById(R.id.prev);
        prev.setOnClickListener(view -> {

            if(playeren != null){
                playeren.release();
                playeren = null;
            }
            if(playercn != null) {
                playercn.release();
                playercn=null;
            }
            if(player == null){
                player =MediaPlayer.create(this, R.raw.space);
            }
            player.start();
            // This opens a fresh Page1Activity above this one rather than returning to an earlier
            // instance, because this page is not finished and the intent has no flags.
            Intent intent = new Intent(Page2Activity.this, Page1Activity.class);
            startActivity(intent);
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
