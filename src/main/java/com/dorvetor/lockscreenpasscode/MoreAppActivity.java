/*
 * Shows a dialog-style screen of six other apps, each as an icon, a label and a tappable row, and
 * opens the chosen app's page in the store. onCreate binds the views and fills the six slots with
 * a default list. It then draws a random number from 0 to 2, which may overwrite all six slots
 * with one of two other lists. The six click listeners read the public package-name fields only
 * when tapped, so the store link uses whatever onCreate wrote last. The two bottom buttons leave
 * the screen.
 */
package com.dorvetor.lockscreenpasscode;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

import unnamed.MoreAppExitClickListener;

public class MoreAppActivity extends Activity {
	
	private TextView buttonOk;
	private TextView buttonCancel;
	
	private ImageView imageMoreApp1;
	private LinearLayout buttonMoreApp1;
	private TextView labelMoreApp1;
	/**
	 * Holds a store package name, not a full link; the row's listener adds the market details
	 * prefix at click time. The field is public, so it can be read or changed from outside before
	 * a tap.
	 */
	public String moreAppUrl1;
	
	private ImageView imageMoreApp2;
	private LinearLayout buttonMoreApp2;
	private TextView labelMoreApp2;
	public String moreAppUrl2;
	
	private ImageView imageMoreApp3;
	private LinearLayout buttonMoreApp3;
	private TextView labelMoreApp3;
	public String moreAppUrl3;
	
	private ImageView imageMoreApp4;
	private LinearLayout buttonMoreApp4;
	private TextView labelMoreApp4;
	public String moreAppUrl4;
	
	private ImageView imageMoreApp5;
	private LinearLayout buttonMoreApp5;
	private TextView labelMoreApp5;
	public String moreAppUrl5;
	
	private ImageView imageMoreApp6;
	private LinearLayout buttonMoreApp6;
	private TextView labelMoreApp6;
	public String moreAppUrl6;
	
	public String moreAppUrl7;
	
	/**
	 * Drawn once per onCreate, in the range 0 to 2; 0 and 1 pick the two other lists and 2 keeps
	 * the default list.
	 */
	private int moreAppIndex;
	
	/**
	 * Holds the same "MY_PREFS" name that the two passcode activities declare in their own
	 * PREFS_NAME fields.
	 */
	static public String PREFS_NAME = "MY_PREFS";
	/**
	 * Assigned only through setPrefs, since it is private and nothing else in this class writes
	 * it, so it is null until a caller uses that method.
	 */
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// Must run before setContentView; requesting a window feature after content has been added
		// throws at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout has to contain every id looked up below; a missing id makes findViewById
		// return null, and the setText or setImageResource calls that follow would then throw a
		// NullPointerException.
		setContentView(R.layout.more_app_dialog);
		
		buttonOk = (TextView) findViewById(R.id.btn_ok);
		buttonCancel = (TextView) findViewById(R.id.btn_cancel);
		
		imageMoreApp1 = (ImageView) findViewById(R.id.more_app_1);
		imageMoreApp2 = (ImageView) findViewById(R.id.more_app_2);
		imageMoreApp3 = (ImageView) findViewById(R.id.more_app_3);
		imageMoreApp4 = (ImageView) findViewById(R.id.more_app_4);
		imageMoreApp5 = (ImageView) findViewById(R.id.more_app_5);
		imageMoreApp6 = (ImageView) findViewById(R.id.more_app_6);
		
		buttonMoreApp1 = (LinearLayout) findViewById(R.id.more_app_1_btn);
		buttonMoreApp2 = (LinearLayout) findViewById(R.id.more_app_2_btn);
		buttonMoreApp3 = (LinearLayout) findViewById(R.id.more_app_3_btn);
		buttonMoreApp4 = (LinearLayout) findViewById(R.id.more_app_4_btn);
		buttonMoreApp5 = (LinearLayout) findViewById(R.id.more_app_5_btn);
		buttonMoreApp6 = (LinearLayout) findViewById(R.id.more_app_6_btn);
		
		labelMoreApp1 = (TextView) findViewById(R.id.text_app_1);
		labelMoreApp2 = (TextView) findViewById(R.id.text_app_2);
		labelMoreApp3 = (TextView) findViewById(R.id.text_app_3);
		labelMoreApp4 = (TextView) findViewById(R.id.text_app_4);
		labelMoreApp5 = (TextView) findViewById(R.id.text_app_5);
		labelMoreApp6 = (TextView) findViewById(R.id.text_app_6);

		// List app
	    moreAppUrl1 = "com.exampledev.alarmlock";
	    // The default list stays on screen when the random pick below is 2.
	    labelMoreApp1.setText(R.string.more_alarm);
		imageMoreApp1.setImageResource(R.drawable.more_alarm);
	    
	    moreAppUrl2 = "com.exampledev.callrecording";
	    labelMoreApp2.setText(R.string.more_call_recorder);
	    imageMoreApp2.setImageResource(R.drawable.more_call_recorder);
	    
	    moreAppUrl3 = "com.thinksimple.calculator";
	    labelMoreApp3.setText(R.string.more_calculator);
	    imageMoreApp3.setImageResource(R.drawable.more_calculator);
	    
	    moreAppUrl4 = "com.kunkunnapps.musicplayer";
	    labelMoreApp4.setText(R.string.more_mp3);
	    imageMoreApp4.setImageResource(R.drawable.more_mp3);
	    
	    moreAppUrl5 = "com.dorvetor.lockscreenphoto";
	    labelMoreApp5.setText(R.string.more_lock_photo);
	    imageMoreApp5.setImageResource(R.drawable.more_dorvetor_photo);
	    
	    moreAppUrl6 = "com.kunkunnapps.photoflower";
	    labelMoreApp6.setText(R.string.more_photo_frame);
	    imageMoreApp6.setImageResource(R.drawable.more_photo_frame);
	    
	    // nextInt(3) returns 0, 1 or 2 with equal odds, so each of the three lists shows about one
	    // time in three; for example, a draw of 2 matches neither branch and leaves the list set
	    // above.
	    moreAppIndex = new Random().nextInt(3);
	    
	    // Each branch rewrites all three parts of every slot (package, label and icon), so a slot
	    // never mixes an entry from one list with an entry from another.
	    if ( moreAppIndex == 0 ) {
	       moreAppUrl1 = "com.dorvetor.lovelockscreen";
		   labelMoreApp1.setText(R.string.more_lock_photo);
		   imageMoreApp1.setImageResource(R.drawable.more_pattern_photo);
		    
		   moreAppUrl2 = "com.dorvetor.todolist";
		   labelMoreApp2.setText(R.string.more_todo_list);
		   imageMoreApp2.setImageResource(R.drawable.more_todo_list);
		    
		   moreAppUrl3 = "com.thinksimple.fractionplus";
		   labelMoreApp3.setText(R.string.more_calculator_fraction);
		   imageMoreApp3.setImageResource(R.drawable.more_calculator_fraction);
		    
		   moreAppUrl4 = "com.dorvetor.audiorecorder";
		   labelMoreApp4.setText(R.string.more_voicerecorder);
		   imageMoreApp4.setImageResource(R.drawable.more_voice_recorder);
		    
		   moreAppUrl5 = "com.thinksimple.videoslide";
		   labelMoreApp5.setText(R.string.more_video_slide);
		   imageMoreApp5.setImageResource(R.drawable.more_video_slide);
		    
		   moreAppUrl6 = "com.dorvetor.mp3player";
		   labelMoreApp6.setText(R.string.more_mp3);
		   imageMoreApp6.setImageResource(R.drawable.more_mp3_dorvetor);
	    } else if ( moreAppIndex == 1 ) {
		   moreAppUrl1 = "com.exampledev.callrecording";
		   labelMoreApp1.setText(R.string.more_call_recorder);
		   imageMoreApp1.setImageResource(R.drawable.more_call_recorder);
		    
		   moreAppUrl2 = "com.thinksimple.fractionplus";
		   labelMoreApp2.setText(R.string.more_calculator_fraction);
		   imageMoreApp2.setImageResource(R.drawable.more_calculator_fraction);
		    
		   moreAppUrl3 = "com.exampledev.alarmlock";
		   labelMoreApp3.setText(R.string.more_alarm);
		   imageMoreApp3.setImageResource(R.drawable.more_alarm);
		    
		   moreAppUrl4 = "com.kunkunnapps.musicplayer";
		   labelMoreApp4.setText(R.string.more_mp3);
		   imageMoreApp4.setImageResource(R.drawable.more_mp3);
		    
		   moreAppUrl5 = "com.dorvetor.lockscreenpattern";
		   labelMoreApp5.setText(R.string.more_lock_screen_pattern);
		   imageMoreApp5.setImageResource(R.drawable.more_lock_pattern);
		    
		   moreAppUrl6 = "com.kunkunnapps.photocollage";
		   labelMoreApp6.setText(R.string.more_photo_collage);
		   imageMoreApp6.setImageResource(R.drawable.more_photo_collage);
	    }
	       
	    // The six row listeners share one pattern and differ only in the field they read, so a
	    // change to the fallback steps has to be made in all six.
	    buttonMoreApp1.setOnClickListener( new View.OnClickListener() {
	    	public void onClick(View v) {
	    		try {
		            // The market: scheme resolves only when an installed store app handles it;
		            // otherwise startActivity throws ActivityNotFoundException and the web
		            // fallback runs.
		            Intent i4 = new Intent( Intent.ACTION_VIEW);
		            i4.setData( Uri.parse("market://details?id=" + moreAppUrl1));
		            startActivity(i4);
		        } catch (android.content.ActivityNotFoundException anfe) {
		            try {
		                // With no store app, the browser opens a web search for the publisher's
		                // apps instead of a single app's page.
		                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\""));
		                startActivity(intent);
		            } catch (android.content.ActivityNotFoundException anfee) {
		                // Starts the same web intent again, with no catch around it, so a second
		                // ActivityNotFoundException leaves this listener.
		                startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\"")));
		    	    }
		        }  
	    	}
	    });
		
	    // Same three-step fallback as the first row, reading moreAppUrl2.
	    buttonMoreApp2.setOnClickListener( new View.OnClickListener() {
	    	public void onClick(View v) {
	    		try {
		            Intent i4 = new Intent( Intent.ACTION_VIEW);
		            i4.setData( Uri.parse("market://details?id=" + moreAppUrl2));
		            startActivity(i4);
		        } catch (android.content.ActivityNotFoundException anfe) {
		            try {
		                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\""));
		                startActivity(intent);
		            } catch (android.content.ActivityNotFoundException anfee) {
		                startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\"")));
		    	    }
		        }  
	    	}
	    });
	    
	    // Same flow, reading moreAppUrl3.
	    buttonMoreApp3.setOnClickListener( new View.OnClickListener() {
	    	public void onClick(View v) {
	    		try {
		            Intent i4 = new Intent( Intent.ACTION_VIEW);
		            i4.setData( Uri.parse("market://details?id=" + moreAppUrl3));
		            startActivity(i4);
		        } catch (android.content.ActivityNotFoundException anfe) {
		            try {
		                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\""));
		                startActivity(intent);
		            } catch (android.content.ActivityNotFoundException anfee) {
		                startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\"")));
		    	    }
		        }  
	    	}
	    });
	    
	    // Same flow, reading moreAppUrl4.
	    buttonMoreApp4.setOnClickListener( new View.OnClickListener() {
	    	public void onClick(View v) {
	    		try {
		            Intent i4 = new Intent( Intent.ACTION_VIEW);
		            i4.setData( Uri.parse("market://details?id=" + moreAppUrl4));
		            startActivity(i4);
		        } catch (android.content.ActivityNotFoundException anfe) {
		            try {
		                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\""));
		                startActivity(intent);
		            } catch (android.content.ActivityNotFoundException anfee) {
		                startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\"")));
		    	    }
		        }  
	    	}
	    });
	    
	    // Same flow, reading moreAppUrl5.
	    buttonMoreApp5.setOnClickListener( new View.OnClickListener() {
	    	public void onClick(View v) {
	    		try {
		            Intent i4 = new Intent( Intent.ACTION_VIEW);
		            i4.setData( Uri.parse("market://details?id=" + moreAppUrl5));
		            startActivity(i4);
		        } catch (android.content.ActivityNotFoundException anfe) {
		            try {
		                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\""));
		                startActivity(intent);
		            } catch (android.content.ActivityNotFoundException anfee) {
		                startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\"")));
		    	    }
		        }  
	    	}
	    });
	    
	    // Same flow, reading moreAppUrl6.
	    buttonMoreApp6.setOnClickListener( new View.OnClickListener() {
	    	public void onClick(View v) {
	    		try {
		            Intent i4 = new Intent( Intent.ACTION_VIEW);
		            i4.setData( Uri.parse("market://details?id=" + moreAppUrl6));
		            startActivity(i4);
		        } catch (android.content.ActivityNotFoundException anfe) {
		            try {
		                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\""));
		                startActivity(intent);
		            } catch (android.content.ActivityNotFoundException anfee) {
		                startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\"")));
		    	    }
		        }  
	    	}
	    });

		// OK stores moreapp_exit, so the settings screen closes too on its resume; Cancel just
		// closes this screen.
		buttonOk.setOnClickListener(new MoreAppExitClickListener(this));
		
		buttonCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// finish() removes only this activity, so the screen that started it comes back to
				// the front.
				finish();
			}
		});

	}
	
	/**
	 * Static accessor for another instance's private prefs field; it returns null until setPrefs
	 * has been called on that instance.
	 */
	public static SharedPreferences getPrefs(MoreAppActivity u) {
		return u.prefs;
	}
	
	/**
	 * Replaces the instance's prefs with the given object; the passed reference is stored as it
	 * is.
	 */
	public static void setPrefs(MoreAppActivity u, SharedPreferences sharedPreferences) {
		u.prefs = sharedPreferences;
	}
	
	int launchCount = 0;
	
}
