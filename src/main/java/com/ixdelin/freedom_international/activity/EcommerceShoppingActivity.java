package com.ixdelin.freedom_international.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen the checkout opens; its content is not part of this code.
 */
public class EcommerceShoppingActivity extends AppCompatActivity {
}
