// Stands in for the Umeng push SDK (com.umeng.message), which can't run here: the Activity the
// app's OpenActivity extends. No push channel delivers messages here, so onMessage is never
// called by this class; the activity runs as a plain Activity.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

public class UmengNotifyClickActivity extends Activity {
    public void onMessage(Intent intent) {
    }
}
