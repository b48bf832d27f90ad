/*
 * Shows the same amount form as bedelo, keyed by the "KEY" extra with the same four values,
 * prefixes and number resources, but sends through the dialer. onCreate sets the labels and status
 * bar color for the key and raises the keyboard on the amount field. The button calls garaac,
 * which opens the dialer with the USSD code filled in so the user confirms the call. When the
 * amount is blank it shows a toast instead.
 */
package com.pelvevex.Casuum;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class sarifo extends AppCompatActivity {
Intent intent;
/**
 * Set in onCreate and read by garaac on each tap.
 */
EditText	amount;
TextView nooca;
Toolbar toolbar;
public static String PACKAGE_NAME;

    private static final int REQUEST_CALL = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sarifo);

        amount= findViewById(R.id.amount);
        final TextView nambar= findViewById(R.id.numshirkad);
        final TextView nooca= findViewById(R.id.nooca);
       Button sarifobtn=findViewById(R.id.sarifobtn);
       TextView lacagta=findViewById(R.id.amount);
       final String telsom = getString(R.string.telesom);
        final String somtel= getString(R.string.somtel);
         amount.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(amount, InputMethodManager.SHOW_IMPLICIT);

        // Must be non-null: each comparison calls equals on it, so a launch without the extra
        // throws in onCreate.
        final String value = getIntent().getStringExtra("KEY") ;

        sarifobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each key picks a prefix and number resource; since the keys differ, at most one
                // of these calls runs.
                if (value.equals("telesomusd")) {

                    garaac("377", telsom);


                }
                if (value.equals("telesomshln")) {

                    garaac("277", telsom);


                }
                if (value.equals("somtelusd")) {

                    garaac("109", somtel);


                }
                if (value.equals("somtelshln")) {

                    garaac("119", somtel);


                }

            }

        });
        // Telesom keys color the status bar colorPrimaryDark and somtel keys colorAccent; the
        // guard is needed because setStatusBarColor begins at API 21.
        if (value.equals("telesomusd")) {

            nambar.setText(telsom);
            nambar.setText(telsom);
            nooca.setText("SARIFO TELESOM ZAAD DOLAR");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = this.getWindow();
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
            }


        }

        if (value.equals("telesomshln")) {

            nambar.setText(telsom);
            nooca.setText("SARIFO TELESOM ZAAD SHILIN");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = this.getWindow();
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
            }
            nambar.setText(telsom);


        }
        if (value.equals("somtelusd")) {

            nambar.setText(somtel);
            nooca.setText("SARIFO SOMTEL EDAHAB DOLAR");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = this.getWindow();
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorAccent));
            }
            nambar.setText(somtel);

        }

        if (value.equals("somtelshln")) {

            nambar.setText(somtel);
            nooca.setText("SARIFO SOMTEL EDAHAB SHILIN");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = this.getWindow();
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorAccent));
            }


        }
    }
    // Opens the dialer with the USSD code *gar*xirri*amount#, or asks for an amount when empty
    public void garaac(String gar,String xirri) {

        String waddo=amount.getText().toString();
        // trim makes an amount of only spaces count as empty too.
        if (waddo.trim().isEmpty())
        {
            Toast.makeText(sarifo.this,"FADLAN LACAGTA GELI",Toast.LENGTH_LONG).show();

        }
        else {

            // ACTION_DIAL needs no CALL_PHONE permission, unlike the direct call in bedelo.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The untrimmed text is used: amount 20 with gar 119 and somtel string S gives
            // *119*S*20#, and an amount of " 20" keeps its space.
            String code = "*"+gar+"*" +xirri+"*" + waddo+"#";
            // Encoding keeps # as %23 so it is not read as a URI fragment and dropped.
            String ussd = "tel:"+ Uri.encode(code);



            intent.setData(Uri.parse(ussd));
            startActivity(intent);

        }
    }


}
