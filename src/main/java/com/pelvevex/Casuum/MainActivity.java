/*
 * Inflates the launcher layout and gives its two image tiles click handlers; each handler starts
 * one operator screen, finishes this activity, then replaces the default transition with the zoom
 * animations.
 */
package com.pelvevex.Casuum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen. The zaad tile opens the telesom screen and the edahab tile opens Somtelj; the
 * operator screens' back leads here again.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ImageView zaad = findViewById(R.id.zaad);
        final ImageView edahab = findViewById(R.id.edahab);

        zaad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, telesom.class);
                startActivity(intent);
                // Finishing takes the launcher off the back stack, so getting here again relies on
                // the operator screens starting MainActivity themselves.
                finish();
                // This runs after startActivity and finish so the zoom pair is used for this
                // switch.
                overridePendingTransition(R.anim.zoom_out, R.anim.zoom_in);
            }
        });
        edahab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Somtelj.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.zoom_out, R.anim.zoom_in);
            }
        });
    }
}
