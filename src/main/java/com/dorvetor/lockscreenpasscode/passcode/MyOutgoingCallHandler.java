/*
 * Receiver that records call activity in the named preferences file. Each broadcast stores whether
 * a call is in progress and a seconds-within-hour-of-day stamp. When the phone state returns to
 * idle while current_state is "lock", it reopens UnlockPassCodeActivity.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.Calendar;

public class MyOutgoingCallHandler extends BroadcastReceiver {

	private SharedPreferences prefs;
	
	private static String PREFERENCES_NAME = "com.securesolution.app.lockscreen_preferences";

    @Override
    public void onReceive(Context context, Intent intent) {
    	
		prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

        // Read before the action is checked, so the state extra is taken from every broadcast,
        // including the outgoing-call one.
        String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
        
	    Calendar calendar = Calendar.getInstance();
	    int hour = calendar.get(Calendar.HOUR);
	    int minute = calendar.get(Calendar.MINUTE);
	    int second = calendar.get(Calendar.SECOND);
	    
	    // HOUR is the 12-hour field (0 to 11); for example 2:05:10 PM gives 2 × 3600 + 5 × 60 + 10
	    // = 7510.
	    int secondBefore = hour * 60 * 60 + minute * 60 + second;

    	SharedPreferences.Editor editor = prefs.edit();

        
        // The outgoing-call action is matched first, so for that broadcast the state string is not
        // compared at all.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
        	
        	incomingState = true;
            // The keys keep the spelling "incomming", so any reader has to use the same spelling.
            editor.putBoolean("incomming_state", incomingState);
            editor.putInt("incomming_recent", secondBefore);
            
            editor.commit();

        } else if(stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
        	
        	incomingState = true;
            editor.putBoolean("incomming_state", incomingState);
            editor.putInt("incomming_recent", secondBefore);
            
            editor.commit();

        } else if(stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
        	
        	incomingState = true;
            editor.putBoolean("incomming_state", incomingState);
            editor.putInt("incomming_recent", secondBefore);
            
            editor.commit();

        } else if(stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)) {

        	// Only the idle state clears the flag; ringing, off-hook and an outgoing call all set
        	// it.
        	incomingState = false;
            editor.putBoolean("incomming_state", incomingState);
            editor.putInt("incomming_recent", secondBefore);
            
            editor.commit();
            
            // A missing key yields "", which is not "lock", so the unlock screen is not reopened.
            String currentState = prefs.getString("current_state", "");
            
            if ( currentState.equals("lock") ) {
		        Intent next = new Intent(context, UnlockPassCodeActivity.class);
		        // Required here, because the receiver's context is not an Activity and cannot
		        // start one without a new task.
		        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        context.startActivity(next);
            }
        }
        
    }

    /**
     * Boxed and null until the first onReceive sets it.
     */
    private Boolean incomingState;
    
    int counter = 0;
    
}
