package com.alnedex.ui.view;

import android.app.Activity;
import android.os.Bundle;

import com.dnstatistics.sdk.mix.resources.R;

/**
 * The example: an app's screen showing both views from a layout with their attributes.
 */
public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both test classes find their views by id in this layout.
        setContentView(R.layout.example);
    }
}
