package com.dorvetor.lockscreenpasscode.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dorvetor.lockscreenpasscode.BaseAppCompatActivity
import com.dorvetor.lockscreenpasscode.R

import unnamed.AppPreferences

/**
 * Intro shown once on a fresh install (from the splash or after the first language choice).
 * Start marks it shown and goes on to the home screen.
 */
class IntroActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        findViewById<View>(R.id.btnStart).setOnClickListener {
            // The flag is set before leaving, so the intro is not shown again; finish() keeps it
            // off the back stack.
            AppPreferences.getInstance(this).isIntroShown = true
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
