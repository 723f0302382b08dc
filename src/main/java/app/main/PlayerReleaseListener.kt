/*
 * Frees a MediaPlayer's resources as soon as its playback completes.
 */
package app.main

import android.media.MediaPlayer

class PlayerReleaseListener(private val viewModel: MainViewModel) :
        MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        mp.release()
    }
}
