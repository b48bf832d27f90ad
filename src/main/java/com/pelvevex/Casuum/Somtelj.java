/*
 * Builds a menu screen whose taps start other screens or outside apps: a share sheet with the
 * store link, the aboutme screen, the phone dialer, a chat link limited to the com.whatsapp
 * package, and bedelo with a "KEY" extra of "somtelusd" or "somtelshln". bedelo uses that key to
 * pick its USSD prefix and labels. The zaad and edahab images open the telesom screen or reopen
 * this one, finishing the current instance each time. Back always leads to MainActivity.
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

public class Somtelj extends AppCompatActivity {
 ImageView callme,whatsappme;
 /**
  * Static, so every instance of this class shares it; it stays null until the first share tap
  * fills it.
  */
 public static String PACKAGE_NAME;

 Intent intent;
 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.somtel);
  setTitle("somtel");
  callme=findViewById(R.id.callme);
  whatsappme=findViewById(R.id.whatsappme);
  final String telesom = getString(R.string.telesom);
  final String somtel= getString(R.string.somtel);

  final String ournumber = getString(R.string.call);
  final String whatsap = getString(R.string.whatsapp);
  final String shareme = getString(R.string.share);
  final String fariin =getString(R.string.fariin);
  ImageButton share =findViewById(R.id.share);
  share.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {

    PACKAGE_NAME = getApplicationContext().getPackageName();

    Intent shareIntent = new Intent();
    shareIntent.setAction( Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    // With the package name com.pelvevex.Casuum the text becomes the share string, a space, then
    // the store link ending in ?id=com.pelvevex.Casuum.
    shareIntent.putExtra(Intent.EXTRA_TEXT, shareme + " " +"https://play.google.com/store/apps/details?id="+ PACKAGE_NAME);
    startActivity(Intent.createChooser(shareIntent, "Share" ));
   }
  });

  ImageView about =findViewById(R.id.about);
  about.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent=new Intent(Somtelj.this,aboutme.class);

    startActivity(intent);
    finish();
    // Called after startActivity and finish so the zoom pair animates this switch in place of the
    // default transition.
    overridePendingTransition(R.anim.zoom_out,R.anim.zoom_in);
   }
  });

  callme.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // ACTION_DIAL only fills in the dialer and the user still presses call, so no CALL_PHONE
    // permission is needed here.
    intent = new Intent(Intent.ACTION_DIAL);
    intent.setData(Uri.parse("tel:" +ournumber ));
    startActivity(intent);

   }
  });
  whatsappme.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // The fariin string is appended after '?' without encoding, so that resource must already be
    // valid query text.
    Uri uri = Uri.parse("https://wa.me/"+whatsap+"?"+fariin);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // Pinning the package means the link never opens in a browser; with no com.whatsapp app
    // installed, startActivity throws ActivityNotFoundException.
    intent.setPackage("com.whatsapp");
    startActivity(intent);
   }
  });
  // setStatusBarColor exists only from API 21, hence the guard.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
   Window window = this.getWindow();
   window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorAccent));
  }
  overridePendingTransition(R.anim.zoom_in,R. anim.zoom_out);

  final ImageView zaad= findViewById(R.id.zaad);
  final ImageView edahab= findViewById(R.id.edahab);

  final ImageView smtshln= findViewById(R.id.smtshln);

  final ImageView smtusd= findViewById(R.id.smtusd);

  smtusd.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent=new Intent(getBaseContext(),bedelo.class);
    // bedelo compares this string with equals, so it must match one of its four keys exactly.
    intent.putExtra("KEY","somtelusd");


    startActivity(intent);

   }
  });
  smtshln.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent=new Intent(getBaseContext(),bedelo.class);
    intent.putExtra("KEY","somtelshln");


    startActivity(intent);
   }
  });

  zaad.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent=new Intent(Somtelj.this,telesom.class);

    startActivity(intent);
    // Finishing here keeps a single menu screen on the back stack when switching to telesom.
    finish();
    overridePendingTransition(R.anim.zoom_out,R.anim.zoom_in);


   }
  });
  edahab.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent=new Intent(Somtelj.this,Somtelj.class);
    startActivity(intent);
    finish();
    overridePendingTransition(R.anim.zoom_out,R.anim.zoom_in);

   }
  });


 }


 @Override
 public void onBackPressed() {
  // super.onBackPressed already finishes this screen; starting MainActivity afterwards makes back
  // land on the main screen even when that screen is not below on the stack.
  super.onBackPressed();
  Intent intent=new Intent(Somtelj.this,MainActivity.class);
  overridePendingTransition(R.anim.zoom_in,R. anim.zoom_out);

  startActivity(intent);
  finish();

 }
}
