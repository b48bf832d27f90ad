/*
 * Shows an about screen with four actions. The back image and the system back button each start
 * MainActivity and finish this screen. A dial button prefills the number from the call resource,
 * and a chat button opens a wa.me link in the com.whatsapp app.
 */
package com.pelvevex.Casuum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class aboutme extends AppCompatActivity {
    ImageView callme,whatsappme;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutme);
        ImageView backbtn=findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(aboutme.this,MainActivity.class);
                overridePendingTransition(R.anim.zoom_out,R.anim.zoom_in);

                startActivity(intent);
                finish();

            }


        });
            callme=findViewById(R.id.callme);
            whatsappme=findViewById(R.id.whatsappme);
        final String telesom = getString(R.string.telesom);
        final String somtel= getString(R.string.somtel);

        final String ournumber = getString(R.string.call);
        final String whatsap = getString(R.string.whatsapp);
        final String fariin =getString(R.string.fariin);


        callme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the intent field; ACTION_DIAL prefills the dialer without placing the
                    // call.
                    intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" +ournumber ));
                    startActivity(intent);

                }
            });
            whatsappme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("https://wa.me/"+whatsap+"?"+fariin);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // With no other target allowed, a device lacking com.whatsapp makes
                    // startActivity throw ActivityNotFoundException.
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                }
            });


}

    @Override
        public void onBackPressed() {
            // Back starts MainActivity explicitly, so it returns there whichever screen opened
            // this one.
            super.onBackPressed();
            Intent intent=new Intent(aboutme.this,MainActivity.class);
            overridePendingTransition(R.anim.zoom_in,R. anim.zoom_out);

            startActivity(intent);
            finish();

        }
    }
