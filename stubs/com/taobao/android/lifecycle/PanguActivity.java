/*
 * Stand-in for the maker's activity life cycle library (outside code, not available): the base
 * activity of its screens, a plain AppCompatActivity here.
 */
package com.taobao.android.lifecycle;

import android.support.v7.app.AppCompatActivity;

public class PanguActivity extends AppCompatActivity {
}
