/*
 * Splash-style screen with a start button that opens whatever main activity ThemeManager reports,
 * then finishes so that Back leaves the app instead of coming back here. The action bar is hidden
 * and the status bar is made translucent, with the root view not fitting system windows, so the
 * layout draws under the status bar.
 */
package com.prinenia.dsg797.baseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.prinenia.dsg797.R;
import com.prinenia.tools.StatusBarUtil;
import com.prinenia.tools.ThemeManager;

public class LoginActivity extends AppCompatActivity {

    Button  mButtonStart = null;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);

        mButtonStart = findViewById(R.id.btn_start);
        mButtonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target class comes from ThemeManager at click time, not as a fixed class, so
                // the main screen can change with the theme.
                Class main = ThemeManager.getInstane().getMainActivity();
                startActivity(new Intent(LoginActivity.this, main));
                finish();
            }
        });

        ActionBar actionBar = getSupportActionBar();
        // The theme may not provide an action bar, and in that case getSupportActionBar returns
        // null.
        if(actionBar != null) {
            actionBar.hide();
        }

        setStatusBar();
    }


    void  setStatusBar(){
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
    }
}
