package com.zentanex.social.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by app.social.ui.IntiClickListener.
 */
public class IntiActivity extends AppCompatActivity {
}
