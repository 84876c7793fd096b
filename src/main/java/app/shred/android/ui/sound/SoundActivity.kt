/*
 * Base screen that plays a preloaded ding sound when an ACTION_DING local broadcast arrives and
 * sends the user to the log-in screen when a RefreshTokenExpiredEvent is posted on the default
 * EventBus. The sound pool is built with the instance, loaded in onCreate and released in
 * onDestroy. Both listeners are registered in onStart and removed in onStop, so dings and expiry
 * events reach a screen only while it is started.
 */
package app.shred.android.ui.sound

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.shred.android.R
import app.shred.android.ui.event.RefreshTokenExpiredEvent
import app.shred.android.ui.login.LoginActivity
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class SoundActivity : AppCompatActivity() {

    private var soundId: Int? = null
    /**
     * Built with the instance, before onCreate runs; at most one sound plays at a time.
     */
    private var soundPool: SoundPool? = SoundPool.Builder()
            .setAudioAttributes(AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build())
            .setMaxStreams(1)
            .build()

    private val dingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Play sound.
            soundId?.let { soundPool?.play(it, 1.0f, 1.0f, 1, 0, 1.0f) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pre-load the ding sound.
        soundId = soundPool?.load(this, R.raw.ding, 1)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Release sounds.
        soundPool?.release()
        // Nulling the field turns later soundPool?. calls into no-ops.
        soundPool = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTokenExpired(event: RefreshTokenExpiredEvent) {
        // Once per session end: the log-in screen and a screen already leaving start none.
        if (this is LoginActivity || isFinishing) return
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes the other screens of the task, leaving log-in as its
        // only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun onStart() {
        super.onStart()

        // Register for events.
        EventBus.getDefault().register(this)

        // Register sound receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(dingReceiver, IntentFilter("ACTION_DING"))
    }

    override fun onStop() {
        super.onStop()

        // Unregister from events.
        EventBus.getDefault().unregister(this)

        // Unregister sound receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dingReceiver)
    }
}
