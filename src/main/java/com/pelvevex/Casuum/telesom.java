/*
 * Builds the menu screen for the telesom pair of modes, in the same shape as Somtelj. It offers a
 * share sheet with the store link, aboutme, the dialer, a com.whatsapp chat link, and bedelo
 * opened with "telesomusd" from tusd or "telesomshln" from tshln. zaad reopens this screen and
 * edahab switches to Somtelj, each finishing the current instance so only one menu screen stays on
 * the stack. Back always starts MainActivity.
 */
package com.pelvevex.Casuum;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class telesom extends AppCompatActivity {
    ImageView callme, whatsappme;
    /**
     * A separate static from Somtelj.PACKAGE_NAME; it stays null until a share tap here assigns
     * it.
     */
    public static String PACKAGE_NAME;

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telesom);
        setTitle("telesom");

        callme = findViewById(R.id.callme);
        whatsappme = findViewById(R.id.whatsappme);
        final String telesom = getString(R.string.telesom);
        final String somtel = getString(R.string.somtel);
        final String ournumber = getString(R.string.call);
        final String whatsap = getString(R.string.whatsapp);
        final String fariin = getString(R.string.fariin);
        final String shareme = getString(R.string.share);
        ImageButton share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at tap time, so the link names the installed package, for example
                // ?id=com.pelvevex.Casuum for this build.
                PACKAGE_NAME = getApplicationContext().getPackageName();

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareme + " " + "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME);
                // createChooser shows the app picker on every share in place of a saved default.
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });

        ImageView about = findViewById(R.id.about);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(telesom.this, aboutme.class);

                startActivity(intent);
                // Finishing means aboutme replaces this screen, and the back action of aboutme
                // goes to MainActivity.
                finish();
                overridePendingTransition(R.anim.zoom_out, R.anim.zoom_in);
            }
        });


        callme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Assigns the shared intent field; the dialer opens with the number but the user
                // must press call.
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + ournumber));
                startActivity(intent);

            }
        });
        whatsappme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fariin goes after '?' as it is, so the resource must already be URL query text.
                Uri uri = Uri.parse("https://wa.me/" + whatsap + "?" + fariin);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // With the package pinned, a device without com.whatsapp gets
                // ActivityNotFoundException rather than a browser.
                intent.setPackage("com.whatsapp");

                startActivity(intent);
            }
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // colorPrimaryDark matches the color bedelo uses for the telesom keys.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }


        final ImageView tusd = findViewById(R.id.tusd);
        final ImageView tshln = findViewById(R.id.tshln);
        tusd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), bedelo.class);
                // bedelo maps this key to prefix 377 and the telesom number string.
                intent.putExtra("KEY", "telesomusd");

                startActivity(intent);


            }
        });
        tshln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), bedelo.class);
                // bedelo maps this key to prefix 277 and the same number string.
                intent.putExtra("KEY", "telesomshln");
                startActivity(intent);
            }
        });

        // Run in onCreate, this sets the zoom animation for entering this screen.
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);

        final ImageView zaad = findViewById(R.id.zaad);
        final ImageView edahab = findViewById(R.id.edahab);


        zaad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new instance of this same screen and finishes the current one.
                Intent intent = new Intent(telesom.this, telesom.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.zoom_out, R.anim.zoom_in);


            }
        });
        edahab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(telesom.this, Somtelj.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.zoom_out, R.anim.zoom_in);
            }

        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen; MainActivity is then started so back reaches
        // it even if some other screen was below.
        Intent intent = new Intent(telesom.this, MainActivity.class);
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);

        startActivity(intent);
        finish();

    }
}
