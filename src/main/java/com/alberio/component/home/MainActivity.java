/*
 * Activity that, on creation, sets its content to the home_activity_main layout and adds no other
 * behavior.
 */
package com.alberio.component.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_main);
    }

}
