package com.shop.ini.brandlist.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

/**
 * Base activity that adds no behaviour to AppCompatActivity's onCreate.
 */
public class BaseActivity extends AppCompatActivity {

    public BaseActivity() {
        // the view cache map is created but never kept
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
