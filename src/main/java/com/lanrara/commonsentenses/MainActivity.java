/*
 * Shows the launcher layout and creates one TextToSpeech in a static field that other screens read
 * to speak. Two buttons each start one screen by its class. Every onCreate replaces the shared
 * engine with a new one.
 */
package com.lanrara.commonsentenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

/**
 * The launcher: sets up the text-to-speech that the rows' speak buttons use and opens the idiom
 * screen and the download screen.
 */
public class MainActivity extends Activity {
    /**
     * Null until MainActivity has been created once; each later creation puts a new engine here.
     */
    public static TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // US English is set only when the engine reports SUCCESS; on any other status no
                // language is set.
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.US);
                }
            }
        });

        findViewById(R.id.btnMainIdiom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, IdiomActivity.class));
            }
        });
        findViewById(R.id.btnMainDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, DownloadActivity.class));
            }
        });
    }
}
