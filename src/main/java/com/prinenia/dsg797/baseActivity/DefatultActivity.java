/*
 * Entry screen that only forwards to LoginActivity: it sets its layout, starts the login screen
 * and finishes at once, so Back does not return here.
 */
package com.prinenia.dsg797.baseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prinenia.dsg797.R;

public class DefatultActivity extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_default);

        startActivity(new Intent(this, LoginActivity.class));
        // Finishing right after startActivity removes this screen from the back stack.
        finish();
    }
}
