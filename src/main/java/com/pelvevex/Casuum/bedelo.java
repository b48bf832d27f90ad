/*
 * Shows an amount form for one of four transfer modes named by the "KEY" extra, then sends a USSD
 * code through the phone app. onCreate reads the key once, sets the labels and the toolbar and
 * status bar colors for it, and focuses the amount field with the keyboard. The button maps the
 * key to a prefix and a number resource: "telesomusd" to 377 and "telesomshln" to 277 with the
 * telesom string, and "somtelusd" to 109 and "somtelshln" to 119 with the somtel string. It then
 * hands them to garaac, which reads the amount field itself and so relies on onCreate having set
 * amount.
 */
package com.pelvevex.Casuum;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class bedelo extends AppCompatActivity {
    ImageView callme,whatsappme;
    /**
     * Same view as amountInput; garaac reads the amount from this field when the button is tapped.
     */
    EditText	amount;

    Intent intent;
    private static final int REQUEST_CALL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bedelo);
        final String telsom = getString(R.string.telesom);
        final String somtel= getString(R.string.somtel);

        final String ournumber = getString(R.string.call);
        final String whatsap = getString(R.string.whatsapp);
        final String fariin =getString(R.string.fariin);
      final   LinearLayout toolbar=findViewById(R.id.toolbar);
        ImageView backbtn=findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(bedelo.this,MainActivity.class);
                overridePendingTransition(R.anim.zoom_out,R.anim.zoom_in);
                startActivity(intent);
                finish();

            }


        });


   final EditText amountInput= findViewById(R.id.amount);
   final TextView nambar= findViewById(R.id.numshirkad);
   final TextView nooca= findViewById(R.id.nooca);
Button sarifobtn=findViewById(R.id.sarifobtn);
        amount=findViewById(R.id.amount);



        // The extra must be present: equals is called on value in onCreate, so a null throws
        // before the screen shows. An unknown key leaves the labels unset and makes the button do
        // nothing.
        final String value =  getIntent().getStringExtra("KEY");


        amount.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a hint the system may ignore, so the keyboard is not guaranteed to
        // appear.
        imm.showSoftInput(amount, InputMethodManager.SHOW_IMPLICIT);

        sarifobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Separate ifs rather than else-if; the keys differ, so at most one branch runs
                // per tap.
                if (value.equals("telesomusd")) {

                    garaac("377", telsom);


                }

                if (value.equals("telesomshln")) {

                    garaac("277", telsom);


                }
                if (value.equals("somtelusd")) {
                   garaac ("109", somtel);


                }

                if (value.equals("somtelshln")) {

                    garaac ("119", somtel);


                }
            }

        });





        if (value.equals("telesomusd")) {

            nambar.setText(telsom);
            // Telesom keys use colorPrimaryDark for toolbar and status bar, while somtel keys use
            // colorAccent for both.
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            nambar.setText(telsom);
            nooca.setText("SARIFO TELESOM ZAAD DOLAR");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = this.getWindow();
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
            }


        }

        if (value.equals("telesomshln")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            nambar.setText(telsom);
            nooca.setText("SARIFO TELESOM ZAAD SHILIN");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = this.getWindow();
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
            }
            nambar.setText(telsom);


        }
        if (value.equals("somtelusd")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            nambar.setText(somtel);

            nooca.setText("SARIFO SOMTEL EDAHAB DOLAR");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = this.getWindow();
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorAccent));
            }
            nambar.setText(somtel);

        }

        if (value.equals("somtelshln")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            nambar.setText(somtel);
            nooca.setText("SARIFO SOMTEL EDAHAB SHILIN");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = this.getWindow();
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorAccent));
            }


        }



    }



    // Calls the USSD code *gar*xirri*amount# directly, asking for the call permission first if needed
    public void garaac(String gar,String xirri) {

        // Example: gar 377, xirri the telesom string X and amount 50 give *377*X*50#. The amount
        // is not checked, so an empty field gives *377*X*#.
        String wanka ="*" + gar+ "*" + xirri + "*" + bedelo.this.amount.getText().toString() + "#";
        // Uri.encode turns # into %23 and leaves * alone; left raw, # would start a URI fragment
        // and be cut from the dialed number.
        String USSD = "tel:" + Uri.encode(wanka);

        String suwal =  Uri.encode("#");

        if (ContextCompat.checkSelfPermission(bedelo.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            // When permission is missing, this tap only shows the request, with code 123. Nothing
            // here resends the code, so the user taps again after granting.
            ActivityCompat.requestPermissions(bedelo.this,new String[]{android.Manifest.permission.CALL_PHONE},123);

        }
        else
        {

            // ACTION_CALL places the call straight away, which is why CALL_PHONE is checked first.
            Intent intent=new Intent(Intent.ACTION_CALL);

            intent.setData(Uri.parse(USSD));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("com.android.phone.force.slot",true);
            startActivity(intent);

        }

    }


}
